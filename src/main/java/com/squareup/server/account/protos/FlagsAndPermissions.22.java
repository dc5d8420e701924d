package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Handles encoding and decoding for this message; the Parcelable code in the nested types goes
     * through their own adapters in the same way.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Tag 154 is the field number on the wire; changing it breaks compatibility with data already
     * encoded.
     */
    @WireField(
            tag = 154,
            adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Fees#ADAPTER"
    )
    public final Fees fees;

    /**
     * All four flags are optional: a null value means the field was absent and is not written out.
     */
    public static final class ReaderFw extends Message<ReaderFw, ReaderFw.Builder> implements Parcelable, PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {
        private static final long serialVersionUID = 0L;
        public static final ProtoAdapter<ReaderFw> ADAPTER = new ProtoAdapter_ReaderFw();
        /**
         * Used only by populateDefaults; an absent field stays null on the message, so null ("not
         * sent") and false remain distinguishable.
         */
        public static final Boolean DEFAULT_QUICKCHIP_FW209030 = false;
        public static final Boolean DEFAULT_PINBLOCK_FORMAT_V2 = false;
        public static final Boolean DEFAULT_ACCOUNT_TYPE_SELECTION = false;
        public static final Boolean DEFAULT_SPOC_PRNG_SEED = false;
        public static final Parcelable.Creator<ReaderFw> CREATOR = new Parcelable.Creator<ReaderFw>() {
            public ReaderFw createFromParcel(Parcel parcel) {
                try {
                    // A parcel holds the protobuf encoding of the message; a decode failure is
                    // rethrown unchecked because createFromParcel cannot declare IOException.
                    return ReaderFw.ADAPTER.decode(parcel.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public ReaderFw[] newArray(int size) {
                return new ReaderFw[size];
            }
        };
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean quickchip_fw209030;
        @WireField(
                tag = 2,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean pinblock_format_v2;
        @WireField(
                tag = 3,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean account_type_selection;
        @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean spoc_prng_seed;

        public ReaderFw(Boolean quickchip_fw209030, Boolean pinblock_format_v2, Boolean account_type_selection, Boolean spoc_prng_seed) {
            // A message built from values alone has no unknown fields.
            this(quickchip_fw209030, pinblock_format_v2, account_type_selection, spoc_prng_seed,
                    ByteString.EMPTY);
        }

        public ReaderFw(Boolean quickchip_fw209030, Boolean pinblock_format_v2, Boolean account_type_selection, Boolean spoc_prng_seed, ByteString unknownFields) {
            super(ReaderFw.ADAPTER, unknownFields);
            this.quickchip_fw209030 = quickchip_fw209030;
            this.pinblock_format_v2 = pinblock_format_v2;
            this.account_type_selection = account_type_selection;
            this.spoc_prng_seed = spoc_prng_seed;
        }

        @Override
        public ReaderFw.Builder newBuilder() {
            ReaderFw.Builder builder = new ReaderFw.Builder();
            builder.quickchip_fw209030 = this.quickchip_fw209030;
            builder.pinblock_format_v2 = this.pinblock_format_v2;
            builder.account_type_selection = this.account_type_selection;
            builder.spoc_prng_seed = this.spoc_prng_seed;
            builder.addUnknownFields(this.unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ReaderFw)) {
                return false;
            } else {
                ReaderFw o = (ReaderFw)other;
                // Unknown fields take part in equality, so two messages with the same known flags
                // but different unrecognised bytes are not equal.
                return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.quickchip_fw209030, o.quickchip_fw209030) && Internal.equals(this.pinblock_format_v2, o.pinblock_format_v2) && Internal.equals(this.account_type_selection, o.account_type_selection) && Internal.equals(this.spoc_prng_seed, o.spoc_prng_seed);
            }
        }

        public int hashCode() {
            // A cached value of 0 means "not yet computed"; a message whose hash really is 0 is
            // recomputed on every call, which is harmless.
            int result = this.hashCode;
            if (result == 0) {
                // Starts from the unknown fields and folds in each flag with multiplier 37 in tag
                // order; a null flag contributes 0, so null and false hash differently (false
                // hashes to 1237).
                result = this.unknownFields().hashCode();
                result = result * 37 + (this.quickchip_fw209030 != null ? this.quickchip_fw209030.hashCode() : 0);
                result = result * 37 + (this.pinblock_format_v2 != null ? this.pinblock_format_v2.hashCode() : 0);
                result = result * 37 + (this.account_type_selection != null ? this.account_type_selection.hashCode() : 0);
                result = result * 37 + (this.spoc_prng_seed != null ? this.spoc_prng_seed.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        public void writeToParcel(Parcel out, int flags) {
            // Must stay symmetric with CREATOR, which reads back exactly this byte array.
            out.writeByteArray(ReaderFw.ADAPTER.encode(this));
        }

        /**
         * The parcel carries only a byte array, so there are no file descriptors to report.
         */
        public int describeContents() {
            return 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.quickchip_fw209030 != null) {
                builder.append(", quickchip_fw209030=").append(this.quickchip_fw209030);
            }

            if (this.pinblock_format_v2 != null) {
                builder.append(", pinblock_format_v2=").append(this.pinblock_format_v2);
            }

            if (this.account_type_selection != null) {
                builder.append(", account_type_selection=").append(this.account_type_selection);
            }

            if (this.spoc_prng_seed != null) {
                builder.append(", spoc_prng_seed=").append(this.spoc_prng_seed);
            }

            // Each present field is prefixed with ", "; the replace strips the first separator and
            // adds the type name. With every field null the builder is empty, replace clamps the
            // end to 0, and the result is "ReaderFw{}".
            return builder.replace(0, 2, "ReaderFw{").append('}').toString();
        }

        /**
         * Fills only null flags with their DEFAULT_ values. If nothing is null it returns this
         * instance rather than a copy, so callers must not rely on getting a new object.
         */
        public ReaderFw populateDefaults() {
            ReaderFw.Builder builder = null;
            if (this.quickchip_fw209030 == null) {
                builder = this.requireBuilder(builder).quickchip_fw209030(DEFAULT_QUICKCHIP_FW209030);
            }

            if (this.pinblock_format_v2 == null) {
                builder = this.requireBuilder(builder).pinblock_format_v2(DEFAULT_PINBLOCK_FORMAT_V2);
            }

            if (this.account_type_selection == null) {
                builder = this.requireBuilder(builder).account_type_selection(DEFAULT_ACCOUNT_TYPE_SELECTION);
            }

            if (this.spoc_prng_seed == null) {
                builder = this.requireBuilder(builder).spoc_prng_seed(DEFAULT_SPOC_PRNG_SEED);
            }

            // A builder exists only if at least one field changed, so null means "no change".
            return builder == null ? this : builder.build();
        }

        /**
         * Every non-null flag of other replaces the one here; null flags in other leave this value
         * alone. Unknown fields of other are not carried over, and a null other throws.
         */
        public ReaderFw overlay(ReaderFw other) {
            ReaderFw.Builder builder = null;
            if (other.quickchip_fw209030 != null) {
                builder = this.requireBuilder(builder).quickchip_fw209030(other.quickchip_fw209030);
            }

            if (other.pinblock_format_v2 != null) {
                builder = this.requireBuilder(builder).pinblock_format_v2(other.pinblock_format_v2);
            }

            if (other.account_type_selection != null) {
                builder = this.requireBuilder(builder).account_type_selection(other.account_type_selection);
            }

            if (other.spoc_prng_seed != null) {
                builder = this.requireBuilder(builder).spoc_prng_seed(other.spoc_prng_seed);
            }

            return builder == null ? this : builder.build();
        }

        /**
         * Creates the copy lazily so a chain of changes shares one builder and an untouched
         * message needs no allocation.
         */
        private ReaderFw.Builder requireBuilder(ReaderFw.Builder builder) {
            builder = builder == null ? this.newBuilder() : builder;
            return builder;
        }

        private static final class ProtoAdapter_ReaderFw extends ProtoAdapter<ReaderFw> {
            ProtoAdapter_ReaderFw() {
                // Encoded as a length-delimited field because this type is always nested inside
                // another message.
                super(FieldEncoding.LENGTH_DELIMITED, ReaderFw.class);
            }

            /**
             * Must agree byte for byte with encode(): a null flag is skipped entirely and costs
             * nothing, and the unknown fields are counted as raw bytes.
             */
            public int encodedSize(ReaderFw value) {
                return (value.quickchip_fw209030 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.quickchip_fw209030) : 0) + (value.pinblock_format_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pinblock_format_v2) : 0) + (value.account_type_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.account_type_selection) : 0) + (value.spoc_prng_seed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.spoc_prng_seed) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, ReaderFw value) throws IOException {
                if (value.quickchip_fw209030 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.quickchip_fw209030);
                }

                if (value.pinblock_format_v2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pinblock_format_v2);
                }

                if (value.account_type_selection != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.account_type_selection);
                }

                if (value.spoc_prng_seed != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.spoc_prng_seed);
                }

                // Unknown fields are written after the known ones, so bytes kept from a newer
                // schema survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields());
            }

            public ReaderFw decode(ProtoReader reader) throws IOException {
                ReaderFw.Builder builder = new ReaderFw.Builder();
                long token = reader.beginMessage();

                while (true) {
                    int tag = reader.nextTag();
                    // -1 marks the end of this embedded message; endMessage must run before build
                    // so the reader is positioned after it.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // If a tag appears more than once, the last value read wins.
                            builder.quickchip_fw209030(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.pinblock_format_v2(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.account_type_selection(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.spoc_prng_seed(ProtoAdapter.BOOL.decode(reader));
                            break;
                        // Tags this schema does not know are kept as raw values instead of being
                        // dropped or causing an error.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }

            /**
             * Only the unknown fields are removed; all four flags are kept unchanged.
             */
            public ReaderFw redact(ReaderFw value) {
                ReaderFw.Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Setters accept null, which clears a flag so it is omitted from the encoding.
         */
        public static final class Builder extends Message.Builder<ReaderFw, ReaderFw.Builder> {
            public Boolean quickchip_fw209030;
            public Boolean pinblock_format_v2;
            public Boolean account_type_selection;
            public Boolean spoc_prng_seed;

            public ReaderFw.Builder quickchip_fw209030(Boolean quickchip_fw209030) {
                this.quickchip_fw209030 = quickchip_fw209030;
                return this;
            }

            public ReaderFw.Builder pinblock_format_v2(Boolean pinblock_format_v2) {
                this.pinblock_format_v2 = pinblock_format_v2;
                return this;
            }

            public ReaderFw.Builder account_type_selection(Boolean account_type_selection) {
                this.account_type_selection = account_type_selection;
                return this;
            }

            public ReaderFw.Builder spoc_prng_seed(Boolean spoc_prng_seed) {
                this.spoc_prng_seed = spoc_prng_seed;
                return this;
            }

            public ReaderFw build() {
                return new ReaderFw(this.quickchip_fw209030, this.pinblock_format_v2, this.account_type_selection, this.spoc_prng_seed, this.buildUnknownFields());
            }
        }
    }

    /**
     * Holds a single optional flag; a null value means the field was absent and is not encoded.
     */
    public static final class Fees extends Message<Fees, Fees.Builder> implements Parcelable, PopulatesDefaults<Fees>, OverlaysMessage<Fees> {
        private static final long serialVersionUID = 0L;
        public static final ProtoAdapter<Fees> ADAPTER = new ProtoAdapter_Fees();
        public static final Boolean DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT = false;
        /**
         * Reading and writing both go through ADAPTER, so the parcel format is the protobuf
         * encoding.
         */
        public static final Parcelable.Creator<Fees> CREATOR = new Parcelable.Creator<Fees>() {
            public Fees createFromParcel(Parcel parcel) {
                try {
                    // The parcel holds the protobuf bytes; IOException becomes unchecked because
                    // the Creator interface cannot throw it.
                    return Fees.ADAPTER.decode(parcel.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public Fees[] newArray(int size) {
                return new Fees[size];
            }
        };
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean tutorial_show_interac_limit;

        public Fees(Boolean tutorial_show_interac_limit) {
            this(tutorial_show_interac_limit, ByteString.EMPTY);
        }

        public Fees(Boolean tutorial_show_interac_limit, ByteString unknownFields) {
            super(Fees.ADAPTER, unknownFields);
            this.tutorial_show_interac_limit = tutorial_show_interac_limit;
        }

        @Override
        public Fees.Builder newBuilder() {
            Fees.Builder builder = new Fees.Builder();
            builder.tutorial_show_interac_limit = this.tutorial_show_interac_limit;
            builder.addUnknownFields(this.unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof Fees)) {
                return false;
            } else {
                Fees o = (Fees)other;
                // Unknown fields count here too, so equal flags with different leftover bytes
                // compare unequal.
                return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.tutorial_show_interac_limit, o.tutorial_show_interac_limit);
            }
        }

        public int hashCode() {
            // 0 doubles as "not computed", so a true hash of 0 is simply recomputed.
            int result = this.hashCode;
            if (result == 0) {
                result = this.unknownFields().hashCode();
                result = result * 37 + (this.tutorial_show_interac_limit != null ? this.tutorial_show_interac_limit.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(Fees.ADAPTER.encode(this));
        }

        public int describeContents() {
            return 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.tutorial_show_interac_limit != null) {
                builder.append(", tutorial_show_interac_limit=").append(this.tutorial_show_interac_limit);
            }

            // With the flag null the result is "Fees{}", because replace clamps its end to the
            // empty length.
            return builder.replace(0, 2, "Fees{").append('}').toString();
        }

        /**
         * Returns this unchanged when the flag is already set; otherwise a copy with false.
         */
        public Fees populateDefaults() {
            Fees.Builder builder = null;
            if (this.tutorial_show_interac_limit == null) {
                builder = this.requireBuilder(builder).tutorial_show_interac_limit(DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT);
            }

            return builder == null ? this : builder.build();
        }

        /**
         * A non-null flag in other wins; unknown fields of other are ignored, and a null other
         * throws.
         */
        public Fees overlay(Fees other) {
            Fees.Builder builder = null;
            if (other.tutorial_show_interac_limit != null) {
                builder = this.requireBuilder(builder).tutorial_show_interac_limit(other.tutorial_show_interac_limit);
            }

            return builder == null ? this : builder.build();
        }

        private Fees.Builder requireBuilder(Fees.Builder builder) {
            builder = builder == null ? this.newBuilder() : builder;
            return builder;
        }

        private static final class ProtoAdapter_Fees extends ProtoAdapter<Fees> {
            ProtoAdapter_Fees() {
                super(FieldEncoding.LENGTH_DELIMITED, Fees.class);
            }

            /**
             * Must match encode(): a null flag adds nothing.
             */
            public int encodedSize(Fees value) {
                return (value.tutorial_show_interac_limit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.tutorial_show_interac_limit) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, Fees value) throws IOException {
                if (value.tutorial_show_interac_limit != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tutorial_show_interac_limit);
                }

                // Written last so unrecognised bytes round-trip intact.
                writer.writeBytes(value.unknownFields());
            }

            public Fees decode(ProtoReader reader) throws IOException {
                Fees.Builder builder = new Fees.Builder();
                long token = reader.beginMessage();

                while (true) {
                    int tag = reader.nextTag();
                    // -1 ends the nested message; the reader is closed out before the builder is
                    // built.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.tutorial_show_interac_limit(ProtoAdapter.BOOL.decode(reader));
                            break;
                        // Unrecognised tags are stored rather than discarded, so newer data is
                        // kept.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }

            /**
             * Clears only the unknown fields; the flag itself is kept.
             */
            public Fees redact(Fees value) {
                Fees.Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Fees, Fees.Builder> {
            public Boolean tutorial_show_interac_limit;

            public Fees.Builder tutorial_show_interac_limit(Boolean tutorial_show_interac_limit) {
                this.tutorial_show_interac_limit = tutorial_show_interac_limit;
                return this;
            }

            public Fees build() {
                return new Fees(this.tutorial_show_interac_limit, this.buildUnknownFields());
            }
        }
    }

    public static final class Bizbank extends Message<Bizbank, Bizbank.Builder> implements Parcelable, PopulatesDefaults<Bizbank>, OverlaysMessage<Bizbank> {
        private static final long serialVersionUID = 0L;
        public static final ProtoAdapter<Bizbank> ADAPTER = new ProtoAdapter_Bizbank();
        /**
         * These defaults apply only through populateDefaults; a field that was never set stays
         * null on the message.
         */
        public static final Boolean DEFAULT_USE_BALANCE_APPLET = false;
        public static final Boolean DEFAULT_BALANCE_APPLET_MASTER_SWITCH = false;
        public static final Boolean DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH = false;
        public static final Boolean DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE = false;
        public static final Boolean DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS = false;
        public static final Boolean DEFAULT_SHOW_ADD_TO_WALLET = false;
        public static final Boolean DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION = false;
        public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS = false;
        public static final Boolean DEFAULT_VIEW_DASHBOARD_RESET_PIN = false;
        /**
         * Decodes the protobuf bytes written to the parcel, rethrowing any IOException unchecked.
         */
        public static final Parcelable.Creator<Bizbank> CREATOR = new Parcelable.Creator<Bizbank>() {
            public Bizbank createFromParcel(Parcel parcel) {
                try {
                    return Bizbank.ADAPTER.decode(parcel.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public Bizbank[] newArray(int size) {
                return new Bizbank[size];
            }
        };
        /**
         * Tags 1 to 9 are the wire field numbers and must not be renumbered or reused once data
         * has been encoded.
         */
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_balance_applet;
        @WireField(
                tag = 2,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean balance_applet_master_switch;
        @WireField(
                tag = 3,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_manage_square_card_master_switch;
        @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_active_card_freeze_toggle;
        @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_card_activation_billing_address;
        @WireField(
                tag = 6,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_add_to_wallet;
        @WireField(
                tag = 7,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_server_stamps_for_card_customization;
        @WireField(
                tag = 8,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_square_card_upsell_in_deposits;
        @WireField(
                tag = 9,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean view_dashboard_reset_pin;
    }
}
