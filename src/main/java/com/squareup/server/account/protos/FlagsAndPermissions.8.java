package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Account-level flags and permission settings, held as a Wire message, so an instance never
 * changes after it is built. Every scalar field is boxed, and null means the value was absent.
 * populateDefaults turns those nulls into concrete values and leaves fields that were explicitly
 * set alone, including ones explicitly set to false or 0.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * Default used by populateDefaults when the field is null. Autoboxing goes through
     * Boolean.valueOf, so each of these Boolean defaults holds the shared Boolean.FALSE or
     * Boolean.TRUE instance rather than a fresh object.
     */
    public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED = false;

    public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED = false;

    public static final Boolean DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS = false;

    public static final Boolean DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS = false;

    public static final Boolean DEFAULT_COUNTRY_PREFERS_EMV = false;

    public static final Boolean DEFAULT_DISABLE_ITEM_EDITING = false;

    public static final Boolean DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID = false;

    public static final Boolean DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING = false;

    public static final Boolean DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING = false;

    public static final Boolean DEFAULT_EMAIL_TRANSACTION_LEDGER = false;

    public static final Boolean DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS = false;

    public static final Boolean DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID = false;

    /**
     * This is the only Boolean default shown here that is true. A FlagsAndPermissions with no
     * auto_capture_payments value comes out of populateDefaults with auto capture on. Changing
     * this constant flips behaviour for every account whose payload omits the field.
     */
    public static final Boolean DEFAULT_AUTO_CAPTURE_PAYMENTS = true;

    public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID = false;

    public static final Boolean DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID = false;

    public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = false;

    public static final Boolean DEFAULT_CAN_ONBOARD = false;

    public static final Boolean DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID = false;

    public static final Boolean DEFAULT_CAN_PUBLISH_MERCHANT_CARD = false;

    public static final Boolean DEFAULT_CAN_REFER_FRIEND_IN_APP = false;

    public static final Boolean DEFAULT_CAN_SKIP_RECEIPT_SCREEN = false;

    public static final Boolean DEFAULT_CAN_TRANSFER_OPEN_TICKETS_ANDROID = false;

    public static final Boolean DEFAULT_CAN_USE_ANDROID_ECR = false;

    public static final Boolean DEFAULT_CARDHOLDER_NAME_ON_DIP_ANDROID = false;

    /**
     * A missing items_batch_size is filled with 0. After populateDefaults, an absent value and an
     * explicit 0 look the same, so any reader that treats 0 specially sees both cases.
     */
    public static final Long DEFAULT_ITEMS_BATCH_SIZE = 0L;

    /**
     * Returns a copy in which every null scalar field covered below holds its DEFAULT_ constant,
     * and every non-null nested message has had its own defaults filled. If nothing needed
     * filling, it returns this same instance rather than an equal copy. Callers can therefore test
     * result == original to learn whether anything changed. Because messages are immutable,
     * handing back this is never seen as a shared mutable object. Fields that already hold a value
     * are never overwritten. Nested messages that are null stay null; they are not created just to
     * receive defaults.
     */
    @Override
    public FlagsAndPermissions populateDefaults() {
        // The builder is created lazily. It stays null while every field seen so far already has a
        // value, which keeps the no-change path free of any builder allocation or build() call.
        // Every branch that needs to write reassigns requiredBuilder from
        // requireBuilder(requiredBuilder) before calling a setter on it. That way the first write
        // and all later writes land on the same builder, and the result must be non-null for the
        // setter call that follows.
        Builder requiredBuilder = null;
        // Each scalar check follows the same rule: only null triggers a write, and only the one
        // matching field is set. Since no two branches touch the same field, the order of these
        // blocks does not change the built result. A new field can go anywhere in the sequence, as
        // long as it reassigns requiredBuilder the same way.
        if (this.accept_third_party_gift_cards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.accept_third_party_gift_cards(DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS);
        }
        if (this.allow_payment_for_invoice_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.allow_payment_for_invoice_android(DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID);
        }
        // With DEFAULT_AUTO_CAPTURE_PAYMENTS true, this is the one branch shown with a Boolean
        // default that turns on a behaviour for a field that was simply absent. An explicit false
        // from the payload is kept, because it is not null.
        if (this.auto_capture_payments == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.auto_capture_payments(DEFAULT_AUTO_CAPTURE_PAYMENTS);
        }
        if (this.can_allow_swipe_for_chip_cards_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_allow_swipe_for_chip_cards_android(DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID);
        }
        if (this.can_bulk_delete_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_bulk_delete_open_tickets_android(DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID);
        }
        if (this.can_enable_tipping == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_enable_tipping(DEFAULT_CAN_ENABLE_TIPPING);
        }
        if (this.can_onboard == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_onboard(DEFAULT_CAN_ONBOARD);
        }
        if (this.print_logo_on_paper_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.print_logo_on_paper_android(DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID);
        }
        if (this.can_publish_merchant_card == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_publish_merchant_card(DEFAULT_CAN_PUBLISH_MERCHANT_CARD);
        }
        if (this.can_refer_friend_in_app == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_refer_friend_in_app(DEFAULT_CAN_REFER_FRIEND_IN_APP);
        }
        if (this.can_skip_receipt_screen == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_skip_receipt_screen(DEFAULT_CAN_SKIP_RECEIPT_SCREEN);
        }
        if (this.can_transfer_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_transfer_open_tickets_android(DEFAULT_CAN_TRANSFER_OPEN_TICKETS_ANDROID);
        }
        if (this.can_use_android_ecr == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.can_use_android_ecr(DEFAULT_CAN_USE_ANDROID_ECR);
        }
        if (this.cardholder_name_on_dip_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.cardholder_name_on_dip_android(DEFAULT_CARDHOLDER_NAME_ON_DIP_ANDROID);
        }
        // Nested messages are handled differently from scalars. A non-null child fills its own
        // defaults, and the parent only rebuilds if the child hands back a different instance.
        // This is a reference comparison, not equals(). It relies on the child returning itself
        // when it had nothing to fill. If a child always returned a new object, this parent would
        // always allocate a builder and would never return this. A null child is skipped, so it is
        // not replaced by a default instance.
        if (this.cardreaders != null) {
            // Rebuilding the parent does not rebuild a child that was already complete. When only
            // a scalar is missing, the same child instance is carried over into the new message,
            // because the builder starts from this message's current values.
            Cardreaders item = this.cardreaders.populateDefaults();
            if (item != this.cardreaders) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.cardreaders(item);
            }
        }
        if (this.collect_tip_before_authorization_preferred == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.collect_tip_before_authorization_preferred(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED);
        }
        if (this.collect_tip_before_authorization_required == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.collect_tip_before_authorization_required(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED);
        }
        if (this.country_prefers_contactless_cards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.country_prefers_contactless_cards(DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS);
        }
        if (this.country_prefers_no_contactless_cards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.country_prefers_no_contactless_cards(DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS);
        }
        if (this.country_prefers_emv == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.country_prefers_emv(DEFAULT_COUNTRY_PREFERS_EMV);
        }
        if (this.disable_item_editing == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.disable_item_editing(DEFAULT_DISABLE_ITEM_EDITING);
        }
        if (this.disable_mobile_reports_applet_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.disable_mobile_reports_applet_android(DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID);
        }
        if (this.eligible_for_square_card_processing == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.eligible_for_square_card_processing(DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
        }
        if (this.eligible_for_third_party_card_processing == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.eligible_for_third_party_card_processing(DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING);
        }
        if (this.email_transaction_ledger == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.email_transaction_ledger(DEFAULT_EMAIL_TRANSACTION_LEDGER);
        }
        if (this.disable_register_api == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.disable_register_api(DEFAULT_DISABLE_REGISTER_API);
        }
        if (this.hide_modifiers_on_receipts_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.hide_modifiers_on_receipts_in_android(DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID);
        }
        if (this.invoice_tipping == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.invoice_tipping(DEFAULT_INVOICE_TIPPING);
        }
        // A null batch size becomes 0L, the boxed Long default. Long.valueOf caches small values,
        // so this is a shared instance. Only null is replaced; a negative or zero value already
        // present is kept as sent.
        if (this.items_batch_size == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.items_batch_size(DEFAULT_ITEMS_BATCH_SIZE);
        }
        if (this.merge_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.merge_open_tickets_android(DEFAULT_MERGE_OPEN_TICKETS_ANDROID);
        }
        if (this.opt_in_to_open_tickets_with_beta_ui_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.opt_in_to_open_tickets_with_beta_ui_android(DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID);
        }
        if (this.opt_in_to_store_and_forward_payments == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.opt_in_to_store_and_forward_payments(DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS);
        }
        if (this.payment_cards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.payment_cards(DEFAULT_PAYMENT_CARDS);
        }
        if (this.protect_edit_tax == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.protect_edit_tax(DEFAULT_PROTECT_EDIT_TAX);
        }
        if (this.reduce_printing_waste_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.reduce_printing_waste_android(DEFAULT_REDUCE_PRINTING_WASTE_ANDROID);
        }
        if (this.require_secure_session_for_r6_swipe == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.require_secure_session_for_r6_swipe(DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE);
        }
        if (this.requires_track_2_if_not_amex == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.requires_track_2_if_not_amex(DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX);
        }
        // rounding_type, like the other non-Boolean fields filled in this run, follows the same
        // null-only rule. Whatever its DEFAULT_ constant holds is written when the field is
        // absent.
        if (this.rounding_type == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.rounding_type(DEFAULT_ROUNDING_TYPE);
        }
        if (this.see_advanced_modifiers == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.see_advanced_modifiers(DEFAULT_SEE_ADVANCED_MODIFIERS);
        }
        if (this.see_payroll_register_feature_tour == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.see_payroll_register_feature_tour(DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR);
        }
        if (this.see_payroll_register_learn_more_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.see_payroll_register_learn_more_android(DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID);
        }
        if (this.skip_modifier_detail_screen_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.skip_modifier_detail_screen_in_android(DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID);
        }
        if (this.skip_signatures_for_small_payments == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.skip_signatures_for_small_payments(DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS);
        }
        if (this.show_feature_tour == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.show_feature_tour(DEFAULT_SHOW_FEATURE_TOUR);
        }
        if (this.show_inclusive_taxes_in_cart == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.show_inclusive_taxes_in_cart(DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART);
        }
        if (this.show_o1_jp_deprecation_warning_in_app == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.show_o1_jp_deprecation_warning_in_app(DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP);
        }
        if (this.show_items_library_after_login == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.show_items_library_after_login(DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN);
        }
        if (this.sms == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.sms(DEFAULT_SMS);
        }
        if (this.placeholder == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.placeholder(DEFAULT_PLACEHOLDER);
        }
        if (this.support_restaurant_items == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.support_restaurant_items(DEFAULT_SUPPORT_RESTAURANT_ITEMS);
        }
        if (this.support_retail_items == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.support_retail_items(DEFAULT_SUPPORT_RETAIL_ITEMS);
        }
        if (this.swipe_to_create_open_ticket_with_name == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.swipe_to_create_open_ticket_with_name(DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME);
        }
        if (this.transfer_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.transfer_open_tickets_android(DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID);
        }
        if (this.upload_support_ledger == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.upload_support_ledger(DEFAULT_UPLOAD_SUPPORT_LEDGER);
        }
        if (this.use_a10 == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_a10(DEFAULT_USE_A10);
        }
        if (this.use_android_printer_stations == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_android_printer_stations(DEFAULT_USE_ANDROID_PRINTER_STATIONS);
        }
        if (this.use_android_barcode_scanning == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_android_barcode_scanning(DEFAULT_USE_ANDROID_BARCODE_SCANNING);
        }
        if (this.use_android_employee_management == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_android_employee_management(DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT);
        }
        if (this.use_australian_gross_sales == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_australian_gross_sales(DEFAULT_USE_AUSTRALIAN_GROSS_SALES);
        }
        if (this.use_card_associated_coupons == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_card_associated_coupons(DEFAULT_USE_CARD_ASSOCIATED_COUPONS);
        }
        if (this.use_card_on_file_in_android_register == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_card_on_file_in_android_register(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER);
        }
        if (this.use_card_on_file_in_android_register_on_mobile == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_card_on_file_in_android_register_on_mobile(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE);
        }
        if (this.use_conditional_taxes == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_conditional_taxes(DEFAULT_USE_CONDITIONAL_TAXES);
        }
        if (this.use_crm_custom_attributes == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_crm_custom_attributes(DEFAULT_USE_CRM_CUSTOM_ATTRIBUTES);
        }
        if (this.use_crm_messaging == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_crm_messaging(DEFAULT_USE_CRM_MESSAGING);
        }
        if (this.use_crm_notes == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_crm_notes(DEFAULT_USE_CRM_NOTES);
        }
        if (this.use_customer_directory_with_invoices == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_directory_with_invoices(DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES);
        }
        if (this.use_customer_list_activity_list_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_list_activity_list_in_android(DEFAULT_USE_CUSTOMER_LIST_ACTIVITY_LIST_IN_ANDROID);
        }
        if (this.use_customer_list_applet_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_list_applet_in_android(DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID);
        }
        if (this.use_customer_list_applet_in_android_mobile == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_list_applet_in_android_mobile(DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID_MOBILE);
        }
        if (this.use_customer_list_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_list_in_android(DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID);
        }
        if (this.use_customer_list_in_android_mobile == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_customer_list_in_android_mobile(DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID_MOBILE);
        }
        if (this.use_dining_options == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_dining_options(DEFAULT_USE_DINING_OPTIONS);
        }
        if (this.employee_cancel_transaction == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.employee_cancel_transaction(DEFAULT_EMPLOYEE_CANCEL_TRANSACTION);
        }
        if (this.use_employee_filtering_for_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_employee_filtering_for_open_tickets_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID);
        }
        if (this.use_employee_filtering_for_paper_signature_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_employee_filtering_for_paper_signature_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID);
        }
        if (this.use_employee_timecards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_employee_timecards(DEFAULT_USE_EMPLOYEE_TIMECARDS);
        }
        if (this.use_enforce_location_fix == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_enforce_location_fix(DEFAULT_USE_ENFORCE_LOCATION_FIX);
        }
        if (this.use_gift_cards_v2 == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_gift_cards_v2(DEFAULT_USE_GIFT_CARDS_V2);
        }
        if (this.use_in_app_timecards == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_in_app_timecards(DEFAULT_USE_IN_APP_TIMECARDS);
        }
        if (this.use_inventory_plus == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_inventory_plus(DEFAULT_USE_INVENTORY_PLUS);
        }
        if (this.use_invoice_applet_in_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_invoice_applet_in_android(DEFAULT_USE_INVOICE_APPLET_IN_ANDROID);
        }
        if (this.use_magstripe_only_readers == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_magstripe_only_readers(DEFAULT_USE_MAGSTRIPE_ONLY_READERS);
        }
        if (this.use_mobile_invoices == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_mobile_invoices(DEFAULT_USE_MOBILE_INVOICES);
        }
        if (this.use_mobile_invoices_with_discounts == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_mobile_invoices_with_discounts(DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS);
        }
        if (this.use_mobile_invoices_with_modifiers == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_mobile_invoices_with_modifiers(DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS);
        }
        if (this.use_open_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_open_tickets_android(DEFAULT_USE_OPEN_TICKETS_ANDROID);
        }
        if (this.use_open_tickets_mobile_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_open_tickets_mobile_android(DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID);
        }
        if (this.use_paper_signature_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_paper_signature_android(DEFAULT_USE_PAPER_SIGNATURE_ANDROID);
        }
        if (this.use_pre_tax_tipping_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_pre_tax_tipping_android(DEFAULT_USE_PRE_TAX_TIPPING_ANDROID);
        }
        if (this.use_predefined_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_predefined_tickets_android(DEFAULT_USE_PREDEFINED_TICKETS_ANDROID);
        }
        if (this.use_reports_charts_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_reports_charts_android(DEFAULT_USE_REPORTS_CHARTS_ANDROID);
        }
        if (this.use_r12 == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_r12(DEFAULT_USE_R12);
        }
        if (this.use_r12_pairing_v2 == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_r12_pairing_v2(DEFAULT_USE_R12_PAIRING_V2);
        }
        if (this.use_r6 == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_r6(DEFAULT_USE_R6);
        }
        if (this.use_safetynet == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_safetynet(DEFAULT_USE_SAFETYNET);
        }
        if (this.use_split_tickets_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_split_tickets_android(DEFAULT_USE_SPLIT_TICKETS_ANDROID);
        }
        if (this.use_split_tender == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_split_tender(DEFAULT_USE_SPLIT_TENDER);
        }
        if (this.use_v3_catalog == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_v3_catalog(DEFAULT_USE_V3_CATALOG);
        }
        if (this.use_void_comp_android == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_void_comp_android(DEFAULT_USE_VOID_COMP_ANDROID);
        }
        if (this.use_zero_amount_tender == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.use_zero_amount_tender(DEFAULT_USE_ZERO_AMOUNT_TENDER);
        }
        if (this.uses_device_profile == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.uses_device_profile(DEFAULT_USES_DEVICE_PROFILE);
        }
        if (this.using_time_tracking == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.using_time_tracking(DEFAULT_USING_TIME_TRACKING);
        }
        if (this.zero_amount_contactless_arqc_experiment == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.zero_amount_contactless_arqc_experiment(DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT);
        }
        // Both order hub sync periods are defaulted independently. Filling one does not depend on
        // whether the other was present, so a payload may carry one period and receive the default
        // for the other.
        if (this.order_hub_sync_period_with_notifications == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.order_hub_sync_period_with_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS);
        }
        if (this.order_hub_sync_period_without_notifications == null) {
            requiredBuilder = requireBuilder(requiredBuilder);
            requiredBuilder.order_hub_sync_period_without_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS);
        }
        // From here on, every nested message follows the pattern described for cardreaders. It
        // recurses only into children that are present, and it writes a child back only when
        // populateDefaults returned a different instance. The children are independent of one
        // another. Adding a new nested message means repeating this block with the same identity
        // check; dropping that check would make every call produce a copy.
        if (this.catalog != null) {
            Catalog item2 = this.catalog.populateDefaults();
            if (item2 != this.catalog) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.catalog(item2);
            }
        }
        // Each child's populateDefaults is called at most once per call here. Its result is either
        // discarded, when it is the same instance, or set on the builder. A child whose
        // populateDefaults has side effects would therefore see exactly one call per parent call.
        if (this.loyalty != null) {
            Loyalty item3 = this.loyalty.populateDefaults();
            if (item3 != this.loyalty) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.loyalty(item3);
            }
        }
        if (this.onboard != null) {
            Onboard item4 = this.onboard.populateDefaults();
            if (item4 != this.onboard) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.onboard(item4);
            }
        }
        if (this.crm != null) {
            Crm item5 = this.crm.populateDefaults();
            if (item5 != this.crm) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.crm(item5);
            }
        }
        if (this.regex != null) {
            RegEx item6 = this.regex.populateDefaults();
            if (item6 != this.regex) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.regex(item6);
            }
        }
        if (this.reports != null) {
            Reports item7 = this.reports.populateDefaults();
            if (item7 != this.reports) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.reports(item7);
            }
        }
        if (this.invoices != null) {
            Invoices item8 = this.invoices.populateDefaults();
            if (item8 != this.invoices) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.invoices(item8);
            }
        }
        if (this.deposits != null) {
            Deposits item9 = this.deposits.populateDefaults();
            if (item9 != this.deposits) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.deposits(item9);
            }
        }
        if (this.giftcard != null) {
            Giftcard item10 = this.giftcard.populateDefaults();
            if (item10 != this.giftcard) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.giftcard(item10);
            }
        }
        if (this.paymentflow != null) {
            PaymentFlow item11 = this.paymentflow.populateDefaults();
            if (item11 != this.paymentflow) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.paymentflow(item11);
            }
        }
        if (this.pos != null) {
            Pos item12 = this.pos.populateDefaults();
            if (item12 != this.pos) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.pos(item12);
            }
        }
        if (this.employee != null) {
            Employee item13 = this.employee.populateDefaults();
            if (item13 != this.employee) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.employee(item13);
            }
        }
        if (this.terminal != null) {
            Terminal item14 = this.terminal.populateDefaults();
            if (item14 != this.terminal) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.terminal(item14);
            }
        }
        if (this.timecards != null) {
            Timecards item15 = this.timecards.populateDefaults();
            if (item15 != this.timecards) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.timecards(item15);
            }
        }
        if (this.devplatmobile != null) {
            Devplatmobile item16 = this.devplatmobile.populateDefaults();
            if (item16 != this.devplatmobile) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.devplatmobile(item16);
            }
        }
        if (this.bfd != null) {
            Bfd item17 = this.bfd.populateDefaults();
            if (item17 != this.bfd) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.bfd(item17);
            }
        }
        if (this.bizbank != null) {
            Bizbank item18 = this.bizbank.populateDefaults();
            if (item18 != this.bizbank) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.bizbank(item18);
            }
        }
        if (this.fees != null) {
            Fees item19 = this.fees.populateDefaults();
            if (item19 != this.fees) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.fees(item19);
            }
        }
        if (this.readerfw != null) {
            ReaderFw item20 = this.readerfw.populateDefaults();
            if (item20 != this.readerfw) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.readerfw(item20);
            }
        }
        if (this.support != null) {
            Support item21 = this.support.populateDefaults();
            if (item21 != this.support) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.support(item21);
            }
        }
        if (this.billing != null) {
            Billing item22 = this.billing.populateDefaults();
            if (item22 != this.billing) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.billing(item22);
            }
        }
        if (this.items != null) {
            Items item23 = this.items.populateDefaults();
            if (item23 != this.items) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.items(item23);
            }
        }
        if (this.squaredevice != null) {
            SquareDevice item24 = this.squaredevice.populateDefaults();
            if (item24 != this.squaredevice) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.squaredevice(item24);
            }
        }
        if (this.employeejobs != null) {
            EmployeeJobs item25 = this.employeejobs.populateDefaults();
            if (item25 != this.employeejobs) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.employeejobs(item25);
            }
        }
        if (this.restaurants != null) {
            Restaurants item26 = this.restaurants.populateDefaults();
            if (item26 != this.restaurants) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.restaurants(item26);
            }
        }
        if (this.appointments != null) {
            Appointments item27 = this.appointments.populateDefaults();
            if (item27 != this.appointments) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.appointments(item27);
            }
        }
        if (this.discount != null) {
            Discount item28 = this.discount.populateDefaults();
            if (item28 != this.discount) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.discount(item28);
            }
        }
        if (this.spoc != null) {
            SPoC item29 = this.spoc.populateDefaults();
            if (item29 != this.spoc) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.spoc(item29);
            }
        }
        if (this.retailer != null) {
            Retailer item30 = this.retailer.populateDefaults();
            if (item30 != this.retailer) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.retailer(item30);
            }
        }
        if (this.prices != null) {
            Prices item31 = this.prices.populateDefaults();
            if (item31 != this.prices) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.prices(item31);
            }
        }
        if (this.orderhub != null) {
            OrderHub item32 = this.orderhub.populateDefaults();
            if (item32 != this.orderhub) {
                requiredBuilder = requireBuilder(requiredBuilder);
                requiredBuilder.orderhub(item32);
            }
        }
        // Returning this when requiredBuilder is still null is what gives callers the identity
        // guarantee: no scalar was null, and no child changed instance. Otherwise build() produces
        // a new message holding the original values plus every default written above. Calling
        // populateDefaults again on that result fills nothing more for the scalar fields covered
        // here, because none of them is null any longer.
        return requiredBuilder != null ? requiredBuilder.build() : this;
    }
}
