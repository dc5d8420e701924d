package com.squareup.server.account.protos;

import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * A generated protocol message. The annotated fields are its wire schema, and any field added to
 * it also needs matching constructor parameters and builder copying.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Shared codec for this message type. The constructor hands it to the base class, so encoding
   * any instance goes through this adapter.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();
  /**
   * Deprecation only marks the Java member. The field still has tag 131, is still decoded and
   * encoded, and its tag stays taken in this message.
   */
  @Deprecated
  @WireField(
      tag = 131,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_pre_tax_tipping_android;

  /**
   * A separate message type nested in FlagsAndPermissions. It has its own adapter and its own tag
   * space, and it is encoded as a field of no other message shown here.
   */
  public static final class RegEx extends Message<RegEx, RegEx.Builder>
          implements Parcelable, PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
    /**
     * Codec for RegEx, separate from the outer ADAPTER. It is passed to the base class in the
     * RegEx constructor, so RegEx instances encode through it and not through the outer one.
     */
    public static final ProtoAdapter<RegEx> ADAPTER = new ProtoAdapter_RegEx();
    /**
     * Tag numbers, not field names, identify each value in the encoded bytes. Changing a tag or
     * giving it to another field makes already encoded data decode into the wrong field. Here
     * bundle_logging is declared first but uses tag 144, so declaration order says nothing about
     * tag order.
     */
    @WireField(
        tag = 144,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bundle_logging;
    /**
     * Tags are scoped to the enclosing message, so tag 1 here does not clash with tag 131 on the
     * outer field of the same name. The two fields are separate values and are not linked to each
     * other.
     */
    @Deprecated
    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pre_tax_tipping_android;
    /**
     * Every flag is a nullable Boolean. A null value means the tag was absent from the input,
     * which is not the same as false. Readers that unbox one directly throw a NullPointerException
     * when the tag was not sent.
     */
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
     * The tags used in this message are 1 to 6, 12 to 14, 16 to 19, 21 to 23, 26 to 29, 144, 155,
     * 157 to 160, 165, 166, 168 to 178 and 181 to 183. A new field must not reuse any of them.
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
    @WireField(
        tag = 169,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_integration_v2;
    @WireField(
            tag = 170,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_x2_use_24_hour_cache_lifespan;
    @WireField(
            tag = 171,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_t2_use_3_hour_check_interval;
    @WireField(
            tag = 172,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_t2_use_6_hour_cache_lifespan;
    @WireField(
            tag = 173,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_v2_only_use_ip_location_with_no_wps;
    @WireField(
        tag = 174,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean buyer_checkout_display_transaction_type;
    @WireField(
        tag = 175,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean receipts_print_disposition;
    @WireField(
        tag = 176,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_create_new_item;
    @WireField(
        tag = 177,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_fee_breakdown_table;
    @WireField(
        tag = 178,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_hide_giftcards_rewards_if_no_items;
    @WireField(
            tag = 181,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_order_entry_screen_v2_android;
    @WireField(
        tag = 182,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_secure_touch_keypad_v2;
    @WireField(
        tag = 183,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_item_suggestions;

    /**
     * All 42 parameters are Boolean, so passing two of them in the wrong order still compiles and
     * silently stores each value under the other field. The order is the declaration order, not
     * tag order: bundle_logging comes first although its tag is 144. Any new field must be added
     * at the same position here, in the full constructor and in newBuilder.
     */
    public RegEx(Boolean bundle_logging, Boolean use_pre_tax_tipping_android, Boolean use_api_url_list_android, Boolean ignore_pii_accessibility_scrubber_android, Boolean upload_x2_wifi_events, Boolean loyalty_checkout_x2, Boolean use_clock_skew_lockout_android, Boolean use_jedi_help_applet, Boolean use_persistent_bundle_android, Boolean dip_tap_to_create_open_ticket_with_name, Boolean use_session_token_encryption_android, Boolean use_jedi_help_applet_x2, Boolean upload_ledger_and_diagnostics_x2, Boolean print_itemized_discounts, Boolean use_feature_tour_x2, Boolean printer_debugging, Boolean restart_app_after_crash, Boolean intercept_magswipe_events_during_printing_t2, Boolean use_device_settings_android, Boolean use_jedi_help_applet_t2, Boolean use_decimal_quantities, Boolean firmware_update_t2, Boolean separated_printouts, Boolean use_predefined_tickets_t2, Boolean resilient_bus, Boolean firmware_update_jail_t2, Boolean hardware_secure_touch, Boolean can_close_remote_cash_drawers_android, Boolean wait_for_bran_x2, Boolean skyhook_integration_v2, Boolean skyhook_x2_use_24_hour_cache_lifespan, Boolean skyhook_t2_use_3_hour_check_interval, Boolean skyhook_t2_use_6_hour_cache_lifespan, Boolean skyhook_v2_only_use_ip_location_with_no_wps, Boolean buyer_checkout_display_transaction_type, Boolean receipts_print_disposition, Boolean order_entry_library_create_new_item, Boolean show_fee_breakdown_table, Boolean order_entry_library_hide_giftcards_rewards_if_no_items, Boolean use_order_entry_screen_v2_android, Boolean use_secure_touch_keypad_v2, Boolean order_entry_library_item_suggestions) {
      // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
      // Encoding it writes only the 42 fields named here.
      this(bundle_logging, use_pre_tax_tipping_android, use_api_url_list_android, ignore_pii_accessibility_scrubber_android, upload_x2_wifi_events, loyalty_checkout_x2, use_clock_skew_lockout_android, use_jedi_help_applet, use_persistent_bundle_android, dip_tap_to_create_open_ticket_with_name, use_session_token_encryption_android, use_jedi_help_applet_x2, upload_ledger_and_diagnostics_x2, print_itemized_discounts, use_feature_tour_x2, printer_debugging, restart_app_after_crash, intercept_magswipe_events_during_printing_t2, use_device_settings_android, use_jedi_help_applet_t2, use_decimal_quantities, firmware_update_t2, separated_printouts, use_predefined_tickets_t2, resilient_bus, firmware_update_jail_t2, hardware_secure_touch, can_close_remote_cash_drawers_android, wait_for_bran_x2, skyhook_integration_v2, skyhook_x2_use_24_hour_cache_lifespan, skyhook_t2_use_3_hour_check_interval, skyhook_t2_use_6_hour_cache_lifespan, skyhook_v2_only_use_ip_location_with_no_wps, buyer_checkout_display_transaction_type, receipts_print_disposition, order_entry_library_create_new_item, show_fee_breakdown_table, order_entry_library_hide_giftcards_rewards_if_no_items, use_order_entry_screen_v2_android, use_secure_touch_keypad_v2, order_entry_library_item_suggestions, ByteString.EMPTY);
    }

    /**
     * This overload is for callers that already hold unknown fields, such as a decoder or a
     * builder. Those bytes are kept and written back out on encode, so fields this class does not
     * declare survive a decode and re-encode round trip.
     */
    public RegEx(Boolean bundle_logging, Boolean use_pre_tax_tipping_android, Boolean use_api_url_list_android, Boolean ignore_pii_accessibility_scrubber_android, Boolean upload_x2_wifi_events, Boolean loyalty_checkout_x2, Boolean use_clock_skew_lockout_android, Boolean use_jedi_help_applet, Boolean use_persistent_bundle_android, Boolean dip_tap_to_create_open_ticket_with_name, Boolean use_session_token_encryption_android, Boolean use_jedi_help_applet_x2, Boolean upload_ledger_and_diagnostics_x2, Boolean print_itemized_discounts, Boolean use_feature_tour_x2, Boolean printer_debugging, Boolean restart_app_after_crash, Boolean intercept_magswipe_events_during_printing_t2, Boolean use_device_settings_android, Boolean use_jedi_help_applet_t2, Boolean use_decimal_quantities, Boolean firmware_update_t2, Boolean separated_printouts, Boolean use_predefined_tickets_t2, Boolean resilient_bus, Boolean firmware_update_jail_t2, Boolean hardware_secure_touch, Boolean can_close_remote_cash_drawers_android, Boolean wait_for_bran_x2, Boolean skyhook_integration_v2, Boolean skyhook_x2_use_24_hour_cache_lifespan, Boolean skyhook_t2_use_3_hour_check_interval, Boolean skyhook_t2_use_6_hour_cache_lifespan, Boolean skyhook_v2_only_use_ip_location_with_no_wps, Boolean buyer_checkout_display_transaction_type, Boolean receipts_print_disposition, Boolean order_entry_library_create_new_item, Boolean show_fee_breakdown_table, Boolean order_entry_library_hide_giftcards_rewards_if_no_items, Boolean use_order_entry_screen_v2_android, Boolean use_secure_touch_keypad_v2, Boolean order_entry_library_item_suggestions, ByteString unknownFields) {
      // The adapter and unknown fields go to the Message base class first. The fields are assigned
      // only after that, and each one is final, so the instance never changes after construction.
      super(ADAPTER, unknownFields);
      this.bundle_logging = bundle_logging;
      this.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
      this.use_api_url_list_android = use_api_url_list_android;
      this.ignore_pii_accessibility_scrubber_android = ignore_pii_accessibility_scrubber_android;
      this.upload_x2_wifi_events = upload_x2_wifi_events;
      this.loyalty_checkout_x2 = loyalty_checkout_x2;
      this.use_clock_skew_lockout_android = use_clock_skew_lockout_android;
      this.use_jedi_help_applet = use_jedi_help_applet;
      this.use_persistent_bundle_android = use_persistent_bundle_android;
      this.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
      this.use_session_token_encryption_android = use_session_token_encryption_android;
      this.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
      this.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
      this.print_itemized_discounts = print_itemized_discounts;
      this.use_feature_tour_x2 = use_feature_tour_x2;
      this.printer_debugging = printer_debugging;
      this.restart_app_after_crash = restart_app_after_crash;
      this.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
      this.use_device_settings_android = use_device_settings_android;
      this.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
      this.use_decimal_quantities = use_decimal_quantities;
      this.firmware_update_t2 = firmware_update_t2;
      this.separated_printouts = separated_printouts;
      this.use_predefined_tickets_t2 = use_predefined_tickets_t2;
      this.resilient_bus = resilient_bus;
      this.firmware_update_jail_t2 = firmware_update_jail_t2;
      this.hardware_secure_touch = hardware_secure_touch;
      this.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
      this.wait_for_bran_x2 = wait_for_bran_x2;
      this.skyhook_integration_v2 = skyhook_integration_v2;
      this.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
      this.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
      this.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
      this.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
      this.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
      this.receipts_print_disposition = receipts_print_disposition;
      this.order_entry_library_create_new_item = order_entry_library_create_new_item;
      this.show_fee_breakdown_table = show_fee_breakdown_table;
      this.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
      this.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
      this.use_secure_touch_keypad_v2 = use_secure_touch_keypad_v2;
      this.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
    }

    @Override
    public RegEx.Builder newBuilder() {
      // The builder starts empty, and the lines below copy each field over one by one. A field
      // declared on the class but missing from this list would come back null from
      // newBuilder().build().
      RegEx.Builder builder = new RegEx.Builder();
      builder.bundle_logging = bundle_logging;
      builder.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
      builder.use_api_url_list_android = use_api_url_list_android;
      builder.ignore_pii_accessibility_scrubber_android = ignore_pii_accessibility_scrubber_android;
      builder.upload_x2_wifi_events = upload_x2_wifi_events;
      builder.loyalty_checkout_x2 = loyalty_checkout_x2;
      builder.use_clock_skew_lockout_android = use_clock_skew_lockout_android;
      builder.use_jedi_help_applet = use_jedi_help_applet;
      builder.use_persistent_bundle_android = use_persistent_bundle_android;
      builder.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
      builder.use_session_token_encryption_android = use_session_token_encryption_android;
      builder.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
      builder.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
      builder.print_itemized_discounts = print_itemized_discounts;
      builder.use_feature_tour_x2 = use_feature_tour_x2;
      builder.printer_debugging = printer_debugging;
      builder.restart_app_after_crash = restart_app_after_crash;
      builder.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
      builder.use_device_settings_android = use_device_settings_android;
      builder.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
      builder.use_decimal_quantities = use_decimal_quantities;
      builder.firmware_update_t2 = firmware_update_t2;
      builder.separated_printouts = separated_printouts;
      builder.use_predefined_tickets_t2 = use_predefined_tickets_t2;
      builder.resilient_bus = resilient_bus;
      builder.firmware_update_jail_t2 = firmware_update_jail_t2;
      builder.hardware_secure_touch = hardware_secure_touch;
      builder.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
      builder.wait_for_bran_x2 = wait_for_bran_x2;
      builder.skyhook_integration_v2 = skyhook_integration_v2;
      builder.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
      builder.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
      builder.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
      builder.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
      builder.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
      builder.receipts_print_disposition = receipts_print_disposition;
      builder.order_entry_library_create_new_item = order_entry_library_create_new_item;
      builder.show_fee_breakdown_table = show_fee_breakdown_table;
      builder.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
      builder.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
      builder.use_secure_touch_keypad_v2 = use_secure_touch_keypad_v2;
      builder.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
      // Copies the unknown fields into the builder. Without this, a message rebuilt via
      // newBuilder().build() would drop every field this class does not declare, and re-encoding
      // it would lose that data.
      builder.addUnknownFields(unknownFields());
      // The returned builder is a new object, so changing it leaves this message as it was. Fields
      // share the same Boolean references, which is harmless because Boolean is immutable.
      return builder;
    }

  }

}
