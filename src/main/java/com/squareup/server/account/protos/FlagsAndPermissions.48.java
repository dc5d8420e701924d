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

/**
 * Field tags are scoped to each message. Tag 131 here and tag 1 in RegEx both carry a field named
 * use_pre_tax_tipping_android. Neither number can be given to another field of its own message
 * without misreading data already encoded under it.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 131)
    public final Boolean use_pre_tax_tipping_android;

    /**
     * Every field is a nullable Boolean, so each flag has three states: true, false, and unset
     * (null).
     */
    public static final class RegEx extends Message<RegEx, RegEx.Builder> implements Parcelable, PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
        private static final class ProtoAdapter_RegEx extends ProtoAdapter<RegEx> {
            /**
             * A field is written only when it is non-null, so an unset flag is left out of the
             * output and stays distinct from false. A value with every flag null and no unknown
             * fields produces no bytes.
             */
            public void encode(ProtoWriter writer, RegEx value) throws IOException {
                // Tag 144 is written before tag 1, so the output is not in ascending tag order.
                // Protobuf readers accept fields in any order, and decode still finds 144 in its
                // last switch. Moving this block changes the bytes produced but not the values
                // read back from them.
                if (value.bundle_logging != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 144, value.bundle_logging);
                }
                if (value.use_pre_tax_tipping_android != null) {
                    // This field is still encoded although it is deprecated, so a value set on it
                    // reaches the output.
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_pre_tax_tipping_android);
                }
                if (value.use_api_url_list_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_api_url_list_android);
                }
                if (value.ignore_pii_accessibility_scrubber_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ignore_pii_accessibility_scrubber_android);
                }
                if (value.upload_x2_wifi_events != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.upload_x2_wifi_events);
                }
                if (value.loyalty_checkout_x2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.loyalty_checkout_x2);
                }
                if (value.use_clock_skew_lockout_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_clock_skew_lockout_android);
                }
                if (value.use_jedi_help_applet != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_jedi_help_applet);
                }
                if (value.use_persistent_bundle_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_persistent_bundle_android);
                }
                if (value.dip_tap_to_create_open_ticket_with_name != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.dip_tap_to_create_open_ticket_with_name);
                }
                if (value.use_session_token_encryption_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_session_token_encryption_android);
                }
                if (value.use_jedi_help_applet_x2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_jedi_help_applet_x2);
                }
                if (value.upload_ledger_and_diagnostics_x2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.upload_ledger_and_diagnostics_x2);
                }
                if (value.print_itemized_discounts != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.print_itemized_discounts);
                }
                if (value.use_feature_tour_x2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_feature_tour_x2);
                }
                if (value.printer_debugging != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.printer_debugging);
                }
                if (value.restart_app_after_crash != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.restart_app_after_crash);
                }
                if (value.intercept_magswipe_events_during_printing_t2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.intercept_magswipe_events_during_printing_t2);
                }
                if (value.use_device_settings_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_device_settings_android);
                }
                if (value.use_jedi_help_applet_t2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_jedi_help_applet_t2);
                }
                if (value.use_decimal_quantities != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.use_decimal_quantities);
                }
                if (value.firmware_update_t2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 155, value.firmware_update_t2);
                }
                if (value.separated_printouts != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 157, value.separated_printouts);
                }
                if (value.use_predefined_tickets_t2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 158, value.use_predefined_tickets_t2);
                }
                if (value.resilient_bus != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 159, value.resilient_bus);
                }
                if (value.firmware_update_jail_t2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 160, value.firmware_update_jail_t2);
                }
                if (value.hardware_secure_touch != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 165, value.hardware_secure_touch);
                }
                if (value.can_close_remote_cash_drawers_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 166, value.can_close_remote_cash_drawers_android);
                }
                if (value.wait_for_bran_x2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.wait_for_bran_x2);
                }
                if (value.skyhook_integration_v2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 169, value.skyhook_integration_v2);
                }
                if (value.skyhook_x2_use_24_hour_cache_lifespan != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.skyhook_x2_use_24_hour_cache_lifespan);
                }
                if (value.skyhook_t2_use_3_hour_check_interval != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 171, value.skyhook_t2_use_3_hour_check_interval);
                }
                if (value.skyhook_t2_use_6_hour_cache_lifespan != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 172, value.skyhook_t2_use_6_hour_cache_lifespan);
                }
                if (value.skyhook_v2_only_use_ip_location_with_no_wps != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 173, value.skyhook_v2_only_use_ip_location_with_no_wps);
                }
                if (value.buyer_checkout_display_transaction_type != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 174, value.buyer_checkout_display_transaction_type);
                }
                if (value.receipts_print_disposition != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 175, value.receipts_print_disposition);
                }
                if (value.order_entry_library_create_new_item != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 176, value.order_entry_library_create_new_item);
                }
                if (value.show_fee_breakdown_table != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 177, value.show_fee_breakdown_table);
                }
                if (value.order_entry_library_hide_giftcards_rewards_if_no_items != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 178, value.order_entry_library_hide_giftcards_rewards_if_no_items);
                }
                if (value.use_order_entry_screen_v2_android != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.use_order_entry_screen_v2_android);
                }
                if (value.use_secure_touch_keypad_v2 != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 182, value.use_secure_touch_keypad_v2);
                }
                if (value.order_entry_library_item_suggestions != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 183, value.order_entry_library_item_suggestions);
                }
                // Unknown fields captured by decode are appended after the known ones. This lets
                // tags this class does not model survive a decode-then-encode round trip. Decode
                // never stores a tag it handles there, so no tag is written twice.
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Reads fields until the end of the message and routes each known tag to its builder
             * setter. A tag that appears more than once calls its setter once per occurrence.
             */
            public RegEx decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage has to be passed to endMessage below. It marks where
                // this message's bytes end, so the reader resumes at the right place afterwards.
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    // nextTag returns -1 once this message's bytes are used up. That is the only
                    // way out of the loop.
                    if (nextTag != -1) {
                        switch (nextTag) {
                            case 1:
                                builder.use_pre_tax_tipping_android(ProtoAdapter.BOOL.decode(reader));
                                break;
                            case 2:
                                builder.use_api_url_list_android(ProtoAdapter.BOOL.decode(reader));
                                break;
                            case 3:
                                builder.ignore_pii_accessibility_scrubber_android(ProtoAdapter.BOOL.decode(reader));
                                break;
                            case 4:
                                builder.upload_x2_wifi_events(ProtoAdapter.BOOL.decode(reader));
                                break;
                            case 5:
                                builder.loyalty_checkout_x2(ProtoAdapter.BOOL.decode(reader));
                                break;
                            case 6:
                                builder.use_clock_skew_lockout_android(ProtoAdapter.BOOL.decode(reader));
                                break;
                            // Tags are dispatched through a chain of switches. A tag not matched
                            // here falls into the next default, and so on down to the
                            // unknown-field handler. A new tag needs a case in one of these
                            // switches; otherwise it lands in unknown fields and never reaches the
                            // builder.
                            default:
                                switch (nextTag) {
                                    case 12:
                                        builder.use_jedi_help_applet(ProtoAdapter.BOOL.decode(reader));
                                        break;
                                    case 13:
                                        builder.use_persistent_bundle_android(ProtoAdapter.BOOL.decode(reader));
                                        break;
                                    case 14:
                                        builder.dip_tap_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader));
                                        break;
                                    default:
                                        switch (nextTag) {
                                            case 16:
                                                builder.use_session_token_encryption_android(ProtoAdapter.BOOL.decode(reader));
                                                break;
                                            case 17:
                                                builder.use_jedi_help_applet_x2(ProtoAdapter.BOOL.decode(reader));
                                                break;
                                            case 18:
                                                builder.upload_ledger_and_diagnostics_x2(ProtoAdapter.BOOL.decode(reader));
                                                break;
                                            case 19:
                                                builder.print_itemized_discounts(ProtoAdapter.BOOL.decode(reader));
                                                break;
                                            default:
                                                switch (nextTag) {
                                                    case 21:
                                                        builder.use_feature_tour_x2(ProtoAdapter.BOOL.decode(reader));
                                                        break;
                                                    case 22:
                                                        builder.printer_debugging(ProtoAdapter.BOOL.decode(reader));
                                                        break;
                                                    case 23:
                                                        builder.restart_app_after_crash(ProtoAdapter.BOOL.decode(reader));
                                                        break;
                                                    default:
                                                        switch (nextTag) {
                                                            case 26:
                                                                builder.intercept_magswipe_events_during_printing_t2(ProtoAdapter.BOOL.decode(reader));
                                                                break;
                                                            case 27:
                                                                builder.use_device_settings_android(ProtoAdapter.BOOL.decode(reader));
                                                                break;
                                                            case 28:
                                                                builder.use_jedi_help_applet_t2(ProtoAdapter.BOOL.decode(reader));
                                                                break;
                                                            case 29:
                                                                builder.use_decimal_quantities(ProtoAdapter.BOOL.decode(reader));
                                                                break;
                                                            default:
                                                                switch (nextTag) {
                                                                    case 155:
                                                                        builder.firmware_update_t2(ProtoAdapter.BOOL.decode(reader));
                                                                        break;
                                                                    case 157:
                                                                        builder.separated_printouts(ProtoAdapter.BOOL.decode(reader));
                                                                        break;
                                                                    case 158:
                                                                        builder.use_predefined_tickets_t2(ProtoAdapter.BOOL.decode(reader));
                                                                        break;
                                                                    case 159:
                                                                        builder.resilient_bus(ProtoAdapter.BOOL.decode(reader));
                                                                        break;
                                                                    case 160:
                                                                        builder.firmware_update_jail_t2(ProtoAdapter.BOOL.decode(reader));
                                                                        break;
                                                                    default:
                                                                        switch (nextTag) {
                                                                            case 165:
                                                                                builder.hardware_secure_touch(ProtoAdapter.BOOL.decode(reader));
                                                                                break;
                                                                            case 166:
                                                                                builder.can_close_remote_cash_drawers_android(ProtoAdapter.BOOL.decode(reader));
                                                                                break;
                                                                            default:
                                                                                switch (nextTag) {
                                                                                    case 168:
                                                                                        builder.wait_for_bran_x2(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 169:
                                                                                        builder.skyhook_integration_v2(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 170:
                                                                                        builder.skyhook_x2_use_24_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 171:
                                                                                        builder.skyhook_t2_use_3_hour_check_interval(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 172:
                                                                                        builder.skyhook_t2_use_6_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 173:
                                                                                        builder.skyhook_v2_only_use_ip_location_with_no_wps(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 174:
                                                                                        builder.buyer_checkout_display_transaction_type(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 175:
                                                                                        builder.receipts_print_disposition(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 176:
                                                                                        builder.order_entry_library_create_new_item(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 177:
                                                                                        builder.show_fee_breakdown_table(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    case 178:
                                                                                        builder.order_entry_library_hide_giftcards_rewards_if_no_items(ProtoAdapter.BOOL.decode(reader));
                                                                                        break;
                                                                                    default:
                                                                                        // Tag 144 is matched only in this last switch, after
                                                                                        // every other group has been tried. It is still read
                                                                                        // into bundle_logging rather than kept as unknown.
                                                                                        switch (nextTag) {
                                                                                            case 144:
                                                                                                builder.bundle_logging(ProtoAdapter.BOOL.decode(reader));
                                                                                                break;
                                                                                            case 181:
                                                                                                builder.use_order_entry_screen_v2_android(ProtoAdapter.BOOL.decode(reader));
                                                                                                break;
                                                                                            case 182:
                                                                                                builder.use_secure_touch_keypad_v2(ProtoAdapter.BOOL.decode(reader));
                                                                                                break;
                                                                                            case 183:
                                                                                                builder.order_entry_library_item_suggestions(ProtoAdapter.BOOL.decode(reader));
                                                                                                break;
                                                                                            default:
                                                                                                // Tags with no case are kept with their wire
                                                                                                // encoding, so encode can write them back unchanged.
                                                                                                // These are 7 to 11, 15, 20, 24, 25, 30 to 143, 145
                                                                                                // to 154, 156, 161 to 164, 167, 179, 180, and 184
                                                                                                // upward.
                                                                                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                                                                                builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                                                                                break;
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                    } else {
                        // This must run before build so the reader is positioned after this
                        // message. Any data that follows is then read from the correct offset.
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }
        }

        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean dip_tap_to_create_open_ticket_with_name;
        /**
         * Deprecated, yet still written under tag 1 and read from it, so data carrying tag 1 still
         * fills this field.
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
        /**
         * Tag 144 is written first by encode and matched last by decode. Neither order affects the
         * decoded value.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 144)
        public final Boolean bundle_logging;
    }
}
