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
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();
    /**
     * The nested loyalty message travels under tag 129 in the parent message.
     */
    @WireField(adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Loyalty#ADAPTER", tag = 129)
    public final Loyalty loyalty;

    public static final class Loyalty extends Message<Loyalty, Loyalty.Builder> implements Parcelable, PopulatesDefaults<Loyalty>, OverlaysMessage<Loyalty> {
        private static final long serialVersionUID = 0L;
        public static final ProtoAdapter<Loyalty> ADAPTER = new ProtoAdapter_Loyalty();
        /**
         * Every default below is chained from this one, so all nine defaults are false. Each line
         * reads the constant declared just above it, so declaration order matters.
         */
        public static final Boolean DEFAULT_ALPHANUMERIC_COUPONS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_CAN_USE_CASH_INTEGRATION = DEFAULT_ALPHANUMERIC_COUPONS;
        public static final Boolean DEFAULT_SEE_ENROLLMENT_TUTORIAL = DEFAULT_CAN_USE_CASH_INTEGRATION;
        public static final Boolean DEFAULT_EXPIRE_POINTS = DEFAULT_SEE_ENROLLMENT_TUTORIAL;
        public static final Boolean DEFAULT_SHOW_LOYALTY = DEFAULT_EXPIRE_POINTS;
        public static final Boolean DEFAULT_LOYALTY_SMS = DEFAULT_SHOW_LOYALTY;
        public static final Boolean DEFAULT_X2_POST_TRANSACTION_DARK_THEME = DEFAULT_LOYALTY_SMS;
        public static final Boolean DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN = DEFAULT_X2_POST_TRANSACTION_DARK_THEME;
        public static final Boolean DEFAULT_USE_COUPON_ITEM_SELECTION = DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN;
        public static final Parcelable.Creator<Loyalty> CREATOR = new Parcelable.Creator<Loyalty>() {
            public Loyalty createFromParcel(Parcel source) {
                try {
                    // This reads back exactly the byte array that writeToParcel writes. The parcel
                    // format is the proto encoding, so both sides must change together.
                    return Loyalty.ADAPTER.decode(source.createByteArray());
                } catch (IOException e) {
                    // Parcelable.Creator cannot throw checked exceptions, so a malformed byte
                    // array surfaces as an unchecked exception here.
                    throw new RuntimeException(e);
                }
            }

            public Loyalty[] newArray(int size) {
                return new Loyalty[size];
            }
        };
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean alphanumeric_coupons;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean can_use_cash_integration;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
        public final Boolean expire_points;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
        public final Boolean loyalty_sms;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean see_enrollment_tutorial;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean show_loyalty;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean use_coupon_item_selection;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
        public final Boolean x2_front_of_transaction_checkin;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
        public final Boolean x2_post_transaction_dark_theme;

        private static final class ProtoAdapter_Loyalty extends ProtoAdapter<Loyalty> {
            ProtoAdapter_Loyalty() {
                // LENGTH_DELIMITED because this message is embedded in the parent as a nested
                // message (tag 129).
                super(FieldEncoding.LENGTH_DELIMITED, Loyalty.class);
            }

            public int encodedSize(Loyalty value) {
                int i = 0;
                int encodedSizeWithTag = (value.alphanumeric_coupons != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.alphanumeric_coupons) : 0) + (value.can_use_cash_integration != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_cash_integration) : 0);
                if (value.see_enrollment_tutorial != null) {
                    i = ProtoAdapter.BOOL.encodedSizeWithTag(8, value.see_enrollment_tutorial);
                }
                // This total must match the bytes encode() writes, since the writer sizes the
                // nested message from it. Each field is counted only when non-null, the same test
                // encode() uses, and the retained unknown fields are added last. Example: with
                // only show_loyalty set and no unknown fields, this is 1 tag byte plus 1 value
                // byte, so 2.
                return (((((((encodedSizeWithTag + i) + (value.expire_points != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.expire_points) : 0)) + (value.show_loyalty != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_loyalty) : 0)) + (value.loyalty_sms != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.loyalty_sms) : 0)) + (value.x2_post_transaction_dark_theme != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.x2_post_transaction_dark_theme) : 0)) + (value.x2_front_of_transaction_checkin != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.x2_front_of_transaction_checkin) : 0)) + (value.use_coupon_item_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_coupon_item_selection) : 0)) + value.unknownFields().size();
            }

            /**
             * Fields are written in ascending tag order and null fields are left out entirely.
             * This lets a reader tell "unset" apart from an explicit false.
             */
            public void encode(ProtoWriter writer, Loyalty value) throws IOException {
                if (value.alphanumeric_coupons != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.alphanumeric_coupons);
                }
                if (value.can_use_cash_integration != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_cash_integration);
                }
                if (value.see_enrollment_tutorial != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.see_enrollment_tutorial);
                }
                if (value.expire_points != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.expire_points);
                }
                if (value.show_loyalty != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_loyalty);
                }
                if (value.loyalty_sms != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.loyalty_sms);
                }
                if (value.x2_post_transaction_dark_theme != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.x2_post_transaction_dark_theme);
                }
                if (value.x2_front_of_transaction_checkin != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.x2_front_of_transaction_checkin);
                }
                if (value.use_coupon_item_selection != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_coupon_item_selection);
                }
                // Unknown fields go after the known ones. This lets tags that a newer peer sent
                // survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields());
            }

            public Loyalty decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    // A tag of -1 means the reader has reached the end of this message's bytes, so
                    // the loop stops there.
                    if (tag == -1) {
                        break;
                    }
                    // If a tag appears more than once, the later value overwrites the earlier one
                    // in the builder. The last occurrence wins.
                    switch (tag) {
                        case 5:
                            builder.alphanumeric_coupons(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 6:
                            builder.can_use_cash_integration(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 8:
                            builder.see_enrollment_tutorial(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 11:
                            builder.expire_points(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 14:
                            builder.show_loyalty(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 15:
                            builder.loyalty_sms(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 16:
                            builder.x2_post_transaction_dark_theme(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 17:
                            builder.x2_front_of_transaction_checkin(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 18:
                            builder.use_coupon_item_selection(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Any tag not listed above is kept as raw bytes under its own wire
                            // encoding, not dropped. These bytes later reappear in
                            // unknownFields(), encode(), equals() and hashCode().
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * This only clears unknown fields. Every known flag is copied through unchanged,
             * because none of them is marked for redaction.
             */
            public Loyalty redact(Loyalty value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Loyalty, Builder> {
            public Boolean alphanumeric_coupons;
            public Boolean can_use_cash_integration;
            public Boolean expire_points;
            public Boolean loyalty_sms;
            public Boolean see_enrollment_tutorial;
            public Boolean show_loyalty;
            public Boolean use_coupon_item_selection;
            public Boolean x2_front_of_transaction_checkin;
            public Boolean x2_post_transaction_dark_theme;

            public Builder alphanumeric_coupons(Boolean alphanumeric_coupons) {
                this.alphanumeric_coupons = alphanumeric_coupons;
                return this;
            }

            public Builder can_use_cash_integration(Boolean can_use_cash_integration) {
                this.can_use_cash_integration = can_use_cash_integration;
                return this;
            }

            public Builder see_enrollment_tutorial(Boolean see_enrollment_tutorial) {
                this.see_enrollment_tutorial = see_enrollment_tutorial;
                return this;
            }

            public Builder expire_points(Boolean expire_points) {
                this.expire_points = expire_points;
                return this;
            }

            public Builder show_loyalty(Boolean show_loyalty) {
                this.show_loyalty = show_loyalty;
                return this;
            }

            public Builder loyalty_sms(Boolean loyalty_sms) {
                this.loyalty_sms = loyalty_sms;
                return this;
            }

            public Builder x2_post_transaction_dark_theme(Boolean x2_post_transaction_dark_theme) {
                this.x2_post_transaction_dark_theme = x2_post_transaction_dark_theme;
                return this;
            }

            public Builder x2_front_of_transaction_checkin(Boolean x2_front_of_transaction_checkin) {
                this.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
                return this;
            }

            public Builder use_coupon_item_selection(Boolean use_coupon_item_selection) {
                this.use_coupon_item_selection = use_coupon_item_selection;
                return this;
            }

            public Loyalty build() {
                // The arguments follow the constructor's parameter order, not the field
                // declaration order. Keep these two orders in sync when adding a field.
                return new Loyalty(this.alphanumeric_coupons, this.can_use_cash_integration, this.see_enrollment_tutorial, this.expire_points, this.show_loyalty, this.loyalty_sms, this.x2_post_transaction_dark_theme, this.x2_front_of_transaction_checkin, this.use_coupon_item_selection, buildUnknownFields());
            }
        }

        /**
         * Builds a message with no unknown fields.
         */
        public Loyalty(Boolean alphanumeric_coupons, Boolean can_use_cash_integration, Boolean see_enrollment_tutorial, Boolean expire_points, Boolean show_loyalty, Boolean loyalty_sms, Boolean x2_post_transaction_dark_theme, Boolean x2_front_of_transaction_checkin, Boolean use_coupon_item_selection) {
            this(alphanumeric_coupons, can_use_cash_integration, see_enrollment_tutorial, expire_points, show_loyalty, loyalty_sms, x2_post_transaction_dark_theme, x2_front_of_transaction_checkin, use_coupon_item_selection, ByteString.EMPTY);
        }

        /**
         * The parameter order here is tag order (5, 6, 8, 11, 14 ... 18), which differs from the
         * field declaration order above. Positional callers must follow it.
         */
        public Loyalty(Boolean alphanumeric_coupons, Boolean can_use_cash_integration, Boolean see_enrollment_tutorial, Boolean expire_points, Boolean show_loyalty, Boolean loyalty_sms, Boolean x2_post_transaction_dark_theme, Boolean x2_front_of_transaction_checkin, Boolean use_coupon_item_selection, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.alphanumeric_coupons = alphanumeric_coupons;
            this.can_use_cash_integration = can_use_cash_integration;
            this.see_enrollment_tutorial = see_enrollment_tutorial;
            this.expire_points = expire_points;
            this.show_loyalty = show_loyalty;
            this.loyalty_sms = loyalty_sms;
            this.x2_post_transaction_dark_theme = x2_post_transaction_dark_theme;
            this.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
            this.use_coupon_item_selection = use_coupon_item_selection;
        }

        /**
         * The copy includes this message's unknown fields, so a message rebuilt from it keeps
         * them.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.alphanumeric_coupons = this.alphanumeric_coupons;
            builder.can_use_cash_integration = this.can_use_cash_integration;
            builder.see_enrollment_tutorial = this.see_enrollment_tutorial;
            builder.expire_points = this.expire_points;
            builder.show_loyalty = this.show_loyalty;
            builder.loyalty_sms = this.loyalty_sms;
            builder.x2_post_transaction_dark_theme = this.x2_post_transaction_dark_theme;
            builder.x2_front_of_transaction_checkin = this.x2_front_of_transaction_checkin;
            builder.use_coupon_item_selection = this.use_coupon_item_selection;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Loyalty)) {
                return false;
            }
            Loyalty o = (Loyalty) other;
            // Unknown fields take part in equality. Two messages with the same flags but different
            // retained unknown bytes are not equal.
            if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.alphanumeric_coupons, o.alphanumeric_coupons) && Internal.equals(this.can_use_cash_integration, o.can_use_cash_integration) && Internal.equals(this.see_enrollment_tutorial, o.see_enrollment_tutorial) && Internal.equals(this.expire_points, o.expire_points) && Internal.equals(this.show_loyalty, o.show_loyalty) && Internal.equals(this.loyalty_sms, o.loyalty_sms) && Internal.equals(this.x2_post_transaction_dark_theme, o.x2_post_transaction_dark_theme) && Internal.equals(this.x2_front_of_transaction_checkin, o.x2_front_of_transaction_checkin) && Internal.equals(this.use_coupon_item_selection, o.use_coupon_item_selection))) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = 0;
            // The hash is cached in the inherited field, and 0 means "not yet computed". A message
            // whose hash really is 0 is therefore recomputed on every call, with the same result.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Each step multiplies by 37 before adding the next field, and null fields contribute
            // 0. The last field is added without a further multiply.
            int hashCode = ((((((((((((((((unknownFields().hashCode() * 37) + (this.alphanumeric_coupons != null ? this.alphanumeric_coupons.hashCode() : 0)) * 37) + (this.can_use_cash_integration != null ? this.can_use_cash_integration.hashCode() : 0)) * 37) + (this.see_enrollment_tutorial != null ? this.see_enrollment_tutorial.hashCode() : 0)) * 37) + (this.expire_points != null ? this.expire_points.hashCode() : 0)) * 37) + (this.show_loyalty != null ? this.show_loyalty.hashCode() : 0)) * 37) + (this.loyalty_sms != null ? this.loyalty_sms.hashCode() : 0)) * 37) + (this.x2_post_transaction_dark_theme != null ? this.x2_post_transaction_dark_theme.hashCode() : 0)) * 37) + (this.x2_front_of_transaction_checkin != null ? this.x2_front_of_transaction_checkin.hashCode() : 0)) * 37;
            if (this.use_coupon_item_selection != null) {
                i = this.use_coupon_item_selection.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
            return hashCode;
        }

        public int describeContents() {
            // The parcel holds only a byte array and no file descriptors, so there are no special
            // contents to report.
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(ADAPTER.encode(this));
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.alphanumeric_coupons != null) {
                builder.append(", alphanumeric_coupons=").append(this.alphanumeric_coupons);
            }
            if (this.can_use_cash_integration != null) {
                builder.append(", can_use_cash_integration=").append(this.can_use_cash_integration);
            }
            if (this.see_enrollment_tutorial != null) {
                builder.append(", see_enrollment_tutorial=").append(this.see_enrollment_tutorial);
            }
            if (this.expire_points != null) {
                builder.append(", expire_points=").append(this.expire_points);
            }
            if (this.show_loyalty != null) {
                builder.append(", show_loyalty=").append(this.show_loyalty);
            }
            if (this.loyalty_sms != null) {
                builder.append(", loyalty_sms=").append(this.loyalty_sms);
            }
            if (this.x2_post_transaction_dark_theme != null) {
                builder.append(", x2_post_transaction_dark_theme=").append(this.x2_post_transaction_dark_theme);
            }
            if (this.x2_front_of_transaction_checkin != null) {
                builder.append(", x2_front_of_transaction_checkin=").append(this.x2_front_of_transaction_checkin);
            }
            if (this.use_coupon_item_selection != null) {
                builder.append(", use_coupon_item_selection=").append(this.use_coupon_item_selection);
            }
            // Each entry is written with a leading ", ". Replacing the first two characters turns
            // the first separator into "Loyalty{". When every field is null the buffer is empty,
            // the replace range is clamped, and the result is "Loyalty{}".
            return builder.replace(0, 2, "Loyalty{").append('}').toString();
        }

        /**
         * Fills each null flag with its default, which is false for all of them. Fields that are
         * already set stay as they are.
         */
        public Loyalty populateDefaults() {
            Builder builder = null;
            // The builder is created only when the first null field is found. If no field is null,
            // no copy is made.
            if (this.alphanumeric_coupons == null) {
                builder = requireBuilder(null).alphanumeric_coupons(DEFAULT_ALPHANUMERIC_COUPONS);
            }
            if (this.can_use_cash_integration == null) {
                builder = requireBuilder(builder).can_use_cash_integration(DEFAULT_CAN_USE_CASH_INTEGRATION);
            }
            if (this.see_enrollment_tutorial == null) {
                builder = requireBuilder(builder).see_enrollment_tutorial(DEFAULT_SEE_ENROLLMENT_TUTORIAL);
            }
            if (this.expire_points == null) {
                builder = requireBuilder(builder).expire_points(DEFAULT_EXPIRE_POINTS);
            }
            if (this.show_loyalty == null) {
                builder = requireBuilder(builder).show_loyalty(DEFAULT_SHOW_LOYALTY);
            }
            if (this.loyalty_sms == null) {
                builder = requireBuilder(builder).loyalty_sms(DEFAULT_LOYALTY_SMS);
            }
            if (this.x2_post_transaction_dark_theme == null) {
                builder = requireBuilder(builder).x2_post_transaction_dark_theme(DEFAULT_X2_POST_TRANSACTION_DARK_THEME);
            }
            if (this.x2_front_of_transaction_checkin == null) {
                builder = requireBuilder(builder).x2_front_of_transaction_checkin(DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN);
            }
            if (this.use_coupon_item_selection == null) {
                builder = requireBuilder(builder).use_coupon_item_selection(DEFAULT_USE_COUPON_ITEM_SELECTION);
            }
            // This returns the same instance when nothing was null. Callers must not expect a new
            // object every time.
            return builder == null ? this : builder.build();
        }

        /**
         * Every non-null field of other replaces the matching field here. Fields that are null in
         * other keep this message's value.
         */
        public Loyalty overlay(Loyalty other) {
            // The result keeps this message's unknown fields and ignores those of other. A null
            // other throws on the first field access.
            Builder builder = null;
            if (other.alphanumeric_coupons != null) {
                builder = requireBuilder(null).alphanumeric_coupons(other.alphanumeric_coupons);
            }
            if (other.can_use_cash_integration != null) {
                builder = requireBuilder(builder).can_use_cash_integration(other.can_use_cash_integration);
            }
            if (other.see_enrollment_tutorial != null) {
                builder = requireBuilder(builder).see_enrollment_tutorial(other.see_enrollment_tutorial);
            }
            if (other.expire_points != null) {
                builder = requireBuilder(builder).expire_points(other.expire_points);
            }
            if (other.show_loyalty != null) {
                builder = requireBuilder(builder).show_loyalty(other.show_loyalty);
            }
            if (other.loyalty_sms != null) {
                builder = requireBuilder(builder).loyalty_sms(other.loyalty_sms);
            }
            if (other.x2_post_transaction_dark_theme != null) {
                builder = requireBuilder(builder).x2_post_transaction_dark_theme(other.x2_post_transaction_dark_theme);
            }
            if (other.x2_front_of_transaction_checkin != null) {
                builder = requireBuilder(builder).x2_front_of_transaction_checkin(other.x2_front_of_transaction_checkin);
            }
            if (other.use_coupon_item_selection != null) {
                builder = requireBuilder(builder).use_coupon_item_selection(other.use_coupon_item_selection);
            }
            // This returns this unchanged when other has no non-null fields.
            return builder == null ? this : builder.build();
        }

        /**
         * Returns the given builder, or a fresh copy of this message when the builder is null.
         * This way populateDefaults and overlay allocate at most one builder each.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }
    }

}
