package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Wire message for the account's flags and permissions. Every scalar and nested-message field is
 * optional, and null means the sender left it out. overlay() merges another instance over this
 * one, and the result is a new immutable message.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Tag numbers, not declaration order or field names, identify fields on the wire. This field
     * carries tag 108 yet is declared before tag 1. Renumbering a field or reusing a freed tag
     * makes previously encoded data decode into the wrong field.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
    public final Boolean accept_third_party_gift_cards;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
    public final Boolean allow_payment_for_invoice_android;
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
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean print_logo_on_paper_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean can_publish_merchant_card;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean can_refer_friend_in_app;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean can_skip_receipt_screen;
    /**
     * Still a live field despite the deprecation. It is decoded from the wire and copied by
     * overlay() like any other, so its tag stays reserved.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean can_transfer_open_tickets_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 161)
    public final Boolean can_use_android_ecr;
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 97)
    public final Boolean cardholder_name_on_dip_android;
    /**
     * The adapter is named by a string rather than referenced directly. Renaming Cardreaders or
     * its ADAPTER member breaks this lookup at runtime, not at compile time.
     */
    @WireField(adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER", tag = 130)
    public final Cardreaders cardreaders;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
    public final Boolean collect_tip_before_authorization_preferred;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
    public final Boolean collect_tip_before_authorization_required;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String contact_support_phone_number;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String contact_support_twitter;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
    public final Boolean country_prefers_contactless_cards;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
    public final Boolean country_prefers_no_contactless_cards;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean disable_item_editing;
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
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 146)
    public final String login_type;

    /**
     * Returns a message in which every field that other sets replaces this message's value. A
     * field is "set" when it is non-null, or for the two repeated fields when it is non-empty. The
     * chain of checks covers each field exactly once. Each branch writes a different field, so the
     * order of the branches does not change the result. A field added to the message needs its own
     * branch here. Without one, overlay() ignores that field in other and never copies it. A null
     * other throws NullPointerException at the first field access, before any builder is made.
     */
    @Override
    public FlagsAndPermissions overlay(FlagsAndPermissions other) {
        // Stays null until the first field of other is found set. The null check at the end uses
        // this to tell "nothing to overlay" apart from a real change.
        FlagsAndPermissions.Builder builder = null;
        // Only null counts as absent for Boolean fields. An explicit false in other is copied. So
        // if this message has auto_capture_payments = true and other has false, the result has
        // false. If other leaves it null, overlay() does not touch this message's value.
        if (other.accept_third_party_gift_cards != null) {
            // The literal null passed here matches the variable, because no earlier branch can
            // have assigned builder yet. Later branches pass the builder they have accumulated so
            // far.
            builder = requireBuilder(null).accept_third_party_gift_cards(other.accept_third_party_gift_cards);
        }
        // String fields follow the same null-only rule. A non-null empty string in other is still
        // copied and replaces this message's value.
        if (other.activation_url != null) {
            builder = requireBuilder(builder).activation_url(other.activation_url);
        }
        if (other.allow_payment_for_invoice_android != null) {
            builder = requireBuilder(builder).allow_payment_for_invoice_android(other.allow_payment_for_invoice_android);
        }
        if (other.auto_capture_payments != null) {
            builder = requireBuilder(builder).auto_capture_payments(other.auto_capture_payments);
        }
        if (other.can_allow_swipe_for_chip_cards_android != null) {
            builder = requireBuilder(builder).can_allow_swipe_for_chip_cards_android(other.can_allow_swipe_for_chip_cards_android);
        }
        if (other.can_bulk_delete_open_tickets_android != null) {
            builder = requireBuilder(builder).can_bulk_delete_open_tickets_android(other.can_bulk_delete_open_tickets_android);
        }
        if (other.can_enable_tipping != null) {
            builder = requireBuilder(builder).can_enable_tipping(other.can_enable_tipping);
        }
        if (other.can_onboard != null) {
            builder = requireBuilder(builder).can_onboard(other.can_onboard);
        }
        if (other.print_logo_on_paper_android != null) {
            builder = requireBuilder(builder).print_logo_on_paper_android(other.print_logo_on_paper_android);
        }
        if (other.can_publish_merchant_card != null) {
            builder = requireBuilder(builder).can_publish_merchant_card(other.can_publish_merchant_card);
        }
        if (other.can_refer_friend_in_app != null) {
            builder = requireBuilder(builder).can_refer_friend_in_app(other.can_refer_friend_in_app);
        }
        if (other.can_skip_receipt_screen != null) {
            builder = requireBuilder(builder).can_skip_receipt_screen(other.can_skip_receipt_screen);
        }
        if (other.can_transfer_open_tickets_android != null) {
            builder = requireBuilder(builder).can_transfer_open_tickets_android(other.can_transfer_open_tickets_android);
        }
        if (other.can_use_android_ecr != null) {
            builder = requireBuilder(builder).can_use_android_ecr(other.can_use_android_ecr);
        }
        if (other.cardholder_name_on_dip_android != null) {
            builder = requireBuilder(builder).cardholder_name_on_dip_android(other.cardholder_name_on_dip_android);
        }
        // The nested message from other goes to the builder as a whole. It is not overlaid field
        // by field here, so any sub-field it leaves null replaces what this message's copy held.
        if (other.cardreaders != null) {
            builder = requireBuilder(builder).cardreaders(other.cardreaders);
        }
        if (other.collect_tip_before_authorization_preferred != null) {
            builder = requireBuilder(builder).collect_tip_before_authorization_preferred(other.collect_tip_before_authorization_preferred);
        }
        if (other.collect_tip_before_authorization_required != null) {
            builder = requireBuilder(builder).collect_tip_before_authorization_required(other.collect_tip_before_authorization_required);
        }
        if (other.contact_support_phone_number != null) {
            builder = requireBuilder(builder).contact_support_phone_number(other.contact_support_phone_number);
        }
        if (other.contact_support_twitter != null) {
            builder = requireBuilder(builder).contact_support_twitter(other.contact_support_twitter);
        }
        if (other.country_prefers_contactless_cards != null) {
            builder = requireBuilder(builder).country_prefers_contactless_cards(other.country_prefers_contactless_cards);
        }
        if (other.country_prefers_no_contactless_cards != null) {
            builder = requireBuilder(builder).country_prefers_no_contactless_cards(other.country_prefers_no_contactless_cards);
        }
        if (other.country_prefers_emv != null) {
            builder = requireBuilder(builder).country_prefers_emv(other.country_prefers_emv);
        }
        if (other.disable_item_editing != null) {
            builder = requireBuilder(builder).disable_item_editing(other.disable_item_editing);
        }
        if (other.disable_mobile_reports_applet_android != null) {
            builder = requireBuilder(builder).disable_mobile_reports_applet_android(other.disable_mobile_reports_applet_android);
        }
        if (other.eligible_for_square_card_processing != null) {
            builder = requireBuilder(builder).eligible_for_square_card_processing(other.eligible_for_square_card_processing);
        }
        if (other.eligible_for_third_party_card_processing != null) {
            builder = requireBuilder(builder).eligible_for_third_party_card_processing(other.eligible_for_third_party_card_processing);
        }
        if (other.email_transaction_ledger != null) {
            builder = requireBuilder(builder).email_transaction_ledger(other.email_transaction_ledger);
        }
        if (other.disable_register_api != null) {
            builder = requireBuilder(builder).disable_register_api(other.disable_register_api);
        }
        if (other.help_center_url != null) {
            builder = requireBuilder(builder).help_center_url(other.help_center_url);
        }
        if (other.hide_modifiers_on_receipts_in_android != null) {
            builder = requireBuilder(builder).hide_modifiers_on_receipts_in_android(other.hide_modifiers_on_receipts_in_android);
        }
        if (other.invoice_tipping != null) {
            builder = requireBuilder(builder).invoice_tipping(other.invoice_tipping);
        }
        if (other.items_batch_size != null) {
            builder = requireBuilder(builder).items_batch_size(other.items_batch_size);
        }
        if (other.login_type != null) {
            builder = requireBuilder(builder).login_type(other.login_type);
        }
        if (other.merge_open_tickets_android != null) {
            builder = requireBuilder(builder).merge_open_tickets_android(other.merge_open_tickets_android);
        }
        if (other.opt_in_to_open_tickets_with_beta_ui_android != null) {
            builder = requireBuilder(builder).opt_in_to_open_tickets_with_beta_ui_android(other.opt_in_to_open_tickets_with_beta_ui_android);
        }
        if (other.opt_in_to_store_and_forward_payments != null) {
            builder = requireBuilder(builder).opt_in_to_store_and_forward_payments(other.opt_in_to_store_and_forward_payments);
        }
        if (other.payment_cards != null) {
            builder = requireBuilder(builder).payment_cards(other.payment_cards);
        }
        if (other.protect_edit_tax != null) {
            builder = requireBuilder(builder).protect_edit_tax(other.protect_edit_tax);
        }
        if (other.privacy_policy_url != null) {
            builder = requireBuilder(builder).privacy_policy_url(other.privacy_policy_url);
        }
        if (other.reduce_printing_waste_android != null) {
            builder = requireBuilder(builder).reduce_printing_waste_android(other.reduce_printing_waste_android);
        }
        if (other.require_secure_session_for_r6_swipe != null) {
            builder = requireBuilder(builder).require_secure_session_for_r6_swipe(other.require_secure_session_for_r6_swipe);
        }
        if (other.requires_track_2_if_not_amex != null) {
            builder = requireBuilder(builder).requires_track_2_if_not_amex(other.requires_track_2_if_not_amex);
        }
        if (other.rounding_type != null) {
            builder = requireBuilder(builder).rounding_type(other.rounding_type);
        }
        if (other.see_advanced_modifiers != null) {
            builder = requireBuilder(builder).see_advanced_modifiers(other.see_advanced_modifiers);
        }
        if (other.see_payroll_register_feature_tour != null) {
            builder = requireBuilder(builder).see_payroll_register_feature_tour(other.see_payroll_register_feature_tour);
        }
        if (other.see_payroll_register_learn_more_android != null) {
            builder = requireBuilder(builder).see_payroll_register_learn_more_android(other.see_payroll_register_learn_more_android);
        }
        if (other.seller_agreement_url != null) {
            builder = requireBuilder(builder).seller_agreement_url(other.seller_agreement_url);
        }
        if (other.skip_modifier_detail_screen_in_android != null) {
            builder = requireBuilder(builder).skip_modifier_detail_screen_in_android(other.skip_modifier_detail_screen_in_android);
        }
        if (other.skip_signatures_for_small_payments != null) {
            builder = requireBuilder(builder).skip_signatures_for_small_payments(other.skip_signatures_for_small_payments);
        }
        if (other.show_feature_tour != null) {
            builder = requireBuilder(builder).show_feature_tour(other.show_feature_tour);
        }
        if (other.show_inclusive_taxes_in_cart != null) {
            builder = requireBuilder(builder).show_inclusive_taxes_in_cart(other.show_inclusive_taxes_in_cart);
        }
        if (other.show_o1_jp_deprecation_warning_in_app != null) {
            builder = requireBuilder(builder).show_o1_jp_deprecation_warning_in_app(other.show_o1_jp_deprecation_warning_in_app);
        }
        if (other.show_items_library_after_login != null) {
            builder = requireBuilder(builder).show_items_library_after_login(other.show_items_library_after_login);
        }
        if (other.sms != null) {
            builder = requireBuilder(builder).sms(other.sms);
        }
        if (other.placeholder != null) {
            builder = requireBuilder(builder).placeholder(other.placeholder);
        }
        if (other.support_restaurant_items != null) {
            builder = requireBuilder(builder).support_restaurant_items(other.support_restaurant_items);
        }
        if (other.support_retail_items != null) {
            builder = requireBuilder(builder).support_retail_items(other.support_retail_items);
        }
        // Repeated fields are compared by emptiness, not nullness. isEmpty() is called directly,
        // so these lists must never be null, or this line throws. Because an empty list counts as
        // unset, overlay() can replace a list but can never clear one. For example, other with an
        // empty supported_card_brands_offline leaves this message's list as it is, and a
        // one-element list replaces it outright.
        if (!other.supported_card_brands_offline.isEmpty()) {
            builder = requireBuilder(builder).supported_card_brands_offline(other.supported_card_brands_offline);
        }
        // Same rule as the offline list. A non-empty list in other replaces this one outright,
        // with no element-wise merge and no de-duplication against the existing entries.
        if (!other.supported_card_brands_online.isEmpty()) {
            builder = requireBuilder(builder).supported_card_brands_online(other.supported_card_brands_online);
        }
        if (other.swipe_to_create_open_ticket_with_name != null) {
            builder = requireBuilder(builder).swipe_to_create_open_ticket_with_name(other.swipe_to_create_open_ticket_with_name);
        }
        if (other.transfer_open_tickets_android != null) {
            builder = requireBuilder(builder).transfer_open_tickets_android(other.transfer_open_tickets_android);
        }
        if (other.upload_support_ledger != null) {
            builder = requireBuilder(builder).upload_support_ledger(other.upload_support_ledger);
        }
        if (other.use_a10 != null) {
            builder = requireBuilder(builder).use_a10(other.use_a10);
        }
        if (other.use_android_printer_stations != null) {
            builder = requireBuilder(builder).use_android_printer_stations(other.use_android_printer_stations);
        }
        if (other.use_android_barcode_scanning != null) {
            builder = requireBuilder(builder).use_android_barcode_scanning(other.use_android_barcode_scanning);
        }
        if (other.use_android_employee_management != null) {
            builder = requireBuilder(builder).use_android_employee_management(other.use_android_employee_management);
        }
        if (other.use_australian_gross_sales != null) {
            builder = requireBuilder(builder).use_australian_gross_sales(other.use_australian_gross_sales);
        }
        if (other.use_card_associated_coupons != null) {
            builder = requireBuilder(builder).use_card_associated_coupons(other.use_card_associated_coupons);
        }
        if (other.use_card_on_file_in_android_register != null) {
            builder = requireBuilder(builder).use_card_on_file_in_android_register(other.use_card_on_file_in_android_register);
        }
        if (other.use_card_on_file_in_android_register_on_mobile != null) {
            builder = requireBuilder(builder).use_card_on_file_in_android_register_on_mobile(other.use_card_on_file_in_android_register_on_mobile);
        }
        if (other.use_conditional_taxes != null) {
            builder = requireBuilder(builder).use_conditional_taxes(other.use_conditional_taxes);
        }
        if (other.use_crm_custom_attributes != null) {
            builder = requireBuilder(builder).use_crm_custom_attributes(other.use_crm_custom_attributes);
        }
        if (other.use_crm_messaging != null) {
            builder = requireBuilder(builder).use_crm_messaging(other.use_crm_messaging);
        }
        if (other.use_crm_notes != null) {
            builder = requireBuilder(builder).use_crm_notes(other.use_crm_notes);
        }
        if (other.use_customer_directory_with_invoices != null) {
            builder = requireBuilder(builder).use_customer_directory_with_invoices(other.use_customer_directory_with_invoices);
        }
        if (other.use_customer_list_activity_list_in_android != null) {
            builder = requireBuilder(builder).use_customer_list_activity_list_in_android(other.use_customer_list_activity_list_in_android);
        }
        if (other.use_customer_list_applet_in_android != null) {
            builder = requireBuilder(builder).use_customer_list_applet_in_android(other.use_customer_list_applet_in_android);
        }
        if (other.use_customer_list_applet_in_android_mobile != null) {
            builder = requireBuilder(builder).use_customer_list_applet_in_android_mobile(other.use_customer_list_applet_in_android_mobile);
        }
        if (other.use_customer_list_in_android != null) {
            builder = requireBuilder(builder).use_customer_list_in_android(other.use_customer_list_in_android);
        }
        if (other.use_customer_list_in_android_mobile != null) {
            builder = requireBuilder(builder).use_customer_list_in_android_mobile(other.use_customer_list_in_android_mobile);
        }
        if (other.use_dining_options != null) {
            builder = requireBuilder(builder).use_dining_options(other.use_dining_options);
        }
        if (other.employee_cancel_transaction != null) {
            builder = requireBuilder(builder).employee_cancel_transaction(other.employee_cancel_transaction);
        }
        if (other.use_employee_filtering_for_open_tickets_android != null) {
            builder = requireBuilder(builder).use_employee_filtering_for_open_tickets_android(other.use_employee_filtering_for_open_tickets_android);
        }
        if (other.use_employee_filtering_for_paper_signature_android != null) {
            builder = requireBuilder(builder).use_employee_filtering_for_paper_signature_android(other.use_employee_filtering_for_paper_signature_android);
        }
        if (other.use_employee_timecards != null) {
            builder = requireBuilder(builder).use_employee_timecards(other.use_employee_timecards);
        }
        if (other.use_enforce_location_fix != null) {
            builder = requireBuilder(builder).use_enforce_location_fix(other.use_enforce_location_fix);
        }
        if (other.use_gift_cards_v2 != null) {
            builder = requireBuilder(builder).use_gift_cards_v2(other.use_gift_cards_v2);
        }
        if (other.use_in_app_timecards != null) {
            builder = requireBuilder(builder).use_in_app_timecards(other.use_in_app_timecards);
        }
        if (other.use_inventory_plus != null) {
            builder = requireBuilder(builder).use_inventory_plus(other.use_inventory_plus);
        }
        if (other.use_invoice_applet_in_android != null) {
            builder = requireBuilder(builder).use_invoice_applet_in_android(other.use_invoice_applet_in_android);
        }
        if (other.use_magstripe_only_readers != null) {
            builder = requireBuilder(builder).use_magstripe_only_readers(other.use_magstripe_only_readers);
        }
        if (other.use_mobile_invoices != null) {
            builder = requireBuilder(builder).use_mobile_invoices(other.use_mobile_invoices);
        }
        if (other.use_mobile_invoices_with_discounts != null) {
            builder = requireBuilder(builder).use_mobile_invoices_with_discounts(other.use_mobile_invoices_with_discounts);
        }
        if (other.use_mobile_invoices_with_modifiers != null) {
            builder = requireBuilder(builder).use_mobile_invoices_with_modifiers(other.use_mobile_invoices_with_modifiers);
        }
        if (other.use_open_tickets_android != null) {
            builder = requireBuilder(builder).use_open_tickets_android(other.use_open_tickets_android);
        }
        if (other.use_open_tickets_mobile_android != null) {
            builder = requireBuilder(builder).use_open_tickets_mobile_android(other.use_open_tickets_mobile_android);
        }
        if (other.use_paper_signature_android != null) {
            builder = requireBuilder(builder).use_paper_signature_android(other.use_paper_signature_android);
        }
        if (other.use_pre_tax_tipping_android != null) {
            builder = requireBuilder(builder).use_pre_tax_tipping_android(other.use_pre_tax_tipping_android);
        }
        if (other.use_predefined_tickets_android != null) {
            builder = requireBuilder(builder).use_predefined_tickets_android(other.use_predefined_tickets_android);
        }
        if (other.use_reports_charts_android != null) {
            builder = requireBuilder(builder).use_reports_charts_android(other.use_reports_charts_android);
        }
        if (other.use_r12 != null) {
            builder = requireBuilder(builder).use_r12(other.use_r12);
        }
        if (other.use_r12_pairing_v2 != null) {
            builder = requireBuilder(builder).use_r12_pairing_v2(other.use_r12_pairing_v2);
        }
        if (other.use_r6 != null) {
            builder = requireBuilder(builder).use_r6(other.use_r6);
        }
        if (other.use_safetynet != null) {
            builder = requireBuilder(builder).use_safetynet(other.use_safetynet);
        }
        if (other.use_split_tickets_android != null) {
            builder = requireBuilder(builder).use_split_tickets_android(other.use_split_tickets_android);
        }
        if (other.use_split_tender != null) {
            builder = requireBuilder(builder).use_split_tender(other.use_split_tender);
        }
        if (other.use_v3_catalog != null) {
            builder = requireBuilder(builder).use_v3_catalog(other.use_v3_catalog);
        }
        if (other.use_void_comp_android != null) {
            builder = requireBuilder(builder).use_void_comp_android(other.use_void_comp_android);
        }
        if (other.use_zero_amount_tender != null) {
            builder = requireBuilder(builder).use_zero_amount_tender(other.use_zero_amount_tender);
        }
        if (other.uses_device_profile != null) {
            builder = requireBuilder(builder).uses_device_profile(other.uses_device_profile);
        }
        if (other.using_time_tracking != null) {
            builder = requireBuilder(builder).using_time_tracking(other.using_time_tracking);
        }
        if (other.zero_amount_contactless_arqc_experiment != null) {
            builder = requireBuilder(builder).zero_amount_contactless_arqc_experiment(other.zero_amount_contactless_arqc_experiment);
        }
        // Copied only when non-null. A zero value here is still non-null, so it overrides this
        // message's value.
        if (other.order_hub_sync_period_with_notifications != null) {
            builder = requireBuilder(builder).order_hub_sync_period_with_notifications(other.order_hub_sync_period_with_notifications);
        }
        if (other.order_hub_sync_period_without_notifications != null) {
            builder = requireBuilder(builder).order_hub_sync_period_without_notifications(other.order_hub_sync_period_without_notifications);
        }
        // From here on, each nested message block is replaced as a whole when other carries it,
        // the same as cardreaders above.
        if (other.catalog != null) {
            builder = requireBuilder(builder).catalog(other.catalog);
        }
        if (other.loyalty != null) {
            builder = requireBuilder(builder).loyalty(other.loyalty);
        }
        if (other.onboard != null) {
            builder = requireBuilder(builder).onboard(other.onboard);
        }
        if (other.crm != null) {
            builder = requireBuilder(builder).crm(other.crm);
        }
        if (other.regex != null) {
            builder = requireBuilder(builder).regex(other.regex);
        }
        if (other.reports != null) {
            builder = requireBuilder(builder).reports(other.reports);
        }
        if (other.invoices != null) {
            builder = requireBuilder(builder).invoices(other.invoices);
        }
        if (other.deposits != null) {
            builder = requireBuilder(builder).deposits(other.deposits);
        }
        if (other.giftcard != null) {
            builder = requireBuilder(builder).giftcard(other.giftcard);
        }
        if (other.paymentflow != null) {
            builder = requireBuilder(builder).paymentflow(other.paymentflow);
        }
        if (other.pos != null) {
            builder = requireBuilder(builder).pos(other.pos);
        }
        if (other.employee != null) {
            builder = requireBuilder(builder).employee(other.employee);
        }
        if (other.terminal != null) {
            builder = requireBuilder(builder).terminal(other.terminal);
        }
        if (other.timecards != null) {
            builder = requireBuilder(builder).timecards(other.timecards);
        }
        if (other.devplatmobile != null) {
            builder = requireBuilder(builder).devplatmobile(other.devplatmobile);
        }
        if (other.bfd != null) {
            builder = requireBuilder(builder).bfd(other.bfd);
        }
        if (other.bizbank != null) {
            builder = requireBuilder(builder).bizbank(other.bizbank);
        }
        if (other.fees != null) {
            builder = requireBuilder(builder).fees(other.fees);
        }
        if (other.readerfw != null) {
            builder = requireBuilder(builder).readerfw(other.readerfw);
        }
        if (other.support != null) {
            builder = requireBuilder(builder).support(other.support);
        }
        if (other.billing != null) {
            builder = requireBuilder(builder).billing(other.billing);
        }
        if (other.items != null) {
            builder = requireBuilder(builder).items(other.items);
        }
        if (other.squaredevice != null) {
            builder = requireBuilder(builder).squaredevice(other.squaredevice);
        }
        if (other.employeejobs != null) {
            builder = requireBuilder(builder).employeejobs(other.employeejobs);
        }
        if (other.restaurants != null) {
            builder = requireBuilder(builder).restaurants(other.restaurants);
        }
        if (other.appointments != null) {
            builder = requireBuilder(builder).appointments(other.appointments);
        }
        if (other.discount != null) {
            builder = requireBuilder(builder).discount(other.discount);
        }
        if (other.spoc != null) {
            builder = requireBuilder(builder).spoc(other.spoc);
        }
        if (other.retailer != null) {
            builder = requireBuilder(builder).retailer(other.retailer);
        }
        if (other.prices != null) {
            builder = requireBuilder(builder).prices(other.prices);
        }
        if (other.orderhub != null) {
            builder = requireBuilder(builder).orderhub(other.orderhub);
        }
        // If other set nothing, this same instance comes back unchanged and no new message is
        // built. Callers can rely on getting this exact instance back in that case.
        if (builder == null) {
            return this;
        }
        // Only reached after at least one field of other was copied.
        return builder.build();
    }
}
