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

public final class FlagsAndPermissions extends
        Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {

    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * The tag is the field's identity on the wire. Changing it breaks reading previously encoded
     * bytes. Tag 169 with the length-delimited type gives the key 169 * 8 + 2 = 1354, which takes
     * two varint bytes.
     */
    @WireField(
            tag = 169,
            adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Discount#ADAPTER"
    )
    public final Discount discount;


    public static final class Discount extends Message<Discount, Discount.Builder>
            implements Parcelable,
            PopulatesDefaults<Discount>,
            OverlaysMessage<Discount> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

        /**
         * Boolean is nullable, so "not set" (null) is kept apart from false. Only non-null values
         * are encoded.
         */
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_stacking_coupons_of_same_discount;

        /**
         * Value that populateDefaults puts in place of an unset (null) flag.
         */
        public static final Boolean DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT = false;

        /**
         * Convenience form with no unknown fields, for messages built in code rather than decoded.
         */
        public Discount(Boolean allow_stacking_coupons_of_same_discount) {
            this(allow_stacking_coupons_of_same_discount, ByteString.EMPTY);
        }

        /**
         * unknownFields holds bytes for tags this class does not recognize. They are written back
         * out after the known fields by encode.
         */
        public Discount(Boolean allow_stacking_coupons_of_same_discount, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
        }

        /**
         * Copies the flag and the unknown fields, so building without changes gives a message
         * equal to this one.
         */
        @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Unknown fields take part in equality. Two messages with the same flag but different
         * unrecognized data are not equal.
         */
        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Discount)) return false;
            Discount o = (Discount) other;
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(allow_stacking_coupons_of_same_discount, o.allow_stacking_coupons_of_same_discount);
        }

        /**
         * A cached value of 0 means "not computed yet". A hash that really works out to 0 is
         * recomputed on every call, which gives the same result each time. Unknown fields are
         * hashed too, which keeps this consistent with equals.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37
                        + (allow_stacking_coupons_of_same_discount != null ? allow_stacking_coupons_of_same_discount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * The Parcel holds only the protobuf encoding as one byte array. createFromParcel must
         * read it back the same way, and flags are not used.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            byte[] serialized = ADAPTER.encode(this);
            dest.writeByteArray(serialized);
        }

        public static final Parcelable.Creator<Discount> CREATOR =
                new Parcelable.Creator<Discount>() {
                    @Override public Discount createFromParcel(Parcel in) {
                        // Malformed bytes fail inside the unparceling call. There is no way to
                        // return an error from there, so the checked IOException is rethrown
                        // unchecked.
                        try {
                            return ADAPTER.decode(in.createByteArray());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override public Discount[] newArray(int size) {
                        return new Discount[size];
                    }
                };

        /**
         * Each set field adds a leading ", ". replace(0, 2, ...) swaps the first separator for the
         * type name, so true becomes "Discount{allow_stacking_coupons_of_same_discount=true}".
         * With no fields set the builder is empty, replace clamps the end to the length, and the
         * result is "Discount{}".
         */
        @Override public String toString() {
            StringBuilder builder = new StringBuilder();
            if (allow_stacking_coupons_of_same_discount != null) builder.append(", allow_stacking_coupons_of_same_discount=").append(allow_stacking_coupons_of_same_discount);
            return builder.replace(0, 2, "Discount{").append('}').toString();
        }

        /**
         * A null field means "not set" and gets its default (false). The builder is only created
         * once a field needs filling, so a fully set message comes back as the same instance.
         */
        @Override public Discount populateDefaults() {
            Builder builder = null;
            if (allow_stacking_coupons_of_same_discount == null) {
                builder = requireBuilder(builder).allow_stacking_coupons_of_same_discount(DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Set fields in subset win and null fields leave this message's value in place. Unknown
         * fields come from this message, not from subset. A null subset throws
         * NullPointerException.
         */
        @Override public Discount overlay(Discount subset) {
            Builder builder = null;
            if (subset.allow_stacking_coupons_of_same_discount != null) {
                builder = requireBuilder(builder).allow_stacking_coupons_of_same_discount(subset.allow_stacking_coupons_of_same_discount);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the builder lazily on the first change. Later changes reuse it, so a single
         * build() covers all of them.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

            /**
             * Nested messages are written as length-delimited fields. encodedSize and encode must
             * agree byte for byte, so a field added to one must be added to the other.
             */
            private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
                ProtoAdapter_Discount() {
                    super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
                }

                /**
                 * This mirrors encode: a null field costs nothing, and unknown fields add their
                 * raw byte length. With the flag set and no unknown fields the total is 2, one key
                 * byte for tag 1 (varint type) plus one byte for the bool.
                 */
                @Override public int encodedSize(Discount value) {
                    return (value.allow_stacking_coupons_of_same_discount != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_stacking_coupons_of_same_discount) : 0)
                            + value.unknownFields().size();
                }

                @Override public void encode(ProtoWriter writer, Discount value) throws IOException {
                    if (value.allow_stacking_coupons_of_same_discount != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_stacking_coupons_of_same_discount);
                    writer.writeBytes(value.unknownFields());
                }

                /**
                 * Unknown tags are kept as unknown fields, so a message from a newer schema
                 * re-encodes without losing data. The reader token from beginMessage must be the
                 * one passed to endMessage.
                 */
                @Override public Discount decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    // nextTag returns -1 once the bytes of this message are used up, which ends
                    // the loop.
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            case 1: builder.allow_stacking_coupons_of_same_discount(ProtoAdapter.BOOL.decode(reader)); break;
                            default: {
                                // Each unknown field is read with the raw adapter for its wire
                                // encoding. This both keeps its value and moves the reader past
                                // it.
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                            }
                        }
                    }
                    reader.endMessage(token);
                    return builder.build();
                }

                /**
                 * Only unknown fields are dropped here. The known bool is copied unchanged by
                 * newBuilder.
                 */
                @Override public Discount redact(Discount value) {
                    Builder builder = value.newBuilder();
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }

        public static final class Builder extends Message.Builder<Discount, Builder> {
            public Boolean allow_stacking_coupons_of_same_discount;

            public Builder allow_stacking_coupons_of_same_discount(Boolean allow_stacking_coupons_of_same_discount) {
                this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
                return this;
            }

            /**
             * Unknown fields collected by addUnknownField or addUnknownFields are carried into the
             * message.
             */
            @Override public Discount build() {
                return new Discount(allow_stacking_coupons_of_same_discount,
                        buildUnknownFields());
            }

        }
    }


    public static final class Appointments extends
            Message<FlagsAndPermissions.Appointments, FlagsAndPermissions.Appointments.Builder>
            implements Parcelable, PopulatesDefaults<FlagsAndPermissions.Appointments>,
            OverlaysMessage<FlagsAndPermissions.Appointments> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<FlagsAndPermissions.Appointments> ADAPTER =
                new ProtoAdapter_Appointments();

        /**
         * Every flag in this message defaults to false when not set.
         */
        public static final Boolean DEFAULT_DISMISS_TUTORIALS = false;

        public static final Boolean DEFAULT_DISMISS_REFERRALS = false;

        public static final Boolean DEFAULT_SUPPRESS_UPDATE_FLAG_ANDROID = false;

        public static final Boolean DEFAULT_ANDROID_PERSONAL_EVENTS_ENABLED = false;

        public static final Boolean DEFAULT_SHOW_WEEKVIEW_ANDROID = false;

        public static final Boolean DEFAULT_ANDROID_CONFIRMATIONS_ENABLED = false;

        public static final Boolean DEFAULT_SHOW_UNPAID_APPOINTMENTS = false;

        public static final Boolean DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION = false;

        public static final Boolean DEFAULT_STAFF_SWITCHER_ANDROID = false;

        public static final Boolean DEFAULT_AVAILABILITY_OVERRIDE = false;

        public static final Boolean DEFAULT_SUPPORTS_SHORTER_UUIDS = false;

        public static final Boolean DEFAULT_FIXED_PRICE_SERVICE_ITEMIZATION_PRICE_OVERRIDE = false;

        /**
         * Tags 1 through 12 identify these flags on the wire. A field can be renamed freely, but
         * its tag must stay the same for existing encoded data to decode.
         */
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dismiss_tutorials;

        @WireField(
                tag = 2,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dismiss_referrals;

        /**
         * Still a regular field despite the deprecation: it takes part in the constructor, equals,
         * hashCode and toString like the others.
         */
        @Deprecated
        @WireField(
                tag = 3,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean suppress_update_flag_android;

        @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_personal_events_enabled;

        @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_weekview_android;

        @WireField(
                tag = 6,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_confirmations_enabled;

        @WireField(
                tag = 7,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_unpaid_appointments;

        @WireField(
                tag = 8,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_services_catalog_integration;

        @Deprecated
        @WireField(
                tag = 9,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean staff_switcher_android;

        @WireField(
                tag = 10,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean availability_override;

        @WireField(
                tag = 11,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean supports_shorter_uuids;

        @WireField(
                tag = 12,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean fixed_price_service_itemization_price_override;

        /**
         * Convenience form with no unknown fields. The argument order matches the tag order 1 to
         * 12, so swapping two Boolean arguments compiles but stores the values under the wrong
         * flags.
         */
        public Appointments(Boolean dismiss_tutorials, Boolean dismiss_referrals,
                Boolean suppress_update_flag_android, Boolean android_personal_events_enabled,
                Boolean show_weekview_android, Boolean android_confirmations_enabled,
                Boolean show_unpaid_appointments, Boolean enable_services_catalog_integration,
                Boolean staff_switcher_android, Boolean availability_override,
                Boolean supports_shorter_uuids, Boolean fixed_price_service_itemization_price_override) {
            this(dismiss_tutorials, dismiss_referrals, suppress_update_flag_android,
                    android_personal_events_enabled, show_weekview_android,
                    android_confirmations_enabled, show_unpaid_appointments,
                    enable_services_catalog_integration, staff_switcher_android,
                    availability_override, supports_shorter_uuids,
                    fixed_price_service_itemization_price_override, ByteString.EMPTY);
        }

        public Appointments(Boolean dismiss_tutorials, Boolean dismiss_referrals,
                Boolean suppress_update_flag_android, Boolean android_personal_events_enabled,
                Boolean show_weekview_android, Boolean android_confirmations_enabled,
                Boolean show_unpaid_appointments, Boolean enable_services_catalog_integration,
                Boolean staff_switcher_android, Boolean availability_override,
                Boolean supports_shorter_uuids, Boolean fixed_price_service_itemization_price_override,
                ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.dismiss_tutorials = dismiss_tutorials;
            this.dismiss_referrals = dismiss_referrals;
            this.suppress_update_flag_android = suppress_update_flag_android;
            this.android_personal_events_enabled = android_personal_events_enabled;
            this.show_weekview_android = show_weekview_android;
            this.android_confirmations_enabled = android_confirmations_enabled;
            this.show_unpaid_appointments = show_unpaid_appointments;
            this.enable_services_catalog_integration = enable_services_catalog_integration;
            this.staff_switcher_android = staff_switcher_android;
            this.availability_override = availability_override;
            this.supports_shorter_uuids = supports_shorter_uuids;
            this.fixed_price_service_itemization_price_override =
                    fixed_price_service_itemization_price_override;
        }

        /**
         * Copies every flag plus unknown fields, so an unchanged build() gives an equal message.
         */
        @Override public FlagsAndPermissions.Appointments.Builder newBuilder() {
            FlagsAndPermissions.Appointments.Builder builder = new FlagsAndPermissions.Appointments.Builder();
            builder.dismiss_tutorials = dismiss_tutorials;
            builder.dismiss_referrals = dismiss_referrals;
            builder.suppress_update_flag_android = suppress_update_flag_android;
            builder.android_personal_events_enabled = android_personal_events_enabled;
            builder.show_weekview_android = show_weekview_android;
            builder.android_confirmations_enabled = android_confirmations_enabled;
            builder.show_unpaid_appointments = show_unpaid_appointments;
            builder.enable_services_catalog_integration = enable_services_catalog_integration;
            builder.staff_switcher_android = staff_switcher_android;
            builder.availability_override = availability_override;
            builder.supports_shorter_uuids = supports_shorter_uuids;
            builder.fixed_price_service_itemization_price_override =
                    fixed_price_service_itemization_price_override;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Unknown fields are compared along with all twelve flags, and a null flag only equals
         * another null.
         */
        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof FlagsAndPermissions.Appointments)) return false;
            FlagsAndPermissions.Appointments o = (FlagsAndPermissions.Appointments) other;
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(dismiss_tutorials, o.dismiss_tutorials)
                    && Internal.equals(dismiss_referrals, o.dismiss_referrals)
                    && Internal.equals(suppress_update_flag_android, o.suppress_update_flag_android)
                    && Internal.equals(android_personal_events_enabled, o.android_personal_events_enabled)
                    && Internal.equals(show_weekview_android, o.show_weekview_android)
                    && Internal.equals(android_confirmations_enabled, o.android_confirmations_enabled)
                    && Internal.equals(show_unpaid_appointments, o.show_unpaid_appointments)
                    && Internal.equals(enable_services_catalog_integration, o.enable_services_catalog_integration)
                    && Internal.equals(staff_switcher_android, o.staff_switcher_android)
                    && Internal.equals(availability_override, o.availability_override)
                    && Internal.equals(supports_shorter_uuids, o.supports_shorter_uuids)
                    && Internal.equals(fixed_price_service_itemization_price_override, o.fixed_price_service_itemization_price_override);
        }

        /**
         * Same caching as Discount: 0 means not computed yet. The fold order follows the field
         * order, so reordering these lines changes the hash values but not their consistency with
         * equals.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (dismiss_tutorials != null ? dismiss_tutorials.hashCode() : 0);
                result = result * 37 + (dismiss_referrals != null ? dismiss_referrals.hashCode() : 0);
                result = result * 37 + (suppress_update_flag_android != null ? suppress_update_flag_android.hashCode() : 0);
                result = result * 37 + (android_personal_events_enabled != null ? android_personal_events_enabled.hashCode() : 0);
                result = result * 37 + (show_weekview_android != null ? show_weekview_android.hashCode() : 0);
                result = result * 37 + (android_confirmations_enabled != null ? android_confirmations_enabled.hashCode() : 0);
                result = result * 37 + (show_unpaid_appointments != null ? show_unpaid_appointments.hashCode() : 0);
                result = result * 37 + (enable_services_catalog_integration != null ? enable_services_catalog_integration.hashCode() : 0);
                result = result * 37 + (staff_switcher_android != null ? staff_switcher_android.hashCode() : 0);
                result = result * 37 + (availability_override != null ? availability_override.hashCode() : 0);
                result = result * 37 + (supports_shorter_uuids != null ? supports_shorter_uuids.hashCode() : 0);
                result = result * 37 + (fixed_price_service_itemization_price_override != null ? fixed_price_service_itemization_price_override.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Serialized as one protobuf byte array, read back by CREATOR below.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            byte[] serialized = ADAPTER.encode(this);
            dest.writeByteArray(serialized);
        }

        public static final Parcelable.Creator<FlagsAndPermissions.Appointments> CREATOR =
                new Parcelable.Creator<FlagsAndPermissions.Appointments>() {
                    // Decoding failures surface as unchecked exceptions because the Creator cannot
                    // throw IOException.
                    @Override public FlagsAndPermissions.Appointments createFromParcel(Parcel in) {
                        try {
                            return ADAPTER.decode(in.createByteArray());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override public FlagsAndPermissions.Appointments[] newArray(int size) {
                        return new FlagsAndPermissions.Appointments[size];
                    }
                };

        /**
         * Only non-null flags are printed. The first ", " is replaced by "Appointments{", and with
         * nothing set the result is "Appointments{}".
         */
        @Override public String toString() {
            StringBuilder builder = new StringBuilder();
            if (dismiss_tutorials != null) builder.append(", dismiss_tutorials=").append(dismiss_tutorials);
            if (dismiss_referrals != null) builder.append(", dismiss_referrals=").append(dismiss_referrals);
            if (suppress_update_flag_android != null) builder.append(", suppress_update_flag_android=").append(suppress_update_flag_android);
            if (android_personal_events_enabled != null) builder.append(", android_personal_events_enabled=").append(android_personal_events_enabled);
            if (show_weekview_android != null) builder.append(", show_weekview_android=").append(show_weekview_android);
            if (android_confirmations_enabled != null) builder.append(", android_confirmations_enabled=").append(android_confirmations_enabled);
            if (show_unpaid_appointments != null) builder.append(", show_unpaid_appointments=").append(show_unpaid_appointments);
            if (enable_services_catalog_integration != null) builder.append(", enable_services_catalog_integration=").append(enable_services_catalog_integration);
            if (staff_switcher_android != null) builder.append(", staff_switcher_android=").append(staff_switcher_android);
            if (availability_override != null) builder.append(", availability_override=").append(availability_override);
            if (supports_shorter_uuids != null) builder.append(", supports_shorter_uuids=").append(supports_shorter_uuids);
            if (fixed_price_service_itemization_price_override != null) builder.append(", fixed_price_service_itemization_price_override=").append(fixed_price_service_itemization_price_override);
            return builder.replace(0, 2, "Appointments{").append('}').toString();
        }
    }
}
