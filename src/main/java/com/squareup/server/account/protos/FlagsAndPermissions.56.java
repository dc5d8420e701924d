package com.squareup.server.account.protos;
import android.os.Parcelable;
import java.util.List;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Immutable protobuf message of boxed booleans, repeated strings and nested messages. Because
 * every scalar is boxed, null means the field was not present, which is distinct from an explicit
 * false. Implementing Parcelable lets an instance travel in Android Intents and Bundles.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * A null here means the sender left tag 40 out. Readers that test the value must handle null
     * before unboxing, or they get a NullPointerException.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 40)
    public final Boolean show_inclusive_taxes_in_cart;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
    public final Boolean show_o1_jp_deprecation_warning_in_app;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 42)
    public final Boolean show_items_library_after_login;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
    public final Boolean sms;

    /**
     * Repeated field: each element is written under tag 45 on its own. The order of the elements
     * is kept through encoding.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 45)
    public final List<String> supported_card_brands_offline;

    /**
     * Same rules as the offline list above, but under tag 46. The two lists are separate fields
     * and are not merged with each other.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 46)
    public final List<String> supported_card_brands_online;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 47)
    public final Boolean swipe_to_create_open_ticket_with_name;

    /**
     * Tag numbers, not declaration order, identify a field on the wire, so tag 107 sitting between
     * 47 and 48 changes nothing. Changing or reusing any tag makes payloads already encoded with
     * the old number decode into the wrong field.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 107)
    public final Boolean transfer_open_tickets_android;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 48)
    public final Boolean upload_support_ledger;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 49)
    public final Boolean use_android_printer_stations;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 50)
    public final Boolean use_android_barcode_scanning;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean use_android_employee_management;

    /**
     * Still declared under tag 52, so payloads that carry it keep decoding. The tag must not be
     * given to a new field while older senders may still write it.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 52)
    public final Boolean use_australian_gross_sales;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 55)
    public final Boolean use_card_associated_coupons;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 90)
    public final Boolean use_card_on_file_in_android_register;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 56)
    public final Boolean use_conditional_taxes;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 128)
    public final Boolean use_crm_custom_attributes;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 110)
    public final Boolean use_crm_messaging;

    /**
     * Boolean under tag 98. Like the other flags it is nullable, and absence is kept apart from
     * false.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 98)
    public final Boolean placeholder;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 99)
    public final Boolean support_restaurant_items;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 100)
    public final Boolean support_retail_items;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 114)
    public final Boolean use_a10;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 119)
    public final Boolean use_card_on_file_in_android_register_on_mobile;

    /**
     * Mutable, unsynchronized builder, so each instance belongs to one thread while it is being
     * filled. Every setter returns this so calls can be chained. Fields are public, so assigning
     * one directly skips any check its setter would make.
     */
    public static final class Builder extends Message.Builder<FlagsAndPermissions, FlagsAndPermissions.Builder> {
        public Boolean show_inclusive_taxes_in_cart;
        public Boolean show_o1_jp_deprecation_warning_in_app;
        public Boolean show_items_library_after_login;
        public Boolean sms;
        /**
         * Repeated fields start as an empty mutable list rather than null. Callers can append to
         * the list directly without first calling the setter, and an unset repeated field comes
         * out empty instead of null.
         */
        public List<String> supported_card_brands_offline = Internal.newMutableList();
        public List<String> supported_card_brands_online = Internal.newMutableList();
        public Boolean swipe_to_create_open_ticket_with_name;
        public Boolean transfer_open_tickets_android;
        public Boolean upload_support_ledger;
        public Boolean use_a10;
        public Boolean use_android_barcode_scanning;
        public Boolean use_android_employee_management;
        public Boolean use_android_printer_stations;
        public Boolean use_australian_gross_sales;
        public Boolean use_card_associated_coupons;
        public Boolean use_card_on_file_in_android_register;
        public Boolean use_card_on_file_in_android_register_on_mobile;
        public Boolean use_conditional_taxes;
        public Boolean use_crm_custom_attributes;
        public Boolean use_crm_messaging;
        public Boolean use_crm_notes;
        public Boolean use_customer_directory_with_invoices;
        /**
         * Builder state only. A value set here reaches the built message only if it is carried
         * over when the message is built.
         */
        public Boolean use_r12;
        public Boolean placeholder;
        public Boolean support_restaurant_items;
        public Boolean support_retail_items;

        /**
         * Passing null clears the field so it is left off the wire, which is not the same as
         * sending false. The boolean setters below all follow this same rule.
         */
        public Builder show_inclusive_taxes_in_cart(Boolean show_inclusive_taxes_in_cart) {
            this.show_inclusive_taxes_in_cart = show_inclusive_taxes_in_cart;
            return this;
        }

        public Builder show_o1_jp_deprecation_warning_in_app(Boolean show_o1_jp_deprecation_warning_in_app) {
            this.show_o1_jp_deprecation_warning_in_app = show_o1_jp_deprecation_warning_in_app;
            return this;
        }

        public Builder show_items_library_after_login(Boolean show_items_library_after_login) {
            this.show_items_library_after_login = show_items_library_after_login;
            return this;
        }

        public Builder sms(Boolean sms) {
            this.sms = sms;
            return this;
        }

        public Builder placeholder(Boolean placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder support_restaurant_items(Boolean support_restaurant_items) {
            this.support_restaurant_items = support_restaurant_items;
            return this;
        }

        public Builder support_retail_items(Boolean support_retail_items) {
            this.support_retail_items = support_retail_items;
            return this;
        }

        /**
         * Replaces the whole list instead of appending to it. Elements added earlier through the
         * field are dropped unless they are also in the new list.
         */
        public Builder supported_card_brands_offline(List<String> supported_card_brands_offline) {
            // A null list throws NullPointerException here, as does a null element. A repeated
            // proto field has no encoding for a missing element, so this is rejected now rather
            // than when the message is built or written. The list is stored as passed, not copied,
            // so the caller's later changes to it still show up in this builder.
            Internal.checkElementsNotNull(supported_card_brands_offline);
            this.supported_card_brands_offline = supported_card_brands_offline;
            return this;
        }

        /**
         * Same contract as the offline setter: null lists and null elements throw. The list is
         * stored without copying.
         */
        public Builder supported_card_brands_online(List<String> supported_card_brands_online) {
            Internal.checkElementsNotNull(supported_card_brands_online);
            this.supported_card_brands_online = supported_card_brands_online;
            return this;
        }

        public Builder swipe_to_create_open_ticket_with_name(Boolean swipe_to_create_open_ticket_with_name) {
            this.swipe_to_create_open_ticket_with_name = swipe_to_create_open_ticket_with_name;
            return this;
        }

        public Builder transfer_open_tickets_android(Boolean transfer_open_tickets_android) {
            this.transfer_open_tickets_android = transfer_open_tickets_android;
            return this;
        }

        public Builder upload_support_ledger(Boolean upload_support_ledger) {
            this.upload_support_ledger = upload_support_ledger;
            return this;
        }

        public Builder use_a10(Boolean use_a10) {
            this.use_a10 = use_a10;
            return this;
        }

        public Builder use_android_printer_stations(Boolean use_android_printer_stations) {
            this.use_android_printer_stations = use_android_printer_stations;
            return this;
        }

        public Builder use_android_barcode_scanning(Boolean use_android_barcode_scanning) {
            this.use_android_barcode_scanning = use_android_barcode_scanning;
            return this;
        }

        public Builder use_android_employee_management(Boolean use_android_employee_management) {
            this.use_android_employee_management = use_android_employee_management;
            return this;
        }

        /**
         * Kept so builders that still set tag 52 keep compiling. The value is stored like any
         * other field; being deprecated does not stop it from being encoded.
         */
        @Deprecated
        public Builder use_australian_gross_sales(Boolean use_australian_gross_sales) {
            this.use_australian_gross_sales = use_australian_gross_sales;
            return this;
        }

        public Builder use_card_associated_coupons(Boolean use_card_associated_coupons) {
            this.use_card_associated_coupons = use_card_associated_coupons;
            return this;
        }

        public Builder use_card_on_file_in_android_register(Boolean use_card_on_file_in_android_register) {
            this.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
            return this;
        }

        public Builder use_card_on_file_in_android_register_on_mobile(Boolean use_card_on_file_in_android_register_on_mobile) {
            this.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
            return this;
        }

        public Builder use_conditional_taxes(Boolean use_conditional_taxes) {
            this.use_conditional_taxes = use_conditional_taxes;
            return this;
        }

        public Builder use_crm_custom_attributes(Boolean use_crm_custom_attributes) {
            this.use_crm_custom_attributes = use_crm_custom_attributes;
            return this;
        }

        public Builder use_crm_messaging(Boolean use_crm_messaging) {
            this.use_crm_messaging = use_crm_messaging;
            return this;
        }

        public Builder use_crm_notes(Boolean use_crm_notes) {
            this.use_crm_notes = use_crm_notes;
            return this;
        }

        public Builder use_customer_directory_with_invoices(Boolean use_customer_directory_with_invoices) {
            this.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
            return this;
        }

        public Builder use_customer_list_activity_list_in_android(Boolean use_customer_list_activity_list_in_android) {
            this.use_customer_list_activity_list_in_android = use_customer_list_activity_list_in_android;
            return this;
        }

        public Builder use_customer_list_applet_in_android(Boolean use_customer_list_applet_in_android) {
            this.use_customer_list_applet_in_android = use_customer_list_applet_in_android;
            return this;
        }

        public Builder use_customer_list_applet_in_android_mobile(Boolean use_customer_list_applet_in_android_mobile) {
            this.use_customer_list_applet_in_android_mobile = use_customer_list_applet_in_android_mobile;
            return this;
        }

        public Builder use_customer_list_in_android(Boolean use_customer_list_in_android) {
            this.use_customer_list_in_android = use_customer_list_in_android;
            return this;
        }

        public Builder use_customer_list_in_android_mobile(Boolean use_customer_list_in_android_mobile) {
            this.use_customer_list_in_android_mobile = use_customer_list_in_android_mobile;
            return this;
        }

        public Builder use_dining_options(Boolean use_dining_options) {
            this.use_dining_options = use_dining_options;
            return this;
        }

        public Builder employee_cancel_transaction(Boolean employee_cancel_transaction) {
            this.employee_cancel_transaction = employee_cancel_transaction;
            return this;
        }

        public Builder use_employee_filtering_for_open_tickets_android(Boolean use_employee_filtering_for_open_tickets_android) {
            this.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
            return this;
        }

        public Builder use_employee_filtering_for_paper_signature_android(Boolean use_employee_filtering_for_paper_signature_android) {
            this.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
            return this;
        }

        public Builder use_employee_timecards(Boolean use_employee_timecards) {
            this.use_employee_timecards = use_employee_timecards;
            return this;
        }

        public Builder use_enforce_location_fix(Boolean use_enforce_location_fix) {
            this.use_enforce_location_fix = use_enforce_location_fix;
            return this;
        }

        public Builder use_gift_cards_v2(Boolean use_gift_cards_v2) {
            this.use_gift_cards_v2 = use_gift_cards_v2;
            return this;
        }

        public Builder use_in_app_timecards(Boolean use_in_app_timecards) {
            this.use_in_app_timecards = use_in_app_timecards;
            return this;
        }

        public Builder use_inventory_plus(Boolean use_inventory_plus) {
            this.use_inventory_plus = use_inventory_plus;
            return this;
        }

        public Builder use_invoice_applet_in_android(Boolean use_invoice_applet_in_android) {
            this.use_invoice_applet_in_android = use_invoice_applet_in_android;
            return this;
        }

        public Builder use_magstripe_only_readers(Boolean use_magstripe_only_readers) {
            this.use_magstripe_only_readers = use_magstripe_only_readers;
            return this;
        }

        public Builder use_mobile_invoices(Boolean use_mobile_invoices) {
            this.use_mobile_invoices = use_mobile_invoices;
            return this;
        }

        public Builder use_mobile_invoices_with_discounts(Boolean use_mobile_invoices_with_discounts) {
            this.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
            return this;
        }

        public Builder use_mobile_invoices_with_modifiers(Boolean use_mobile_invoices_with_modifiers) {
            this.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
            return this;
        }

        public Builder use_open_tickets_android(Boolean use_open_tickets_android) {
            this.use_open_tickets_android = use_open_tickets_android;
            return this;
        }

        public Builder use_open_tickets_mobile_android(Boolean use_open_tickets_mobile_android) {
            this.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
            return this;
        }

        public Builder use_paper_signature_android(Boolean use_paper_signature_android) {
            this.use_paper_signature_android = use_paper_signature_android;
            return this;
        }

        /**
         * Deprecated like the tag 52 setter. It still assigns its value, so calling it has the
         * same effect as before.
         */
        @Deprecated
        public Builder use_pre_tax_tipping_android(Boolean use_pre_tax_tipping_android) {
            this.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
            return this;
        }

        public Builder use_predefined_tickets_android(Boolean use_predefined_tickets_android) {
            this.use_predefined_tickets_android = use_predefined_tickets_android;
            return this;
        }

        public Builder use_reports_charts_android(Boolean use_reports_charts_android) {
            this.use_reports_charts_android = use_reports_charts_android;
            return this;
        }

        public Builder use_r12(Boolean use_r12) {
            this.use_r12 = use_r12;
            return this;
        }

        public Builder use_r12_pairing_v2(Boolean use_r12_pairing_v2) {
            this.use_r12_pairing_v2 = use_r12_pairing_v2;
            return this;
        }

        public Builder use_r6(Boolean use_r6) {
            this.use_r6 = use_r6;
            return this;
        }

        public Builder use_safetynet(Boolean use_safetynet) {
            this.use_safetynet = use_safetynet;
            return this;
        }

        public Builder use_split_tickets_android(Boolean use_split_tickets_android) {
            this.use_split_tickets_android = use_split_tickets_android;
            return this;
        }

        public Builder use_split_tender(Boolean use_split_tender) {
            this.use_split_tender = use_split_tender;
            return this;
        }

        public Builder use_v3_catalog(Boolean use_v3_catalog) {
            this.use_v3_catalog = use_v3_catalog;
            return this;
        }

        public Builder use_void_comp_android(Boolean use_void_comp_android) {
            this.use_void_comp_android = use_void_comp_android;
            return this;
        }

        public Builder use_zero_amount_tender(Boolean use_zero_amount_tender) {
            this.use_zero_amount_tender = use_zero_amount_tender;
            return this;
        }

        public Builder uses_device_profile(Boolean uses_device_profile) {
            this.uses_device_profile = uses_device_profile;
            return this;
        }

        public Builder using_time_tracking(Boolean using_time_tracking) {
            this.using_time_tracking = using_time_tracking;
            return this;
        }

        public Builder zero_amount_contactless_arqc_experiment(Boolean zero_amount_contactless_arqc_experiment) {
            this.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
            return this;
        }

        /**
         * Stores the value as given, with no range check. Null leaves the field unset.
         */
        public Builder order_hub_sync_period_with_notifications(Long order_hub_sync_period_with_notifications) {
            this.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
            return this;
        }

        /**
         * Like the setter above, the value is stored unchecked, and null means unset.
         */
        public Builder order_hub_sync_period_without_notifications(Long order_hub_sync_period_without_notifications) {
            this.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
            return this;
        }

        /**
         * Nested message setters store the reference as given. Null leaves the sub-message absent,
         * and readers must then fall back on their own defaults. The setters through orderhub
         * below behave the same way.
         */
        public Builder catalog(Catalog catalog) {
            this.catalog = catalog;
            return this;
        }

        public Builder loyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        public Builder onboard(Onboard onboard) {
            this.onboard = onboard;
            return this;
        }

        public Builder crm(Crm crm) {
            this.crm = crm;
            return this;
        }

        public Builder regex(RegEx regex) {
            this.regex = regex;
            return this;
        }

        public Builder reports(Reports reports) {
            this.reports = reports;
            return this;
        }

        public Builder invoices(Invoices invoices) {
            this.invoices = invoices;
            return this;
        }

        public Builder deposits(Deposits deposits) {
            this.deposits = deposits;
            return this;
        }

        public Builder giftcard(Giftcard giftcard) {
            this.giftcard = giftcard;
            return this;
        }

        public Builder paymentflow(PaymentFlow paymentflow) {
            this.paymentflow = paymentflow;
            return this;
        }

        public Builder pos(Pos pos) {
            this.pos = pos;
            return this;
        }

        public Builder employee(Employee employee) {
            this.employee = employee;
            return this;
        }

        public Builder terminal(Terminal terminal) {
            this.terminal = terminal;
            return this;
        }

        public Builder timecards(Timecards timecards) {
            this.timecards = timecards;
            return this;
        }

        public Builder devplatmobile(Devplatmobile devplatmobile) {
            this.devplatmobile = devplatmobile;
            return this;
        }

        public Builder bfd(Bfd bfd) {
            this.bfd = bfd;
            return this;
        }

        public Builder bizbank(Bizbank bizbank) {
            this.bizbank = bizbank;
            return this;
        }

        public Builder fees(Fees fees) {
            this.fees = fees;
            return this;
        }

        public Builder readerfw(ReaderFw readerfw) {
            this.readerfw = readerfw;
            return this;
        }

        public Builder support(Support support) {
            this.support = support;
            return this;
        }

        public Builder billing(Billing billing) {
            this.billing = billing;
            return this;
        }

        public Builder items(Items items) {
            this.items = items;
            return this;
        }

        public Builder squaredevice(SquareDevice squaredevice) {
            this.squaredevice = squaredevice;
            return this;
        }

        public Builder employeejobs(EmployeeJobs employeejobs) {
            this.employeejobs = employeejobs;
            return this;
        }

        public Builder restaurants(Restaurants restaurants) {
            this.restaurants = restaurants;
            return this;
        }

        public Builder appointments(Appointments appointments) {
            this.appointments = appointments;
            return this;
        }

        public Builder discount(Discount discount) {
            this.discount = discount;
            return this;
        }

        public Builder spoc(SPoC spoc) {
            this.spoc = spoc;
            return this;
        }

        public Builder retailer(Retailer retailer) {
            this.retailer = retailer;
            return this;
        }

        public Builder prices(Prices prices) {
            this.prices = prices;
            return this;
        }

        public Builder orderhub(OrderHub orderhub) {
            this.orderhub = orderhub;
            return this;
        }
    }
}
