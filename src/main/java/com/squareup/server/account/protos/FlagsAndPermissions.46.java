package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Outer message. It is Parcelable as well as a Wire message, so it can be encoded as protobuf and
 * also passed across Android components. Fields declared here have tag numbers separate from those
 * of the nested RegEx message.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Nested message whose fields are all nullable Booleans. Null stands for "not sent", which is
     * why both toString and populateDefaults test each field against null one by one.
     */
    public static final class RegEx extends Message<RegEx, RegEx.Builder>
            implements Parcelable, PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
        /**
         * Tag numbers are what go on the wire, so they must stay unique within RegEx and must not
         * be changed or reused. Declaration order does not matter for encoding: this field carries
         * a high tag but is declared first, which only affects where it shows up in toString.
         */
        @WireField(tag = 144, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean bundle_logging;
        /**
         * Still declared and still read under tag 1, so older encoded data that carries it keeps
         * decoding. Removing the field would free tag 1, and giving that tag to a new field would
         * make old data be read as the new flag.
         */
        @Deprecated
        @WireField(tag = 1, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_pre_tax_tipping_android;
        /**
         * Tags in this class are not contiguous; gaps such as 7 to 11 and 15 are simply not used
         * by any field declared here, and each remaining number must stay bound to the field that
         * holds it.
         */
        @WireField(tag = 2, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_api_url_list_android;
        @WireField(tag = 3, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean ignore_pii_accessibility_scrubber_android;
        @WireField(tag = 4, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean upload_x2_wifi_events;
        @WireField(tag = 5, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean loyalty_checkout_x2;
        @WireField(tag = 6, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_clock_skew_lockout_android;
        @WireField(tag = 12, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_jedi_help_applet;
        @WireField(tag = 13, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_persistent_bundle_android;
        @WireField(tag = 14, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean dip_tap_to_create_open_ticket_with_name;
        @WireField(tag = 16, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_session_token_encryption_android;
        @WireField(tag = 17, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_jedi_help_applet_x2;
        @WireField(tag = 18, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean upload_ledger_and_diagnostics_x2;
        @WireField(tag = 19, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean print_itemized_discounts;
        @WireField(tag = 21, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_feature_tour_x2;
        @WireField(tag = 22, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean printer_debugging;
        @WireField(tag = 23, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean restart_app_after_crash;
        @WireField(tag = 26, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean intercept_magswipe_events_during_printing_t2;
        @WireField(tag = 27, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_device_settings_android;
        @WireField(tag = 28, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_jedi_help_applet_t2;
        @WireField(tag = 29, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_decimal_quantities;
        /**
         * From this point tags jump to 155 and up. Gaps between tags are allowed by protobuf and
         * cost nothing on the wire, since only fields that are set get encoded.
         */
        @WireField(tag = 155, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean firmware_update_t2;
        @WireField(tag = 157, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean separated_printouts;
        @WireField(tag = 158, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean use_predefined_tickets_t2;
        @WireField(tag = 159, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean resilient_bus;
        @WireField(tag = 160, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean firmware_update_jail_t2;
        @WireField(tag = 165, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean hardware_secure_touch;
        @WireField(tag = 166, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean can_close_remote_cash_drawers_android;
        @WireField(tag = 168, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final Boolean wait_for_bran_x2;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // A null Boolean means the field was absent from the encoded message, so it is left
            // out of the output entirely instead of printing "null".
            if (bundle_logging != null) {
                sb.append(", bundle_logging=").append(bundle_logging);
            }
            if (use_pre_tax_tipping_android != null) {
                sb.append(", use_pre_tax_tipping_android=").append(use_pre_tax_tipping_android);
            }
            if (use_api_url_list_android != null) {
                sb.append(", use_api_url_list_android=").append(use_api_url_list_android);
            }
            if (ignore_pii_accessibility_scrubber_android != null) {
                sb.append(", ignore_pii_accessibility_scrubber_android=").append(ignore_pii_accessibility_scrubber_android);
            }
            if (upload_x2_wifi_events != null) {
                sb.append(", upload_x2_wifi_events=").append(upload_x2_wifi_events);
            }
            if (loyalty_checkout_x2 != null) {
                sb.append(", loyalty_checkout_x2=").append(loyalty_checkout_x2);
            }
            if (use_clock_skew_lockout_android != null) {
                sb.append(", use_clock_skew_lockout_android=").append(use_clock_skew_lockout_android);
            }
            if (use_jedi_help_applet != null) {
                sb.append(", use_jedi_help_applet=").append(use_jedi_help_applet);
            }
            if (use_persistent_bundle_android != null) {
                sb.append(", use_persistent_bundle_android=").append(use_persistent_bundle_android);
            }
            if (dip_tap_to_create_open_ticket_with_name != null) {
                sb.append(", dip_tap_to_create_open_ticket_with_name=").append(dip_tap_to_create_open_ticket_with_name);
            }
            if (use_session_token_encryption_android != null) {
                sb.append(", use_session_token_encryption_android=").append(use_session_token_encryption_android);
            }
            if (use_jedi_help_applet_x2 != null) {
                sb.append(", use_jedi_help_applet_x2=").append(use_jedi_help_applet_x2);
            }
            if (upload_ledger_and_diagnostics_x2 != null) {
                sb.append(", upload_ledger_and_diagnostics_x2=").append(upload_ledger_and_diagnostics_x2);
            }
            if (print_itemized_discounts != null) {
                sb.append(", print_itemized_discounts=").append(print_itemized_discounts);
            }
            if (use_feature_tour_x2 != null) {
                sb.append(", use_feature_tour_x2=").append(use_feature_tour_x2);
            }
            if (printer_debugging != null) {
                sb.append(", printer_debugging=").append(printer_debugging);
            }
            if (restart_app_after_crash != null) {
                sb.append(", restart_app_after_crash=").append(restart_app_after_crash);
            }
            if (intercept_magswipe_events_during_printing_t2 != null) {
                sb.append(", intercept_magswipe_events_during_printing_t2=").append(intercept_magswipe_events_during_printing_t2);
            }
            if (use_device_settings_android != null) {
                sb.append(", use_device_settings_android=").append(use_device_settings_android);
            }
            if (use_jedi_help_applet_t2 != null) {
                sb.append(", use_jedi_help_applet_t2=").append(use_jedi_help_applet_t2);
            }
            if (use_decimal_quantities != null) {
                sb.append(", use_decimal_quantities=").append(use_decimal_quantities);
            }
            if (firmware_update_t2 != null) {
                sb.append(", firmware_update_t2=").append(firmware_update_t2);
            }
            if (separated_printouts != null) {
                sb.append(", separated_printouts=").append(separated_printouts);
            }
            if (use_predefined_tickets_t2 != null) {
                sb.append(", use_predefined_tickets_t2=").append(use_predefined_tickets_t2);
            }
            if (resilient_bus != null) {
                sb.append(", resilient_bus=").append(resilient_bus);
            }
            if (firmware_update_jail_t2 != null) {
                sb.append(", firmware_update_jail_t2=").append(firmware_update_jail_t2);
            }
            if (hardware_secure_touch != null) {
                sb.append(", hardware_secure_touch=").append(hardware_secure_touch);
            }
            if (can_close_remote_cash_drawers_android != null) {
                sb.append(", can_close_remote_cash_drawers_android=").append(can_close_remote_cash_drawers_android);
            }
            if (wait_for_bran_x2 != null) {
                sb.append(", wait_for_bran_x2=").append(wait_for_bran_x2);
            }
            if (skyhook_integration_v2 != null) {
                sb.append(", skyhook_integration_v2=").append(skyhook_integration_v2);
            }
            if (skyhook_x2_use_24_hour_cache_lifespan != null) {
                sb.append(", skyhook_x2_use_24_hour_cache_lifespan=").append(skyhook_x2_use_24_hour_cache_lifespan);
            }
            if (skyhook_t2_use_3_hour_check_interval != null) {
                sb.append(", skyhook_t2_use_3_hour_check_interval=").append(skyhook_t2_use_3_hour_check_interval);
            }
            if (skyhook_t2_use_6_hour_cache_lifespan != null) {
                sb.append(", skyhook_t2_use_6_hour_cache_lifespan=").append(skyhook_t2_use_6_hour_cache_lifespan);
            }
            if (skyhook_v2_only_use_ip_location_with_no_wps != null) {
                sb.append(", skyhook_v2_only_use_ip_location_with_no_wps=").append(skyhook_v2_only_use_ip_location_with_no_wps);
            }
            if (buyer_checkout_display_transaction_type != null) {
                sb.append(", buyer_checkout_display_transaction_type=").append(buyer_checkout_display_transaction_type);
            }
            if (receipts_print_disposition != null) {
                sb.append(", receipts_print_disposition=").append(receipts_print_disposition);
            }
            if (order_entry_library_create_new_item != null) {
                sb.append(", order_entry_library_create_new_item=").append(order_entry_library_create_new_item);
            }
            if (show_fee_breakdown_table != null) {
                sb.append(", show_fee_breakdown_table=").append(show_fee_breakdown_table);
            }
            if (order_entry_library_hide_giftcards_rewards_if_no_items != null) {
                sb.append(", order_entry_library_hide_giftcards_rewards_if_no_items=").append(order_entry_library_hide_giftcards_rewards_if_no_items);
            }
            if (use_order_entry_screen_v2_android != null) {
                sb.append(", use_order_entry_screen_v2_android=").append(use_order_entry_screen_v2_android);
            }
            if (use_secure_touch_keypad_v2 != null) {
                sb.append(", use_secure_touch_keypad_v2=").append(use_secure_touch_keypad_v2);
            }
            if (order_entry_library_item_suggestions != null) {
                sb.append(", order_entry_library_item_suggestions=").append(order_entry_library_item_suggestions);
            }
            // The prefix replace assumes every appended entry starts with ", ", so the first two
            // characters are always that separator. When every field is null the builder is empty;
            // StringBuilder.replace clamps the end index to the current length, so the result is
            // just "RegEx{}" rather than an exception. A new entry must keep the ", name=" shape
            // or the first field name gets cut.
            return sb.replace(0, 2, "RegEx{").append('}').toString();
        }

        /**
         * Returns a message in which each null field is replaced by its DEFAULT_ constant. Fields
         * that already hold a value, including an explicit false, are left as they are. Only null
         * counts as unset here. Every field needs its own branch, in the same spirit as toString;
         * a field left out here stays null after this call.
         */
        @Override
        public FlagsAndPermissions.RegEx populateDefaults() {
            // Starts null on purpose so that no builder is made unless at least one default has to
            // be filled in. Each branch below threads the result of requireBuilder back into this
            // variable, so a later branch keeps adding to the same builder as the earlier ones.
            RegEx.Builder builder = null;
            // The check is on null, not on false. A flag sent as false is a real value and must
            // not be overwritten by the default.
            if (this.bundle_logging == null) {
                builder = requireBuilder(builder).bundle_logging(DEFAULT_BUNDLE_LOGGING);
            }
            if (this.use_pre_tax_tipping_android == null) {
                builder = requireBuilder(builder).use_pre_tax_tipping_android(DEFAULT_USE_PRE_TAX_TIPPING_ANDROID);
            }
            if (this.use_api_url_list_android == null) {
                builder = requireBuilder(builder).use_api_url_list_android(DEFAULT_USE_API_URL_LIST_ANDROID);
            }
            if (this.ignore_pii_accessibility_scrubber_android == null) {
                builder = requireBuilder(builder).ignore_pii_accessibility_scrubber_android(DEFAULT_IGNORE_PII_ACCESSIBILITY_SCRUBBER_ANDROID);
            }
            if (this.upload_x2_wifi_events == null) {
                builder = requireBuilder(builder).upload_x2_wifi_events(DEFAULT_UPLOAD_X2_WIFI_EVENTS);
            }
            if (this.loyalty_checkout_x2 == null) {
                builder = requireBuilder(builder).loyalty_checkout_x2(DEFAULT_LOYALTY_CHECKOUT_X2);
            }
            if (this.use_clock_skew_lockout_android == null) {
                builder = requireBuilder(builder).use_clock_skew_lockout_android(DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID);
            }
            if (this.use_jedi_help_applet == null) {
                builder = requireBuilder(builder).use_jedi_help_applet(DEFAULT_USE_JEDI_HELP_APPLET);
            }
            if (this.use_persistent_bundle_android == null) {
                builder = requireBuilder(builder).use_persistent_bundle_android(DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID);
            }
            if (this.dip_tap_to_create_open_ticket_with_name == null) {
                builder = requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME);
            }
            if (this.use_session_token_encryption_android == null) {
                builder = requireBuilder(builder).use_session_token_encryption_android(DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID);
            }
            if (this.use_jedi_help_applet_x2 == null) {
                builder = requireBuilder(builder).use_jedi_help_applet_x2(DEFAULT_USE_JEDI_HELP_APPLET_X2);
            }
            if (this.upload_ledger_and_diagnostics_x2 == null) {
                builder = requireBuilder(builder).upload_ledger_and_diagnostics_x2(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2);
            }
            if (this.print_itemized_discounts == null) {
                builder = requireBuilder(builder).print_itemized_discounts(DEFAULT_PRINT_ITEMIZED_DISCOUNTS);
            }
            if (this.use_feature_tour_x2 == null) {
                builder = requireBuilder(builder).use_feature_tour_x2(DEFAULT_USE_FEATURE_TOUR_X2);
            }
            if (this.printer_debugging == null) {
                builder = requireBuilder(builder).printer_debugging(DEFAULT_PRINTER_DEBUGGING);
            }
            if (this.restart_app_after_crash == null) {
                builder = requireBuilder(builder).restart_app_after_crash(DEFAULT_RESTART_APP_AFTER_CRASH);
            }
            if (this.intercept_magswipe_events_during_printing_t2 == null) {
                builder = requireBuilder(builder).intercept_magswipe_events_during_printing_t2(DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2);
            }
            if (this.use_device_settings_android == null) {
                builder = requireBuilder(builder).use_device_settings_android(DEFAULT_USE_DEVICE_SETTINGS_ANDROID);
            }
            if (this.use_jedi_help_applet_t2 == null) {
                builder = requireBuilder(builder).use_jedi_help_applet_t2(DEFAULT_USE_JEDI_HELP_APPLET_T2);
            }
            if (this.use_decimal_quantities == null) {
                builder = requireBuilder(builder).use_decimal_quantities(DEFAULT_USE_DECIMAL_QUANTITIES);
            }
            if (this.firmware_update_t2 == null) {
                builder = requireBuilder(builder).firmware_update_t2(DEFAULT_FIRMWARE_UPDATE_T2);
            }
            if (this.separated_printouts == null) {
                builder = requireBuilder(builder).separated_printouts(DEFAULT_SEPARATED_PRINTOUTS);
            }
            if (this.use_predefined_tickets_t2 == null) {
                builder = requireBuilder(builder).use_predefined_tickets_t2(DEFAULT_USE_PREDEFINED_TICKETS_T2);
            }
            if (this.resilient_bus == null) {
                builder = requireBuilder(builder).resilient_bus(DEFAULT_RESILIENT_BUS);
            }
            if (this.firmware_update_jail_t2 == null) {
                builder = requireBuilder(builder).firmware_update_jail_t2(DEFAULT_FIRMWARE_UPDATE_JAIL_T2);
            }
            if (this.hardware_secure_touch == null) {
                builder = requireBuilder(builder).hardware_secure_touch(DEFAULT_HARDWARE_SECURE_TOUCH);
            }
            if (this.can_close_remote_cash_drawers_android == null) {
                builder = requireBuilder(builder).can_close_remote_cash_drawers_android(DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID);
            }
            if (this.wait_for_bran_x2 == null) {
                builder = requireBuilder(builder).wait_for_bran_x2(DEFAULT_WAIT_FOR_BRAN_X2);
            }
            if (this.skyhook_integration_v2 == null) {
                builder = requireBuilder(builder).skyhook_integration_v2(DEFAULT_SKYHOOK_INTEGRATION_V2);
            }
            if (this.skyhook_x2_use_24_hour_cache_lifespan == null) {
                builder = requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN);
            }
            if (this.skyhook_t2_use_3_hour_check_interval == null) {
                builder = requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL);
            }
            if (this.skyhook_t2_use_6_hour_cache_lifespan == null) {
                builder = requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN);
            }
            if (this.skyhook_v2_only_use_ip_location_with_no_wps == null) {
                builder = requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS);
            }
            if (this.buyer_checkout_display_transaction_type == null) {
                builder = requireBuilder(builder).buyer_checkout_display_transaction_type(DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE);
            }
            if (this.receipts_print_disposition == null) {
                builder = requireBuilder(builder).receipts_print_disposition(DEFAULT_RECEIPTS_PRINT_DISPOSITION);
            }
            if (this.order_entry_library_create_new_item == null) {
                builder = requireBuilder(builder).order_entry_library_create_new_item(DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM);
            }
            if (this.show_fee_breakdown_table == null) {
                builder = requireBuilder(builder).show_fee_breakdown_table(DEFAULT_SHOW_FEE_BREAKDOWN_TABLE);
            }
            if (this.order_entry_library_hide_giftcards_rewards_if_no_items == null) {
                builder = requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS);
            }
            if (this.use_order_entry_screen_v2_android == null) {
                builder = requireBuilder(builder).use_order_entry_screen_v2_android(DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID);
            }
            if (this.use_secure_touch_keypad_v2 == null) {
                builder = requireBuilder(builder).use_secure_touch_keypad_v2(DEFAULT_USE_SECURE_TOUCH_KEYPAD_V2);
            }
            if (this.order_entry_library_item_suggestions == null) {
                builder = requireBuilder(builder).order_entry_library_item_suggestions(DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS);
            }
            // The builder is only assigned once some field is found null, so a message with every
            // field already set comes back as this same instance and nothing is rebuilt. Callers
            // must not rely on getting a fresh copy.
            return builder == null ? this : builder.build();
        }
    }

    /**
     * This field shares its name with the deprecated one inside RegEx but lives in the outer
     * message under its own tag, 131. Tag numbers are scoped per message, so the two never
     * collide, and a change to one does not affect the other.
     */
    @Deprecated
    @WireField(tag = 131, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_pre_tax_tipping_android;
}
