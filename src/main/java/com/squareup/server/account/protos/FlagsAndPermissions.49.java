package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Protobuf message with an immutable value and a separate mutable Builder. Each Boolean field is
 * null when its tag was absent on the wire, so null, false and true are three distinct states.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Deprecated, but it still keeps tag 131. Removing the field would stop this class from
     * reading that tag. Giving the tag to another field would make old data decode into the wrong
     * flag.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 131)
    public final Boolean use_pre_tax_tipping_android;

    /**
     * Nested message with its own tag space, so its tags do not clash with the outer message's
     * tags or with RegEx's tags. Every field is an optional Boolean that stays null when unset.
     */
    public static final class Crm extends Message<Crm, Crm.Builder> implements Parcelable, PopulatesDefaults<Crm>,
            OverlaysMessage<Crm> {
        /**
         * Shared adapter used for both encoding and decoding. CREATOR reads it only when a parcel
         * is unpacked, not during class initialization.
         */
        public static final ProtoAdapter<Crm> ADAPTER = new ProtoAdapter_Crm();

        /**
         * Java serialization checks this fixed value. Changing it makes instances serialized under
         * the old value unreadable.
         */
        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<Crm> CREATOR = new Parcelable.Creator<Crm>() {
            @Override
            public Crm createFromParcel(Parcel parcel) {
                try {
                    // Reads the whole message as one byte array and decodes it with ADAPTER, so
                    // the parcel must hold exactly one byte array of encoded Crm bytes at the
                    // current read position. Any other layout fails here or misreads the data.
                    return ADAPTER.decode(parcel.createByteArray());
                } catch (IOException e) {
                    // Parcelable.Creator cannot throw checked exceptions, so malformed or
                    // truncated bytes reach the caller as an unchecked RuntimeException that wraps
                    // the IOException.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public Crm[] newArray(int size) {
                // The Parcelable contract wants an array of the given size with every slot still
                // null. The framework fills the slots itself.
                return new Crm[size];
            }
        };

        /**
         * The DEFAULT_ constants are all false. A decoded field stays null when its tag is
         * missing. Callers that need a plain boolean must fall back to the matching constant,
         * because reading a null field straight into a boolean throws.
         */
        public static final Boolean DEFAULT_BUYER_EMAIL_COLLECTION = false;

        public static final Boolean DEFAULT_MERGE_IN_REGISTER = false;

        public static final Boolean DEFAULT_USE_NEW_GROUPS_AND_FILTERING = false;

        public static final Boolean DEFAULT_USE_BULK_ACTIONS = false;

        public static final Boolean DEFAULT_USE_ADHOC_FILTERS = false;

        public static final Boolean DEFAULT_CAN_DELETE_GROUPS = false;

        public static final Boolean DEFAULT_USE_FILTER_MANUAL_GROUP = false;

        public static final Boolean DEFAULT_USE_FILTER_LOCATION = false;

        public static final Boolean DEFAULT_USE_FILTER_VISIT_FREQUENCY = false;

        public static final Boolean DEFAULT_USE_REMINDERS = false;

        public static final Boolean DEFAULT_USE_PROFILE_ATTACHMENTS = false;

        public static final Boolean DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE = false;

        public static final Boolean DEFAULT_USE_PROFILE_ATTACHMENTS_UPLOAD = false;

        public static final Boolean DEFAULT_MANAGE_LOYALTY_IN_DIRECTORY = false;

        public static final Boolean DEFAULT_SEE_PROFILE_ITEMS = false;

        public static final Boolean DEFAULT_USE_CUSTOM_ATTRIBUTES_EXTRA_DEFAULT_FIELDS = false;

        public static final Boolean DEFAULT_DISABLE_BUYER_PROFILE = false;

        /**
         * Tag numbers, not field names or declaration order, identify a field on the wire. A field
         * can be renamed without breaking encoded data, but its tag can never be renumbered.
         */
        @WireField(
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
                tag = 1
        )
        public final Boolean buyer_email_collection;

        /**
         * The Crm tags jump from 1 to 3. Whatever new field takes tag 2 will decode any tag-2
         * bytes already present in stored or sent data.
         */
        @WireField(
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
                tag = 3
        )
        public final Boolean merge_in_register;

        @WireField(
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
                tag = 4
        )
        public final Boolean use_new_groups_and_filtering;

        @WireField(
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
                tag = 5
        )
        public final Boolean use_bulk_actions;

        @WireField(
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
                tag = 6
        )
        public final Boolean use_adhoc_filters;
    }

    /**
     * Holds independent feature flags in a tag space of its own. Tags are not contiguous, running
     * from 1 up to 168, and declaration order does not follow tag order.
     */
    public static final class RegEx extends Message<RegEx, RegEx.Builder> implements Parcelable,
            PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
        /**
         * Declared first even though its tag is higher than the others. Only the tag matters on
         * the wire, but this declaration order is also the order build() passes values to the
         * constructor.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 144)
        public final Boolean bundle_logging;

        /**
         * It has the same name as the outer message's deprecated field but uses tag 1 instead of
         * 131. The two messages keep separate tag spaces, so the values never mix.
         */
        @Deprecated
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean use_pre_tax_tipping_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean use_api_url_list_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean ignore_pii_accessibility_scrubber_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean upload_x2_wifi_events;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean loyalty_checkout_x2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean use_clock_skew_lockout_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
        public final Boolean use_jedi_help_applet;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
        public final Boolean use_persistent_bundle_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean dip_tap_to_create_open_ticket_with_name;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
        public final Boolean use_session_token_encryption_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
        public final Boolean use_jedi_help_applet_x2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean upload_ledger_and_diagnostics_x2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
        public final Boolean print_itemized_discounts;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
        public final Boolean use_feature_tour_x2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
        public final Boolean printer_debugging;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
        public final Boolean restart_app_after_crash;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
        public final Boolean intercept_magswipe_events_during_printing_t2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
        public final Boolean use_device_settings_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
        public final Boolean use_jedi_help_applet_t2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
        public final Boolean use_decimal_quantities;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 155)
        public final Boolean firmware_update_t2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 157)
        public final Boolean separated_printouts;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 158)
        public final Boolean use_predefined_tickets_t2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 159)
        public final Boolean resilient_bus;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 160)
        public final Boolean firmware_update_jail_t2;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 165)
        public final Boolean hardware_secure_touch;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 166)
        public final Boolean can_close_remote_cash_drawers_android;

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 168)
        public final Boolean wait_for_bran_x2;

        /**
         * Redaction copies the message through its builder and drops only the unknown fields.
         * Every declared flag keeps its value, so a redacted RegEx still carries all of its known
         * settings.
         */
        private static final class ProtoAdapter_RegEx extends ProtoAdapter<RegEx> {
            @Override
            public RegEx redact(RegEx message) {
                // newBuilder() copies every field into a fresh builder, so clearing fields below
                // does not change the message passed in.
                Builder builder = message.newBuilder();
                // Unknown fields hold tags that were decoded but are not declared here. Clearing
                // them means the redacted copy cannot carry through any data this class does not
                // understand.
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Mutable and unsynchronized, so one builder should not be shared across threads while it
         * is being set. Each build() call creates a new RegEx from the builder's current values.
         * Later setter calls do not affect messages that were already built.
         */
        public static final class Builder extends Message.Builder<RegEx, Builder> {
            /**
             * Public fields start out null, meaning unset. Passing null to a setter clears a value
             * that was set earlier.
             */
            public Boolean bundle_logging;

            public Boolean use_pre_tax_tipping_android;

            public Boolean use_api_url_list_android;

            public Boolean ignore_pii_accessibility_scrubber_android;

            public Boolean upload_x2_wifi_events;

            public Boolean loyalty_checkout_x2;

            public Boolean use_clock_skew_lockout_android;

            public Boolean use_jedi_help_applet;

            public Boolean use_persistent_bundle_android;

            public Boolean dip_tap_to_create_open_ticket_with_name;

            public Boolean use_session_token_encryption_android;

            public Boolean use_jedi_help_applet_x2;

            public Boolean upload_ledger_and_diagnostics_x2;

            public Boolean print_itemized_discounts;

            public Boolean use_feature_tour_x2;

            public Boolean printer_debugging;

            public Boolean restart_app_after_crash;

            public Boolean intercept_magswipe_events_during_printing_t2;

            public Boolean use_device_settings_android;

            public Boolean use_jedi_help_applet_t2;

            public Boolean use_decimal_quantities;

            public Boolean firmware_update_t2;

            public Boolean separated_printouts;

            public Boolean use_predefined_tickets_t2;

            public Boolean resilient_bus;

            public Boolean firmware_update_jail_t2;

            public Boolean hardware_secure_touch;

            public Boolean can_close_remote_cash_drawers_android;

            public Boolean wait_for_bran_x2;

            public Boolean skyhook_integration_v2;

            public Boolean skyhook_x2_use_24_hour_cache_lifespan;

            public Boolean skyhook_t2_use_3_hour_check_interval;

            public Boolean skyhook_t2_use_6_hour_cache_lifespan;

            public Boolean skyhook_v2_only_use_ip_location_with_no_wps;

            public Boolean buyer_checkout_display_transaction_type;

            public Boolean receipts_print_disposition;

            public Boolean order_entry_library_create_new_item;

            public Boolean show_fee_breakdown_table;

            public Boolean order_entry_library_hide_giftcards_rewards_if_no_items;

            public Boolean use_order_entry_screen_v2_android;

            public Boolean use_secure_touch_keypad_v2;

            public Boolean order_entry_library_item_suggestions;

            /**
             * Setters assign the value as given and return this so calls can be chained. None of
             * them checks for null or rejects repeated calls; the last value set wins.
             */
            public Builder bundle_logging(Boolean bundle_logging) {
                this.bundle_logging = bundle_logging;
                return this;
            }

            /**
             * Deprecated, but still fully functional. The value it sets is still passed into
             * build() and written under tag 1.
             */
            @Deprecated
            public Builder use_pre_tax_tipping_android(Boolean use_pre_tax_tipping_android) {
                this.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
                return this;
            }

            public Builder use_api_url_list_android(Boolean use_api_url_list_android) {
                this.use_api_url_list_android = use_api_url_list_android;
                return this;
            }

            public Builder ignore_pii_accessibility_scrubber_android(
                    Boolean ignore_pii_accessibility_scrubber_android) {
                this.ignore_pii_accessibility_scrubber_android = ignore_pii_accessibility_scrubber_android;
                return this;
            }

            public Builder upload_x2_wifi_events(Boolean upload_x2_wifi_events) {
                this.upload_x2_wifi_events = upload_x2_wifi_events;
                return this;
            }

            public Builder loyalty_checkout_x2(Boolean loyalty_checkout_x2) {
                this.loyalty_checkout_x2 = loyalty_checkout_x2;
                return this;
            }

            public Builder use_clock_skew_lockout_android(Boolean use_clock_skew_lockout_android) {
                this.use_clock_skew_lockout_android = use_clock_skew_lockout_android;
                return this;
            }

            public Builder use_jedi_help_applet(Boolean use_jedi_help_applet) {
                this.use_jedi_help_applet = use_jedi_help_applet;
                return this;
            }

            public Builder use_persistent_bundle_android(Boolean use_persistent_bundle_android) {
                this.use_persistent_bundle_android = use_persistent_bundle_android;
                return this;
            }

            public Builder dip_tap_to_create_open_ticket_with_name(
                    Boolean dip_tap_to_create_open_ticket_with_name) {
                this.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
                return this;
            }

            public Builder use_session_token_encryption_android(
                    Boolean use_session_token_encryption_android) {
                this.use_session_token_encryption_android = use_session_token_encryption_android;
                return this;
            }

            public Builder use_jedi_help_applet_x2(Boolean use_jedi_help_applet_x2) {
                this.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
                return this;
            }

            public Builder upload_ledger_and_diagnostics_x2(Boolean upload_ledger_and_diagnostics_x2) {
                this.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
                return this;
            }

            public Builder print_itemized_discounts(Boolean print_itemized_discounts) {
                this.print_itemized_discounts = print_itemized_discounts;
                return this;
            }

            public Builder use_feature_tour_x2(Boolean use_feature_tour_x2) {
                this.use_feature_tour_x2 = use_feature_tour_x2;
                return this;
            }

            public Builder printer_debugging(Boolean printer_debugging) {
                this.printer_debugging = printer_debugging;
                return this;
            }

            public Builder restart_app_after_crash(Boolean restart_app_after_crash) {
                this.restart_app_after_crash = restart_app_after_crash;
                return this;
            }

            public Builder intercept_magswipe_events_during_printing_t2(
                    Boolean intercept_magswipe_events_during_printing_t2) {
                this.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
                return this;
            }

            public Builder use_device_settings_android(Boolean use_device_settings_android) {
                this.use_device_settings_android = use_device_settings_android;
                return this;
            }

            public Builder use_jedi_help_applet_t2(Boolean use_jedi_help_applet_t2) {
                this.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
                return this;
            }

            public Builder use_decimal_quantities(Boolean use_decimal_quantities) {
                this.use_decimal_quantities = use_decimal_quantities;
                return this;
            }

            public Builder firmware_update_t2(Boolean firmware_update_t2) {
                this.firmware_update_t2 = firmware_update_t2;
                return this;
            }

            public Builder separated_printouts(Boolean separated_printouts) {
                this.separated_printouts = separated_printouts;
                return this;
            }

            public Builder use_predefined_tickets_t2(Boolean use_predefined_tickets_t2) {
                this.use_predefined_tickets_t2 = use_predefined_tickets_t2;
                return this;
            }

            public Builder resilient_bus(Boolean resilient_bus) {
                this.resilient_bus = resilient_bus;
                return this;
            }

            public Builder firmware_update_jail_t2(Boolean firmware_update_jail_t2) {
                this.firmware_update_jail_t2 = firmware_update_jail_t2;
                return this;
            }

            public Builder hardware_secure_touch(Boolean hardware_secure_touch) {
                this.hardware_secure_touch = hardware_secure_touch;
                return this;
            }

            public Builder can_close_remote_cash_drawers_android(
                    Boolean can_close_remote_cash_drawers_android) {
                this.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
                return this;
            }

            public Builder wait_for_bran_x2(Boolean wait_for_bran_x2) {
                this.wait_for_bran_x2 = wait_for_bran_x2;
                return this;
            }

            public Builder skyhook_integration_v2(Boolean skyhook_integration_v2) {
                this.skyhook_integration_v2 = skyhook_integration_v2;
                return this;
            }

            public Builder skyhook_x2_use_24_hour_cache_lifespan(
                    Boolean skyhook_x2_use_24_hour_cache_lifespan) {
                this.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
                return this;
            }

            public Builder skyhook_t2_use_3_hour_check_interval(
                    Boolean skyhook_t2_use_3_hour_check_interval) {
                this.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
                return this;
            }

            public Builder skyhook_t2_use_6_hour_cache_lifespan(
                    Boolean skyhook_t2_use_6_hour_cache_lifespan) {
                this.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
                return this;
            }

            public Builder skyhook_v2_only_use_ip_location_with_no_wps(
                    Boolean skyhook_v2_only_use_ip_location_with_no_wps) {
                this.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
                return this;
            }

            public Builder buyer_checkout_display_transaction_type(
                    Boolean buyer_checkout_display_transaction_type) {
                this.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
                return this;
            }

            public Builder receipts_print_disposition(Boolean receipts_print_disposition) {
                this.receipts_print_disposition = receipts_print_disposition;
                return this;
            }

            public Builder order_entry_library_create_new_item(
                    Boolean order_entry_library_create_new_item) {
                this.order_entry_library_create_new_item = order_entry_library_create_new_item;
                return this;
            }

            public Builder show_fee_breakdown_table(Boolean show_fee_breakdown_table) {
                this.show_fee_breakdown_table = show_fee_breakdown_table;
                return this;
            }

            public Builder order_entry_library_hide_giftcards_rewards_if_no_items(
                    Boolean order_entry_library_hide_giftcards_rewards_if_no_items) {
                this.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
                return this;
            }

            public Builder use_order_entry_screen_v2_android(
                    Boolean use_order_entry_screen_v2_android) {
                this.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
                return this;
            }

            public Builder use_secure_touch_keypad_v2(Boolean use_secure_touch_keypad_v2) {
                this.use_secure_touch_keypad_v2 = use_secure_touch_keypad_v2;
                return this;
            }

            public Builder order_entry_library_item_suggestions(
                    Boolean order_entry_library_item_suggestions) {
                this.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
                return this;
            }

            @Override
            public RegEx build() {
                // The arguments are positional and every one of them is a Boolean. Swapping two of
                // them still compiles, but it silently moves one flag's value into another. This
                // order must match the RegEx constructor parameter for parameter.
                // buildUnknownFields() goes last so that tags this class does not declare survive
                // a decode and re-encode.
                return new RegEx(bundle_logging, use_pre_tax_tipping_android, use_api_url_list_android,
                        ignore_pii_accessibility_scrubber_android, upload_x2_wifi_events, loyalty_checkout_x2,
                        use_clock_skew_lockout_android, use_jedi_help_applet, use_persistent_bundle_android,
                        dip_tap_to_create_open_ticket_with_name, use_session_token_encryption_android,
                        use_jedi_help_applet_x2, upload_ledger_and_diagnostics_x2, print_itemized_discounts,
                        use_feature_tour_x2, printer_debugging, restart_app_after_crash,
                        intercept_magswipe_events_during_printing_t2, use_device_settings_android,
                        use_jedi_help_applet_t2, use_decimal_quantities, firmware_update_t2, separated_printouts,
                        use_predefined_tickets_t2, resilient_bus, firmware_update_jail_t2, hardware_secure_touch,
                        can_close_remote_cash_drawers_android, wait_for_bran_x2, skyhook_integration_v2,
                        skyhook_x2_use_24_hour_cache_lifespan, skyhook_t2_use_3_hour_check_interval,
                        skyhook_t2_use_6_hour_cache_lifespan, skyhook_v2_only_use_ip_location_with_no_wps,
                        buyer_checkout_display_transaction_type, receipts_print_disposition,
                        order_entry_library_create_new_item, show_fee_breakdown_table,
                        order_entry_library_hide_giftcards_rewards_if_no_items, use_order_entry_screen_v2_android,
                        use_secure_touch_keypad_v2, order_entry_library_item_suggestions, buildUnknownFields());
            }
        }
    }
}
