package com.squareup.server.account.protos;

import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /** Whether third party gift cards are accepted. */
    @WireField(
        tag = 108,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean accept_third_party_gift_cards;

    /**
     * The default activation URL for onboarding.
     */
    @WireField(
        tag = 102,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String activation_url;

    /**
     * Booleans are boxed, so null (field absent on the wire) stays distinct from an explicit
     * false. Callers have to handle all three states.
     */
    @WireField(
        tag = 124,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_payment_for_invoice_android;

    /**
     * Tags 1 to 15 fit in a single-byte protobuf key. For this bool (varint wire type 0) the key
     * is (1 << 3) | 0 = 8.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean auto_capture_payments;

    /**
     * Tag 105 needs a two-byte key: (105 << 3) | 0 = 840, which is above 127.
     */
    @WireField(
        tag = 105,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_allow_swipe_for_chip_cards_android;

    /** Set to true if unit can bulk delete open tickets on Android */
    @WireField(
        tag = 103,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_bulk_delete_open_tickets_android;

    /** Whether or not this unit's merchant can enable tipping */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_enable_tipping;

    /**
     * Can the active merchant or employee be onboarded.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_onboard;

    /**
     * Can the merchant print the logo on paper (receipt/reports).
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean print_logo_on_paper_android;

    /**
     * Can the active merchant or employee publish a merchant card.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_publish_merchant_card;

    /** Can the merchant refer a friend in the app */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_refer_friend_in_app;

    /** Can skip the receipt screen after a payment */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_skip_receipt_screen;

    /** Enable users to transfer open tickets **/
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public final Boolean can_transfer_open_tickets_android;

    /**
     * Tag 161 is the highest tag declared in this class. New fields can take any unused number,
     * but not one already assigned to a field.
     */
    @WireField(
        tag = 161,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_android_ecr;

    @WireField(
        tag = 97,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public final Boolean cardholder_name_on_dip_android;

    /**
     * All card reader related flags and permissions.
     */
    @WireField(
        tag = 130,
        adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
    )
    public final Cardreaders cardreaders;

    /**
     * This field and the next one are independent fields. Nothing in this class stops both from
     * being true, or one from being set while the other is null.
     */
    @WireField(
        tag = 138,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean collect_tip_before_authorization_preferred;

    @WireField(
        tag = 139,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean collect_tip_before_authorization_required;

    /**
     * Contact Support phone number.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_support_phone_number;

    /**
     * Contact Support Twitter handle.
     */
    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_support_twitter;

    /**
     * Nothing here makes this field and country_prefers_no_contactless_cards mutually exclusive;
     * both can arrive true, false or null together.
     */
    @WireField(
        tag = 122,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean country_prefers_contactless_cards;

    @WireField(
        tag = 123,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean country_prefers_no_contactless_cards;

    /**
     * Tag 143 is out of sequence with the neighbouring contactless fields (122, 123). Tags are
     * assigned independently of where a field sits in the source.
     */
    @WireField(
        tag = 143,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean country_prefers_emv;

    /**
     * Stays null when the sender omits it; no default is filled in at construction.
     */
    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_item_editing;

    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_mobile_reports_applet_android;

    /**
     * Eligible for using Square card processing.
     */
    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean eligible_for_square_card_processing;

    /**
     * Eligible for using third party card processing.
     */
    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean eligible_for_third_party_card_processing;

    /**
     * Tag 19 is below 128, so this field's key is one byte regardless of value: (19 << 3) | 0 =
     * 152, encoded as a single varint byte only for tags up to 15. Here it takes two bytes, since
     * 152 exceeds 127.
     */
    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean email_transaction_ledger;

    @WireField(
        tag = 20,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_register_api;

    // A URL to open the help center page
    @WireField(
        tag = 21,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String help_center_url;

    /**
     * String fields use length-delimited wire type 2. For tag 146 the key is (146 << 3) | 2 =
     * 1170, a two-byte varint. An empty string and null are different states on this field.
     */
    @WireField(
        tag = 146,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String login_type;

    /** Copies every field into a new Builder. */
    @Override public FlagsAndPermissions.Builder newBuilder() {
        // Every declared field must have an assignment here. A field left out comes back null from
        // newBuilder().build() and is silently lost on any copy-and-modify path. The order of the
        // assignments does not matter.
        FlagsAndPermissions.Builder builder = new FlagsAndPermissions.Builder();
        builder.accept_third_party_gift_cards = accept_third_party_gift_cards;
        builder.activation_url = activation_url;
        builder.allow_payment_for_invoice_android = allow_payment_for_invoice_android;
        builder.auto_capture_payments = auto_capture_payments;
        builder.can_allow_swipe_for_chip_cards_android = can_allow_swipe_for_chip_cards_android;
        builder.can_bulk_delete_open_tickets_android = can_bulk_delete_open_tickets_android;
        builder.can_enable_tipping = can_enable_tipping;
        builder.can_onboard = can_onboard;
        builder.print_logo_on_paper_android = print_logo_on_paper_android;
        builder.can_publish_merchant_card = can_publish_merchant_card;
        builder.can_refer_friend_in_app = can_refer_friend_in_app;
        builder.can_skip_receipt_screen = can_skip_receipt_screen;
        builder.can_transfer_open_tickets_android = can_transfer_open_tickets_android;
        builder.can_use_android_ecr = can_use_android_ecr;
        builder.cardholder_name_on_dip_android = cardholder_name_on_dip_android;
        // Nested message fields such as this one are assigned by reference, not copied; only the
        // repeated fields further down get their own copies.
        builder.cardreaders = cardreaders;
        builder.collect_tip_before_authorization_preferred = collect_tip_before_authorization_preferred;
        builder.collect_tip_before_authorization_required = collect_tip_before_authorization_required;
        builder.contact_support_phone_number = contact_support_phone_number;
        builder.contact_support_twitter = contact_support_twitter;
        builder.country_prefers_contactless_cards = country_prefers_contactless_cards;
        builder.country_prefers_no_contactless_cards = country_prefers_no_contactless_cards;
        builder.country_prefers_emv = country_prefers_emv;
        builder.disable_item_editing = disable_item_editing;
        builder.disable_mobile_reports_applet_android = disable_mobile_reports_applet_android;
        builder.eligible_for_square_card_processing = eligible_for_square_card_processing;
        builder.eligible_for_third_party_card_processing = eligible_for_third_party_card_processing;
        builder.email_transaction_ledger = email_transaction_ledger;
        builder.disable_register_api = disable_register_api;
        builder.help_center_url = help_center_url;
        builder.hide_modifiers_on_receipts_in_android = hide_modifiers_on_receipts_in_android;
        builder.invoice_tipping = invoice_tipping;
        builder.items_batch_size = items_batch_size;
        builder.login_type = login_type;
        builder.merge_open_tickets_android = merge_open_tickets_android;
        builder.opt_in_to_open_tickets_with_beta_ui_android = opt_in_to_open_tickets_with_beta_ui_android;
        builder.opt_in_to_store_and_forward_payments = opt_in_to_store_and_forward_payments;
        builder.payment_cards = payment_cards;
        builder.protect_edit_tax = protect_edit_tax;
        builder.privacy_policy_url = privacy_policy_url;
        builder.reduce_printing_waste_android = reduce_printing_waste_android;
        builder.require_secure_session_for_r6_swipe = require_secure_session_for_r6_swipe;
        builder.requires_track_2_if_not_amex = requires_track_2_if_not_amex;
        builder.rounding_type = rounding_type;
        builder.see_advanced_modifiers = see_advanced_modifiers;
        builder.see_payroll_register_feature_tour = see_payroll_register_feature_tour;
        builder.see_payroll_register_learn_more_android = see_payroll_register_learn_more_android;
        builder.seller_agreement_url = seller_agreement_url;
        builder.skip_modifier_detail_screen_in_android = skip_modifier_detail_screen_in_android;
        builder.skip_signatures_for_small_payments = skip_signatures_for_small_payments;
        builder.show_feature_tour = show_feature_tour;
        builder.show_inclusive_taxes_in_cart = show_inclusive_taxes_in_cart;
        builder.show_o1_jp_deprecation_warning_in_app = show_o1_jp_deprecation_warning_in_app;
        builder.show_items_library_after_login = show_items_library_after_login;
        // Nested or scalar, this value is assigned by reference like the other non-repeated
        // fields.
        builder.sms = sms;
        builder.placeholder = placeholder;
        builder.support_restaurant_items = support_restaurant_items;
        builder.support_retail_items = support_retail_items;
        // Repeated fields are copied rather than shared, so adding to or removing from the
        // builder's list leaves this message's list unchanged. This and the next line are the only
        // places here that make a copy.
        builder.supported_card_brands_offline = Internal.copyOf("supported_card_brands_offline", supported_card_brands_offline);
        builder.supported_card_brands_online = Internal.copyOf("supported_card_brands_online", supported_card_brands_online);
        builder.swipe_to_create_open_ticket_with_name = swipe_to_create_open_ticket_with_name;
        builder.transfer_open_tickets_android = transfer_open_tickets_android;
        builder.upload_support_ledger = upload_support_ledger;
        builder.use_a10 = use_a10;
        builder.use_android_printer_stations = use_android_printer_stations;
        builder.use_android_barcode_scanning = use_android_barcode_scanning;
        builder.use_android_employee_management = use_android_employee_management;
        builder.use_australian_gross_sales = use_australian_gross_sales;
        builder.use_card_associated_coupons = use_card_associated_coupons;
        builder.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
        builder.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
        builder.use_conditional_taxes = use_conditional_taxes;
        builder.use_crm_custom_attributes = use_crm_custom_attributes;
        builder.use_crm_messaging = use_crm_messaging;
        builder.use_crm_notes = use_crm_notes;
        builder.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
        builder.use_customer_list_activity_list_in_android = use_customer_list_activity_list_in_android;
        builder.use_customer_list_applet_in_android = use_customer_list_applet_in_android;
        builder.use_customer_list_applet_in_android_mobile = use_customer_list_applet_in_android_mobile;
        builder.use_customer_list_in_android = use_customer_list_in_android;
        builder.use_customer_list_in_android_mobile = use_customer_list_in_android_mobile;
        builder.use_dining_options = use_dining_options;
        builder.employee_cancel_transaction = employee_cancel_transaction;
        builder.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
        builder.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
        builder.use_employee_timecards = use_employee_timecards;
        builder.use_enforce_location_fix = use_enforce_location_fix;
        builder.use_gift_cards_v2 = use_gift_cards_v2;
        builder.use_in_app_timecards = use_in_app_timecards;
        builder.use_inventory_plus = use_inventory_plus;
        builder.use_invoice_applet_in_android = use_invoice_applet_in_android;
        builder.use_magstripe_only_readers = use_magstripe_only_readers;
        builder.use_mobile_invoices = use_mobile_invoices;
        builder.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
        builder.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
        builder.use_open_tickets_android = use_open_tickets_android;
        builder.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
        builder.use_paper_signature_android = use_paper_signature_android;
        builder.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
        builder.use_predefined_tickets_android = use_predefined_tickets_android;
        builder.use_reports_charts_android = use_reports_charts_android;
        builder.use_r12 = use_r12;
        builder.use_r12_pairing_v2 = use_r12_pairing_v2;
        builder.use_r6 = use_r6;
        builder.use_safetynet = use_safetynet;
        builder.use_split_tickets_android = use_split_tickets_android;
        builder.use_split_tender = use_split_tender;
        builder.use_v3_catalog = use_v3_catalog;
        builder.use_void_comp_android = use_void_comp_android;
        builder.use_zero_amount_tender = use_zero_amount_tender;
        builder.uses_device_profile = uses_device_profile;
        builder.using_time_tracking = using_time_tracking;
        builder.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
        builder.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
        builder.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
        builder.catalog = catalog;
        builder.loyalty = loyalty;
        builder.onboard = onboard;
        builder.crm = crm;
        builder.regex = regex;
        builder.reports = reports;
        builder.invoices = invoices;
        builder.deposits = deposits;
        builder.giftcard = giftcard;
        builder.paymentflow = paymentflow;
        builder.pos = pos;
        builder.employee = employee;
        builder.terminal = terminal;
        builder.timecards = timecards;
        builder.devplatmobile = devplatmobile;
        builder.bfd = bfd;
        builder.bizbank = bizbank;
        builder.fees = fees;
        builder.readerfw = readerfw;
        builder.support = support;
        builder.billing = billing;
        builder.items = items;
        builder.squaredevice = squaredevice;
        builder.employeejobs = employeejobs;
        builder.restaurants = restaurants;
        builder.appointments = appointments;
        builder.discount = discount;
        builder.spoc = spoc;
        builder.retailer = retailer;
        builder.prices = prices;
        builder.orderhub = orderhub;
        // Carries over fields whose tags this class does not declare, so building and re-encoding
        // the result still writes them back out instead of dropping them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
