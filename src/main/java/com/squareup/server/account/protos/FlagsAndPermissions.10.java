package com.squareup.server.account.protos;
import android.os.Parcelable;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * This is an immutable wire message. Every scalar is boxed, so null means "not sent", which is
 * distinct from false, zero or an empty string. The class is also Parcelable and works with
 * default population and overlaying, all of which rely on that null/absent distinction.
 */
public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>,
               OverlaysMessage<FlagsAndPermissions>
{
  /**
   * This adapter is the single codec for this type. Parents refer to it by name in their WireField
   * annotations, so renaming or moving it breaks their lookup.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * The tag, not the field name, identifies this field on the wire. Changing the tag or the
   * adapter type makes older payloads decode into a different field or fail to parse.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean auto_capture_payments;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 3
  )
  public final Boolean can_enable_tipping;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 5
  )
  public final Boolean can_onboard;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 6
  )
  public final Boolean print_logo_on_paper_android;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 7
  )
  public final Boolean can_publish_merchant_card;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 8
  )
  public final Boolean can_refer_friend_in_app;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 9
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * This field is deprecated in Java only. It is still sized and serialized under tag 10, so the
   * tag must not be given to another field while any peer may still send it.
   */
  @Deprecated
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 10
  )
  public final Boolean can_transfer_open_tickets_android;

  /**
   * The position of a field in the source has no effect on the wire. Only the tag does, so tag 161
   * can sit among the low tags, and fields may be reordered but never renumbered.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 161
  )
  public final Boolean can_use_android_ecr;

  /**
   * Same rule as tag 10: deprecated, yet still counted in encodedSize under tag 97. Reusing 97 for
   * a different type would make old payloads decode into the wrong field.
   */
  @Deprecated
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 97
  )
  public final Boolean cardholder_name_on_dip_android;

  /**
   * This nested message is sized through Cardreaders.ADAPTER under tag 130. A null value omits the
   * field entirely, while a present but empty message still costs its key plus a zero length byte.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER",
      tag = 130
  )
  public final Cardreaders cardreaders;

  /**
   * Tags 138 and 139 are separate nullable Booleans. Each is sent only when set, and nothing here
   * ties one value to the other.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 138
  )
  public final Boolean collect_tip_before_authorization_preferred;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 139
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * Tags 13 and 14 are below 16, so each key is one byte and a set value costs 2 bytes plus the
   * string length.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 13
  )
  public final String contact_support_phone_number;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 14
  )
  public final String contact_support_twitter;

  /**
   * Tags 122 and 123 are independent fields, and each is sized on its own. Setting one leaves the
   * other null unless a caller sets it too.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 122
  )
  public final Boolean country_prefers_contactless_cards;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 123
  )
  public final Boolean country_prefers_no_contactless_cards;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 143
  )
  public final Boolean country_prefers_emv;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 15
  )
  public final Boolean disable_item_editing;

  /**
   * Disable mobile reports applet on Android
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 16
  )
  public final Boolean disable_mobile_reports_applet_android;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 17
  )
  public final Boolean eligible_for_square_card_processing;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 18
  )
  public final Boolean eligible_for_third_party_card_processing;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 19
  )
  public final Boolean email_transaction_ledger;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 20
  )
  public final Boolean disable_register_api;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 21
  )
  public final String help_center_url;

  /**
   * Tag 108 is above 15, so its key takes two bytes. A set value costs 3 bytes on the wire whether
   * it is true or false.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 108
  )
  public final Boolean accept_third_party_gift_cards;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 102
  )
  public final String activation_url;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 105
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 103
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 124
  )
  public final Boolean allow_payment_for_invoice_android;

  /**
   * Per the Parcelable contract, this returns a bitmask of special objects in the parcel. 0
   * declares that it holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The builder is returned, not copied. A non-null argument comes back as the same object, so
   * changes made through the result land in the caller's builder.
   */
  private FlagsAndPermissions.Builder requireBuilder(FlagsAndPermissions.Builder builder) {
    // Callers may pass null to mean "start from scratch". In that case a fresh builder from
    // newBuilder() is used, so the caller never receives null back.
    return builder == null ? newBuilder() : builder;
  }
    // Adapter for FlagsAndPermissions

  private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {
    /**
     * There is only one instance, ADAPTER, and it holds no per-call state, so that single instance
     * is shared by every encode and size call.
     */
    ProtoAdapter_FlagsAndPermissions() {
      // A message is length-delimited on the wire, so when it is nested inside another message it
      // is written as a length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, FlagsAndPermissions.class);
    }

    /**
     * The total must match exactly what the adapter's encode writes for the same value. A
     * length-prefixed parent writes this number before the bytes, so a field added to one and not
     * the other corrupts every field that follows it.
     */
    @Override
    public int encodedSize(FlagsAndPermissions value) {
      // Each nullable field adds its size only when set, so a null field is left off the wire
      // while a Boolean false is still written. A BOOL field costs its key varint plus one value
      // byte. For example, tag 1 has key 8, so it takes 1 + 1 = 2 bytes. Tag 15 has key 120, so it
      // also takes 2 bytes. Tag 16 has key 128, which needs a two-byte varint, so it takes 3
      // bytes. Tag 108 likewise takes 3 bytes.
      return (value.accept_third_party_gift_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(108, value.accept_third_party_gift_cards) : 0)
          + (value.activation_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(102, value.activation_url) : 0)
          + (value.allow_payment_for_invoice_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(124, value.allow_payment_for_invoice_android) : 0)
          + (value.auto_capture_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.auto_capture_payments) : 0)
          + (value.can_allow_swipe_for_chip_cards_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(105, value.can_allow_swipe_for_chip_cards_android) : 0)
          + (value.can_bulk_delete_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(103, value.can_bulk_delete_open_tickets_android) : 0)
          + (value.can_enable_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_enable_tipping) : 0)
          + (value.can_onboard != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_onboard) : 0)
          + (value.print_logo_on_paper_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.print_logo_on_paper_android) : 0)
          + (value.can_publish_merchant_card != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_publish_merchant_card) : 0)
          + (value.can_refer_friend_in_app != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_refer_friend_in_app) : 0)
          + (value.can_skip_receipt_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_skip_receipt_screen) : 0)
          + (value.can_transfer_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_transfer_open_tickets_android) : 0)
          + (value.can_use_android_ecr != null ? ProtoAdapter.BOOL.encodedSizeWithTag(161, value.can_use_android_ecr) : 0)
          + (value.cardholder_name_on_dip_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(97, value.cardholder_name_on_dip_android) : 0)
          + (value.cardreaders != null ? Cardreaders.ADAPTER.encodedSizeWithTag(130, value.cardreaders) : 0)
          + (value.collect_tip_before_authorization_preferred != null ? ProtoAdapter.BOOL.encodedSizeWithTag(138, value.collect_tip_before_authorization_preferred) : 0)
          + (value.collect_tip_before_authorization_required != null ? ProtoAdapter.BOOL.encodedSizeWithTag(139, value.collect_tip_before_authorization_required) : 0)
          + (value.contact_support_phone_number != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.contact_support_phone_number) : 0)
          + (value.contact_support_twitter != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.contact_support_twitter) : 0)
          + (value.country_prefers_contactless_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(122, value.country_prefers_contactless_cards) : 0)
          + (value.country_prefers_no_contactless_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(123, value.country_prefers_no_contactless_cards) : 0)
          + (value.country_prefers_emv != null ? ProtoAdapter.BOOL.encodedSizeWithTag(143, value.country_prefers_emv) : 0)
          + (value.disable_item_editing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.disable_item_editing) : 0)
          + (value.disable_mobile_reports_applet_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.disable_mobile_reports_applet_android) : 0)
          + (value.eligible_for_square_card_processing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.eligible_for_square_card_processing) : 0)
          + (value.eligible_for_third_party_card_processing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.eligible_for_third_party_card_processing) : 0)
          + (value.email_transaction_ledger != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.email_transaction_ledger) : 0)
          + (value.disable_register_api != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.disable_register_api) : 0)
          + (value.help_center_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(21, value.help_center_url) : 0)
          + (value.hide_modifiers_on_receipts_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.hide_modifiers_on_receipts_in_android) : 0)
          + (value.invoice_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.invoice_tipping) : 0)
          + (value.items_batch_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(24, value.items_batch_size) : 0)
          + (value.login_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(146, value.login_type) : 0)
          + (value.merge_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(125, value.merge_open_tickets_android) : 0)
          + (value.opt_in_to_open_tickets_with_beta_ui_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.opt_in_to_open_tickets_with_beta_ui_android) : 0)
          + (value.opt_in_to_store_and_forward_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.opt_in_to_store_and_forward_payments) : 0)
          + (value.payment_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.payment_cards) : 0)
          + (value.protect_edit_tax != null ? ProtoAdapter.BOOL.encodedSizeWithTag(120, value.protect_edit_tax) : 0)
          + (value.privacy_policy_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.privacy_policy_url) : 0)
          + (value.reduce_printing_waste_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.reduce_printing_waste_android) : 0)
          + (value.require_secure_session_for_r6_swipe != null ? ProtoAdapter.BOOL.encodedSizeWithTag(106, value.require_secure_session_for_r6_swipe) : 0)
          + (value.requires_track_2_if_not_amex != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.requires_track_2_if_not_amex) : 0)
          + (value.rounding_type != null ? RoundingType.ADAPTER.encodedSizeWithTag(32, value.rounding_type) : 0)
          + (value.see_advanced_modifiers != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.see_advanced_modifiers) : 0)
          + (value.see_payroll_register_feature_tour != null ? ProtoAdapter.BOOL.encodedSizeWithTag(34, value.see_payroll_register_feature_tour) : 0)
          + (value.see_payroll_register_learn_more_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(35, value.see_payroll_register_learn_more_android) : 0)
          + (value.seller_agreement_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(36, value.seller_agreement_url) : 0)
          + (value.skip_modifier_detail_screen_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(37, value.skip_modifier_detail_screen_in_android) : 0)
          + (value.skip_signatures_for_small_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(38, value.skip_signatures_for_small_payments) : 0)
          + (value.show_feature_tour != null ? ProtoAdapter.BOOL.encodedSizeWithTag(39, value.show_feature_tour) : 0)
          + (value.show_inclusive_taxes_in_cart != null ? ProtoAdapter.BOOL.encodedSizeWithTag(40, value.show_inclusive_taxes_in_cart) : 0)
          + (value.show_o1_jp_deprecation_warning_in_app != null ? ProtoAdapter.BOOL.encodedSizeWithTag(41, value.show_o1_jp_deprecation_warning_in_app) : 0)
          + (value.show_items_library_after_login != null ? ProtoAdapter.BOOL.encodedSizeWithTag(42, value.show_items_library_after_login) : 0)
          + (value.sms != null ? ProtoAdapter.BOOL.encodedSizeWithTag(44, value.sms) : 0)
          + (value.placeholder != null ? ProtoAdapter.BOOL.encodedSizeWithTag(98, value.placeholder) : 0)
          + (value.support_restaurant_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(99, value.support_restaurant_items) : 0)
          + (value.support_retail_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(100, value.support_retail_items) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(45, value.supported_card_brands_offline)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(46, value.supported_card_brands_online)
          + (value.swipe_to_create_open_ticket_with_name != null ? ProtoAdapter.BOOL.encodedSizeWithTag(47, value.swipe_to_create_open_ticket_with_name) : 0)
          + (value.transfer_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(107, value.transfer_open_tickets_android) : 0)
          + (value.upload_support_ledger != null ? ProtoAdapter.BOOL.encodedSizeWithTag(48, value.upload_support_ledger) : 0)
          + (value.use_a10 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(114, value.use_a10) : 0)
          + (value.use_android_printer_stations != null ? ProtoAdapter.BOOL.encodedSizeWithTag(49, value.use_android_printer_stations) : 0)
          + (value.use_android_barcode_scanning != null ? ProtoAdapter.BOOL.encodedSizeWithTag(50, value.use_android_barcode_scanning) : 0)
          + (value.use_android_employee_management != null ? ProtoAdapter.BOOL.encodedSizeWithTag(51, value.use_android_employee_management) : 0)
          + (value.use_australian_gross_sales != null ? ProtoAdapter.BOOL.encodedSizeWithTag(52, value.use_australian_gross_sales) : 0)
          + (value.use_card_associated_coupons != null ? ProtoAdapter.BOOL.encodedSizeWithTag(55, value.use_card_associated_coupons) : 0)
          + (value.use_card_on_file_in_android_register != null ? ProtoAdapter.BOOL.encodedSizeWithTag(90, value.use_card_on_file_in_android_register) : 0)
          + (value.use_card_on_file_in_android_register_on_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(119, value.use_card_on_file_in_android_register_on_mobile) : 0)
          + (value.use_conditional_taxes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(56, value.use_conditional_taxes) : 0)
          + (value.use_crm_custom_attributes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(128, value.use_crm_custom_attributes) : 0)
          + (value.use_crm_messaging != null ? ProtoAdapter.BOOL.encodedSizeWithTag(110, value.use_crm_messaging) : 0)
          + (value.use_crm_notes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(111, value.use_crm_notes) : 0)
          + (value.use_customer_directory_with_invoices != null ? ProtoAdapter.BOOL.encodedSizeWithTag(109, value.use_customer_directory_with_invoices) : 0)
          + (value.use_customer_list_activity_list_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(57, value.use_customer_list_activity_list_in_android) : 0)
          + (value.use_customer_list_applet_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(58, value.use_customer_list_applet_in_android) : 0)
          + (value.use_customer_list_applet_in_android_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(59, value.use_customer_list_applet_in_android_mobile) : 0)
          + (value.use_customer_list_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(60, value.use_customer_list_in_android) : 0)
          + (value.use_customer_list_in_android_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(61, value.use_customer_list_in_android_mobile) : 0)
          + (value.use_dining_options != null ? ProtoAdapter.BOOL.encodedSizeWithTag(63, value.use_dining_options) : 0)
          + (value.employee_cancel_transaction != null ? ProtoAdapter.BOOL.encodedSizeWithTag(112, value.employee_cancel_transaction) : 0)
          + (value.use_employee_filtering_for_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(93, value.use_employee_filtering_for_open_tickets_android) : 0)
          + (value.use_employee_filtering_for_paper_signature_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(65, value.use_employee_filtering_for_paper_signature_android) : 0)
          + (value.use_employee_timecards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(66, value.use_employee_timecards) : 0)
          + (value.use_enforce_location_fix != null ? ProtoAdapter.BOOL.encodedSizeWithTag(67, value.use_enforce_location_fix) : 0)
          + (value.use_gift_cards_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(68, value.use_gift_cards_v2) : 0)
          + (value.use_in_app_timecards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(115, value.use_in_app_timecards) : 0)
          + (value.use_inventory_plus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(151, value.use_inventory_plus) : 0)
          + (value.use_invoice_applet_in_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(118, value.use_invoice_applet_in_android) : 0)
          + (value.use_magstripe_only_readers != null ? ProtoAdapter.BOOL.encodedSizeWithTag(70, value.use_magstripe_only_readers) : 0)
          + (value.use_mobile_invoices != null ? ProtoAdapter.BOOL.encodedSizeWithTag(71, value.use_mobile_invoices) : 0)
          + (value.use_mobile_invoices_with_discounts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(72, value.use_mobile_invoices_with_discounts) : 0)
          + (value.use_mobile_invoices_with_modifiers != null ? ProtoAdapter.BOOL.encodedSizeWithTag(73, value.use_mobile_invoices_with_modifiers) : 0)
          + (value.use_open_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(75, value.use_open_tickets_android) : 0)
          + (value.use_open_tickets_mobile_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(76, value.use_open_tickets_mobile_android) : 0)
          + (value.use_paper_signature_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(77, value.use_paper_signature_android) : 0)
          + (value.use_pre_tax_tipping_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(131, value.use_pre_tax_tipping_android) : 0)
          + (value.use_predefined_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(78, value.use_predefined_tickets_android) : 0)
          + (value.use_reports_charts_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(79, value.use_reports_charts_android) : 0)
          + (value.use_r12 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(80, value.use_r12) : 0)
          + (value.use_r12_pairing_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(81, value.use_r12_pairing_v2) : 0)
          + (value.use_r6 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(82, value.use_r6) : 0)
          + (value.use_safetynet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(83, value.use_safetynet) : 0)
          + (value.use_split_tickets_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(84, value.use_split_tickets_android) : 0)
          + (value.use_split_tender != null ? ProtoAdapter.BOOL.encodedSizeWithTag(85, value.use_split_tender) : 0)
          + (value.use_v3_catalog != null ? ProtoAdapter.BOOL.encodedSizeWithTag(87, value.use_v3_catalog) : 0)
          + (value.use_void_comp_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(88, value.use_void_comp_android) : 0)
          + (value.use_zero_amount_tender != null ? ProtoAdapter.BOOL.encodedSizeWithTag(89, value.use_zero_amount_tender) : 0)
          + (value.uses_device_profile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(163, value.uses_device_profile) : 0)
          + (value.using_time_tracking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(150, value.using_time_tracking) : 0)
          + (value.zero_amount_contactless_arqc_experiment != null ? ProtoAdapter.BOOL.encodedSizeWithTag(104, value.zero_amount_contactless_arqc_experiment) : 0)
          + (value.order_hub_sync_period_with_notifications != null ? ProtoAdapter.INT64.encodedSizeWithTag(174, value.order_hub_sync_period_with_notifications) : 0)
          + (value.order_hub_sync_period_without_notifications != null ? ProtoAdapter.INT64.encodedSizeWithTag(175, value.order_hub_sync_period_without_notifications) : 0)
          + (value.catalog != null ? Catalog.ADAPTER.encodedSizeWithTag(127, value.catalog) : 0)
          + (value.loyalty != null ? Loyalty.ADAPTER.encodedSizeWithTag(129, value.loyalty) : 0)
          + (value.onboard != null ? Onboard.ADAPTER.encodedSizeWithTag(132, value.onboard) : 0)
          + (value.crm != null ? Crm.ADAPTER.encodedSizeWithTag(133, value.crm) : 0)
          + (value.regex != null ? RegEx.ADAPTER.encodedSizeWithTag(135, value.regex) : 0)
          + (value.reports != null ? Reports.ADAPTER.encodedSizeWithTag(134, value.reports) : 0)
          + (value.invoices != null ? Invoices.ADAPTER.encodedSizeWithTag(136, value.invoices) : 0)
          + (value.deposits != null ? Deposits.ADAPTER.encodedSizeWithTag(137, value.deposits) : 0)
          + (value.giftcard != null ? Giftcard.ADAPTER.encodedSizeWithTag(140, value.giftcard) : 0)
          + (value.paymentflow != null ? PaymentFlow.ADAPTER.encodedSizeWithTag(141, value.paymentflow) : 0)
          + (value.pos != null ? Pos.ADAPTER.encodedSizeWithTag(148, value.pos) : 0)
          + (value.employee != null ? Employee.ADAPTER.encodedSizeWithTag(142, value.employee) : 0)
          + (value.terminal != null ? Terminal.ADAPTER.encodedSizeWithTag(145, value.terminal) : 0)
          + (value.timecards != null ? Timecards.ADAPTER.encodedSizeWithTag(147, value.timecards) : 0)
          + (value.devplatmobile != null ? Devplatmobile.ADAPTER.encodedSizeWithTag(149, value.devplatmobile) : 0)
          + (value.bfd != null ? Bfd.ADAPTER.encodedSizeWithTag(152, value.bfd) : 0)
          + (value.bizbank != null ? Bizbank.ADAPTER.encodedSizeWithTag(153, value.bizbank) : 0)
          + (value.fees != null ? Fees.ADAPTER.encodedSizeWithTag(154, value.fees) : 0)
          + (value.readerfw != null ? ReaderFw.ADAPTER.encodedSizeWithTag(156, value.readerfw) : 0)
          + (value.support != null ? Support.ADAPTER.encodedSizeWithTag(157, value.support) : 0)
          + (value.billing != null ? Billing.ADAPTER.encodedSizeWithTag(158, value.billing) : 0)
          + (value.items != null ? Items.ADAPTER.encodedSizeWithTag(159, value.items) : 0)
          + (value.squaredevice != null ? SquareDevice.ADAPTER.encodedSizeWithTag(160, value.squaredevice) : 0)
          + (value.employeejobs != null ? EmployeeJobs.ADAPTER.encodedSizeWithTag(162, value.employeejobs) : 0)
          + (value.restaurants != null ? Restaurants.ADAPTER.encodedSizeWithTag(164, value.restaurants) : 0)
          + (value.appointments != null ? Appointments.ADAPTER.encodedSizeWithTag(168, value.appointments) : 0)
          + (value.discount != null ? Discount.ADAPTER.encodedSizeWithTag(169, value.discount) : 0)
          + (value.spoc != null ? SPoC.ADAPTER.encodedSizeWithTag(176, value.spoc) : 0)
          + (value.retailer != null ? Retailer.ADAPTER.encodedSizeWithTag(177, value.retailer) : 0)
          + (value.prices != null ? Prices.ADAPTER.encodedSizeWithTag(178, value.prices) : 0)
          + (value.orderhub != null ? OrderHub.ADAPTER.encodedSizeWithTag(181, value.orderhub) : 0)
          + value.unknownFields().size();
    }

  }

}
