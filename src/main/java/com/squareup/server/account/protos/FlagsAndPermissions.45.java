package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * This is an immutable protobuf message whose flags are boxed Booleans, where null means "not set"
 * and stays distinct from false. It is a Parcelable so it can cross Android process and component
 * boundaries as encoded bytes.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Deprecation only marks the field. Tag 131 is still read and written, so it must keep this
     * number and type while encoded data may carry it.
     */
    @Deprecated
    @WireField(
            tag = 131,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pre_tax_tipping_android;

    /**
     * These are nested flag settings, all optional Booleans. Equality and hashing treat an unset
     * flag differently from one set to false.
     */
    public static final class RegEx extends Message<RegEx, RegEx.Builder> implements Parcelable, PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
      /**
       * Field identity on the wire is the tag number, not the name or declaration order. Changing
       * a tag breaks decoding of data already encoded with the old one. This field's tag of 144 is
       * higher than the fields declared after it, which is allowed.
       */
      @WireField(
          tag = 144,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean bundle_logging;

      /**
       * This field is still encoded, compared and hashed like any other, so removing it changes
       * equality and the wire format. Its tag 1 must not be reused for a different field.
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

      @WireField(
          tag = 16,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_session_token_encryption_android;

      @WireField(
          tag = 17,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_jedi_help_applet_x2;

      @WireField(
          tag = 18,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean upload_ledger_and_diagnostics_x2;

      @WireField(
          tag = 19,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean print_itemized_discounts;

      @WireField(
          tag = 21,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_feature_tour_x2;

      @WireField(
          tag = 22,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean printer_debugging;

      @WireField(
          tag = 23,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean restart_app_after_crash;

      @WireField(
          tag = 26,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean intercept_magswipe_events_during_printing_t2;

      @WireField(
          tag = 27,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_device_settings_android;

      @WireField(
          tag = 28,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_jedi_help_applet_t2;

      @WireField(
          tag = 29,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_decimal_quantities;

      /**
       * Tags need not be contiguous. The gap between 29 and 155 is valid as long as no two fields
       * in this message share a tag.
       */
      @WireField(
          tag = 155,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean firmware_update_t2;

      @WireField(
          tag = 157,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean separated_printouts;

      @WireField(
          tag = 158,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean use_predefined_tickets_t2;

      @WireField(
          tag = 159,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean resilient_bus;

      @WireField(
          tag = 160,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean firmware_update_jail_t2;

      @WireField(
          tag = 165,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean hardware_secure_touch;

      @WireField(
          tag = 166,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean can_close_remote_cash_drawers_android;

      @WireField(
          tag = 168,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean wait_for_bran_x2;

      @Override public boolean equals(Object other) {
        // This is a shortcut for comparing an instance with itself and skips the field-by-field
        // walk.
        if (other == this) return true;
        // The class is final, so this instanceof test accepts exactly RegEx and also rejects null.
        if (!(other instanceof RegEx)) return false;
        RegEx o = (RegEx) other;
        // Unknown fields are compared first. Two messages with identical known flags but different
        // unknown fields are not equal, and hashCode includes the same unknown fields so the two
        // methods agree.
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(bundle_logging, o.bundle_logging)
            && Internal.equals(use_pre_tax_tipping_android, o.use_pre_tax_tipping_android)
            && Internal.equals(use_api_url_list_android, o.use_api_url_list_android)
            && Internal.equals(ignore_pii_accessibility_scrubber_android, o.ignore_pii_accessibility_scrubber_android)
            && Internal.equals(upload_x2_wifi_events, o.upload_x2_wifi_events)
            && Internal.equals(loyalty_checkout_x2, o.loyalty_checkout_x2)
            && Internal.equals(use_clock_skew_lockout_android, o.use_clock_skew_lockout_android)
            && Internal.equals(use_jedi_help_applet, o.use_jedi_help_applet)
            && Internal.equals(use_persistent_bundle_android, o.use_persistent_bundle_android)
            && Internal.equals(dip_tap_to_create_open_ticket_with_name, o.dip_tap_to_create_open_ticket_with_name)
            && Internal.equals(use_session_token_encryption_android, o.use_session_token_encryption_android)
            && Internal.equals(use_jedi_help_applet_x2, o.use_jedi_help_applet_x2)
            && Internal.equals(upload_ledger_and_diagnostics_x2, o.upload_ledger_and_diagnostics_x2)
            && Internal.equals(print_itemized_discounts, o.print_itemized_discounts)
            && Internal.equals(use_feature_tour_x2, o.use_feature_tour_x2)
            && Internal.equals(printer_debugging, o.printer_debugging)
            && Internal.equals(restart_app_after_crash, o.restart_app_after_crash)
            && Internal.equals(intercept_magswipe_events_during_printing_t2, o.intercept_magswipe_events_during_printing_t2)
            && Internal.equals(use_device_settings_android, o.use_device_settings_android)
            && Internal.equals(use_jedi_help_applet_t2, o.use_jedi_help_applet_t2)
            && Internal.equals(use_decimal_quantities, o.use_decimal_quantities)
            && Internal.equals(firmware_update_t2, o.firmware_update_t2)
            && Internal.equals(separated_printouts, o.separated_printouts)
            && Internal.equals(use_predefined_tickets_t2, o.use_predefined_tickets_t2)
            && Internal.equals(resilient_bus, o.resilient_bus)
            && Internal.equals(firmware_update_jail_t2, o.firmware_update_jail_t2)
            && Internal.equals(hardware_secure_touch, o.hardware_secure_touch)
            && Internal.equals(can_close_remote_cash_drawers_android, o.can_close_remote_cash_drawers_android)
            && Internal.equals(wait_for_bran_x2, o.wait_for_bran_x2)
            && Internal.equals(skyhook_integration_v2, o.skyhook_integration_v2)
            && Internal.equals(skyhook_x2_use_24_hour_cache_lifespan, o.skyhook_x2_use_24_hour_cache_lifespan)
            && Internal.equals(skyhook_t2_use_3_hour_check_interval, o.skyhook_t2_use_3_hour_check_interval)
            && Internal.equals(skyhook_t2_use_6_hour_cache_lifespan, o.skyhook_t2_use_6_hour_cache_lifespan)
            && Internal.equals(skyhook_v2_only_use_ip_location_with_no_wps, o.skyhook_v2_only_use_ip_location_with_no_wps)
            && Internal.equals(buyer_checkout_display_transaction_type, o.buyer_checkout_display_transaction_type)
            && Internal.equals(receipts_print_disposition, o.receipts_print_disposition)
            && Internal.equals(order_entry_library_create_new_item, o.order_entry_library_create_new_item)
            && Internal.equals(show_fee_breakdown_table, o.show_fee_breakdown_table)
            && Internal.equals(order_entry_library_hide_giftcards_rewards_if_no_items, o.order_entry_library_hide_giftcards_rewards_if_no_items)
            && Internal.equals(use_order_entry_screen_v2_android, o.use_order_entry_screen_v2_android)
            && Internal.equals(use_secure_touch_keypad_v2, o.use_secure_touch_keypad_v2)
            && Internal.equals(order_entry_library_item_suggestions, o.order_entry_library_item_suggestions);
      }

      /**
       * Every field compared in equals must also feed this hash. Leaving one out here would give
       * equal messages different hashes. Reordering the lines changes the hash value but not
       * correctness.
       */
      @Override public int hashCode() {
        // This reads the per-instance cache. Only the first call, or any call while the cached
        // value is still 0, walks all the fields.
        int result = hashCode;
        // A cached value of 0 means "not yet computed". A message whose hash really is 0 never
        // keeps its cache and is recomputed on every call. The result is the same each time
        // because every field is final.
        if (result == 0) {
          // The unknown fields seed the hash, so flags this class does not declare still influence
          // it.
          result = unknownFields().hashCode();
          // Each step multiplies by 37 and adds the next field's hash, with int overflow wrapping
          // silently. An unset (null) field adds 0, TRUE adds 1231 and FALSE adds 1237. For
          // example, if the unknown fields hash to h, a set bundle_logging of TRUE gives h*37 +
          // 1231 after this line. Null and FALSE therefore hash differently.
          result = result * 37 + (bundle_logging != null ? bundle_logging.hashCode() : 0);
          result = result * 37 + (use_pre_tax_tipping_android != null ? use_pre_tax_tipping_android.hashCode() : 0);
          result = result * 37 + (use_api_url_list_android != null ? use_api_url_list_android.hashCode() : 0);
          result = result * 37 + (ignore_pii_accessibility_scrubber_android != null ? ignore_pii_accessibility_scrubber_android.hashCode() : 0);
          result = result * 37 + (upload_x2_wifi_events != null ? upload_x2_wifi_events.hashCode() : 0);
          result = result * 37 + (loyalty_checkout_x2 != null ? loyalty_checkout_x2.hashCode() : 0);
          result = result * 37 + (use_clock_skew_lockout_android != null ? use_clock_skew_lockout_android.hashCode() : 0);
          result = result * 37 + (use_jedi_help_applet != null ? use_jedi_help_applet.hashCode() : 0);
          result = result * 37 + (use_persistent_bundle_android != null ? use_persistent_bundle_android.hashCode() : 0);
          result = result * 37 + (dip_tap_to_create_open_ticket_with_name != null ? dip_tap_to_create_open_ticket_with_name.hashCode() : 0);
          result = result * 37 + (use_session_token_encryption_android != null ? use_session_token_encryption_android.hashCode() : 0);
          result = result * 37 + (use_jedi_help_applet_x2 != null ? use_jedi_help_applet_x2.hashCode() : 0);
          result = result * 37 + (upload_ledger_and_diagnostics_x2 != null ? upload_ledger_and_diagnostics_x2.hashCode() : 0);
          result = result * 37 + (print_itemized_discounts != null ? print_itemized_discounts.hashCode() : 0);
          result = result * 37 + (use_feature_tour_x2 != null ? use_feature_tour_x2.hashCode() : 0);
          result = result * 37 + (printer_debugging != null ? printer_debugging.hashCode() : 0);
          result = result * 37 + (restart_app_after_crash != null ? restart_app_after_crash.hashCode() : 0);
          result = result * 37 + (intercept_magswipe_events_during_printing_t2 != null ? intercept_magswipe_events_during_printing_t2.hashCode() : 0);
          result = result * 37 + (use_device_settings_android != null ? use_device_settings_android.hashCode() : 0);
          result = result * 37 + (use_jedi_help_applet_t2 != null ? use_jedi_help_applet_t2.hashCode() : 0);
          result = result * 37 + (use_decimal_quantities != null ? use_decimal_quantities.hashCode() : 0);
          result = result * 37 + (firmware_update_t2 != null ? firmware_update_t2.hashCode() : 0);
          result = result * 37 + (separated_printouts != null ? separated_printouts.hashCode() : 0);
          result = result * 37 + (use_predefined_tickets_t2 != null ? use_predefined_tickets_t2.hashCode() : 0);
          result = result * 37 + (resilient_bus != null ? resilient_bus.hashCode() : 0);
          result = result * 37 + (firmware_update_jail_t2 != null ? firmware_update_jail_t2.hashCode() : 0);
          result = result * 37 + (hardware_secure_touch != null ? hardware_secure_touch.hashCode() : 0);
          result = result * 37 + (can_close_remote_cash_drawers_android != null ? can_close_remote_cash_drawers_android.hashCode() : 0);
          result = result * 37 + (wait_for_bran_x2 != null ? wait_for_bran_x2.hashCode() : 0);
          result = result * 37 + (skyhook_integration_v2 != null ? skyhook_integration_v2.hashCode() : 0);
          result = result * 37 + (skyhook_x2_use_24_hour_cache_lifespan != null ? skyhook_x2_use_24_hour_cache_lifespan.hashCode() : 0);
          result = result * 37 + (skyhook_t2_use_3_hour_check_interval != null ? skyhook_t2_use_3_hour_check_interval.hashCode() : 0);
          result = result * 37 + (skyhook_t2_use_6_hour_cache_lifespan != null ? skyhook_t2_use_6_hour_cache_lifespan.hashCode() : 0);
          result = result * 37 + (skyhook_v2_only_use_ip_location_with_no_wps != null ? skyhook_v2_only_use_ip_location_with_no_wps.hashCode() : 0);
          result = result * 37 + (buyer_checkout_display_transaction_type != null ? buyer_checkout_display_transaction_type.hashCode() : 0);
          result = result * 37 + (receipts_print_disposition != null ? receipts_print_disposition.hashCode() : 0);
          result = result * 37 + (order_entry_library_create_new_item != null ? order_entry_library_create_new_item.hashCode() : 0);
          result = result * 37 + (show_fee_breakdown_table != null ? show_fee_breakdown_table.hashCode() : 0);
          result = result * 37 + (order_entry_library_hide_giftcards_rewards_if_no_items != null ? order_entry_library_hide_giftcards_rewards_if_no_items.hashCode() : 0);
          result = result * 37 + (use_order_entry_screen_v2_android != null ? use_order_entry_screen_v2_android.hashCode() : 0);
          result = result * 37 + (use_secure_touch_keypad_v2 != null ? use_secure_touch_keypad_v2.hashCode() : 0);
          result = result * 37 + (order_entry_library_item_suggestions != null ? order_entry_library_item_suggestions.hashCode() : 0);
          // This write is unsynchronized. Two threads may both compute and store the same value,
          // which is harmless because the inputs never change.
          hashCode = result;
        }
        // This returns either the cached value or the one just computed, which are the same for a
        // given instance.
        return result;
      }

      /**
       * Only writing is defined here. Whatever recreates the message from the Parcel has to read a
       * single byte array, in the same form that is written here.
       */
      @Override
      public void writeToParcel(Parcel out, int flags) {
        // The message goes into the Parcel as its protobuf encoding rather than field by field.
        // The reading side must decode these bytes with the same ADAPTER. The flags argument has
        // no effect on the output.
        out.writeByteArray(ADAPTER.encode(this));
      }
    }
}
