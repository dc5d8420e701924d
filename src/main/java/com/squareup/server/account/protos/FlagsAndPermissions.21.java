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

/**
 * Outer message carrying two nested flag groups. Only the two nested types below are defined here;
 * each keeps null for "not sent", fills defaults only through populateDefaults, and merges through
 * overlay.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Wire tag 157 on the outer message; changing it breaks reading bytes written with the old
     * tag.
     */
    @WireField(adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Support#ADAPTER", tag = 157)
    public final Support support;

    @WireField(adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Billing#ADAPTER", tag = 158)
    public final Billing billing;

    /**
     * Holds one optional boolean under tag 1. Null means the field was absent on the wire, which
     * is different from false.
     */
    public static final class Billing extends Message<Billing, Billing.Builder> implements Parcelable, PopulatesDefaults<Billing>, OverlaysMessage<Billing> {

        public static final ProtoAdapter<Billing> ADAPTER = new ProtoAdapter_Billing();

        private static final long serialVersionUID = 0L;

        /**
         * Used only by populateDefaults; decode never applies it, so absent fields stay null.
         */
        public static final Boolean DEFAULT_PRICING_ENGINE_REGISTER_ANDROID = false;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean pricing_engine_register_android;

        public Billing(Boolean pricing_engine_register_android) {
            this(pricing_engine_register_android, ByteString.EMPTY);
        }

        public Billing(Boolean pricing_engine_register_android, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.pricing_engine_register_android = pricing_engine_register_android;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.pricing_engine_register_android = this.pricing_engine_register_android;
            // Carries unknown fields into the builder so that building from it re-encodes bytes
            // this version does not understand.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            boolean equal = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof Billing)) {
                return false;
            }
            Billing o = (Billing) other;
            // Unknown fields count toward equality, so two messages with the same flag values but
            // different unrecognized bytes are not equal.
            if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.pricing_engine_register_android, o.pricing_engine_register_android))) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            // Zero marks "not computed yet". A hash that truly comes out as 0 is recomputed on
            // every call, which is still correct. Caching holds only because every field is final.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Null contributes 0. For example, with unknown-fields hash u and the flag true, the
            // result is u * 37 + 1231.
            result = ((unknownFields().hashCode() * 37) + (this.pricing_engine_register_android != null ? this.pricing_engine_register_android.hashCode() : 0));
            this.hashCode = result;
            return result;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            // The parcel holds the proto encoding as one byte array, and CREATOR reads it back the
            // same way. Both sides must keep that format.
            parcel.writeByteArray(ADAPTER.encode(this));
        }

        public int describeContents() {
            return 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.pricing_engine_register_android != null) {
                builder.append(", pricing_engine_register_android=").append(this.pricing_engine_register_android);
            }
            // Drops the leading ", " of the first field. With no fields set, the builder is empty,
            // replace clamps its end, and the result is "Billing{}".
            return builder.replace(0, 2, "Billing{").append('}').toString();
        }

        /**
         * Returns this when nothing is null, so callers can compare by identity to see whether
         * anything was filled in. Unknown fields survive into the new copy.
         */
        public Billing populateDefaults() {
            Billing.Builder builder = null;
            if (this.pricing_engine_register_android == null) {
                builder = requireBuilder(null).pricing_engine_register_android(DEFAULT_PRICING_ENGINE_REGISTER_ANDROID);
            }
            if (builder == null) {
                return this;
            }
            return builder.build();
        }

        /**
         * Non-null fields of other win and null fields leave this unchanged. The unknown fields of
         * other are not copied. If other sets nothing, this is returned as is. A null other throws
         * NullPointerException.
         */
        public Billing overlay(Billing other) {
            Billing.Builder builder = null;
            if (other.pricing_engine_register_android != null) {
                builder = requireBuilder(null).pricing_engine_register_android(other.pricing_engine_register_android);
            }
            if (builder == null) {
                return this;
            }
            return builder.build();
        }

        /**
         * Creates the builder lazily and at most once, so later steps add to the same copy and no
         * copy is made when nothing changes.
         */
        private Builder requireBuilder(Builder builder) {
            if (builder == null) {
                return newBuilder();
            }
            return builder;
        }

        private static final class ProtoAdapter_Billing extends ProtoAdapter<Billing> {
            ProtoAdapter_Billing() {
                super(FieldEncoding.LENGTH_DELIMITED, Billing.class);
            }

            public int encodedSize(Billing value) {
                // Must match encode byte for byte. An absent flag costs 0. A set flag costs 2
                // bytes: one key byte and one value byte.
                return (value.pricing_engine_register_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pricing_engine_register_android) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, Billing value) throws IOException {
                if (value.pricing_engine_register_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pricing_engine_register_android);
                }
                // Unknown fields are written after the known ones, so a round trip keeps them.
                writer.writeBytes(value.unknownFields());
            }

            public Billing decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    // -1 means the end of this message. endMessage must run before returning, or
                    // the reader's position and nesting go out of step.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }
                    switch (tag) {
                        case 1:
                            builder.pricing_engine_register_android(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are kept raw instead of being skipped, so
                            // re-encoding does not lose data sent by a newer schema.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
            }

            /**
             * Clears only the unknown fields. The flag is not sensitive, so it is kept.
             */
            public Billing redact(Billing value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Billing, Builder> {
            public Boolean pricing_engine_register_android;

            public Builder pricing_engine_register_android(Boolean pricing_engine_register_android) {
                this.pricing_engine_register_android = pricing_engine_register_android;
                return this;
            }

            public Billing build() {
                return new Billing(this.pricing_engine_register_android, buildUnknownFields());
            }
        }

        public static final Creator<Billing> CREATOR = new Creator<Billing>() {
            public Billing createFromParcel(Parcel that) {
                try {
                    return Billing.ADAPTER.decode(that.createByteArray());
                } catch (IOException failure) {
                    // The Parcelable contract cannot throw a checked IOException, so a corrupt
                    // parcel surfaces as a RuntimeException.
                    throw new RuntimeException(failure);
                }
            }

            public Billing[] newArray(int count) {
                return new Billing[count];
            }
        };
    }

    /**
     * Four optional booleans under tags 1 to 4. Null means absent, not false.
     */
    public static final class Support extends Message<Support, Support.Builder> implements Parcelable, PopulatesDefaults<Support>, OverlaysMessage<Support> {

        public static final ProtoAdapter<Support> ADAPTER = new ProtoAdapter_Support();

        private static final long serialVersionUID = 0L;

        /**
         * All four defaults are false. Each later constant aliases the one before it, so changing
         * this first one changes all four unless they are split.
         */
        public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS = false;

        public static final Boolean DEFAULT_STREAMING_LEDGER_UPLOAD = DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS;

        public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING = DEFAULT_STREAMING_LEDGER_UPLOAD;

        public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET = DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean upload_ledger_and_diagnostics;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean streaming_ledger_upload;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean can_display_support_messaging;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean can_display_support_messaging_android_tablet;

        public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload, Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet) {
            this(upload_ledger_and_diagnostics, streaming_ledger_upload, can_display_support_messaging, can_display_support_messaging_android_tablet, ByteString.EMPTY);
        }

        public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload, Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
            this.streaming_ledger_upload = streaming_ledger_upload;
            this.can_display_support_messaging = can_display_support_messaging;
            this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.upload_ledger_and_diagnostics = this.upload_ledger_and_diagnostics;
            builder.streaming_ledger_upload = this.streaming_ledger_upload;
            builder.can_display_support_messaging = this.can_display_support_messaging;
            builder.can_display_support_messaging_android_tablet = this.can_display_support_messaging_android_tablet;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            boolean equal = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof Support)) {
                return false;
            }
            Support o = (Support) other;
            // Same rule as in Billing: unknown fields take part in equality.
            if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.upload_ledger_and_diagnostics, o.upload_ledger_and_diagnostics) && Internal.equals(this.streaming_ledger_upload, o.streaming_ledger_upload) && Internal.equals(this.can_display_support_messaging, o.can_display_support_messaging) && Internal.equals(this.can_display_support_messaging_android_tablet, o.can_display_support_messaging_android_tablet))) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            // Zero means "not computed yet", as in Billing.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Each step multiplies by 37 before adding the next field, so field order matters. A
            // null field adds 0, and a true field adds 1231.
            result = ((unknownFields().hashCode() * 37) + (this.upload_ledger_and_diagnostics != null ? this.upload_ledger_and_diagnostics.hashCode() : 0)) * 37;
            result = (result + (this.streaming_ledger_upload != null ? this.streaming_ledger_upload.hashCode() : 0)) * 37;
            result = (result + (this.can_display_support_messaging != null ? this.can_display_support_messaging.hashCode() : 0)) * 37;
            result = result + (this.can_display_support_messaging_android_tablet != null ? this.can_display_support_messaging_android_tablet.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeByteArray(ADAPTER.encode(this));
        }

        public int describeContents() {
            return 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.upload_ledger_and_diagnostics != null) {
                builder.append(", upload_ledger_and_diagnostics=").append(this.upload_ledger_and_diagnostics);
            }
            if (this.streaming_ledger_upload != null) {
                builder.append(", streaming_ledger_upload=").append(this.streaming_ledger_upload);
            }
            if (this.can_display_support_messaging != null) {
                builder.append(", can_display_support_messaging=").append(this.can_display_support_messaging);
            }
            if (this.can_display_support_messaging_android_tablet != null) {
                builder.append(", can_display_support_messaging_android_tablet=").append(this.can_display_support_messaging_android_tablet);
            }
            // Removes the leading ", ". With every field null, this gives "Support{}".
            return builder.replace(0, 2, "Support{").append('}').toString();
        }

        /**
         * Fills only the fields that are null and leaves set values, including explicit false,
         * untouched. Returns this when all four are already present.
         */
        public Support populateDefaults() {
            Builder builder = null;
            if (this.upload_ledger_and_diagnostics == null) {
                builder = requireBuilder(null).upload_ledger_and_diagnostics(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS);
            }
            if (this.streaming_ledger_upload == null) {
                builder = requireBuilder(builder).streaming_ledger_upload(DEFAULT_STREAMING_LEDGER_UPLOAD);
            }
            if (this.can_display_support_messaging == null) {
                builder = requireBuilder(builder).can_display_support_messaging(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING);
            }
            if (this.can_display_support_messaging_android_tablet == null) {
                builder = requireBuilder(builder).can_display_support_messaging_android_tablet(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET);
            }
            if (builder == null) {
                return this;
            }
            return builder.build();
        }

        /**
         * Field-by-field merge: each non-null value in other replaces the one here. Nulls in other
         * never clear a value, and the unknown fields of other are dropped.
         */
        public Support overlay(Support other) {
            Builder builder = null;
            if (other.upload_ledger_and_diagnostics != null) {
                builder = requireBuilder(null).upload_ledger_and_diagnostics(other.upload_ledger_and_diagnostics);
            }
            if (other.streaming_ledger_upload != null) {
                builder = requireBuilder(builder).streaming_ledger_upload(other.streaming_ledger_upload);
            }
            if (other.can_display_support_messaging != null) {
                builder = requireBuilder(builder).can_display_support_messaging(other.can_display_support_messaging);
            }
            if (other.can_display_support_messaging_android_tablet != null) {
                builder = requireBuilder(builder).can_display_support_messaging_android_tablet(other.can_display_support_messaging_android_tablet);
            }
            if (builder == null) {
                return this;
            }
            return builder.build();
        }

        /**
         * Lazy single builder shared across the four checks, so at most one copy is made.
         */
        private Builder requireBuilder(Builder builder) {
            if (builder == null) {
                return newBuilder();
            }
            return builder;
        }

        private static final class ProtoAdapter_Support extends ProtoAdapter<Support> {
            ProtoAdapter_Support() {
                super(FieldEncoding.LENGTH_DELIMITED, Support.class);
            }

            public int encodedSize(Support value) {
                // Must agree with encode. Tags 1 to 4 each fit a one-byte key, so a message with
                // all four flags set and no unknown fields is 8 bytes.
                return ((((value.upload_ledger_and_diagnostics != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.upload_ledger_and_diagnostics) : 0) + (value.streaming_ledger_upload != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.streaming_ledger_upload) : 0)) + (value.can_display_support_messaging != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_display_support_messaging) : 0)) + (value.can_display_support_messaging_android_tablet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_display_support_messaging_android_tablet) : 0)) + value.unknownFields().size();
            }

            /**
             * Absent fields are not written at all. That is what lets decode tell null from false.
             */
            public void encode(ProtoWriter writer, Support value) throws IOException {
                if (value.upload_ledger_and_diagnostics != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.upload_ledger_and_diagnostics);
                }
                if (value.streaming_ledger_upload != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.streaming_ledger_upload);
                }
                if (value.can_display_support_messaging != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_display_support_messaging);
                }
                if (value.can_display_support_messaging_android_tablet != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_display_support_messaging_android_tablet);
                }
                writer.writeBytes(value.unknownFields());
            }

            public Support decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    // End of this message. The builder is returned only after endMessage has
                    // checked the length.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }
                    switch (tag) {
                        case 1:
                            builder.upload_ledger_and_diagnostics(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.streaming_ledger_upload(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.can_display_support_messaging(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.can_display_support_messaging_android_tablet(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Keeps unknown tags, along with their wire encoding, for a lossless
                            // re-encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
            }

            /**
             * Drops only the unknown fields. All four flags stay.
             */
            public Support redact(Support value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Support, Support.Builder> {
            public Boolean can_display_support_messaging;
            public Boolean can_display_support_messaging_android_tablet;
            public Boolean streaming_ledger_upload;
            public Boolean upload_ledger_and_diagnostics;

            public Support.Builder upload_ledger_and_diagnostics(Boolean upload_ledger_and_diagnostics) {
                this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
                return this;
            }

            public Support.Builder streaming_ledger_upload(Boolean streaming_ledger_upload) {
                this.streaming_ledger_upload = streaming_ledger_upload;
                return this;
            }

            public Support.Builder can_display_support_messaging(Boolean can_display_support_messaging) {
                this.can_display_support_messaging = can_display_support_messaging;
                return this;
            }

            public Support.Builder can_display_support_messaging_android_tablet(Boolean can_display_support_messaging_android_tablet) {
                this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
                return this;
            }

            public Support build() {
                return new Support(this.upload_ledger_and_diagnostics, this.streaming_ledger_upload, this.can_display_support_messaging, this.can_display_support_messaging_android_tablet, buildUnknownFields());
            }
        }

        /**
         * Reads the byte array written by writeToParcel. A decode failure is rethrown unchecked,
         * as in Billing.
         */
        public static final Creator<Support> CREATOR = new Creator<Support>() {
            public Support createFromParcel(Parcel that) {
                try {
                    return Support.ADAPTER.decode(that.createByteArray());
                } catch (IOException failure) {
                    throw new RuntimeException(failure);
                }
            }

            public Support[] newArray(int count) {
                return new Support[count];
            }
        };
    }
}
