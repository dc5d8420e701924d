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

  public static final Boolean DEFAULT_USE_PRE_TAX_TIPPING_ANDROID = FlagsAndPermissions.DEFAULT_USE_PAPER_SIGNATURE_ANDROID;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Reports#ADAPTER"
  )
  public final Reports reports;

  public static final class Reports extends Message<Reports, Reports.Builder> implements Parcelable, PopulatesDefaults<Reports>, OverlaysMessage<Reports> {
    public static final ProtoAdapter<Reports> ADAPTER = new ProtoAdapter_Reports();

    private static final long serialVersionUID = 0L;

    /**
     * The next three defaults each copy the one above, so all four Reports defaults are false and
     * changing this line changes all of them.
     */
    public static final Boolean DEFAULT_USE_ALTERNATE_SALES_SUMMARY = false;

    public static final Boolean DEFAULT_FILTER_BY_EMPLOYEE = Reports.DEFAULT_USE_ALTERNATE_SALES_SUMMARY;

    public static final Boolean DEFAULT_HIDE_TIPS = Reports.DEFAULT_FILTER_BY_EMPLOYEE;

    /**
     * Java runs static initializers in source order, and the qualified name lets a forward
     * reference compile. If a referenced constant is moved below its user, the user becomes null.
     */
    public static final Boolean DEFAULT_SEE_MEASUREMENT_UNIT = Reports.DEFAULT_HIDE_TIPS;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_alternate_sales_summary;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean filter_by_employee;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hide_tips;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean see_measurement_unit;

    public Reports(Boolean use_alternate_sales_summary, Boolean filter_by_employee, Boolean hide_tips, Boolean see_measurement_unit) {
      // Messages built with this constructor carry no unknown fields.
      this(use_alternate_sales_summary, filter_by_employee, hide_tips, see_measurement_unit, ByteString.EMPTY);
    }

    public Reports(Boolean use_alternate_sales_summary, Boolean filter_by_employee, Boolean hide_tips, Boolean see_measurement_unit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_alternate_sales_summary = use_alternate_sales_summary;
      this.filter_by_employee = filter_by_employee;
      this.hide_tips = hide_tips;
      this.see_measurement_unit = see_measurement_unit;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_alternate_sales_summary = use_alternate_sales_summary;
      builder.filter_by_employee = filter_by_employee;
      builder.hide_tips = hide_tips;
      builder.see_measurement_unit = see_measurement_unit;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Reports)) return false;
      Reports o = (Reports) other;
      // Unknown fields count toward equality, so two messages with equal known fields but
      // different unknown bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_alternate_sales_summary, o.use_alternate_sales_summary)
          && Internal.equals(filter_by_employee, o.filter_by_employee)
          && Internal.equals(hide_tips, o.hide_tips)
          && Internal.equals(see_measurement_unit, o.see_measurement_unit);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
      // real hash of 0 is recomputed on every call, which is harmless because the fields are
      // final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (use_alternate_sales_summary != null ? use_alternate_sales_summary.hashCode() : 0);
        result = result * 37 + (filter_by_employee != null ? filter_by_employee.hashCode() : 0);
        result = result * 37 + (hide_tips != null ? hide_tips.hashCode() : 0);
        result = result * 37 + (see_measurement_unit != null ? see_measurement_unit.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // The parcel holds the protobuf encoding, unknown fields included, rather than
      // field-by-field values. createFromParcel must read it back as one byte array.
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Parcelable.Creator<Reports> CREATOR = new Parcelable.Creator<Reports>() {
      @Override
      public Reports createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException ioe) {
          // Parcelable.Creator cannot throw checked exceptions, so a malformed payload surfaces as
          // an unchecked exception.
          throw new RuntimeException(ioe);
        }
      }

      @Override
      public Reports[] newArray(int size) {
        return new Reports[size];
      }
    };

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_alternate_sales_summary != null) builder.append(", use_alternate_sales_summary=").append(use_alternate_sales_summary);
      if (filter_by_employee != null) builder.append(", filter_by_employee=").append(filter_by_employee);
      if (hide_tips != null) builder.append(", hide_tips=").append(hide_tips);
      if (see_measurement_unit != null) builder.append(", see_measurement_unit=").append(see_measurement_unit);
      // Every present field is appended with a leading ", ", and the first two characters are
      // replaced with the prefix. With all fields null the buffer is empty, the replace range is
      // clamped, and the result is "Reports{}".
      return builder.replace(0, 2, "Reports{").append('}').toString();
    }

    @Override
    public Reports populateDefaults() {
      // The builder is created only once a null field is found. When every field is already set,
      // the same instance is returned without allocating.
      Builder builder = null;
      if (use_alternate_sales_summary == null) {
        builder = requireBuilder(builder).use_alternate_sales_summary(DEFAULT_USE_ALTERNATE_SALES_SUMMARY);
      }
      if (filter_by_employee == null) {
        builder = requireBuilder(builder).filter_by_employee(DEFAULT_FILTER_BY_EMPLOYEE);
      }
      if (hide_tips == null) {
        builder = requireBuilder(builder).hide_tips(DEFAULT_HIDE_TIPS);
      }
      if (see_measurement_unit == null) {
        builder = requireBuilder(builder).see_measurement_unit(DEFAULT_SEE_MEASUREMENT_UNIT);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Reports overlay(Reports protoWithDefaults) {
      // Fields set in the argument win, and fields null there keep this message's value. Unknown
      // fields come from this message only, because the builder starts from newBuilder().
      Builder builder = null;
      if (protoWithDefaults.use_alternate_sales_summary != null) {
        builder = requireBuilder(builder).use_alternate_sales_summary(protoWithDefaults.use_alternate_sales_summary);
      }
      if (protoWithDefaults.filter_by_employee != null) {
        builder = requireBuilder(builder).filter_by_employee(protoWithDefaults.filter_by_employee);
      }
      if (protoWithDefaults.hide_tips != null) {
        builder = requireBuilder(builder).hide_tips(protoWithDefaults.hide_tips);
      }
      if (protoWithDefaults.see_measurement_unit != null) {
        builder = requireBuilder(builder).see_measurement_unit(protoWithDefaults.see_measurement_unit);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * This allocates at most one builder per call, so later fields accumulate on the same copy.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Reports, Builder> {
      public Boolean use_alternate_sales_summary;

      public Boolean filter_by_employee;

      public Boolean hide_tips;

      public Boolean see_measurement_unit;

      public Builder use_alternate_sales_summary(Boolean use_alternate_sales_summary) {
        this.use_alternate_sales_summary = use_alternate_sales_summary;
        return this;
      }

      public Builder filter_by_employee(Boolean filter_by_employee) {
        this.filter_by_employee = filter_by_employee;
        return this;
      }

      public Builder hide_tips(Boolean hide_tips) {
        this.hide_tips = hide_tips;
        return this;
      }

      public Builder see_measurement_unit(Boolean see_measurement_unit) {
        this.see_measurement_unit = see_measurement_unit;
        return this;
      }

      @Override
      public Reports build() {
        return new Reports(use_alternate_sales_summary, filter_by_employee, hide_tips, see_measurement_unit, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Reports extends ProtoAdapter<Reports> {
      ProtoAdapter_Reports() {
        super(FieldEncoding.LENGTH_DELIMITED, Reports.class);
      }

      @Override
      public int encodedSize(Reports value) {
        // This must skip exactly the fields that encode skips, or the length prefix written for
        // this message will not match its bytes. Unknown fields are counted at their raw size
        // because they are written back verbatim.
        return (value.use_alternate_sales_summary != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_alternate_sales_summary) : 0)
            + (value.filter_by_employee != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.filter_by_employee) : 0)
            + (value.hide_tips != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hide_tips) : 0)
            + (value.see_measurement_unit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.see_measurement_unit) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Reports value) throws IOException {
        if (value.use_alternate_sales_summary != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_alternate_sales_summary);
        }
        if (value.filter_by_employee != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.filter_by_employee);
        }
        if (value.hide_tips != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hide_tips);
        }
        if (value.see_measurement_unit != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.see_measurement_unit);
        }
        // Unknown fields are written after the known ones, so fields this class does not model
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Reports decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag seen twice keeps the later value,
        // because the setters overwrite.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_alternate_sales_summary(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.filter_by_employee(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.hide_tips(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.see_measurement_unit(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // An unrecognised tag is read using only its wire type and is stored, not dropped.
              // This keeps newer senders' fields intact.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token from beginMessage must be passed back here so the reader returns to the
        // enclosing message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Reports redact(Reports value) {
        Builder builder = value.newBuilder();
        // Only unknown fields are removed. All four flags are kept in the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class RegEx extends Message<RegEx, RegEx.Builder> implements Parcelable, PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
    public static final ProtoAdapter<RegEx> ADAPTER = new ProtoAdapter_RegEx();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_BUNDLE_LOGGING = true;

    public static final Boolean DEFAULT_USE_PRE_TAX_TIPPING_ANDROID = false;

    public static final Boolean DEFAULT_USE_API_URL_LIST_ANDROID = RegEx.DEFAULT_USE_PRE_TAX_TIPPING_ANDROID;

    /**
     * This default comes from DEFAULT_BUNDLE_LOGGING, not from the constant just above, so it is
     * true. The next line goes back to the false chain.
     */
    public static final Boolean DEFAULT_IGNORE_PII_ACCESSIBILITY_SCRUBBER_ANDROID = RegEx.DEFAULT_BUNDLE_LOGGING;

    /**
     * This and every later default resolve to false. Editing any link changes every constant below
     * it.
     */
    public static final Boolean DEFAULT_UPLOAD_X2_WIFI_EVENTS = RegEx.DEFAULT_USE_API_URL_LIST_ANDROID;

    public static final Boolean DEFAULT_LOYALTY_CHECKOUT_X2 = RegEx.DEFAULT_UPLOAD_X2_WIFI_EVENTS;

    public static final Boolean DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID = RegEx.DEFAULT_LOYALTY_CHECKOUT_X2;

    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET = RegEx.DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID;

    public static final Boolean DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID = RegEx.DEFAULT_USE_JEDI_HELP_APPLET;

    public static final Boolean DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME = RegEx.DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID;

    public static final Boolean DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID = RegEx.DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME;

    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_X2 = RegEx.DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID;

    public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2 = RegEx.DEFAULT_USE_JEDI_HELP_APPLET_X2;

    public static final Boolean DEFAULT_PRINT_ITEMIZED_DISCOUNTS = RegEx.DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2;

    public static final Boolean DEFAULT_USE_FEATURE_TOUR_X2 = RegEx.DEFAULT_PRINT_ITEMIZED_DISCOUNTS;

    public static final Boolean DEFAULT_PRINTER_DEBUGGING = RegEx.DEFAULT_USE_FEATURE_TOUR_X2;

    public static final Boolean DEFAULT_RESTART_APP_AFTER_CRASH = RegEx.DEFAULT_PRINTER_DEBUGGING;

    public static final Boolean DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2 = RegEx.DEFAULT_RESTART_APP_AFTER_CRASH;

    public static final Boolean DEFAULT_USE_DEVICE_SETTINGS_ANDROID = RegEx.DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2;

    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_T2 = RegEx.DEFAULT_USE_DEVICE_SETTINGS_ANDROID;

    public static final Boolean DEFAULT_USE_DECIMAL_QUANTITIES = RegEx.DEFAULT_USE_JEDI_HELP_APPLET_T2;

    public static final Boolean DEFAULT_FIRMWARE_UPDATE_T2 = RegEx.DEFAULT_USE_DECIMAL_QUANTITIES;

    public static final Boolean DEFAULT_SEPARATED_PRINTOUTS = RegEx.DEFAULT_FIRMWARE_UPDATE_T2;

    public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_T2 = RegEx.DEFAULT_SEPARATED_PRINTOUTS;

    public static final Boolean DEFAULT_RESILIENT_BUS = RegEx.DEFAULT_USE_PREDEFINED_TICKETS_T2;

    public static final Boolean DEFAULT_FIRMWARE_UPDATE_JAIL_T2 = RegEx.DEFAULT_RESILIENT_BUS;

    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH = RegEx.DEFAULT_FIRMWARE_UPDATE_JAIL_T2;

    public static final Boolean DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID = RegEx.DEFAULT_HARDWARE_SECURE_TOUCH;

    public static final Boolean DEFAULT_WAIT_FOR_BRAN_X2 = RegEx.DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID;

    public static final Boolean DEFAULT_SKYHOOK_INTEGRATION_V2 = RegEx.DEFAULT_WAIT_FOR_BRAN_X2;

    public static final Boolean DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN = RegEx.DEFAULT_SKYHOOK_INTEGRATION_V2;

    public static final Boolean DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL = RegEx.DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN;

    public static final Boolean DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN = RegEx.DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL;

    public static final Boolean DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS = RegEx.DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN;

    public static final Boolean DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE = RegEx.DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS;

    public static final Boolean DEFAULT_RECEIPTS_PRINT_DISPOSITION = RegEx.DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE;

    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM = RegEx.DEFAULT_RECEIPTS_PRINT_DISPOSITION;

    public static final Boolean DEFAULT_SHOW_FEE_BREAKDOWN_TABLE = RegEx.DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM;

    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS = RegEx.DEFAULT_SHOW_FEE_BREAKDOWN_TABLE;

    public static final Boolean DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID = RegEx.DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS;

    public static final Boolean DEFAULT_USE_SECURE_TOUCH_KEYPAD_V2 = RegEx.DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID;

    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS = RegEx.DEFAULT_USE_SECURE_TOUCH_KEYPAD_V2;

    public static final Parcelable.Creator<RegEx> CREATOR = new Parcelable.Creator<RegEx>() {
      @Override
      public RegEx createFromParcel(Parcel in) {
        try {
          // RegEx is parcelled as its protobuf bytes, the same way as Reports.
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException ioe) {
          throw new RuntimeException(ioe);
        }
      }

      @Override
      public RegEx[] newArray(int size) {
        return new RegEx[size];
      }
    };

    /**
     * Tag numbers, not field order, identify each value on the wire. Tags here are 144, 1 to 6 and
     * 12 to 14, and changing one breaks reading earlier data.
     */
    @WireField(
        tag = 144,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bundle_logging;

    /**
     * Deprecated fields still keep their tag and are still decoded and encoded.
     */
    @Deprecated
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pre_tax_tipping_android;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_api_url_list_android;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ignore_pii_accessibility_scrubber_android;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_x2_wifi_events;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean loyalty_checkout_x2;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_clock_skew_lockout_android;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_jedi_help_applet;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_persistent_bundle_android;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean dip_tap_to_create_open_ticket_with_name;
  }
}
