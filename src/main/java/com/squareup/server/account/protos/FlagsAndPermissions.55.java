package com.squareup.server.account.protos;
import android.os.Parcelable;
import java.util.List;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Immutable protobuf message whose values are assembled through Builder and encoded or decoded
 * through ADAPTER. Every scalar field is nullable, and null stands for an unset value.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * The single codec used to serialize and parse this message. It is shared and static.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Tag numbers, not declaration order, identify fields on the wire, and the tags here are not
   * contiguous (108, 102, 124, 1, ...). Changing a tag or reusing one makes already-encoded data
   * decode into the wrong field. Values are boxed, so null means "not sent", which is distinct
   * from false.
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
   * Deprecation only warns callers at compile time. The field is still declared with tag 10, so
   * tag 10 must not be given to another field.
   */
  @Deprecated
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
  public final Boolean can_transfer_open_tickets_android;

  /**
   * Tag 161 is the highest tag shown here. New fields need a tag that no existing field uses,
   * including the deprecated ones.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 161)
  public final Boolean can_use_android_ecr;

  /**
   * Deprecated like tag 10. Tag 97 stays taken for as long as this declaration exists.
   */
  @Deprecated
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 97)
  public final Boolean cardholder_name_on_dip_android;

  /**
   * The adapter is named by string and looked up by reflection, so renaming Cardreaders or its
   * ADAPTER field breaks that lookup at run time, not at compile time. A null value means the
   * nested message is absent.
   */
  @WireField(adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER", tag = 130)
  public final Cardreaders cardreaders;

  /**
   * This flag and the required flag at tag 139 are separate fields. Nothing in this class makes
   * "required" imply "preferred", so readers must check both.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
  public final Boolean collect_tip_before_authorization_preferred;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
  public final Boolean collect_tip_before_authorization_required;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 13)
  public final String contact_support_phone_number;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 14)
  public final String contact_support_twitter;

  /**
   * This flag and the "no contactless" flag at tag 123 can both be true or both be null. No code
   * here keeps them exclusive.
   */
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

  /**
   * Each element is written as its own tag 45 entry. An empty list writes nothing, so an empty
   * list and an absent list look the same on the wire.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 45)
  public final List<String> supported_card_brands_offline;

  /**
   * Same encoding as the offline list but under tag 46. The two lists are independent, and nothing
   * here requires them to agree or forbids duplicates.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 46)
  public final List<String> supported_card_brands_online;

  /**
   * The numbers passed to the constructors are the values written on the wire, not the ordinals.
   * Reordering the constants is harmless, but renumbering one changes how existing data is read.
   */
  public enum RoundingType implements WireEnum {
    BANKERS(0),
    TRUNCATE(1);

    public static final ProtoAdapter<RoundingType> ADAPTER = ProtoAdapter.newEnumAdapter(RoundingType.class);

    private final int value;

    private RoundingType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RoundingType fromValue(int value) {
      // Numbers outside 0 and 1 return null instead of throwing, so callers of fromValue must
      // handle a null result.
      switch (value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Returns the wire number given in the constructor. For example, TRUNCATE gives 1 even if it
      // is declared first.
      return value;
    }
  }

  /**
   * A mutable, unsynchronized builder whose fields are public. Some fields have no setter below
   * and can only be assigned directly. A field left untouched stays null, which means unset.
   */
  public static final class Builder extends Message.Builder<FlagsAndPermissions, Builder> {
    /**
     * Declared first but has no setter, so it can only be set by assigning the public field.
     */
    public Boolean employee_cancel_transaction;
    /**
     * The declaration order here does not match the message fields or their tags. Only the tags on
     * the message class determine the encoding.
     */
    public Boolean auto_capture_payments;
    public Boolean can_enable_tipping;
    public Boolean can_onboard;
    public Boolean print_logo_on_paper_android;
    public Boolean can_publish_merchant_card;
    public Boolean can_refer_friend_in_app;
    public Boolean can_skip_receipt_screen;
    public Boolean can_transfer_open_tickets_android;
    /**
     * Has no setter. Assign the public field directly when it is needed.
     */
    public Boolean placeholder;
    public String contact_support_phone_number;
    public String contact_support_twitter;
    public Boolean disable_item_editing;
    public Boolean disable_mobile_reports_applet_android;
    public Boolean eligible_for_square_card_processing;
    public Boolean eligible_for_third_party_card_processing;
    public Giftcard giftcard;
    /**
     * This flag and placeholder have no counterparts in the annotated fields above. Only annotated
     * fields carry a tag.
     */
    public Boolean payment_cards;
    public Restaurants restaurants;
    public Boolean skip_signatures_for_small_payments;
    public Boolean support_retail_items;
    public Boolean support_restaurant_items;
    public Boolean show_o1_jp_deprecation_warning_in_app;
    public Boolean use_a10;
    public Boolean use_magstripe_only_readers;
    public Boolean require_secure_session_for_r6_swipe;
    public Boolean requires_track_2_if_not_amex;
    public Boolean use_r12;
    public Boolean use_r6;
    public Boolean use_safetynet;
    public Boolean use_zero_amount_tender;
    public Boolean use_paper_signature_android;
    public Boolean skip_modifier_detail_screen_in_android;
    public Boolean allow_payment_for_invoice_android;
    public Boolean use_dining_options;
    public Boolean use_android_employee_management;
    public Boolean use_in_app_timecards;
    public List<String> supported_card_brands_offline;
    public List<String> supported_card_brands_online;
    public String help_center_url;
    public String seller_agreement_url;
    public String privacy_policy_url;
    public Boolean use_pre_tax_tipping_android;
    public Boolean use_predefined_tickets_android;
    public Boolean use_v3_catalog;
    public Boolean protect_edit_tax;
    public Boolean collect_tip_before_authorization_preferred;
    public Boolean collect_tip_before_authorization_required;
    public Retailer retailer;
    public Timecards timecards;
    public String activation_url;
    public Boolean can_bulk_delete_open_tickets_android;
    public Boolean can_allow_swipe_for_chip_cards_android;
    public Boolean opt_in_to_store_and_forward_payments;
    public Boolean cardholder_name_on_dip_android;
    public Cardreaders cardreaders;
    public Boolean use_inventory_plus;
    public Boolean country_prefers_contactless_cards;
    public Boolean country_prefers_no_contactless_cards;
    public Boolean reduce_printing_waste_android;
    public Boolean country_prefers_emv;
    public Boolean accept_third_party_gift_cards;
    public Fees fees;
    /**
     * A boxed Long, so null means the value was not sent, which differs from 0.
     */
    public Long items_batch_size;
    public OrderHub orderhub;
    public Deposits deposits;
    public Billing billing;
    public Boolean transfer_open_tickets_android;
    public Boolean see_advanced_modifiers;
    public Boolean see_payroll_register_feature_tour;
    public Boolean see_payroll_register_learn_more_android;
    public Boolean opt_in_to_open_tickets_with_beta_ui_android;
    public Onboard onboard;
    /**
     * The sync periods are plain Longs. Their unit is not stated here, and no bounds are checked.
     */
    public Long order_hub_sync_period_with_notifications;
    public Long order_hub_sync_period_without_notifications;
    public Boolean use_card_on_file_in_android_register;
    public Boolean use_card_on_file_in_android_register_on_mobile;
    public Boolean use_open_tickets_android;
    public Boolean use_open_tickets_mobile_android;
    public Boolean use_android_barcode_scanning;
    public Boolean use_reports_charts_android;
    public Boolean use_split_tickets_android;
    public Boolean use_void_comp_android;
    public Boolean use_mobile_invoices;
    public Boolean use_mobile_invoices_with_discounts;
    public Boolean use_mobile_invoices_with_modifiers;
    public Boolean use_employee_filtering_for_paper_signature_android;
    public Boolean use_enforce_location_fix;
    public Boolean merge_open_tickets_android;
    public Boolean use_gift_cards_v2;
    public Boolean use_invoice_applet_in_android;
    public Boolean swipe_to_create_open_ticket_with_name;
    public Loyalty loyalty;
    public Crm crm;
    public Boolean use_customer_list_in_android;
    public Boolean use_customer_list_in_android_mobile;
    public Boolean use_customer_list_applet_in_android_mobile;
    public Boolean use_customer_list_applet_in_android;
    public Boolean use_customer_list_activity_list_in_android;
    public Boolean disable_register_api;
    public Boolean use_card_associated_coupons;
    /**
     * Holds one of the two RoundingType constants or null. No other value can be stored.
     */
    public RoundingType rounding_type;
    public Boolean show_items_library_after_login;
    public Boolean use_crm_custom_attributes;
    public Boolean uses_device_profile;
    public Appointments appointments;
    public Boolean use_crm_notes;
    public Boolean use_crm_messaging;
    public Boolean using_time_tracking;
    public Boolean can_use_android_ecr;
    public Pos pos;
    public Prices prices;
    public Boolean use_employee_timecards;
    public Boolean use_conditional_taxes;
    public Boolean show_feature_tour;
    public Boolean show_inclusive_taxes_in_cart;
    public Discount discount;
    public String login_type;
    public Reports reports;
    public Boolean use_employee_filtering_for_open_tickets_android;
    public Boolean use_split_tender;
    public Items items;
    public Employee employee;
    public Invoices invoices;
    public Boolean sms;
    public Boolean use_r12_pairing_v2;
    public Boolean email_transaction_ledger;
    public Boolean invoice_tipping;
    public RegEx regex;
    public PaymentFlow paymentflow;
    public Boolean zero_amount_contactless_arqc_experiment;
    public ReaderFw readerfw;
    public Boolean upload_support_ledger;
    public Terminal terminal;
    public Boolean use_customer_directory_with_invoices;
    public Boolean use_australian_gross_sales;
    public Boolean hide_modifiers_on_receipts_in_android;
    public EmployeeJobs employeejobs;
    public Catalog catalog;
    public SPoC spoc;
    public Boolean use_android_printer_stations;
    public Bfd bfd;
    public Bizbank bizbank;
    public Devplatmobile devplatmobile;
    public SquareDevice squaredevice;
    public Support support;

    /**
     * The repeated fields start as empty mutable lists rather than null, so callers can add to
     * them right away. Every other field starts null.
     */
    public Builder() {
      // Both lists are created anew for each Builder, so two builders never share a list.
      supported_card_brands_offline = Internal.newMutableList();
      supported_card_brands_online = Internal.newMutableList();
    }

    /**
     * Like every setter below, this stores the argument as given, including null, with no
     * validation, and returns this so calls can be chained. Calling it again overwrites the
     * earlier value.
     */
    public Builder auto_capture_payments(Boolean auto_capture_payments) {
      this.auto_capture_payments = auto_capture_payments;
      return this;
    }

    public Builder can_enable_tipping(Boolean can_enable_tipping) {
      this.can_enable_tipping = can_enable_tipping;
      return this;
    }

    public Builder can_onboard(Boolean can_onboard) {
      this.can_onboard = can_onboard;
      return this;
    }

    public Builder print_logo_on_paper_android(Boolean print_logo_on_paper_android) {
      this.print_logo_on_paper_android = print_logo_on_paper_android;
      return this;
    }

    public Builder can_publish_merchant_card(Boolean can_publish_merchant_card) {
      this.can_publish_merchant_card = can_publish_merchant_card;
      return this;
    }

    public Builder can_refer_friend_in_app(Boolean can_refer_friend_in_app) {
      this.can_refer_friend_in_app = can_refer_friend_in_app;
      return this;
    }

    public Builder can_skip_receipt_screen(Boolean can_skip_receipt_screen) {
      this.can_skip_receipt_screen = can_skip_receipt_screen;
      return this;
    }

    /**
     * The setter still assigns the field. Deprecation only produces a compile-time warning for
     * callers.
     */
    @Deprecated
    public Builder can_transfer_open_tickets_android(Boolean can_transfer_open_tickets_android) {
      this.can_transfer_open_tickets_android = can_transfer_open_tickets_android;
      return this;
    }

    public Builder contact_support_phone_number(String contact_support_phone_number) {
      this.contact_support_phone_number = contact_support_phone_number;
      return this;
    }

    public Builder contact_support_twitter(String contact_support_twitter) {
      this.contact_support_twitter = contact_support_twitter;
      return this;
    }

    public Builder disable_item_editing(Boolean disable_item_editing) {
      this.disable_item_editing = disable_item_editing;
      return this;
    }

    public Builder disable_mobile_reports_applet_android(Boolean disable_mobile_reports_applet_android) {
      this.disable_mobile_reports_applet_android = disable_mobile_reports_applet_android;
      return this;
    }

    public Builder eligible_for_square_card_processing(Boolean eligible_for_square_card_processing) {
      this.eligible_for_square_card_processing = eligible_for_square_card_processing;
      return this;
    }

    public Builder eligible_for_third_party_card_processing(Boolean eligible_for_third_party_card_processing) {
      this.eligible_for_third_party_card_processing = eligible_for_third_party_card_processing;
      return this;
    }

    public Builder payment_cards(Boolean payment_cards) {
      this.payment_cards = payment_cards;
      return this;
    }

    public Builder skip_signatures_for_small_payments(Boolean skip_signatures_for_small_payments) {
      this.skip_signatures_for_small_payments = skip_signatures_for_small_payments;
      return this;
    }

    public Builder require_secure_session_for_r6_swipe(Boolean require_secure_session_for_r6_swipe) {
      this.require_secure_session_for_r6_swipe = require_secure_session_for_r6_swipe;
      return this;
    }

    public Builder requires_track_2_if_not_amex(Boolean requires_track_2_if_not_amex) {
      this.requires_track_2_if_not_amex = requires_track_2_if_not_amex;
      return this;
    }

    public Builder skip_modifier_detail_screen_in_android(Boolean skip_modifier_detail_screen_in_android) {
      this.skip_modifier_detail_screen_in_android = skip_modifier_detail_screen_in_android;
      return this;
    }

    public Builder allow_payment_for_invoice_android(Boolean allow_payment_for_invoice_android) {
      this.allow_payment_for_invoice_android = allow_payment_for_invoice_android;
      return this;
    }

    public Builder help_center_url(String help_center_url) {
      this.help_center_url = help_center_url;
      return this;
    }

    public Builder seller_agreement_url(String seller_agreement_url) {
      this.seller_agreement_url = seller_agreement_url;
      return this;
    }

    public Builder privacy_policy_url(String privacy_policy_url) {
      this.privacy_policy_url = privacy_policy_url;
      return this;
    }

    public Builder protect_edit_tax(Boolean protect_edit_tax) {
      this.protect_edit_tax = protect_edit_tax;
      return this;
    }

    public Builder collect_tip_before_authorization_preferred(Boolean collect_tip_before_authorization_preferred) {
      this.collect_tip_before_authorization_preferred = collect_tip_before_authorization_preferred;
      return this;
    }

    public Builder collect_tip_before_authorization_required(Boolean collect_tip_before_authorization_required) {
      this.collect_tip_before_authorization_required = collect_tip_before_authorization_required;
      return this;
    }

    public Builder activation_url(String activation_url) {
      this.activation_url = activation_url;
      return this;
    }

    public Builder can_bulk_delete_open_tickets_android(Boolean can_bulk_delete_open_tickets_android) {
      this.can_bulk_delete_open_tickets_android = can_bulk_delete_open_tickets_android;
      return this;
    }

    public Builder can_allow_swipe_for_chip_cards_android(Boolean can_allow_swipe_for_chip_cards_android) {
      this.can_allow_swipe_for_chip_cards_android = can_allow_swipe_for_chip_cards_android;
      return this;
    }

    public Builder opt_in_to_store_and_forward_payments(Boolean opt_in_to_store_and_forward_payments) {
      this.opt_in_to_store_and_forward_payments = opt_in_to_store_and_forward_payments;
      return this;
    }

    /**
     * Still assigns the deprecated field, just like the tag 10 setter.
     */
    @Deprecated
    public Builder cardholder_name_on_dip_android(Boolean cardholder_name_on_dip_android) {
      this.cardholder_name_on_dip_android = cardholder_name_on_dip_android;
      return this;
    }

    /**
     * Stores the nested message reference itself without copying it. Null clears it.
     */
    public Builder cardreaders(Cardreaders cardreaders) {
      this.cardreaders = cardreaders;
      return this;
    }

    public Builder country_prefers_contactless_cards(Boolean country_prefers_contactless_cards) {
      this.country_prefers_contactless_cards = country_prefers_contactless_cards;
      return this;
    }

    public Builder country_prefers_no_contactless_cards(Boolean country_prefers_no_contactless_cards) {
      this.country_prefers_no_contactless_cards = country_prefers_no_contactless_cards;
      return this;
    }

    public Builder reduce_printing_waste_android(Boolean reduce_printing_waste_android) {
      this.reduce_printing_waste_android = reduce_printing_waste_android;
      return this;
    }

    public Builder country_prefers_emv(Boolean country_prefers_emv) {
      this.country_prefers_emv = country_prefers_emv;
      return this;
    }

    public Builder accept_third_party_gift_cards(Boolean accept_third_party_gift_cards) {
      this.accept_third_party_gift_cards = accept_third_party_gift_cards;
      return this;
    }

    /**
     * The value is not range-checked, so zero, negative or very large values pass through
     * unchanged. Null leaves the batch size unset.
     */
    public Builder items_batch_size(Long items_batch_size) {
      this.items_batch_size = items_batch_size;
      return this;
    }

    public Builder see_advanced_modifiers(Boolean see_advanced_modifiers) {
      this.see_advanced_modifiers = see_advanced_modifiers;
      return this;
    }

    public Builder see_payroll_register_feature_tour(Boolean see_payroll_register_feature_tour) {
      this.see_payroll_register_feature_tour = see_payroll_register_feature_tour;
      return this;
    }

    public Builder see_payroll_register_learn_more_android(Boolean see_payroll_register_learn_more_android) {
      this.see_payroll_register_learn_more_android = see_payroll_register_learn_more_android;
      return this;
    }

    public Builder opt_in_to_open_tickets_with_beta_ui_android(Boolean opt_in_to_open_tickets_with_beta_ui_android) {
      this.opt_in_to_open_tickets_with_beta_ui_android = opt_in_to_open_tickets_with_beta_ui_android;
      return this;
    }

    public Builder merge_open_tickets_android(Boolean merge_open_tickets_android) {
      this.merge_open_tickets_android = merge_open_tickets_android;
      return this;
    }

    public Builder disable_register_api(Boolean disable_register_api) {
      this.disable_register_api = disable_register_api;
      return this;
    }

    /**
     * Accepts null, which leaves the rounding mode unset rather than selecting BANKERS, even
     * though BANKERS has wire value 0.
     */
    public Builder rounding_type(RoundingType rounding_type) {
      this.rounding_type = rounding_type;
      return this;
    }

    public Builder can_use_android_ecr(Boolean can_use_android_ecr) {
      this.can_use_android_ecr = can_use_android_ecr;
      return this;
    }

    public Builder show_feature_tour(Boolean show_feature_tour) {
      this.show_feature_tour = show_feature_tour;
      return this;
    }

    /**
     * A free-form string. No set of allowed values is enforced here.
     */
    public Builder login_type(String login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder email_transaction_ledger(Boolean email_transaction_ledger) {
      this.email_transaction_ledger = email_transaction_ledger;
      return this;
    }

    public Builder invoice_tipping(Boolean invoice_tipping) {
      this.invoice_tipping = invoice_tipping;
      return this;
    }

    public Builder hide_modifiers_on_receipts_in_android(Boolean hide_modifiers_on_receipts_in_android) {
      this.hide_modifiers_on_receipts_in_android = hide_modifiers_on_receipts_in_android;
      return this;
    }
  }
}
