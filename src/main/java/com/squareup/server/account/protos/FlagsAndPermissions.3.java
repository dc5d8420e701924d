package com.squareup.server.account.protos;
import android.os.Parcelable;
import java.util.List;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * Immutable protocol buffer message that holds account flags and permissions. Every scalar field
 * is boxed, so null means the field was not sent; read it with a null check or a default. The tag
 * numbers, not the field names or the order of declarations, identify each field in encoded data.
 * Changing a tag breaks decoding of payloads written with the old tag. Fields are declared in
 * roughly name order, so tag order differs: tag 1 comes after tag 108 here.
 */
public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * The single adapter that encodes and decodes this message. It is handed to the superclass in
   * the constructor, so encoding, size and string output of every instance go through it.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * accept_third_party_gift_cards
   */
  @WireField(
      tag = 108,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  /**
   * activation_url
   */
  @WireField(
      tag = 102,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activation_url;

  /**
   * Nullable flag under tag 124. Absent on the wire means null, not false.
   */
  @WireField(
      tag = 124,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_payment_for_invoice_android;

  /**
   * auto capture payments
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  /**
   * Nullable flag under tag 105. Tags need not be contiguous, and a new field must take a tag no
   * other field in this message uses.
   */
  @WireField(
      tag = 105,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  /**
   * can_bulk_delete_open_tickets_android
   */
  @WireField(
      tag = 103,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  /**
   * can_enable_tipping
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

  /**
   * can_onboard
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_onboard;

  /**
   * print_logo_on_paper_android
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_logo_on_paper_android;

  /**
   * can publish merchant card
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  /**
   * can_refer_friend_in_app
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  /**
   * can_skip_receipt_screen
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * can_transfer_open_tickets_android
   */
  @Deprecated
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_transfer_open_tickets_android;

  /**
   * Tag 161 is the highest tag declared among these fields.
   */
  @WireField(
      tag = 161,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_android_ecr;

  /**
   * Deprecated, but it keeps tag 97 so older payloads that carry it still decode into this field.
   * Do not reuse the tag for a different field.
   */
  @Deprecated
  @WireField(
      tag = 97,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cardholder_name_on_dip_android;

  /**
   * Nested message field. The adapter is named by a "class#field" string that Wire resolves by
   * reflection, so moving Cardreaders or renaming its ADAPTER breaks decoding of this field at run
   * time, not at compile time.
   */
  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  /**
   * This flag and collect_tip_before_authorization_required (tag 139) are separate nullable
   * values. Nothing in this class keeps them consistent, so either, both or neither may be set.
   */
  @WireField(
      tag = 138,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  /**
   * Independent of the "preferred" flag above. A caller that needs "required implies preferred"
   * must check it itself.
   */
  @WireField(
      tag = 139,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * contact_support_phone_number
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_phone_number;

  /**
   * contact_support_twitter
   */
  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_twitter;

  /**
   * Whether contactless cards are preferred in the merchant's country.
   */
  @WireField(
      tag = 122,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  /**
   * Whether contactless cards are not preferred in the merchant's country.
   */
  @WireField(
      tag = 123,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;

  /**
   * Whether EMV is preferred in the merchant's country.
   */
  @WireField(
      tag = 143,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_emv;

  /**
   * disable_item_editing
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

  /**
   * disable_mobile_reports_applet_android
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_mobile_reports_applet_android;

  /**
   * EligibleForSquareCardProcessing
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_square_card_processing;

  /**
   * EligibleForThirdPartyCardProcessing
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_third_party_card_processing;

  /**
   * email_transaction_ledger
   */
  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean email_transaction_ledger;

  /**
   * disable_register_api
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_register_api;

  /**
   * help_center_url
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * Full-field constructor. Most parameters are Boolean and sit next to each other, so two swapped
   * arguments still compile and silently assign the wrong flags. Pass them in exactly the declared
   * order. Every parameter except the list ones is stored without validation or defaulting, and
   * null stays null.
   */
  public FlagsAndPermissions(Boolean accept_third_party_gift_cards, String activation_url,
      Boolean allow_payment_for_invoice_android, Boolean auto_capture_payments,
      Boolean can_allow_swipe_for_chip_cards_android, Boolean can_bulk_delete_open_tickets_android,
      Boolean can_enable_tipping, Boolean can_onboard, Boolean print_logo_on_paper_android,
      Boolean can_publish_merchant_card, Boolean can_refer_friend_in_app, Boolean can_skip_receipt_screen,
      Boolean can_transfer_open_tickets_android, Boolean can_use_android_ecr,
      Boolean cardholder_name_on_dip_android, Cardreaders cardreaders,
      Boolean collect_tip_before_authorization_preferred, Boolean collect_tip_before_authorization_required,
      String contact_support_phone_number, String contact_support_twitter,
      Boolean country_prefers_contactless_cards, Boolean country_prefers_no_contactless_cards,
      Boolean country_prefers_emv, Boolean disable_item_editing, Boolean disable_mobile_reports_applet_android,
      Boolean eligible_for_square_card_processing, Boolean eligible_for_third_party_card_processing,
      Boolean email_transaction_ledger, Boolean disable_register_api, String help_center_url,
      Boolean hide_modifiers_on_receipts_in_android, Boolean invoice_tipping, Long items_batch_size,
      String login_type, Boolean merge_open_tickets_android, Boolean opt_in_to_open_tickets_with_beta_ui_android,
      Boolean opt_in_to_store_and_forward_payments, Boolean payment_cards, Boolean protect_edit_tax,
      String privacy_policy_url, Boolean reduce_printing_waste_android,
      Boolean require_secure_session_for_r6_swipe, Boolean requires_track_2_if_not_amex,
      RoundingType rounding_type, Boolean see_advanced_modifiers, Boolean see_payroll_register_feature_tour,
      Boolean see_payroll_register_learn_more_android, String seller_agreement_url,
      Boolean skip_modifier_detail_screen_in_android, Boolean skip_signatures_for_small_payments,
      Boolean show_feature_tour, Boolean show_inclusive_taxes_in_cart,
      Boolean show_o1_jp_deprecation_warning_in_app, Boolean show_items_library_after_login, Boolean sms,
      Boolean placeholder, Boolean support_restaurant_items, Boolean support_retail_items,
      List<String> supported_card_brands_offline, List<String> supported_card_brands_online,
      Boolean swipe_to_create_open_ticket_with_name, Boolean transfer_open_tickets_android,
      Boolean upload_support_ledger, Boolean use_a10, Boolean use_android_printer_stations,
      Boolean use_android_barcode_scanning, Boolean use_android_employee_management,
      Boolean use_australian_gross_sales, Boolean use_card_associated_coupons,
      Boolean use_card_on_file_in_android_register, Boolean use_card_on_file_in_android_register_on_mobile,
      Boolean use_conditional_taxes, Boolean use_crm_custom_attributes, Boolean use_crm_messaging,
      Boolean use_crm_notes, Boolean use_customer_directory_with_invoices,
      Boolean use_customer_list_activity_list_in_android, Boolean use_customer_list_applet_in_android,
      Boolean use_customer_list_applet_in_android_mobile, Boolean use_customer_list_in_android,
      Boolean use_customer_list_in_android_mobile, Boolean use_dining_options,
      Boolean employee_cancel_transaction, Boolean use_employee_filtering_for_open_tickets_android,
      Boolean use_employee_filtering_for_paper_signature_android, Boolean use_employee_timecards,
      Boolean use_enforce_location_fix, Boolean use_gift_cards_v2, Boolean use_in_app_timecards,
      Boolean use_inventory_plus, Boolean use_invoice_applet_in_android, Boolean use_magstripe_only_readers,
      Boolean use_mobile_invoices, Boolean use_mobile_invoices_with_discounts,
      Boolean use_mobile_invoices_with_modifiers, Boolean use_open_tickets_android,
      Boolean use_open_tickets_mobile_android, Boolean use_paper_signature_android,
      Boolean use_pre_tax_tipping_android, Boolean use_predefined_tickets_android,
      Boolean use_reports_charts_android, Boolean use_r12, Boolean use_r12_pairing_v2, Boolean use_r6,
      Boolean use_safetynet, Boolean use_split_tickets_android, Boolean use_split_tender, Boolean use_v3_catalog,
      Boolean use_void_comp_android, Boolean use_zero_amount_tender, Boolean uses_device_profile,
      Boolean using_time_tracking, Boolean zero_amount_contactless_arqc_experiment,
      Long order_hub_sync_period_with_notifications, Long order_hub_sync_period_without_notifications,
      Catalog catalog, Loyalty loyalty, Onboard onboard, Crm crm, RegEx regex, Reports reports, Invoices invoices,
      Deposits deposits, Giftcard giftcard, PaymentFlow paymentflow, Pos pos, Employee employee,
      Terminal terminal, Timecards timecards, Devplatmobile devplatmobile, Bfd bfd, Bizbank bizbank, Fees fees,
      ReaderFw readerfw, Support support, Billing billing, Items items, SquareDevice squaredevice,
      EmployeeJobs employeejobs, Restaurants restaurants, Appointments appointments, Discount discount, SPoC spoc,
      Retailer retailer, Prices prices, OrderHub orderhub, ByteString unknownFields) {
    // Must run first. It binds this instance to ADAPTER and keeps unknownFields, the encoded
    // fields whose tags this class does not declare. Re-encoding then writes them back unchanged,
    // so data from a newer schema survives a round trip through this class.
    super(ADAPTER, unknownFields);
    // Scalar, string and enum fields are assigned as given. No default is substituted for null
    // here.
    this.accept_third_party_gift_cards = accept_third_party_gift_cards;
    this.activation_url = activation_url;
    this.allow_payment_for_invoice_android = allow_payment_for_invoice_android;
    this.auto_capture_payments = auto_capture_payments;
    this.can_allow_swipe_for_chip_cards_android = can_allow_swipe_for_chip_cards_android;
    this.can_bulk_delete_open_tickets_android = can_bulk_delete_open_tickets_android;
    this.can_enable_tipping = can_enable_tipping;
    this.can_onboard = can_onboard;
    this.print_logo_on_paper_android = print_logo_on_paper_android;
    this.can_publish_merchant_card = can_publish_merchant_card;
    this.can_refer_friend_in_app = can_refer_friend_in_app;
    this.can_skip_receipt_screen = can_skip_receipt_screen;
    this.can_transfer_open_tickets_android = can_transfer_open_tickets_android;
    this.can_use_android_ecr = can_use_android_ecr;
    this.cardholder_name_on_dip_android = cardholder_name_on_dip_android;
    this.cardreaders = cardreaders;
    this.collect_tip_before_authorization_preferred = collect_tip_before_authorization_preferred;
    this.collect_tip_before_authorization_required = collect_tip_before_authorization_required;
    this.contact_support_phone_number = contact_support_phone_number;
    this.contact_support_twitter = contact_support_twitter;
    this.country_prefers_contactless_cards = country_prefers_contactless_cards;
    this.country_prefers_no_contactless_cards = country_prefers_no_contactless_cards;
    this.country_prefers_emv = country_prefers_emv;
    this.disable_item_editing = disable_item_editing;
    this.disable_mobile_reports_applet_android = disable_mobile_reports_applet_android;
    this.eligible_for_square_card_processing = eligible_for_square_card_processing;
    this.eligible_for_third_party_card_processing = eligible_for_third_party_card_processing;
    this.email_transaction_ledger = email_transaction_ledger;
    this.disable_register_api = disable_register_api;
    this.help_center_url = help_center_url;
    this.hide_modifiers_on_receipts_in_android = hide_modifiers_on_receipts_in_android;
    this.invoice_tipping = invoice_tipping;
    // Stored without a range check. Zero, negative or null values reach callers unchanged.
    this.items_batch_size = items_batch_size;
    this.login_type = login_type;
    this.merge_open_tickets_android = merge_open_tickets_android;
    this.opt_in_to_open_tickets_with_beta_ui_android = opt_in_to_open_tickets_with_beta_ui_android;
    this.opt_in_to_store_and_forward_payments = opt_in_to_store_and_forward_payments;
    this.payment_cards = payment_cards;
    this.protect_edit_tax = protect_edit_tax;
    this.privacy_policy_url = privacy_policy_url;
    this.reduce_printing_waste_android = reduce_printing_waste_android;
    this.require_secure_session_for_r6_swipe = require_secure_session_for_r6_swipe;
    this.requires_track_2_if_not_amex = requires_track_2_if_not_amex;
    // Enum-typed field, stored as given. Null means the field was absent.
    this.rounding_type = rounding_type;
    this.see_advanced_modifiers = see_advanced_modifiers;
    this.see_payroll_register_feature_tour = see_payroll_register_feature_tour;
    this.see_payroll_register_learn_more_android = see_payroll_register_learn_more_android;
    this.seller_agreement_url = seller_agreement_url;
    this.skip_modifier_detail_screen_in_android = skip_modifier_detail_screen_in_android;
    this.skip_signatures_for_small_payments = skip_signatures_for_small_payments;
    this.show_feature_tour = show_feature_tour;
    this.show_inclusive_taxes_in_cart = show_inclusive_taxes_in_cart;
    this.show_o1_jp_deprecation_warning_in_app = show_o1_jp_deprecation_warning_in_app;
    this.show_items_library_after_login = show_items_library_after_login;
    this.sms = sms;
    this.placeholder = placeholder;
    this.support_restaurant_items = support_restaurant_items;
    this.support_retail_items = support_retail_items;
    // Repeated fields go through Internal.immutableCopyOf, so the message holds an unmodifiable
    // list rather than the caller's own list. The string names the field in any error that call
    // raises and should stay equal to the field name.
    this.supported_card_brands_offline = Internal.immutableCopyOf("supported_card_brands_offline", supported_card_brands_offline);
    // Same handling as the offline list. Keep the name string in step with the field name if the
    // field is renamed.
    this.supported_card_brands_online = Internal.immutableCopyOf("supported_card_brands_online", supported_card_brands_online);
    this.swipe_to_create_open_ticket_with_name = swipe_to_create_open_ticket_with_name;
    this.transfer_open_tickets_android = transfer_open_tickets_android;
    this.upload_support_ledger = upload_support_ledger;
    this.use_a10 = use_a10;
    this.use_android_printer_stations = use_android_printer_stations;
    this.use_android_barcode_scanning = use_android_barcode_scanning;
    this.use_android_employee_management = use_android_employee_management;
    this.use_australian_gross_sales = use_australian_gross_sales;
    this.use_card_associated_coupons = use_card_associated_coupons;
    this.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
    this.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
    this.use_conditional_taxes = use_conditional_taxes;
    this.use_crm_custom_attributes = use_crm_custom_attributes;
    this.use_crm_messaging = use_crm_messaging;
    this.use_crm_notes = use_crm_notes;
    this.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
    this.use_customer_list_activity_list_in_android = use_customer_list_activity_list_in_android;
    this.use_customer_list_applet_in_android = use_customer_list_applet_in_android;
    this.use_customer_list_applet_in_android_mobile = use_customer_list_applet_in_android_mobile;
    this.use_customer_list_in_android = use_customer_list_in_android;
    this.use_customer_list_in_android_mobile = use_customer_list_in_android_mobile;
    this.use_dining_options = use_dining_options;
    this.employee_cancel_transaction = employee_cancel_transaction;
    this.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
    this.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
    this.use_employee_timecards = use_employee_timecards;
    this.use_enforce_location_fix = use_enforce_location_fix;
    this.use_gift_cards_v2 = use_gift_cards_v2;
    this.use_in_app_timecards = use_in_app_timecards;
    this.use_inventory_plus = use_inventory_plus;
    this.use_invoice_applet_in_android = use_invoice_applet_in_android;
    this.use_magstripe_only_readers = use_magstripe_only_readers;
    this.use_mobile_invoices = use_mobile_invoices;
    this.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
    this.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
    this.use_open_tickets_android = use_open_tickets_android;
    this.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
    this.use_paper_signature_android = use_paper_signature_android;
    this.use_pre_tax_tipping_android = use_pre_tax_tipping_android;
    this.use_predefined_tickets_android = use_predefined_tickets_android;
    this.use_reports_charts_android = use_reports_charts_android;
    this.use_r12 = use_r12;
    this.use_r12_pairing_v2 = use_r12_pairing_v2;
    this.use_r6 = use_r6;
    this.use_safetynet = use_safetynet;
    this.use_split_tickets_android = use_split_tickets_android;
    this.use_split_tender = use_split_tender;
    this.use_v3_catalog = use_v3_catalog;
    this.use_void_comp_android = use_void_comp_android;
    this.use_zero_amount_tender = use_zero_amount_tender;
    this.uses_device_profile = uses_device_profile;
    this.using_time_tracking = using_time_tracking;
    this.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
    // Both sync periods are stored unchecked. Null, zero or negative values are passed through to
    // whatever reads them.
    this.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
    this.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
    // Nested message fields are stored as the references passed in. A null means the sub-message
    // was not present in the encoded data.
    this.catalog = catalog;
    this.loyalty = loyalty;
    this.onboard = onboard;
    this.crm = crm;
    this.regex = regex;
    this.reports = reports;
    this.invoices = invoices;
    this.deposits = deposits;
    this.giftcard = giftcard;
    this.paymentflow = paymentflow;
    this.pos = pos;
    this.employee = employee;
    this.terminal = terminal;
    this.timecards = timecards;
    this.devplatmobile = devplatmobile;
    this.bfd = bfd;
    this.bizbank = bizbank;
    this.fees = fees;
    this.readerfw = readerfw;
    this.support = support;
    this.billing = billing;
    this.items = items;
    this.squaredevice = squaredevice;
    this.employeejobs = employeejobs;
    this.restaurants = restaurants;
    this.appointments = appointments;
    this.discount = discount;
    this.spoc = spoc;
    this.retailer = retailer;
    this.prices = prices;
    this.orderhub = orderhub;
  }

}
