package com.squareup.server.account.protos;
import android.os.Parcelable;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Outer Wire message. Its fields are nullable Booleans, so a field that is not set reads as null
 * rather than false.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable,
        PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {

  /**
   * This stays declared under tag 131. Tag numbers are scoped to each message, so the field with
   * the same name inside RegEx can use tag 1 without clashing.
   */
  @Deprecated
  @WireField(
      tag = 131,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_pre_tax_tipping_android;

  /**
   * Nested message whose fields are all optional Booleans. Both overlay and encodedSize treat null
   * as "not set" and skip it, so null must never be used to mean false.
   */
  public static final class RegEx extends Message<RegEx, RegEx.Builder>
      implements Parcelable,
          PopulatesDefaults<RegEx>,
          OverlaysMessage<RegEx> {

    /**
     * Tag 144 is well above 15, so on the wire its key takes two bytes instead of one. See the
     * worked size in encodedSize.
     */
    @WireField(
        tag = 144,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bundle_logging;

    /**
     * A deprecated field is still overlaid and still counted in encodedSize, so tag 1 remains in
     * use in this message.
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

    // Returns this message with every non-null field of overlaying applied, or this if none is set.
    @Override public RegEx overlay(RegEx overlaying) {
      // The builder stays null until some field actually needs to change, so an overlay that sets
      // nothing creates no builder at all.
      Builder builder = null;
      // Only null is skipped, so an explicit false in overlaying replaces a true here. overlaying
      // is dereferenced directly, so a null argument throws NullPointerException. Each field is
      // tested once, so the order of these checks does not change the result.
      if (overlaying.bundle_logging != null) {
        builder = requireBuilder(builder).bundle_logging(overlaying.bundle_logging);
      }
      if (overlaying.use_pre_tax_tipping_android != null) {
        builder = requireBuilder(builder).use_pre_tax_tipping_android(overlaying.use_pre_tax_tipping_android);
      }
      if (overlaying.use_api_url_list_android != null) {
        builder = requireBuilder(builder).use_api_url_list_android(overlaying.use_api_url_list_android);
      }
      if (overlaying.ignore_pii_accessibility_scrubber_android != null) {
        builder = requireBuilder(builder).ignore_pii_accessibility_scrubber_android(overlaying.ignore_pii_accessibility_scrubber_android);
      }
      if (overlaying.upload_x2_wifi_events != null) {
        builder = requireBuilder(builder).upload_x2_wifi_events(overlaying.upload_x2_wifi_events);
      }
      if (overlaying.loyalty_checkout_x2 != null) {
        builder = requireBuilder(builder).loyalty_checkout_x2(overlaying.loyalty_checkout_x2);
      }
      if (overlaying.use_clock_skew_lockout_android != null) {
        builder = requireBuilder(builder).use_clock_skew_lockout_android(overlaying.use_clock_skew_lockout_android);
      }
      if (overlaying.use_jedi_help_applet != null) {
        builder = requireBuilder(builder).use_jedi_help_applet(overlaying.use_jedi_help_applet);
      }
      if (overlaying.use_persistent_bundle_android != null) {
        builder = requireBuilder(builder).use_persistent_bundle_android(overlaying.use_persistent_bundle_android);
      }
      if (overlaying.dip_tap_to_create_open_ticket_with_name != null) {
        builder = requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(overlaying.dip_tap_to_create_open_ticket_with_name);
      }
      if (overlaying.use_session_token_encryption_android != null) {
        builder = requireBuilder(builder).use_session_token_encryption_android(overlaying.use_session_token_encryption_android);
      }
      if (overlaying.use_jedi_help_applet_x2 != null) {
        builder = requireBuilder(builder).use_jedi_help_applet_x2(overlaying.use_jedi_help_applet_x2);
      }
      if (overlaying.upload_ledger_and_diagnostics_x2 != null) {
        builder = requireBuilder(builder).upload_ledger_and_diagnostics_x2(overlaying.upload_ledger_and_diagnostics_x2);
      }
      if (overlaying.print_itemized_discounts != null) {
        builder = requireBuilder(builder).print_itemized_discounts(overlaying.print_itemized_discounts);
      }
      if (overlaying.use_feature_tour_x2 != null) {
        builder = requireBuilder(builder).use_feature_tour_x2(overlaying.use_feature_tour_x2);
      }
      if (overlaying.printer_debugging != null) {
        builder = requireBuilder(builder).printer_debugging(overlaying.printer_debugging);
      }
      if (overlaying.restart_app_after_crash != null) {
        builder = requireBuilder(builder).restart_app_after_crash(overlaying.restart_app_after_crash);
      }
      if (overlaying.intercept_magswipe_events_during_printing_t2 != null) {
        builder = requireBuilder(builder).intercept_magswipe_events_during_printing_t2(overlaying.intercept_magswipe_events_during_printing_t2);
      }
      if (overlaying.use_device_settings_android != null) {
        builder = requireBuilder(builder).use_device_settings_android(overlaying.use_device_settings_android);
      }
      if (overlaying.use_jedi_help_applet_t2 != null) {
        builder = requireBuilder(builder).use_jedi_help_applet_t2(overlaying.use_jedi_help_applet_t2);
      }
      if (overlaying.use_decimal_quantities != null) {
        builder = requireBuilder(builder).use_decimal_quantities(overlaying.use_decimal_quantities);
      }
      if (overlaying.firmware_update_t2 != null) {
        builder = requireBuilder(builder).firmware_update_t2(overlaying.firmware_update_t2);
      }
      if (overlaying.separated_printouts != null) {
        builder = requireBuilder(builder).separated_printouts(overlaying.separated_printouts);
      }
      if (overlaying.use_predefined_tickets_t2 != null) {
        builder = requireBuilder(builder).use_predefined_tickets_t2(overlaying.use_predefined_tickets_t2);
      }
      if (overlaying.resilient_bus != null) {
        builder = requireBuilder(builder).resilient_bus(overlaying.resilient_bus);
      }
      if (overlaying.firmware_update_jail_t2 != null) {
        builder = requireBuilder(builder).firmware_update_jail_t2(overlaying.firmware_update_jail_t2);
      }
      if (overlaying.hardware_secure_touch != null) {
        builder = requireBuilder(builder).hardware_secure_touch(overlaying.hardware_secure_touch);
      }
      if (overlaying.can_close_remote_cash_drawers_android != null) {
        builder = requireBuilder(builder).can_close_remote_cash_drawers_android(overlaying.can_close_remote_cash_drawers_android);
      }
      if (overlaying.wait_for_bran_x2 != null) {
        builder = requireBuilder(builder).wait_for_bran_x2(overlaying.wait_for_bran_x2);
      }
      // Every field needs its own branch here and its own term in encodedSize, using the same tag
      // as its @WireField. A field that is left out here is silently never overlaid.
      if (overlaying.skyhook_integration_v2 != null) {
        builder = requireBuilder(builder).skyhook_integration_v2(overlaying.skyhook_integration_v2);
      }
      if (overlaying.skyhook_x2_use_24_hour_cache_lifespan != null) {
        builder = requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(overlaying.skyhook_x2_use_24_hour_cache_lifespan);
      }
      if (overlaying.skyhook_t2_use_3_hour_check_interval != null) {
        builder = requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(overlaying.skyhook_t2_use_3_hour_check_interval);
      }
      if (overlaying.skyhook_t2_use_6_hour_cache_lifespan != null) {
        builder = requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(overlaying.skyhook_t2_use_6_hour_cache_lifespan);
      }
      if (overlaying.skyhook_v2_only_use_ip_location_with_no_wps != null) {
        builder = requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(overlaying.skyhook_v2_only_use_ip_location_with_no_wps);
      }
      if (overlaying.buyer_checkout_display_transaction_type != null) {
        builder = requireBuilder(builder).buyer_checkout_display_transaction_type(overlaying.buyer_checkout_display_transaction_type);
      }
      if (overlaying.receipts_print_disposition != null) {
        builder = requireBuilder(builder).receipts_print_disposition(overlaying.receipts_print_disposition);
      }
      if (overlaying.order_entry_library_create_new_item != null) {
        builder = requireBuilder(builder).order_entry_library_create_new_item(overlaying.order_entry_library_create_new_item);
      }
      if (overlaying.show_fee_breakdown_table != null) {
        builder = requireBuilder(builder).show_fee_breakdown_table(overlaying.show_fee_breakdown_table);
      }
      if (overlaying.order_entry_library_hide_giftcards_rewards_if_no_items != null) {
        builder = requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(overlaying.order_entry_library_hide_giftcards_rewards_if_no_items);
      }
      if (overlaying.use_order_entry_screen_v2_android != null) {
        builder = requireBuilder(builder).use_order_entry_screen_v2_android(overlaying.use_order_entry_screen_v2_android);
      }
      if (overlaying.use_secure_touch_keypad_v2 != null) {
        builder = requireBuilder(builder).use_secure_touch_keypad_v2(overlaying.use_secure_touch_keypad_v2);
      }
      if (overlaying.order_entry_library_item_suggestions != null) {
        builder = requireBuilder(builder).order_entry_library_item_suggestions(overlaying.order_entry_library_item_suggestions);
      }
      // When overlaying sets no field, this same instance comes back rather than an equal copy.
      return builder == null ? this : builder.build();
    }

    // Creates a builder from this message on first use, otherwise keeps the given one.
    private RegEx.Builder requireBuilder(RegEx.Builder builder) {
      // The builder from newBuilder() starts from this message's values, so each setter above
      // changes only its own field. Every other field keeps its current value.
      return builder == null ? newBuilder() : builder;
    }

    @Override public int describeContents() {
      // Under the Parcelable contract, 0 means the parcel carries no file descriptors.
      return 0;
    }

    private static final class ProtoAdapter_RegEx extends ProtoAdapter<RegEx> {
      ProtoAdapter_RegEx() {
        // LENGTH_DELIMITED means that when RegEx is nested in another message, it is written as a
        // length prefix followed by its encoded bytes.
        super(FieldEncoding.LENGTH_DELIMITED, RegEx.class);
      }

      @Override public int encodedSize(RegEx value) {
        int size = 0;
        // A null field adds 0 because absent fields are not written. This field is listed first,
        // matching the declaration order, not tag order.
        size += value.bundle_logging != null ? ProtoAdapter.BOOL.encodedSizeWithTag(144, value.bundle_logging) : 0;
        size += value.use_pre_tax_tipping_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_pre_tax_tipping_android) : 0;
        size += value.use_api_url_list_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_api_url_list_android) : 0;
        size += value.ignore_pii_accessibility_scrubber_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ignore_pii_accessibility_scrubber_android) : 0;
        size += value.upload_x2_wifi_events != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.upload_x2_wifi_events) : 0;
        size += value.loyalty_checkout_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.loyalty_checkout_x2) : 0;
        size += value.use_clock_skew_lockout_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_clock_skew_lockout_android) : 0;
        size += value.use_jedi_help_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_jedi_help_applet) : 0;
        size += value.use_persistent_bundle_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_persistent_bundle_android) : 0;
        size += value.dip_tap_to_create_open_ticket_with_name != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.dip_tap_to_create_open_ticket_with_name) : 0;
        size += value.use_session_token_encryption_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_session_token_encryption_android) : 0;
        size += value.use_jedi_help_applet_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_jedi_help_applet_x2) : 0;
        size += value.upload_ledger_and_diagnostics_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.upload_ledger_and_diagnostics_x2) : 0;
        size += value.print_itemized_discounts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.print_itemized_discounts) : 0;
        size += value.use_feature_tour_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_feature_tour_x2) : 0;
        size += value.printer_debugging != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.printer_debugging) : 0;
        size += value.restart_app_after_crash != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.restart_app_after_crash) : 0;
        size += value.intercept_magswipe_events_during_printing_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.intercept_magswipe_events_during_printing_t2) : 0;
        size += value.use_device_settings_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_device_settings_android) : 0;
        size += value.use_jedi_help_applet_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_jedi_help_applet_t2) : 0;
        size += value.use_decimal_quantities != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.use_decimal_quantities) : 0;
        // Tag 155 and the tags after it are all above 15, so each present field here adds 3 bytes.
        size += value.firmware_update_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(155, value.firmware_update_t2) : 0;
        size += value.separated_printouts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(157, value.separated_printouts) : 0;
        size += value.use_predefined_tickets_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(158, value.use_predefined_tickets_t2) : 0;
        size += value.resilient_bus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(159, value.resilient_bus) : 0;
        size += value.firmware_update_jail_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(160, value.firmware_update_jail_t2) : 0;
        size += value.hardware_secure_touch != null ? ProtoAdapter.BOOL.encodedSizeWithTag(165, value.hardware_secure_touch) : 0;
        size += value.can_close_remote_cash_drawers_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(166, value.can_close_remote_cash_drawers_android) : 0;
        size += value.wait_for_bran_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(168, value.wait_for_bran_x2) : 0;
        size += value.skyhook_integration_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(169, value.skyhook_integration_v2) : 0;
        size += value.skyhook_x2_use_24_hour_cache_lifespan != null ? ProtoAdapter.BOOL.encodedSizeWithTag(170, value.skyhook_x2_use_24_hour_cache_lifespan) : 0;
        size += value.skyhook_t2_use_3_hour_check_interval != null ? ProtoAdapter.BOOL.encodedSizeWithTag(171, value.skyhook_t2_use_3_hour_check_interval) : 0;
        size += value.skyhook_t2_use_6_hour_cache_lifespan != null ? ProtoAdapter.BOOL.encodedSizeWithTag(172, value.skyhook_t2_use_6_hour_cache_lifespan) : 0;
        size += value.skyhook_v2_only_use_ip_location_with_no_wps != null ? ProtoAdapter.BOOL.encodedSizeWithTag(173, value.skyhook_v2_only_use_ip_location_with_no_wps) : 0;
        size += value.buyer_checkout_display_transaction_type != null ? ProtoAdapter.BOOL.encodedSizeWithTag(174, value.buyer_checkout_display_transaction_type) : 0;
        size += value.receipts_print_disposition != null ? ProtoAdapter.BOOL.encodedSizeWithTag(175, value.receipts_print_disposition) : 0;
        size += value.order_entry_library_create_new_item != null ? ProtoAdapter.BOOL.encodedSizeWithTag(176, value.order_entry_library_create_new_item) : 0;
        size += value.show_fee_breakdown_table != null ? ProtoAdapter.BOOL.encodedSizeWithTag(177, value.show_fee_breakdown_table) : 0;
        size += value.order_entry_library_hide_giftcards_rewards_if_no_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(178, value.order_entry_library_hide_giftcards_rewards_if_no_items) : 0;
        size += value.use_order_entry_screen_v2_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(181, value.use_order_entry_screen_v2_android) : 0;
        size += value.use_secure_touch_keypad_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(182, value.use_secure_touch_keypad_v2) : 0;
        size += value.order_entry_library_item_suggestions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(183, value.order_entry_library_item_suggestions) : 0;
        // Bytes from unknownFields are included, so the total also covers tags this class does not
        // declare that were kept on the message.
        size += value.unknownFields().size();
        return size;
      }
    }
  }
}
