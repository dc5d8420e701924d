package com.squareup.server.account.protos;
import android.os.Parcelable;

import java.io.IOException;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Single shared codec used to encode every instance of this class.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Field declarations do not follow tag order. For example, this field carries tag 108 while
     * the next carries 102. The tag, not the position, is what goes on the wire.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
    public final Boolean accept_third_party_gift_cards;
    /**
     * Strings are written as length-prefixed UTF-8. A non-null value is sent even when it holds no
     * characters.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
    public final Boolean allow_payment_for_invoice_android;
    /**
     * Boxed Boolean is used so that null can stand for "not sent", separate from false.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean auto_capture_payments;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
    public final Boolean can_allow_swipe_for_chip_cards_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
    public final Boolean can_bulk_delete_open_tickets_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean can_enable_tipping;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean can_onboard;
    /**
     * [ANDROID ONLY] Allow users to print the logo on each ticket.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean print_logo_on_paper_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean can_publish_merchant_card;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean can_refer_friend_in_app;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean can_skip_receipt_screen;
    /**
     * whether merchant is allowed to transfer ownership of open tickets on Android
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean can_transfer_open_tickets_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 161)
    public final Boolean can_use_android_ecr;
    /**
     * Still encoded whenever set, so tag 97 keeps its meaning on the wire even though the field is
     * deprecated. The same holds for the deprecated tag-10 field above.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 97)
    public final Boolean cardholder_name_on_dip_android;
    /**
     * Nested message field; null means the whole Cardreaders section is absent.
     */
    @WireField(adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER", tag = 130)
    public final Cardreaders cardreaders;
    /**
     * The preferred and required flags below are separate fields. Nothing in this class ties one
     * to the other, so any of the four combinations can arrive.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
    public final Boolean collect_tip_before_authorization_preferred;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
    public final Boolean collect_tip_before_authorization_required;
    /**
     * A plain String with no format check in this class; whatever text is set is encoded as-is.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String contact_support_phone_number;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String contact_support_twitter;
    /**
     * This flag and the one after it are independent fields. Nothing here stops both from being
     * true or both from being null, so readers have to handle each combination.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
    public final Boolean country_prefers_contactless_cards;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
    public final Boolean country_prefers_no_contactless_cards;
    /**
     * Tag 143 is far from the other country_prefers fields. Only the tag matters on the wire, so
     * the number must stay as it is even though it looks out of sequence.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean disable_item_editing;
    /**
     * [ANDROID] - disable the mobile reports-applet
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean disable_mobile_reports_applet_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean eligible_for_square_card_processing;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean eligible_for_third_party_card_processing;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean email_transaction_ledger;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean disable_register_api;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 21)
    public final String help_center_url;

    private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {

        /**
         * Writes only the fields that are non-null, so an unset field takes no bytes at all. A set
         * field is written even when it holds false, zero or an empty string. That is how a
         * receiver tells "explicitly off" from "not sent". Fields go out in the order listed here,
         * not in tag order. Protobuf decoders accept any order, so reordering these blocks changes
         * the bytes but not the decoded message. IOException comes only from the writer.
         */
        @Override
        public void encode(ProtoWriter writer, FlagsAndPermissions value) throws IOException {
            if (value.accept_third_party_gift_cards != null) {
                // Tags from 16 to 2047 need a two-byte key. Tag 108 gives 108<<3 = 864, encoded as
                // 0xE0 0x06, so a set flag here costs three bytes including its value.
                BOOL.encodeWithTag(writer, 108, value.accept_third_party_gift_cards);
            }
            if (value.activation_url != null) {
                STRING.encodeWithTag(writer, 102, value.activation_url);
            }
            // Tag 124 sits outside the low range, so its key takes two bytes; see the note on tag
            // 108.
            if (value.allow_payment_for_invoice_android != null) {
                BOOL.encodeWithTag(writer, 124, value.allow_payment_for_invoice_android);
            }
            if (value.auto_capture_payments != null) {
                // Tags 1 to 15 fit the field key in one byte. A true value here is the two bytes
                // 0x08 0x01: key 1<<3|0, then the value.
                BOOL.encodeWithTag(writer, 1, value.auto_capture_payments);
            }
            if (value.can_allow_swipe_for_chip_cards_android != null) {
                BOOL.encodeWithTag(writer, 105, value.can_allow_swipe_for_chip_cards_android);
            }
            if (value.can_bulk_delete_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 103, value.can_bulk_delete_open_tickets_android);
            }
            if (value.can_enable_tipping != null) {
                BOOL.encodeWithTag(writer, 3, value.can_enable_tipping);
            }
            if (value.can_onboard != null) {
                BOOL.encodeWithTag(writer, 5, value.can_onboard);
            }
            if (value.print_logo_on_paper_android != null) {
                BOOL.encodeWithTag(writer, 6, value.print_logo_on_paper_android);
            }
            if (value.can_publish_merchant_card != null) {
                BOOL.encodeWithTag(writer, 7, value.can_publish_merchant_card);
            }
            if (value.can_refer_friend_in_app != null) {
                BOOL.encodeWithTag(writer, 8, value.can_refer_friend_in_app);
            }
            if (value.can_skip_receipt_screen != null) {
                BOOL.encodeWithTag(writer, 9, value.can_skip_receipt_screen);
            }
            // Deprecated but still written when non-null, so readers that know tag 10 keep
            // receiving it.
            if (value.can_transfer_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 10, value.can_transfer_open_tickets_android);
            }
            if (value.can_use_android_ecr != null) {
                BOOL.encodeWithTag(writer, 161, value.can_use_android_ecr);
            }
            if (value.cardholder_name_on_dip_android != null) {
                BOOL.encodeWithTag(writer, 97, value.cardholder_name_on_dip_android);
            }
            if (value.cardreaders != null) {
                // Nested messages are length-delimited: key, varint byte length, then the nested
                // fields. A non-null but empty Cardreaders still writes its key and a zero length,
                // so it stays distinguishable from null.
                Cardreaders.ADAPTER.encodeWithTag(writer, 130, value.cardreaders);
            }
            if (value.collect_tip_before_authorization_preferred != null) {
                BOOL.encodeWithTag(writer, 138, value.collect_tip_before_authorization_preferred);
            }
            if (value.collect_tip_before_authorization_required != null) {
                BOOL.encodeWithTag(writer, 139, value.collect_tip_before_authorization_required);
            }
            if (value.contact_support_phone_number != null) {
                STRING.encodeWithTag(writer, 13, value.contact_support_phone_number);
            }
            if (value.contact_support_twitter != null) {
                STRING.encodeWithTag(writer, 14, value.contact_support_twitter);
            }
            if (value.country_prefers_contactless_cards != null) {
                BOOL.encodeWithTag(writer, 122, value.country_prefers_contactless_cards);
            }
            if (value.country_prefers_no_contactless_cards != null) {
                BOOL.encodeWithTag(writer, 123, value.country_prefers_no_contactless_cards);
            }
            if (value.country_prefers_emv != null) {
                BOOL.encodeWithTag(writer, 143, value.country_prefers_emv);
            }
            if (value.disable_item_editing != null) {
                BOOL.encodeWithTag(writer, 15, value.disable_item_editing);
            }
            if (value.disable_mobile_reports_applet_android != null) {
                BOOL.encodeWithTag(writer, 16, value.disable_mobile_reports_applet_android);
            }
            if (value.eligible_for_square_card_processing != null) {
                BOOL.encodeWithTag(writer, 17, value.eligible_for_square_card_processing);
            }
            if (value.eligible_for_third_party_card_processing != null) {
                BOOL.encodeWithTag(writer, 18, value.eligible_for_third_party_card_processing);
            }
            if (value.email_transaction_ledger != null) {
                BOOL.encodeWithTag(writer, 19, value.email_transaction_ledger);
            }
            if (value.disable_register_api != null) {
                BOOL.encodeWithTag(writer, 20, value.disable_register_api);
            }
            if (value.help_center_url != null) {
                STRING.encodeWithTag(writer, 21, value.help_center_url);
            }
            if (value.hide_modifiers_on_receipts_in_android != null) {
                BOOL.encodeWithTag(writer, 22, value.hide_modifiers_on_receipts_in_android);
            }
            if (value.invoice_tipping != null) {
                BOOL.encodeWithTag(writer, 23, value.invoice_tipping);
            }
            if (value.items_batch_size != null) {
                // INT64 is a varint. A batch size of 500 is written as key 0xC0 0x01 for tag 24,
                // then value 0xF4 0x03. A negative value always takes ten bytes, because it is
                // sign-extended to 64 bits.
                INT64.encodeWithTag(writer, 24, value.items_batch_size);
            }
            if (value.login_type != null) {
                STRING.encodeWithTag(writer, 146, value.login_type);
            }
            if (value.merge_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 125, value.merge_open_tickets_android);
            }
            if (value.opt_in_to_open_tickets_with_beta_ui_android != null) {
                BOOL.encodeWithTag(writer, 26, value.opt_in_to_open_tickets_with_beta_ui_android);
            }
            if (value.opt_in_to_store_and_forward_payments != null) {
                BOOL.encodeWithTag(writer, 27, value.opt_in_to_store_and_forward_payments);
            }
            if (value.payment_cards != null) {
                BOOL.encodeWithTag(writer, 28, value.payment_cards);
            }
            if (value.protect_edit_tax != null) {
                BOOL.encodeWithTag(writer, 120, value.protect_edit_tax);
            }
            if (value.privacy_policy_url != null) {
                STRING.encodeWithTag(writer, 29, value.privacy_policy_url);
            }
            if (value.reduce_printing_waste_android != null) {
                BOOL.encodeWithTag(writer, 30, value.reduce_printing_waste_android);
            }
            if (value.require_secure_session_for_r6_swipe != null) {
                BOOL.encodeWithTag(writer, 106, value.require_secure_session_for_r6_swipe);
            }
            if (value.requires_track_2_if_not_amex != null) {
                BOOL.encodeWithTag(writer, 31, value.requires_track_2_if_not_amex);
            }
            if (value.rounding_type != null) {
                // The enum adapter writes the constant's numeric value as a varint, not its name.
                // Renaming a constant is harmless, but renumbering one changes what older readers
                // see.
                RoundingType.ADAPTER.encodeWithTag(writer, 32, value.rounding_type);
            }
            if (value.see_advanced_modifiers != null) {
                BOOL.encodeWithTag(writer, 33, value.see_advanced_modifiers);
            }
            if (value.see_payroll_register_feature_tour != null) {
                BOOL.encodeWithTag(writer, 34, value.see_payroll_register_feature_tour);
            }
            if (value.see_payroll_register_learn_more_android != null) {
                BOOL.encodeWithTag(writer, 35, value.see_payroll_register_learn_more_android);
            }
            if (value.seller_agreement_url != null) {
                STRING.encodeWithTag(writer, 36, value.seller_agreement_url);
            }
            if (value.skip_modifier_detail_screen_in_android != null) {
                BOOL.encodeWithTag(writer, 37, value.skip_modifier_detail_screen_in_android);
            }
            if (value.skip_signatures_for_small_payments != null) {
                BOOL.encodeWithTag(writer, 38, value.skip_signatures_for_small_payments);
            }
            if (value.show_feature_tour != null) {
                BOOL.encodeWithTag(writer, 39, value.show_feature_tour);
            }
            if (value.show_inclusive_taxes_in_cart != null) {
                BOOL.encodeWithTag(writer, 40, value.show_inclusive_taxes_in_cart);
            }
            if (value.show_o1_jp_deprecation_warning_in_app != null) {
                BOOL.encodeWithTag(writer, 41, value.show_o1_jp_deprecation_warning_in_app);
            }
            if (value.show_items_library_after_login != null) {
                BOOL.encodeWithTag(writer, 42, value.show_items_library_after_login);
            }
            if (value.sms != null) {
                BOOL.encodeWithTag(writer, 44, value.sms);
            }
            // Tag 98 is written like any other boolean. Its name gives no special handling in this
            // encoder.
            if (value.placeholder != null) {
                BOOL.encodeWithTag(writer, 98, value.placeholder);
            }
            if (value.support_restaurant_items != null) {
                BOOL.encodeWithTag(writer, 99, value.support_restaurant_items);
            }
            if (value.support_retail_items != null) {
                BOOL.encodeWithTag(writer, 100, value.support_retail_items);
            }
            if (value.supported_card_brands_offline != null) {
                // Each list element is written as its own tag-45 entry, in list order. An empty
                // list writes nothing, so an empty list and an absent one look the same on the
                // wire.
                STRING.asRepeated().encodeWithTag(writer, 45, value.supported_card_brands_offline);
            }
            if (value.supported_card_brands_online != null) {
                STRING.asRepeated().encodeWithTag(writer, 46, value.supported_card_brands_online);
            }
            if (value.swipe_to_create_open_ticket_with_name != null) {
                BOOL.encodeWithTag(writer, 47, value.swipe_to_create_open_ticket_with_name);
            }
            if (value.transfer_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 107, value.transfer_open_tickets_android);
            }
            if (value.upload_support_ledger != null) {
                BOOL.encodeWithTag(writer, 48, value.upload_support_ledger);
            }
            if (value.use_a10 != null) {
                BOOL.encodeWithTag(writer, 114, value.use_a10);
            }
            if (value.use_android_printer_stations != null) {
                BOOL.encodeWithTag(writer, 49, value.use_android_printer_stations);
            }
            if (value.use_android_barcode_scanning != null) {
                BOOL.encodeWithTag(writer, 50, value.use_android_barcode_scanning);
            }
            if (value.use_android_employee_management != null) {
                BOOL.encodeWithTag(writer, 51, value.use_android_employee_management);
            }
            if (value.use_australian_gross_sales != null) {
                BOOL.encodeWithTag(writer, 52, value.use_australian_gross_sales);
            }
            if (value.use_card_associated_coupons != null) {
                BOOL.encodeWithTag(writer, 55, value.use_card_associated_coupons);
            }
            if (value.use_card_on_file_in_android_register != null) {
                BOOL.encodeWithTag(writer, 90, value.use_card_on_file_in_android_register);
            }
            if (value.use_card_on_file_in_android_register_on_mobile != null) {
                BOOL.encodeWithTag(writer, 119, value.use_card_on_file_in_android_register_on_mobile);
            }
            if (value.use_conditional_taxes != null) {
                BOOL.encodeWithTag(writer, 56, value.use_conditional_taxes);
            }
            if (value.use_crm_custom_attributes != null) {
                BOOL.encodeWithTag(writer, 128, value.use_crm_custom_attributes);
            }
            if (value.use_crm_messaging != null) {
                BOOL.encodeWithTag(writer, 110, value.use_crm_messaging);
            }
            if (value.use_crm_notes != null) {
                BOOL.encodeWithTag(writer, 111, value.use_crm_notes);
            }
            if (value.use_customer_directory_with_invoices != null) {
                BOOL.encodeWithTag(writer, 109, value.use_customer_directory_with_invoices);
            }
            if (value.use_customer_list_activity_list_in_android != null) {
                BOOL.encodeWithTag(writer, 57, value.use_customer_list_activity_list_in_android);
            }
            if (value.use_customer_list_applet_in_android != null) {
                BOOL.encodeWithTag(writer, 58, value.use_customer_list_applet_in_android);
            }
            if (value.use_customer_list_applet_in_android_mobile != null) {
                BOOL.encodeWithTag(writer, 59, value.use_customer_list_applet_in_android_mobile);
            }
            if (value.use_customer_list_in_android != null) {
                BOOL.encodeWithTag(writer, 60, value.use_customer_list_in_android);
            }
            if (value.use_customer_list_in_android_mobile != null) {
                BOOL.encodeWithTag(writer, 61, value.use_customer_list_in_android_mobile);
            }
            if (value.use_dining_options != null) {
                BOOL.encodeWithTag(writer, 63, value.use_dining_options);
            }
            if (value.employee_cancel_transaction != null) {
                BOOL.encodeWithTag(writer, 112, value.employee_cancel_transaction);
            }
            if (value.use_employee_filtering_for_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 93, value.use_employee_filtering_for_open_tickets_android);
            }
            if (value.use_employee_filtering_for_paper_signature_android != null) {
                BOOL.encodeWithTag(writer, 65, value.use_employee_filtering_for_paper_signature_android);
            }
            if (value.use_employee_timecards != null) {
                BOOL.encodeWithTag(writer, 66, value.use_employee_timecards);
            }
            if (value.use_enforce_location_fix != null) {
                BOOL.encodeWithTag(writer, 67, value.use_enforce_location_fix);
            }
            if (value.use_gift_cards_v2 != null) {
                BOOL.encodeWithTag(writer, 68, value.use_gift_cards_v2);
            }
            if (value.use_in_app_timecards != null) {
                BOOL.encodeWithTag(writer, 115, value.use_in_app_timecards);
            }
            if (value.use_inventory_plus != null) {
                BOOL.encodeWithTag(writer, 151, value.use_inventory_plus);
            }
            if (value.use_invoice_applet_in_android != null) {
                BOOL.encodeWithTag(writer, 118, value.use_invoice_applet_in_android);
            }
            if (value.use_magstripe_only_readers != null) {
                BOOL.encodeWithTag(writer, 70, value.use_magstripe_only_readers);
            }
            if (value.use_mobile_invoices != null) {
                BOOL.encodeWithTag(writer, 71, value.use_mobile_invoices);
            }
            if (value.use_mobile_invoices_with_discounts != null) {
                BOOL.encodeWithTag(writer, 72, value.use_mobile_invoices_with_discounts);
            }
            if (value.use_mobile_invoices_with_modifiers != null) {
                BOOL.encodeWithTag(writer, 73, value.use_mobile_invoices_with_modifiers);
            }
            if (value.use_open_tickets_android != null) {
                BOOL.encodeWithTag(writer, 75, value.use_open_tickets_android);
            }
            if (value.use_open_tickets_mobile_android != null) {
                BOOL.encodeWithTag(writer, 76, value.use_open_tickets_mobile_android);
            }
            if (value.use_paper_signature_android != null) {
                BOOL.encodeWithTag(writer, 77, value.use_paper_signature_android);
            }
            if (value.use_pre_tax_tipping_android != null) {
                BOOL.encodeWithTag(writer, 131, value.use_pre_tax_tipping_android);
            }
            if (value.use_predefined_tickets_android != null) {
                BOOL.encodeWithTag(writer, 78, value.use_predefined_tickets_android);
            }
            if (value.use_reports_charts_android != null) {
                BOOL.encodeWithTag(writer, 79, value.use_reports_charts_android);
            }
            // The reader flags use_r12, use_r12_pairing_v2 and use_r6 are separate fields with
            // tags 80, 81 and 82. Setting one does not imply or clear another.
            if (value.use_r12 != null) {
                BOOL.encodeWithTag(writer, 80, value.use_r12);
            }
            if (value.use_r12_pairing_v2 != null) {
                BOOL.encodeWithTag(writer, 81, value.use_r12_pairing_v2);
            }
            if (value.use_r6 != null) {
                BOOL.encodeWithTag(writer, 82, value.use_r6);
            }
            if (value.use_safetynet != null) {
                BOOL.encodeWithTag(writer, 83, value.use_safetynet);
            }
            if (value.use_split_tickets_android != null) {
                BOOL.encodeWithTag(writer, 84, value.use_split_tickets_android);
            }
            if (value.use_split_tender != null) {
                BOOL.encodeWithTag(writer, 85, value.use_split_tender);
            }
            if (value.use_v3_catalog != null) {
                BOOL.encodeWithTag(writer, 87, value.use_v3_catalog);
            }
            if (value.use_void_comp_android != null) {
                BOOL.encodeWithTag(writer, 88, value.use_void_comp_android);
            }
            if (value.use_zero_amount_tender != null) {
                BOOL.encodeWithTag(writer, 89, value.use_zero_amount_tender);
            }
            if (value.uses_device_profile != null) {
                BOOL.encodeWithTag(writer, 163, value.uses_device_profile);
            }
            if (value.using_time_tracking != null) {
                BOOL.encodeWithTag(writer, 150, value.using_time_tracking);
            }
            // Tag 104 is placed among the higher-numbered entries; its position here has no effect
            // on decoding.
            if (value.zero_amount_contactless_arqc_experiment != null) {
                BOOL.encodeWithTag(writer, 104, value.zero_amount_contactless_arqc_experiment);
            }
            if (value.order_hub_sync_period_with_notifications != null) {
                // Same varint rule as items_batch_size. Tags 174 and 175 each need a two-byte key,
                // and negative periods cost ten bytes of value.
                INT64.encodeWithTag(writer, 174, value.order_hub_sync_period_with_notifications);
            }
            if (value.order_hub_sync_period_without_notifications != null) {
                INT64.encodeWithTag(writer, 175, value.order_hub_sync_period_without_notifications);
            }
            // From here on, each entry is a nested section message encoded by its own adapter.
            // Each section is only written when non-null, following the same length-prefixed
            // layout as cardreaders.
            if (value.catalog != null) {
                Catalog.ADAPTER.encodeWithTag(writer, 127, value.catalog);
            }
            if (value.loyalty != null) {
                Loyalty.ADAPTER.encodeWithTag(writer, 129, value.loyalty);
            }
            if (value.onboard != null) {
                Onboard.ADAPTER.encodeWithTag(writer, 132, value.onboard);
            }
            if (value.crm != null) {
                Crm.ADAPTER.encodeWithTag(writer, 133, value.crm);
            }
            if (value.regex != null) {
                // regex (135) is written before reports (134). Order is not significant to
                // decoders, but moving either block changes the encoded bytes.
                RegEx.ADAPTER.encodeWithTag(writer, 135, value.regex);
            }
            if (value.reports != null) {
                Reports.ADAPTER.encodeWithTag(writer, 134, value.reports);
            }
            if (value.invoices != null) {
                Invoices.ADAPTER.encodeWithTag(writer, 136, value.invoices);
            }
            if (value.deposits != null) {
                Deposits.ADAPTER.encodeWithTag(writer, 137, value.deposits);
            }
            if (value.giftcard != null) {
                Giftcard.ADAPTER.encodeWithTag(writer, 140, value.giftcard);
            }
            if (value.paymentflow != null) {
                PaymentFlow.ADAPTER.encodeWithTag(writer, 141, value.paymentflow);
            }
            if (value.pos != null) {
                Pos.ADAPTER.encodeWithTag(writer, 148, value.pos);
            }
            if (value.employee != null) {
                Employee.ADAPTER.encodeWithTag(writer, 142, value.employee);
            }
            if (value.terminal != null) {
                Terminal.ADAPTER.encodeWithTag(writer, 145, value.terminal);
            }
            if (value.timecards != null) {
                Timecards.ADAPTER.encodeWithTag(writer, 147, value.timecards);
            }
            if (value.devplatmobile != null) {
                Devplatmobile.ADAPTER.encodeWithTag(writer, 149, value.devplatmobile);
            }
            if (value.bfd != null) {
                Bfd.ADAPTER.encodeWithTag(writer, 152, value.bfd);
            }
            if (value.bizbank != null) {
                Bizbank.ADAPTER.encodeWithTag(writer, 153, value.bizbank);
            }
            if (value.fees != null) {
                Fees.ADAPTER.encodeWithTag(writer, 154, value.fees);
            }
            if (value.readerfw != null) {
                ReaderFw.ADAPTER.encodeWithTag(writer, 156, value.readerfw);
            }
            if (value.support != null) {
                Support.ADAPTER.encodeWithTag(writer, 157, value.support);
            }
            if (value.billing != null) {
                Billing.ADAPTER.encodeWithTag(writer, 158, value.billing);
            }
            if (value.items != null) {
                Items.ADAPTER.encodeWithTag(writer, 159, value.items);
            }
            if (value.squaredevice != null) {
                SquareDevice.ADAPTER.encodeWithTag(writer, 160, value.squaredevice);
            }
            if (value.employeejobs != null) {
                EmployeeJobs.ADAPTER.encodeWithTag(writer, 162, value.employeejobs);
            }
            if (value.restaurants != null) {
                Restaurants.ADAPTER.encodeWithTag(writer, 164, value.restaurants);
            }
            if (value.appointments != null) {
                Appointments.ADAPTER.encodeWithTag(writer, 168, value.appointments);
            }
            if (value.discount != null) {
                Discount.ADAPTER.encodeWithTag(writer, 169, value.discount);
            }
            if (value.spoc != null) {
                // Tags 176 to 178 and 181 need two-byte keys like all tags above 15. A section
                // here costs at least three bytes even when it is empty.
                SPoC.ADAPTER.encodeWithTag(writer, 176, value.spoc);
            }
            if (value.retailer != null) {
                Retailer.ADAPTER.encodeWithTag(writer, 177, value.retailer);
            }
            if (value.prices != null) {
                Prices.ADAPTER.encodeWithTag(writer, 178, value.prices);
            }
            if (value.orderhub != null) {
                OrderHub.ADAPTER.encodeWithTag(writer, 181, value.orderhub);
            }
            // Fields this class has no member for are kept as raw bytes and appended after the
            // known fields. This lets a message decoded from a newer sender be re-encoded without
            // dropping them. Writing them last keeps the known fields ahead of them in the output.
            writer.writeBytes(value.unknownFields());
        }

    }
}
