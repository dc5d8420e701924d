package com.squareup.server.account.protos;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Tag 168 needs a two-byte key: 168 shifted left by 3, plus wire type 2, gives 1346, which is
   * above 127.
   */
  @WireField(
      tag = 168,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Appointments#ADAPTER"
  )
  public final Appointments appointments;

  /**
   * Twelve optional booleans. A null field means unset: it is skipped on encode and ignored by
   * overlay.
   */
  public static final class Appointments extends Message<Appointments, Appointments.Builder> implements Parcelable, PopulatesDefaults<Appointments>, OverlaysMessage<Appointments> {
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
     * Deprecated fields are still encoded, decoded, overlaid and defaulted like the others, so tag
     * 3 stays taken.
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

    /**
     * Tag 9 is deprecated as well but still handled everywhere, so the number must not be reused.
     */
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
     * Every default is false, so populateDefaults turns each unset flag into false.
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

    // Fills every unset field with its default; returns this when nothing was unset.
    @Override
    public Appointments populateDefaults() {
      // Afterwards no field is null, so "never set" and "set to false" can no longer be told
      // apart.
      Builder builder = null;
      if (this.dismiss_tutorials == null) {
        builder = requireBuilder(builder);
        builder.dismiss_tutorials(DEFAULT_DISMISS_TUTORIALS);
      }
      if (this.dismiss_referrals == null) {
        builder = requireBuilder(builder);
        builder.dismiss_referrals(DEFAULT_DISMISS_REFERRALS);
      }
      if (this.suppress_update_flag_android == null) {
        builder = requireBuilder(builder);
        builder.suppress_update_flag_android(DEFAULT_SUPPRESS_UPDATE_FLAG_ANDROID);
      }
      if (this.android_personal_events_enabled == null) {
        builder = requireBuilder(builder);
        builder.android_personal_events_enabled(DEFAULT_ANDROID_PERSONAL_EVENTS_ENABLED);
      }
      if (this.show_weekview_android == null) {
        builder = requireBuilder(builder);
        builder.show_weekview_android(DEFAULT_SHOW_WEEKVIEW_ANDROID);
      }
      if (this.android_confirmations_enabled == null) {
        builder = requireBuilder(builder);
        builder.android_confirmations_enabled(DEFAULT_ANDROID_CONFIRMATIONS_ENABLED);
      }
      if (this.show_unpaid_appointments == null) {
        builder = requireBuilder(builder);
        builder.show_unpaid_appointments(DEFAULT_SHOW_UNPAID_APPOINTMENTS);
      }
      if (this.enable_services_catalog_integration == null) {
        builder = requireBuilder(builder);
        builder.enable_services_catalog_integration(DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION);
      }
      if (this.staff_switcher_android == null) {
        builder = requireBuilder(builder);
        builder.staff_switcher_android(DEFAULT_STAFF_SWITCHER_ANDROID);
      }
      if (this.availability_override == null) {
        builder = requireBuilder(builder);
        builder.availability_override(DEFAULT_AVAILABILITY_OVERRIDE);
      }
      if (this.supports_shorter_uuids == null) {
        builder = requireBuilder(builder);
        builder.supports_shorter_uuids(DEFAULT_SUPPORTS_SHORTER_UUIDS);
      }
      if (this.fixed_price_service_itemization_price_override == null) {
        builder = requireBuilder(builder);
        builder.fixed_price_service_itemization_price_override(DEFAULT_FIXED_PRICE_SERVICE_ITEMIZATION_PRICE_OVERRIDE);
      }
      // Returning the same instance avoids building a copy when every field was already set.
      if (builder == null) {
        return this;
      }
      return builder.build();
    }

    // Copies every field that is set in other over this message's values.
    @Override
    public Appointments overlay(Appointments other) {
      // The builder is created only once a field in other is set. A null in other leaves this
      // message's value as it is, so overlay can never clear a flag, while a false in other does
      // replace a true. other must not be null, and its unknown fields are not copied.
      Builder builder = null;
      if (other.dismiss_tutorials != null) {
        builder = requireBuilder(builder);
        builder.dismiss_tutorials(other.dismiss_tutorials);
      }
      if (other.dismiss_referrals != null) {
        builder = requireBuilder(builder);
        builder.dismiss_referrals(other.dismiss_referrals);
      }
      if (other.suppress_update_flag_android != null) {
        builder = requireBuilder(builder);
        builder.suppress_update_flag_android(other.suppress_update_flag_android);
      }
      if (other.android_personal_events_enabled != null) {
        builder = requireBuilder(builder);
        builder.android_personal_events_enabled(other.android_personal_events_enabled);
      }
      if (other.show_weekview_android != null) {
        builder = requireBuilder(builder);
        builder.show_weekview_android(other.show_weekview_android);
      }
      if (other.android_confirmations_enabled != null) {
        builder = requireBuilder(builder);
        builder.android_confirmations_enabled(other.android_confirmations_enabled);
      }
      if (other.show_unpaid_appointments != null) {
        builder = requireBuilder(builder);
        builder.show_unpaid_appointments(other.show_unpaid_appointments);
      }
      if (other.enable_services_catalog_integration != null) {
        builder = requireBuilder(builder);
        builder.enable_services_catalog_integration(other.enable_services_catalog_integration);
      }
      if (other.staff_switcher_android != null) {
        builder = requireBuilder(builder);
        builder.staff_switcher_android(other.staff_switcher_android);
      }
      if (other.availability_override != null) {
        builder = requireBuilder(builder);
        builder.availability_override(other.availability_override);
      }
      if (other.supports_shorter_uuids != null) {
        builder = requireBuilder(builder);
        builder.supports_shorter_uuids(other.supports_shorter_uuids);
      }
      if (other.fixed_price_service_itemization_price_override != null) {
        builder = requireBuilder(builder);
        builder.fixed_price_service_itemization_price_override(other.fixed_price_service_itemization_price_override);
      }
      if (builder == null) {
        return this;
      }
      return builder.build();
    }

    /**
     * Creates the builder on first need and reuses it after that, so every changed field goes into
     * one build and no copy is made when nothing changes.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        return newBuilder();
      }
      return builder;
    }

    /**
     * Returns 0 because this parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Setters accept null, which makes a field unset again. build keeps those nulls as they are.
     */
    public static final class Builder extends Message.Builder<Appointments, Builder> {
      public Boolean dismiss_tutorials;

      public Boolean dismiss_referrals;

      public Boolean suppress_update_flag_android;

      public Boolean android_personal_events_enabled;

      public Boolean show_weekview_android;

      public Boolean android_confirmations_enabled;

      public Boolean show_unpaid_appointments;

      public Boolean enable_services_catalog_integration;

      public Boolean staff_switcher_android;

      public Boolean availability_override;

      public Boolean supports_shorter_uuids;

      public Boolean fixed_price_service_itemization_price_override;

      public Builder dismiss_tutorials(Boolean dismiss_tutorials) {
        this.dismiss_tutorials = dismiss_tutorials;
        return this;
      }

      public Builder dismiss_referrals(Boolean dismiss_referrals) {
        this.dismiss_referrals = dismiss_referrals;
        return this;
      }

      @Deprecated
      public Builder suppress_update_flag_android(Boolean suppress_update_flag_android) {
        this.suppress_update_flag_android = suppress_update_flag_android;
        return this;
      }

      public Builder android_personal_events_enabled(Boolean android_personal_events_enabled) {
        this.android_personal_events_enabled = android_personal_events_enabled;
        return this;
      }

      public Builder show_weekview_android(Boolean show_weekview_android) {
        this.show_weekview_android = show_weekview_android;
        return this;
      }

      public Builder android_confirmations_enabled(Boolean android_confirmations_enabled) {
        this.android_confirmations_enabled = android_confirmations_enabled;
        return this;
      }

      public Builder show_unpaid_appointments(Boolean show_unpaid_appointments) {
        this.show_unpaid_appointments = show_unpaid_appointments;
        return this;
      }

      public Builder enable_services_catalog_integration(
          Boolean enable_services_catalog_integration) {
        this.enable_services_catalog_integration = enable_services_catalog_integration;
        return this;
      }

      @Deprecated
      public Builder staff_switcher_android(Boolean staff_switcher_android) {
        this.staff_switcher_android = staff_switcher_android;
        return this;
      }

      public Builder availability_override(Boolean availability_override) {
        this.availability_override = availability_override;
        return this;
      }

      public Builder supports_shorter_uuids(Boolean supports_shorter_uuids) {
        this.supports_shorter_uuids = supports_shorter_uuids;
        return this;
      }

      public Builder fixed_price_service_itemization_price_override(
          Boolean fixed_price_service_itemization_price_override) {
        this.fixed_price_service_itemization_price_override = fixed_price_service_itemization_price_override;
        return this;
      }

      @Override
      public Appointments build() {
        // Passing the builder's unknown fields keeps what decode collected, so it survives build.
        return new Appointments(dismiss_tutorials, dismiss_referrals, suppress_update_flag_android, android_personal_events_enabled, show_weekview_android, android_confirmations_enabled, show_unpaid_appointments, enable_services_catalog_integration, staff_switcher_android, availability_override, supports_shorter_uuids, fixed_price_service_itemization_price_override, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Appointments extends ProtoAdapter<Appointments> {
      ProtoAdapter_Appointments() {
        // Length-delimited encoding lets this message sit inside FlagsAndPermissions under tag 168
        // with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Appointments.class);
      }

      @Override
      public int encodedSize(Appointments value) {
        // Each set flag costs 2 bytes: a one-byte key, since tags 1 to 12 shift to at most 96,
        // plus a one-byte value. Two set flags and no unknown fields give 4. This sum must match
        // what encode writes, field for field.
        return (value.dismiss_tutorials != null ? BOOL.encodedSizeWithTag(1, value.dismiss_tutorials) : 0) + (value.dismiss_referrals != null ? BOOL.encodedSizeWithTag(2, value.dismiss_referrals) : 0) + (value.suppress_update_flag_android != null ? BOOL.encodedSizeWithTag(3, value.suppress_update_flag_android) : 0) + (value.android_personal_events_enabled != null ? BOOL.encodedSizeWithTag(4, value.android_personal_events_enabled) : 0) + (value.show_weekview_android != null ? BOOL.encodedSizeWithTag(5, value.show_weekview_android) : 0) + (value.android_confirmations_enabled != null ? BOOL.encodedSizeWithTag(6, value.android_confirmations_enabled) : 0) + (value.show_unpaid_appointments != null ? BOOL.encodedSizeWithTag(7, value.show_unpaid_appointments) : 0) + (value.enable_services_catalog_integration != null ? BOOL.encodedSizeWithTag(8, value.enable_services_catalog_integration) : 0) + (value.staff_switcher_android != null ? BOOL.encodedSizeWithTag(9, value.staff_switcher_android) : 0) + (value.availability_override != null ? BOOL.encodedSizeWithTag(10, value.availability_override) : 0) + (value.supports_shorter_uuids != null ? BOOL.encodedSizeWithTag(11, value.supports_shorter_uuids) : 0) + (value.fixed_price_service_itemization_price_override != null ? BOOL.encodedSizeWithTag(12, value.fixed_price_service_itemization_price_override) : 0) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Appointments value) throws IOException {
        // Fields are written in ascending tag order, and a null field writes nothing.
        if (value.dismiss_tutorials != null) {
          BOOL.encodeWithTag(writer, 1, value.dismiss_tutorials);
        }
        if (value.dismiss_referrals != null) {
          BOOL.encodeWithTag(writer, 2, value.dismiss_referrals);
        }
        if (value.suppress_update_flag_android != null) {
          BOOL.encodeWithTag(writer, 3, value.suppress_update_flag_android);
        }
        if (value.android_personal_events_enabled != null) {
          BOOL.encodeWithTag(writer, 4, value.android_personal_events_enabled);
        }
        if (value.show_weekview_android != null) {
          BOOL.encodeWithTag(writer, 5, value.show_weekview_android);
        }
        if (value.android_confirmations_enabled != null) {
          BOOL.encodeWithTag(writer, 6, value.android_confirmations_enabled);
        }
        if (value.show_unpaid_appointments != null) {
          BOOL.encodeWithTag(writer, 7, value.show_unpaid_appointments);
        }
        if (value.enable_services_catalog_integration != null) {
          BOOL.encodeWithTag(writer, 8, value.enable_services_catalog_integration);
        }
        if (value.staff_switcher_android != null) {
          BOOL.encodeWithTag(writer, 9, value.staff_switcher_android);
        }
        if (value.availability_override != null) {
          BOOL.encodeWithTag(writer, 10, value.availability_override);
        }
        if (value.supports_shorter_uuids != null) {
          BOOL.encodeWithTag(writer, 11, value.supports_shorter_uuids);
        }
        if (value.fixed_price_service_itemization_price_override != null) {
          BOOL.encodeWithTag(writer, 12, value.fixed_price_service_itemization_price_override);
        }
        // Unknown fields go last as raw bytes, after all known tags, and are counted in
        // encodedSize as well.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Appointments decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed to endMessage once the loop ends, to close
        // this nested message.
        long token = reader.beginMessage();
        // A tag of -1 marks the end of this message. If a tag appears more than once, the later
        // value wins because the setter overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.dismiss_tutorials(BOOL.decode(reader)); break;
            case 2: builder.dismiss_referrals(BOOL.decode(reader)); break;
            case 3: builder.suppress_update_flag_android(BOOL.decode(reader)); break;
            case 4: builder.android_personal_events_enabled(BOOL.decode(reader)); break;
            case 5: builder.show_weekview_android(BOOL.decode(reader)); break;
            case 6: builder.android_confirmations_enabled(BOOL.decode(reader)); break;
            case 7: builder.show_unpaid_appointments(BOOL.decode(reader)); break;
            case 8: builder.enable_services_catalog_integration(BOOL.decode(reader)); break;
            case 9: builder.staff_switcher_android(BOOL.decode(reader)); break;
            case 10: builder.availability_override(BOOL.decode(reader)); break;
            case 11: builder.supports_shorter_uuids(BOOL.decode(reader)); break;
            case 12: builder.fixed_price_service_itemization_price_override(BOOL.decode(reader)); break;
            // Tags this version does not know are kept as unknown fields, so re-encoding still
            // writes them.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Appointments redact(Appointments value) {
        // Only unknown fields are dropped here; all twelve flags keep their values.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
