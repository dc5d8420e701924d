package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * This is an immutable protobuf message of flags and settings. Every field is nullable: null means
 * the tag was absent on the wire, which is distinct from false or any set value. It is Parcelable
 * through its encoded bytes and also implements PopulatesDefaults and OverlaysMessage.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Tag 1 is this field's wire identity. Renaming the Java field is harmless, but changing or
   * reusing the tag breaks decoding of data already encoded. Tags in this class are not contiguous
   * or in declaration order, so look up every existing tag before choosing a new one.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  /**
   * Whether tipping can be enabled.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

  /**
   * Tag 5 is a plain optional bool. Absence is kept as null through decoding and parcelling, so
   * defaulting must happen at the point of use.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_onboard;

  /**
   * Tag 7 is hashed between print_logo_on_paper_android and can_refer_friend_in_app, not in
   * declaration position.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  /**
   * Whether or not the merchant can send referral invitations in-app
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  /**
   * Tag 9 follows the same optional-bool rules: null when absent, and hashed after
   * can_refer_friend_in_app.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * Although deprecated, this field is still decoded, encoded and hashed under tag 10. Removing it
   * would drop that value from hashes and from encoded output, and its tag must not be given to a
   * new field.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
  public final Boolean can_transfer_open_tickets_android;

  /**
   * This is also deprecated but still live under tag 97, with the same rules as tag 10.
   */
  @WireField(
      tag = 97,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
  public final Boolean cardholder_name_on_dip_android;

  /**
   * This is a nested message encoded by its own adapter, and its hash feeds into this message's
   * hash. A null value means the sub-message was absent, which is not the same as an empty
   * Cardreaders.
   */
  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  /**
   * Collect tip before authorization preferred.
   */
  @WireField(
      tag = 138,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  /**
   * This is a separate tag (139) from the preferred variant at 138, and the two are stored and
   * hashed independently. Nothing here keeps them consistent with each other.
   */
  @WireField(
      tag = 139,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * Phone number used when contacting support.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_phone_number;

  /**
   * Account twitter handle used when contacting support.
   */
  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_twitter;

  /**
   * Indicates if contactless cards are preferred in a specific country.
   */
  @WireField(
      tag = 122,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  /**
   * Indicates if contactless cards are discouraged in a specific country.
   */
  @WireField(
      tag = 123,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;

  /**
   * Tag 143 sits apart from the other country_prefers fields at 122 and 123. Group them by name in
   * code, but keep their tags unchanged.
   */
  @WireField(
      tag = 143,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_emv;

  /**
   * Whether or not we disallow the merchant from editing their item library.
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

  /**
   * Whether the reports sidebar applet should be disabled in Android.
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_mobile_reports_applet_android;

  /**
   * Tag 17 and the third-party flag at 18 are separate fields. Both may be set, both unset, or any
   * mix, and nothing here enforces exclusivity.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_square_card_processing;

  /**
   * Eligible for third party card processing
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_third_party_card_processing;

  /**
   * Whether or not we allow the merchant to receive an emailed transaction ledger.
   */
  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean email_transaction_ledger;

  /**
   * Despite the disable_ prefix, the meaning comes only from how callers read tag 20. A null value
   * is not the same as false.
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_register_api;

  /**
   * Help center url
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * Allow payment for invoice in Android.
   */
  @WireField(
      tag = 124,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_payment_for_invoice_android;

  /**
   * Tag 108 comes after the string at 102 and the booleans at 103 and 105. Declaration order has
   * no effect on wire order or on hashing.
   */
  @WireField(
      tag = 108,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  /**
   * This string is carried as raw text with no format check here. Anything decoded from tag 102 is
   * stored as is.
   */
  @WireField(
      tag = 102,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activation_url;

  /**
   * Whether an employee can bulk-delete all open tickets in Android.
   */
  @WireField(
      tag = 103,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  /**
   * This Boolean is boxed, so callers must handle null as well as true and false. In the hash,
   * these three states contribute 0, 1231 and 1237, so each yields a different value.
   */
  @WireField(
      tag = 105,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  /**
   * Tag 161 is among the highest shown. A new field needs a number not already used anywhere in
   * this message.
   */
  @WireField(
      tag = 161,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_android_ecr;

  /**
   * Print the merchant's logo on printed receipts from Android.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_logo_on_paper_android;

  /**
   * This is a string field at tag 146. A null value means the tag was not sent, and it contributes
   * 0 to the hash.
   */
  @WireField(
      tag = 146,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  @Override public int hashCode() {
    // The cached hash lives in the inherited hashCode field, and 0 means not yet computed. A
    // message whose real hash comes out as 0 is therefore recomputed on every call, with the same
    // result each time.
    int result = hashCode;
    // Returning the cached value is only correct because every field is final. A builder or any
    // other path that changes field values after construction would leave this cache stale.
    if (result != 0) return result;

    // The unknown fields seed the hash, so two messages with equal known fields but different
    // unrecognised tags hash differently.
    result = unknownFields().hashCode();
    // Each step is result * 37 + fieldHash, and int overflow simply wraps. For example, if the
    // seed is 0 and this field is null, the result is 0. If activation_url is then "a" (String
    // hash 97), the result becomes 0 * 37 + 97 = 97, and a null next field makes it 97 * 37 =
    // 3589. Field order therefore changes the value: this sequence differs from the declaration
    // order, and reordering these lines changes every stored or compared hash.
    result = result * 37 + (accept_third_party_gift_cards != null ? accept_third_party_gift_cards.hashCode() : 0);
    result = result * 37 + (activation_url != null ? activation_url.hashCode() : 0);
    result = result * 37 + (allow_payment_for_invoice_android != null ? allow_payment_for_invoice_android.hashCode() : 0);
    result = result * 37 + (auto_capture_payments != null ? auto_capture_payments.hashCode() : 0);
    result = result * 37 + (can_allow_swipe_for_chip_cards_android != null ? can_allow_swipe_for_chip_cards_android.hashCode() : 0);
    result = result * 37 + (can_bulk_delete_open_tickets_android != null ? can_bulk_delete_open_tickets_android.hashCode() : 0);
    result = result * 37 + (can_enable_tipping != null ? can_enable_tipping.hashCode() : 0);
    result = result * 37 + (can_onboard != null ? can_onboard.hashCode() : 0);
    result = result * 37 + (print_logo_on_paper_android != null ? print_logo_on_paper_android.hashCode() : 0);
    result = result * 37 + (can_publish_merchant_card != null ? can_publish_merchant_card.hashCode() : 0);
    result = result * 37 + (can_refer_friend_in_app != null ? can_refer_friend_in_app.hashCode() : 0);
    result = result * 37 + (can_skip_receipt_screen != null ? can_skip_receipt_screen.hashCode() : 0);
    result = result * 37 + (can_transfer_open_tickets_android != null ? can_transfer_open_tickets_android.hashCode() : 0);
    result = result * 37 + (can_use_android_ecr != null ? can_use_android_ecr.hashCode() : 0);
    result = result * 37 + (cardholder_name_on_dip_android != null ? cardholder_name_on_dip_android.hashCode() : 0);
    result = result * 37 + (cardreaders != null ? cardreaders.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_preferred != null ? collect_tip_before_authorization_preferred.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_required != null ? collect_tip_before_authorization_required.hashCode() : 0);
    result = result * 37 + (contact_support_phone_number != null ? contact_support_phone_number.hashCode() : 0);
    result = result * 37 + (contact_support_twitter != null ? contact_support_twitter.hashCode() : 0);
    result = result * 37 + (country_prefers_contactless_cards != null ? country_prefers_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_no_contactless_cards != null ? country_prefers_no_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_emv != null ? country_prefers_emv.hashCode() : 0);
    result = result * 37 + (disable_item_editing != null ? disable_item_editing.hashCode() : 0);
    result = result * 37 + (disable_mobile_reports_applet_android != null ? disable_mobile_reports_applet_android.hashCode() : 0);
    result = result * 37 + (eligible_for_square_card_processing != null ? eligible_for_square_card_processing.hashCode() : 0);
    result = result * 37 + (eligible_for_third_party_card_processing != null ? eligible_for_third_party_card_processing.hashCode() : 0);
    result = result * 37 + (email_transaction_ledger != null ? email_transaction_ledger.hashCode() : 0);
    result = result * 37 + (disable_register_api != null ? disable_register_api.hashCode() : 0);
    result = result * 37 + (help_center_url != null ? help_center_url.hashCode() : 0);
    result = result * 37 + (hide_modifiers_on_receipts_in_android != null ? hide_modifiers_on_receipts_in_android.hashCode() : 0);
    result = result * 37 + (invoice_tipping != null ? invoice_tipping.hashCode() : 0);
    result = result * 37 + (items_batch_size != null ? items_batch_size.hashCode() : 0);
    result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
    result = result * 37 + (merge_open_tickets_android != null ? merge_open_tickets_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_open_tickets_with_beta_ui_android != null ? opt_in_to_open_tickets_with_beta_ui_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_store_and_forward_payments != null ? opt_in_to_store_and_forward_payments.hashCode() : 0);
    result = result * 37 + (payment_cards != null ? payment_cards.hashCode() : 0);
    result = result * 37 + (protect_edit_tax != null ? protect_edit_tax.hashCode() : 0);
    result = result * 37 + (privacy_policy_url != null ? privacy_policy_url.hashCode() : 0);
    result = result * 37 + (reduce_printing_waste_android != null ? reduce_printing_waste_android.hashCode() : 0);
    result = result * 37 + (require_secure_session_for_r6_swipe != null ? require_secure_session_for_r6_swipe.hashCode() : 0);
    result = result * 37 + (requires_track_2_if_not_amex != null ? requires_track_2_if_not_amex.hashCode() : 0);
    result = result * 37 + (rounding_type != null ? rounding_type.hashCode() : 0);
    result = result * 37 + (see_advanced_modifiers != null ? see_advanced_modifiers.hashCode() : 0);
    result = result * 37 + (see_payroll_register_feature_tour != null ? see_payroll_register_feature_tour.hashCode() : 0);
    result = result * 37 + (see_payroll_register_learn_more_android != null ? see_payroll_register_learn_more_android.hashCode() : 0);
    result = result * 37 + (seller_agreement_url != null ? seller_agreement_url.hashCode() : 0);
    result = result * 37 + (skip_modifier_detail_screen_in_android != null ? skip_modifier_detail_screen_in_android.hashCode() : 0);
    result = result * 37 + (skip_signatures_for_small_payments != null ? skip_signatures_for_small_payments.hashCode() : 0);
    result = result * 37 + (show_feature_tour != null ? show_feature_tour.hashCode() : 0);
    result = result * 37 + (show_inclusive_taxes_in_cart != null ? show_inclusive_taxes_in_cart.hashCode() : 0);
    result = result * 37 + (show_o1_jp_deprecation_warning_in_app != null ? show_o1_jp_deprecation_warning_in_app.hashCode() : 0);
    result = result * 37 + (show_items_library_after_login != null ? show_items_library_after_login.hashCode() : 0);
    result = result * 37 + (sms != null ? sms.hashCode() : 0);
    result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
    result = result * 37 + (support_restaurant_items != null ? support_restaurant_items.hashCode() : 0);
    result = result * 37 + (support_retail_items != null ? support_retail_items.hashCode() : 0);
    // Unlike every other field, null here adds 1 rather than 0. An unset value still shifts the
    // result, and changing this constant alters hashes for all messages.
    result = result * 37 + (supported_card_brands_offline != null ? supported_card_brands_offline.hashCode() : 1);
    // This also contributes 1 when null, matching the line above. Keep the two in step with each
    // other.
    result = result * 37 + (supported_card_brands_online != null ? supported_card_brands_online.hashCode() : 1);
    result = result * 37 + (swipe_to_create_open_ticket_with_name != null ? swipe_to_create_open_ticket_with_name.hashCode() : 0);
    result = result * 37 + (transfer_open_tickets_android != null ? transfer_open_tickets_android.hashCode() : 0);
    result = result * 37 + (upload_support_ledger != null ? upload_support_ledger.hashCode() : 0);
    result = result * 37 + (use_a10 != null ? use_a10.hashCode() : 0);
    result = result * 37 + (use_android_printer_stations != null ? use_android_printer_stations.hashCode() : 0);
    result = result * 37 + (use_android_barcode_scanning != null ? use_android_barcode_scanning.hashCode() : 0);
    result = result * 37 + (use_android_employee_management != null ? use_android_employee_management.hashCode() : 0);
    result = result * 37 + (use_australian_gross_sales != null ? use_australian_gross_sales.hashCode() : 0);
    result = result * 37 + (use_card_associated_coupons != null ? use_card_associated_coupons.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register != null ? use_card_on_file_in_android_register.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register_on_mobile != null ? use_card_on_file_in_android_register_on_mobile.hashCode() : 0);
    result = result * 37 + (use_conditional_taxes != null ? use_conditional_taxes.hashCode() : 0);
    result = result * 37 + (use_crm_custom_attributes != null ? use_crm_custom_attributes.hashCode() : 0);
    result = result * 37 + (use_crm_messaging != null ? use_crm_messaging.hashCode() : 0);
    result = result * 37 + (use_crm_notes != null ? use_crm_notes.hashCode() : 0);
    result = result * 37 + (use_customer_directory_with_invoices != null ? use_customer_directory_with_invoices.hashCode() : 0);
    result = result * 37 + (use_customer_list_activity_list_in_android != null ? use_customer_list_activity_list_in_android.hashCode() : 0);
    result = result * 37 + (use_customer_list_applet_in_android != null ? use_customer_list_applet_in_android.hashCode() : 0);
    result = result * 37 + (use_customer_list_applet_in_android_mobile != null ? use_customer_list_applet_in_android_mobile.hashCode() : 0);
    result = result * 37 + (use_customer_list_in_android != null ? use_customer_list_in_android.hashCode() : 0);
    result = result * 37 + (use_customer_list_in_android_mobile != null ? use_customer_list_in_android_mobile.hashCode() : 0);
    result = result * 37 + (use_dining_options != null ? use_dining_options.hashCode() : 0);
    result = result * 37 + (employee_cancel_transaction != null ? employee_cancel_transaction.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_open_tickets_android != null ? use_employee_filtering_for_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_paper_signature_android != null ? use_employee_filtering_for_paper_signature_android.hashCode() : 0);
    result = result * 37 + (use_employee_timecards != null ? use_employee_timecards.hashCode() : 0);
    result = result * 37 + (use_enforce_location_fix != null ? use_enforce_location_fix.hashCode() : 0);
    result = result * 37 + (use_gift_cards_v2 != null ? use_gift_cards_v2.hashCode() : 0);
    result = result * 37 + (use_in_app_timecards != null ? use_in_app_timecards.hashCode() : 0);
    result = result * 37 + (use_inventory_plus != null ? use_inventory_plus.hashCode() : 0);
    result = result * 37 + (use_invoice_applet_in_android != null ? use_invoice_applet_in_android.hashCode() : 0);
    result = result * 37 + (use_magstripe_only_readers != null ? use_magstripe_only_readers.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices != null ? use_mobile_invoices.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_discounts != null ? use_mobile_invoices_with_discounts.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_modifiers != null ? use_mobile_invoices_with_modifiers.hashCode() : 0);
    result = result * 37 + (use_open_tickets_android != null ? use_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_open_tickets_mobile_android != null ? use_open_tickets_mobile_android.hashCode() : 0);
    result = result * 37 + (use_paper_signature_android != null ? use_paper_signature_android.hashCode() : 0);
    result = result * 37 + (use_pre_tax_tipping_android != null ? use_pre_tax_tipping_android.hashCode() : 0);
    result = result * 37 + (use_predefined_tickets_android != null ? use_predefined_tickets_android.hashCode() : 0);
    result = result * 37 + (use_reports_charts_android != null ? use_reports_charts_android.hashCode() : 0);
    result = result * 37 + (use_r12 != null ? use_r12.hashCode() : 0);
    result = result * 37 + (use_r12_pairing_v2 != null ? use_r12_pairing_v2.hashCode() : 0);
    result = result * 37 + (use_r6 != null ? use_r6.hashCode() : 0);
    result = result * 37 + (use_safetynet != null ? use_safetynet.hashCode() : 0);
    result = result * 37 + (use_split_tickets_android != null ? use_split_tickets_android.hashCode() : 0);
    result = result * 37 + (use_split_tender != null ? use_split_tender.hashCode() : 0);
    result = result * 37 + (use_v3_catalog != null ? use_v3_catalog.hashCode() : 0);
    result = result * 37 + (use_void_comp_android != null ? use_void_comp_android.hashCode() : 0);
    result = result * 37 + (use_zero_amount_tender != null ? use_zero_amount_tender.hashCode() : 0);
    result = result * 37 + (uses_device_profile != null ? uses_device_profile.hashCode() : 0);
    result = result * 37 + (using_time_tracking != null ? using_time_tracking.hashCode() : 0);
    result = result * 37 + (zero_amount_contactless_arqc_experiment != null ? zero_amount_contactless_arqc_experiment.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_with_notifications != null ? order_hub_sync_period_with_notifications.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_without_notifications != null ? order_hub_sync_period_without_notifications.hashCode() : 0);
    result = result * 37 + (catalog != null ? catalog.hashCode() : 0);
    result = result * 37 + (loyalty != null ? loyalty.hashCode() : 0);
    result = result * 37 + (onboard != null ? onboard.hashCode() : 0);
    result = result * 37 + (crm != null ? crm.hashCode() : 0);
    result = result * 37 + (regex != null ? regex.hashCode() : 0);
    result = result * 37 + (reports != null ? reports.hashCode() : 0);
    result = result * 37 + (invoices != null ? invoices.hashCode() : 0);
    result = result * 37 + (deposits != null ? deposits.hashCode() : 0);
    result = result * 37 + (giftcard != null ? giftcard.hashCode() : 0);
    result = result * 37 + (paymentflow != null ? paymentflow.hashCode() : 0);
    result = result * 37 + (pos != null ? pos.hashCode() : 0);
    result = result * 37 + (employee != null ? employee.hashCode() : 0);
    result = result * 37 + (terminal != null ? terminal.hashCode() : 0);
    result = result * 37 + (timecards != null ? timecards.hashCode() : 0);
    result = result * 37 + (devplatmobile != null ? devplatmobile.hashCode() : 0);
    result = result * 37 + (bfd != null ? bfd.hashCode() : 0);
    result = result * 37 + (bizbank != null ? bizbank.hashCode() : 0);
    result = result * 37 + (fees != null ? fees.hashCode() : 0);
    result = result * 37 + (readerfw != null ? readerfw.hashCode() : 0);
    result = result * 37 + (support != null ? support.hashCode() : 0);
    result = result * 37 + (billing != null ? billing.hashCode() : 0);
    result = result * 37 + (items != null ? items.hashCode() : 0);
    result = result * 37 + (squaredevice != null ? squaredevice.hashCode() : 0);
    result = result * 37 + (employeejobs != null ? employeejobs.hashCode() : 0);
    result = result * 37 + (restaurants != null ? restaurants.hashCode() : 0);
    result = result * 37 + (appointments != null ? appointments.hashCode() : 0);
    result = result * 37 + (discount != null ? discount.hashCode() : 0);
    result = result * 37 + (spoc != null ? spoc.hashCode() : 0);
    result = result * 37 + (retailer != null ? retailer.hashCode() : 0);
    result = result * 37 + (prices != null ? prices.hashCode() : 0);
    result = result * 37 + (orderhub != null ? orderhub.hashCode() : 0);
    // The hash is written back only after the full sum, so a concurrent caller at worst recomputes
    // the same value.
    hashCode = result;
    return result;
  }

  /**
   * Parcelling goes through the wire format, so field tags, not Java field order, define what
   * survives the trip between processes.
   */
  @Override public void writeToParcel(Parcel out, int flags) {
    // The parcel holds the complete protobuf encoding as a single byte array, and the flags
    // argument is not used. The reading side must call readByteArray and decode with this same
    // ADAPTER. Any other parcel layout will not round-trip.
    out.writeByteArray(ADAPTER.encode(this));
  }
}
