package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Account flags and permissions message. A field is identified on the wire by its tag number, not
 * its name or position. Tags must never change or be reused, but renaming a field stays
 * wire-compatible. Declaration order does not follow tag order (1, 3, ... 161).
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * Fields are boxed, so an absent value stays null instead of false. Unboxing a null field
     * throws NullPointerException, so read it through a null check or a default.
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
     * Kept so that payloads carrying tag 10 still decode into this field. If the field is ever
     * dropped, tag 10 must stay unused.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean can_transfer_open_tickets_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 161)
    public final Boolean can_use_android_ecr;
    /**
     * Kept so that payloads carrying tag 97 still decode. If the field is dropped, tag 97 must not
     * be reused.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 97)
    public final Boolean cardholder_name_on_dip_android;
    /**
     * A nested message decoded by the Cardreaders adapter; it is null when absent.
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

    public static final class Builder extends Message.Builder<FlagsAndPermissions, Builder> {

        /**
         * No validation happens here, and any field left unset is passed on as null.
         * buildUnknownFields() carries the tags this class does not declare, so they survive a
         * decode-then-encode round trip.
         */
        public FlagsAndPermissions build() {
            // Arguments are positional and must match the constructor's parameter order exactly.
            // Most neighbours are Boolean, so swapping two still compiles and silently crosses
            // flags. This order follows neither tag order nor the field declarations above.
            return new FlagsAndPermissions(this.accept_third_party_gift_cards, this.activation_url, this.allow_payment_for_invoice_android, this.auto_capture_payments, this.can_allow_swipe_for_chip_cards_android, this.can_bulk_delete_open_tickets_android, this.can_enable_tipping, this.can_onboard, this.print_logo_on_paper_android, this.can_publish_merchant_card, this.can_refer_friend_in_app, this.can_skip_receipt_screen, this.can_transfer_open_tickets_android, this.can_use_android_ecr, this.cardholder_name_on_dip_android, this.cardreaders, this.collect_tip_before_authorization_preferred, this.collect_tip_before_authorization_required, this.contact_support_phone_number, this.contact_support_twitter, this.country_prefers_contactless_cards, this.country_prefers_no_contactless_cards, this.country_prefers_emv, this.disable_item_editing, this.disable_mobile_reports_applet_android, this.eligible_for_square_card_processing, this.eligible_for_third_party_card_processing, this.email_transaction_ledger, this.disable_register_api, this.help_center_url, this.hide_modifiers_on_receipts_in_android, this.invoice_tipping, this.items_batch_size, this.login_type, this.merge_open_tickets_android, this.opt_in_to_open_tickets_with_beta_ui_android, this.opt_in_to_store_and_forward_payments, this.payment_cards, this.protect_edit_tax, this.privacy_policy_url, this.reduce_printing_waste_android, this.require_secure_session_for_r6_swipe, this.requires_track_2_if_not_amex, this.rounding_type, this.see_advanced_modifiers, this.see_payroll_register_feature_tour, this.see_payroll_register_learn_more_android, this.seller_agreement_url, this.skip_modifier_detail_screen_in_android, this.skip_signatures_for_small_payments, this.show_feature_tour, this.show_inclusive_taxes_in_cart, this.show_o1_jp_deprecation_warning_in_app, this.show_items_library_after_login, this.sms, this.placeholder, this.support_restaurant_items, this.support_retail_items, this.supported_card_brands_offline, this.supported_card_brands_online, this.swipe_to_create_open_ticket_with_name, this.transfer_open_tickets_android, this.upload_support_ledger, this.use_a10, this.use_android_printer_stations, this.use_android_barcode_scanning, this.use_android_employee_management, this.use_australian_gross_sales, this.use_card_associated_coupons, this.use_card_on_file_in_android_register, this.use_card_on_file_in_android_register_on_mobile, this.use_conditional_taxes, this.use_crm_custom_attributes, this.use_crm_messaging, this.use_crm_notes, this.use_customer_directory_with_invoices, this.use_customer_list_activity_list_in_android, this.use_customer_list_applet_in_android, this.use_customer_list_applet_in_android_mobile, this.use_customer_list_in_android, this.use_customer_list_in_android_mobile, this.use_dining_options, this.employee_cancel_transaction, this.use_employee_filtering_for_open_tickets_android, this.use_employee_filtering_for_paper_signature_android, this.use_employee_timecards, this.use_enforce_location_fix, this.use_gift_cards_v2, this.use_in_app_timecards, this.use_inventory_plus, this.use_invoice_applet_in_android, this.use_magstripe_only_readers, this.use_mobile_invoices, this.use_mobile_invoices_with_discounts, this.use_mobile_invoices_with_modifiers, this.use_open_tickets_android, this.use_open_tickets_mobile_android, this.use_paper_signature_android, this.use_pre_tax_tipping_android, this.use_predefined_tickets_android, this.use_reports_charts_android, this.use_r12, this.use_r12_pairing_v2, this.use_r6, this.use_safetynet, this.use_split_tickets_android, this.use_split_tender, this.use_v3_catalog, this.use_void_comp_android, this.use_zero_amount_tender, this.uses_device_profile, this.using_time_tracking, this.zero_amount_contactless_arqc_experiment, this.order_hub_sync_period_with_notifications, this.order_hub_sync_period_without_notifications, this.catalog, this.loyalty, this.onboard, this.crm, this.regex, this.reports, this.invoices, this.deposits, this.giftcard, this.paymentflow, this.pos, this.employee, this.terminal, this.timecards, this.devplatmobile, this.bfd, this.bizbank, this.fees, this.readerfw, this.support, this.billing, this.items, this.squaredevice, this.employeejobs, this.restaurants, this.appointments, this.discount, this.spoc, this.retailer, this.prices, this.orderhub, super.buildUnknownFields());
        }
    }
}
