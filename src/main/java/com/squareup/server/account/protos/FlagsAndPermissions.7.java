package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * This is a Wire message with final fields set once at construction. Every field is a boxed type,
 * so null means "not present", which is distinct from false or an empty string. The second type
 * parameter ties the message to its nested Builder, which is how changed copies are produced.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * The tag identifies this field in the encoded form, not the field name or its position in the
   * class. Changing a tag makes previously encoded data decode into some other field or not into
   * this one. Tags here are not in declaration order: 108 comes before 102 and 1.
   */
  @WireField(
      tag = 108,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  @WireField(
      tag = 102,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activation_url;

  @WireField(
      tag = 124,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_payment_for_invoice_android;

  /**
   * The adapter must match the type that encoders wrote for this tag. Switching an existing tag
   * from BOOL to another adapter would misread data already encoded.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  @WireField(
      tag = 105,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(
      tag = 103,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_onboard;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_logo_on_paper_android;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * This field stays declared despite the deprecation, so tag 10 still decodes into it and the tag
   * remains occupied. Removing it and giving tag 10 to a new field would make old payloads decode
   * as the new field.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
  public final Boolean can_transfer_open_tickets_android;

  @WireField(
      tag = 161,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_android_ecr;

  /**
   * Deprecated like tag 10, but still declared, so encoded data carrying tag 97 keeps landing here
   * rather than being read as some other field.
   */
  @WireField(
      tag = 97,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
  public final Boolean cardholder_name_on_dip_android;

  /**
   * The adapter is named by a string and resolved by name, not checked by the compiler. Renaming
   * or moving Cardreaders, or its ADAPTER field, breaks decoding of this field without a build
   * error.
   */
  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  /**
   * This field is independent of collect_tip_before_authorization_required. The class does not
   * make "required" imply "preferred", so each may be null, true or false on its own.
   */
  @WireField(
      tag = 138,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  /**
   * Read this separately from the preferred flag. A true value here does not set or override
   * collect_tip_before_authorization_preferred in this class.
   */
  @WireField(
      tag = 139,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * This is a plain string with no format check in this class. Whatever was encoded is carried
   * through unchanged.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_phone_number;

  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_twitter;

  /**
   * This is one of two separate flags rather than a single three-way setting. Nothing in this
   * class stops both it and country_prefers_no_contactless_cards from being true, or both from
   * being unset, so callers must settle which one wins.
   */
  @WireField(
      tag = 122,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  /**
   * This is the counterpart of country_prefers_contactless_cards, and the two are independent.
   * Reading one tells you nothing about the other.
   */
  @WireField(
      tag = 123,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;
  @WireField(
      tag = 143,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_emv;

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

  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_square_card_processing;

  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_third_party_card_processing;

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

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * This is a free-form STRING, not an enum, so values the client does not expect still decode and
   * are kept as-is.
   */
  @WireField(
      tag = 146,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  /**
   * Builds a debug string that lists only the fields that are set. A null field is left out
   * instead of being printed as "null", so an unset flag does not appear at all. Fields appear in
   * this method's order, not in tag order.
   */
  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the final replace swaps the first
    // two characters for the message name. For example, if only auto_capture_payments=true and
    // login_type=x are set, the builder holds ", auto_capture_payments=true, login_type=x". That
    // becomes "FlagsAndPermissions{auto_capture_payments=true, login_type=x}". With nothing set
    // the builder is empty. StringBuilder.replace clamps the end index to the length, so the
    // result is "FlagsAndPermissions{}" and no exception is thrown. Any new branch must keep the
    // same ", name=" shape, or the replace will cut into a field name.
    StringBuilder builder = new StringBuilder();
    if (accept_third_party_gift_cards != null) {
      builder.append(", accept_third_party_gift_cards=");
      builder.append(accept_third_party_gift_cards);
    }
    // String values are appended without quotes or escaping.
    if (activation_url != null) {
      builder.append(", activation_url=");
      builder.append(activation_url);
    }
    if (allow_payment_for_invoice_android != null) {
      builder.append(", allow_payment_for_invoice_android=");
      builder.append(allow_payment_for_invoice_android);
    }
    if (auto_capture_payments != null) {
      builder.append(", auto_capture_payments=");
      builder.append(auto_capture_payments);
    }
    if (can_allow_swipe_for_chip_cards_android != null) {
      builder.append(", can_allow_swipe_for_chip_cards_android=");
      builder.append(can_allow_swipe_for_chip_cards_android);
    }
    if (can_bulk_delete_open_tickets_android != null) {
      builder.append(", can_bulk_delete_open_tickets_android=");
      builder.append(can_bulk_delete_open_tickets_android);
    }
    if (can_enable_tipping != null) {
      builder.append(", can_enable_tipping=");
      builder.append(can_enable_tipping);
    }
    if (can_onboard != null) {
      builder.append(", can_onboard=");
      builder.append(can_onboard);
    }
    if (print_logo_on_paper_android != null) {
      builder.append(", print_logo_on_paper_android=");
      builder.append(print_logo_on_paper_android);
    }
    if (can_publish_merchant_card != null) {
      builder.append(", can_publish_merchant_card=");
      builder.append(can_publish_merchant_card);
    }
    if (can_refer_friend_in_app != null) {
      builder.append(", can_refer_friend_in_app=");
      builder.append(can_refer_friend_in_app);
    }
    if (can_skip_receipt_screen != null) {
      builder.append(", can_skip_receipt_screen=");
      builder.append(can_skip_receipt_screen);
    }
    // Deprecated fields are still printed when set, so they stay visible in debug output.
    if (can_transfer_open_tickets_android != null) {
      builder.append(", can_transfer_open_tickets_android=");
      builder.append(can_transfer_open_tickets_android);
    }
    if (can_use_android_ecr != null) {
      builder.append(", can_use_android_ecr=");
      builder.append(can_use_android_ecr);
    }
    // Like tag 10, this deprecated field is still printed whenever it holds a value.
    if (cardholder_name_on_dip_android != null) {
      builder.append(", cardholder_name_on_dip_android=");
      builder.append(cardholder_name_on_dip_android);
    }
    // cardreaders is a nested message, so its own toString output, including its braces, is
    // embedded here.
    if (cardreaders != null) {
      builder.append(", cardreaders=");
      builder.append(cardreaders);
    }
    if (collect_tip_before_authorization_preferred != null) {
      builder.append(", collect_tip_before_authorization_preferred=");
      builder.append(collect_tip_before_authorization_preferred);
    }
    if (collect_tip_before_authorization_required != null) {
      builder.append(", collect_tip_before_authorization_required=");
      builder.append(collect_tip_before_authorization_required);
    }
    if (contact_support_phone_number != null) {
      builder.append(", contact_support_phone_number=");
      builder.append(contact_support_phone_number);
    }
    if (contact_support_twitter != null) {
      builder.append(", contact_support_twitter=");
      builder.append(contact_support_twitter);
    }
    if (country_prefers_contactless_cards != null) {
      builder.append(", country_prefers_contactless_cards=");
      builder.append(country_prefers_contactless_cards);
    }
    if (country_prefers_no_contactless_cards != null) {
      builder.append(", country_prefers_no_contactless_cards=");
      builder.append(country_prefers_no_contactless_cards);
    }
    if (country_prefers_emv != null) {
      builder.append(", country_prefers_emv=");
      builder.append(country_prefers_emv);
    }
    if (disable_item_editing != null) {
      builder.append(", disable_item_editing=");
      builder.append(disable_item_editing);
    }
    if (disable_mobile_reports_applet_android != null) {
      builder.append(", disable_mobile_reports_applet_android=");
      builder.append(disable_mobile_reports_applet_android);
    }
    if (eligible_for_square_card_processing != null) {
      builder.append(", eligible_for_square_card_processing=");
      builder.append(eligible_for_square_card_processing);
    }
    if (eligible_for_third_party_card_processing != null) {
      builder.append(", eligible_for_third_party_card_processing=");
      builder.append(eligible_for_third_party_card_processing);
    }
    if (email_transaction_ledger != null) {
      builder.append(", email_transaction_ledger=");
      builder.append(email_transaction_ledger);
    }
    if (disable_register_api != null) {
      builder.append(", disable_register_api=");
      builder.append(disable_register_api);
    }
    if (help_center_url != null) {
      builder.append(", help_center_url=");
      builder.append(help_center_url);
    }
    if (hide_modifiers_on_receipts_in_android != null) {
      builder.append(", hide_modifiers_on_receipts_in_android=");
      builder.append(hide_modifiers_on_receipts_in_android);
    }
    if (invoice_tipping != null) {
      builder.append(", invoice_tipping=");
      builder.append(invoice_tipping);
    }
    if (items_batch_size != null) {
      builder.append(", items_batch_size=");
      builder.append(items_batch_size);
    }
    if (login_type != null) {
      builder.append(", login_type=");
      builder.append(login_type);
    }
    if (merge_open_tickets_android != null) {
      builder.append(", merge_open_tickets_android=");
      builder.append(merge_open_tickets_android);
    }
    if (opt_in_to_open_tickets_with_beta_ui_android != null) {
      builder.append(", opt_in_to_open_tickets_with_beta_ui_android=");
      builder.append(opt_in_to_open_tickets_with_beta_ui_android);
    }
    if (opt_in_to_store_and_forward_payments != null) {
      builder.append(", opt_in_to_store_and_forward_payments=");
      builder.append(opt_in_to_store_and_forward_payments);
    }
    if (payment_cards != null) {
      builder.append(", payment_cards=");
      builder.append(payment_cards);
    }
    if (protect_edit_tax != null) {
      builder.append(", protect_edit_tax=");
      builder.append(protect_edit_tax);
    }
    if (privacy_policy_url != null) {
      builder.append(", privacy_policy_url=");
      builder.append(privacy_policy_url);
    }
    if (reduce_printing_waste_android != null) {
      builder.append(", reduce_printing_waste_android=");
      builder.append(reduce_printing_waste_android);
    }
    if (require_secure_session_for_r6_swipe != null) {
      builder.append(", require_secure_session_for_r6_swipe=");
      builder.append(require_secure_session_for_r6_swipe);
    }
    if (requires_track_2_if_not_amex != null) {
      builder.append(", requires_track_2_if_not_amex=");
      builder.append(requires_track_2_if_not_amex);
    }
    if (rounding_type != null) {
      builder.append(", rounding_type=");
      builder.append(rounding_type);
    }
    if (see_advanced_modifiers != null) {
      builder.append(", see_advanced_modifiers=");
      builder.append(see_advanced_modifiers);
    }
    if (see_payroll_register_feature_tour != null) {
      builder.append(", see_payroll_register_feature_tour=");
      builder.append(see_payroll_register_feature_tour);
    }
    if (see_payroll_register_learn_more_android != null) {
      builder.append(", see_payroll_register_learn_more_android=");
      builder.append(see_payroll_register_learn_more_android);
    }
    if (seller_agreement_url != null) {
      builder.append(", seller_agreement_url=");
      builder.append(seller_agreement_url);
    }
    if (skip_modifier_detail_screen_in_android != null) {
      builder.append(", skip_modifier_detail_screen_in_android=");
      builder.append(skip_modifier_detail_screen_in_android);
    }
    if (skip_signatures_for_small_payments != null) {
      builder.append(", skip_signatures_for_small_payments=");
      builder.append(skip_signatures_for_small_payments);
    }
    if (show_feature_tour != null) {
      builder.append(", show_feature_tour=");
      builder.append(show_feature_tour);
    }
    if (show_inclusive_taxes_in_cart != null) {
      builder.append(", show_inclusive_taxes_in_cart=");
      builder.append(show_inclusive_taxes_in_cart);
    }
    if (show_o1_jp_deprecation_warning_in_app != null) {
      builder.append(", show_o1_jp_deprecation_warning_in_app=");
      builder.append(show_o1_jp_deprecation_warning_in_app);
    }
    if (show_items_library_after_login != null) {
      builder.append(", show_items_library_after_login=");
      builder.append(show_items_library_after_login);
    }
    if (sms != null) {
      builder.append(", sms=");
      builder.append(sms);
    }
    if (placeholder != null) {
      builder.append(", placeholder=");
      builder.append(placeholder);
    }
    if (support_restaurant_items != null) {
      builder.append(", support_restaurant_items=");
      builder.append(support_restaurant_items);
    }
    if (support_retail_items != null) {
      builder.append(", support_retail_items=");
      builder.append(support_retail_items);
    }
    if (supported_card_brands_offline != null) {
      builder.append(", supported_card_brands_offline=");
      builder.append(supported_card_brands_offline);
    }
    if (supported_card_brands_online != null) {
      builder.append(", supported_card_brands_online=");
      builder.append(supported_card_brands_online);
    }
    if (swipe_to_create_open_ticket_with_name != null) {
      builder.append(", swipe_to_create_open_ticket_with_name=");
      builder.append(swipe_to_create_open_ticket_with_name);
    }
    if (transfer_open_tickets_android != null) {
      builder.append(", transfer_open_tickets_android=");
      builder.append(transfer_open_tickets_android);
    }
    if (upload_support_ledger != null) {
      builder.append(", upload_support_ledger=");
      builder.append(upload_support_ledger);
    }
    if (use_a10 != null) {
      builder.append(", use_a10=");
      builder.append(use_a10);
    }
    if (use_android_printer_stations != null) {
      builder.append(", use_android_printer_stations=");
      builder.append(use_android_printer_stations);
    }
    if (use_android_barcode_scanning != null) {
      builder.append(", use_android_barcode_scanning=");
      builder.append(use_android_barcode_scanning);
    }
    if (use_android_employee_management != null) {
      builder.append(", use_android_employee_management=");
      builder.append(use_android_employee_management);
    }
    if (use_australian_gross_sales != null) {
      builder.append(", use_australian_gross_sales=");
      builder.append(use_australian_gross_sales);
    }
    if (use_card_associated_coupons != null) {
      builder.append(", use_card_associated_coupons=");
      builder.append(use_card_associated_coupons);
    }
    if (use_card_on_file_in_android_register != null) {
      builder.append(", use_card_on_file_in_android_register=");
      builder.append(use_card_on_file_in_android_register);
    }
    if (use_card_on_file_in_android_register_on_mobile != null) {
      builder.append(", use_card_on_file_in_android_register_on_mobile=");
      builder.append(use_card_on_file_in_android_register_on_mobile);
    }
    if (use_conditional_taxes != null) {
      builder.append(", use_conditional_taxes=");
      builder.append(use_conditional_taxes);
    }
    if (use_crm_custom_attributes != null) {
      builder.append(", use_crm_custom_attributes=");
      builder.append(use_crm_custom_attributes);
    }
    if (use_crm_messaging != null) {
      builder.append(", use_crm_messaging=");
      builder.append(use_crm_messaging);
    }
    if (use_crm_notes != null) {
      builder.append(", use_crm_notes=");
      builder.append(use_crm_notes);
    }
    if (use_customer_directory_with_invoices != null) {
      builder.append(", use_customer_directory_with_invoices=");
      builder.append(use_customer_directory_with_invoices);
    }
    if (use_customer_list_activity_list_in_android != null) {
      builder.append(", use_customer_list_activity_list_in_android=");
      builder.append(use_customer_list_activity_list_in_android);
    }
    if (use_customer_list_applet_in_android != null) {
      builder.append(", use_customer_list_applet_in_android=");
      builder.append(use_customer_list_applet_in_android);
    }
    if (use_customer_list_applet_in_android_mobile != null) {
      builder.append(", use_customer_list_applet_in_android_mobile=");
      builder.append(use_customer_list_applet_in_android_mobile);
    }
    if (use_customer_list_in_android != null) {
      builder.append(", use_customer_list_in_android=");
      builder.append(use_customer_list_in_android);
    }
    if (use_customer_list_in_android_mobile != null) {
      builder.append(", use_customer_list_in_android_mobile=");
      builder.append(use_customer_list_in_android_mobile);
    }
    if (use_dining_options != null) {
      builder.append(", use_dining_options=");
      builder.append(use_dining_options);
    }
    if (employee_cancel_transaction != null) {
      builder.append(", employee_cancel_transaction=");
      builder.append(employee_cancel_transaction);
    }
    if (use_employee_filtering_for_open_tickets_android != null) {
      builder.append(", use_employee_filtering_for_open_tickets_android=");
      builder.append(use_employee_filtering_for_open_tickets_android);
    }
    if (use_employee_filtering_for_paper_signature_android != null) {
      builder.append(", use_employee_filtering_for_paper_signature_android=");
      builder.append(use_employee_filtering_for_paper_signature_android);
    }
    if (use_employee_timecards != null) {
      builder.append(", use_employee_timecards=");
      builder.append(use_employee_timecards);
    }
    if (use_enforce_location_fix != null) {
      builder.append(", use_enforce_location_fix=");
      builder.append(use_enforce_location_fix);
    }
    if (use_gift_cards_v2 != null) {
      builder.append(", use_gift_cards_v2=");
      builder.append(use_gift_cards_v2);
    }
    if (use_in_app_timecards != null) {
      builder.append(", use_in_app_timecards=");
      builder.append(use_in_app_timecards);
    }
    if (use_inventory_plus != null) {
      builder.append(", use_inventory_plus=");
      builder.append(use_inventory_plus);
    }
    if (use_invoice_applet_in_android != null) {
      builder.append(", use_invoice_applet_in_android=");
      builder.append(use_invoice_applet_in_android);
    }
    if (use_magstripe_only_readers != null) {
      builder.append(", use_magstripe_only_readers=");
      builder.append(use_magstripe_only_readers);
    }
    if (use_mobile_invoices != null) {
      builder.append(", use_mobile_invoices=");
      builder.append(use_mobile_invoices);
    }
    if (use_mobile_invoices_with_discounts != null) {
      builder.append(", use_mobile_invoices_with_discounts=");
      builder.append(use_mobile_invoices_with_discounts);
    }
    if (use_mobile_invoices_with_modifiers != null) {
      builder.append(", use_mobile_invoices_with_modifiers=");
      builder.append(use_mobile_invoices_with_modifiers);
    }
    if (use_open_tickets_android != null) {
      builder.append(", use_open_tickets_android=");
      builder.append(use_open_tickets_android);
    }
    if (use_open_tickets_mobile_android != null) {
      builder.append(", use_open_tickets_mobile_android=");
      builder.append(use_open_tickets_mobile_android);
    }
    if (use_paper_signature_android != null) {
      builder.append(", use_paper_signature_android=");
      builder.append(use_paper_signature_android);
    }
    if (use_pre_tax_tipping_android != null) {
      builder.append(", use_pre_tax_tipping_android=");
      builder.append(use_pre_tax_tipping_android);
    }
    if (use_predefined_tickets_android != null) {
      builder.append(", use_predefined_tickets_android=");
      builder.append(use_predefined_tickets_android);
    }
    if (use_reports_charts_android != null) {
      builder.append(", use_reports_charts_android=");
      builder.append(use_reports_charts_android);
    }
    if (use_r12 != null) {
      builder.append(", use_r12=");
      builder.append(use_r12);
    }
    if (use_r12_pairing_v2 != null) {
      builder.append(", use_r12_pairing_v2=");
      builder.append(use_r12_pairing_v2);
    }
    if (use_r6 != null) {
      builder.append(", use_r6=");
      builder.append(use_r6);
    }
    if (use_safetynet != null) {
      builder.append(", use_safetynet=");
      builder.append(use_safetynet);
    }
    if (use_split_tickets_android != null) {
      builder.append(", use_split_tickets_android=");
      builder.append(use_split_tickets_android);
    }
    if (use_split_tender != null) {
      builder.append(", use_split_tender=");
      builder.append(use_split_tender);
    }
    if (use_v3_catalog != null) {
      builder.append(", use_v3_catalog=");
      builder.append(use_v3_catalog);
    }
    if (use_void_comp_android != null) {
      builder.append(", use_void_comp_android=");
      builder.append(use_void_comp_android);
    }
    if (use_zero_amount_tender != null) {
      builder.append(", use_zero_amount_tender=");
      builder.append(use_zero_amount_tender);
    }
    if (uses_device_profile != null) {
      builder.append(", uses_device_profile=");
      builder.append(uses_device_profile);
    }
    if (using_time_tracking != null) {
      builder.append(", using_time_tracking=");
      builder.append(using_time_tracking);
    }
    if (zero_amount_contactless_arqc_experiment != null) {
      builder.append(", zero_amount_contactless_arqc_experiment=");
      builder.append(zero_amount_contactless_arqc_experiment);
    }
    if (order_hub_sync_period_with_notifications != null) {
      builder.append(", order_hub_sync_period_with_notifications=");
      builder.append(order_hub_sync_period_with_notifications);
    }
    if (order_hub_sync_period_without_notifications != null) {
      builder.append(", order_hub_sync_period_without_notifications=");
      builder.append(order_hub_sync_period_without_notifications);
    }
    if (catalog != null) {
      builder.append(", catalog=");
      builder.append(catalog);
    }
    if (loyalty != null) {
      builder.append(", loyalty=");
      builder.append(loyalty);
    }
    if (onboard != null) {
      builder.append(", onboard=");
      builder.append(onboard);
    }
    if (crm != null) {
      builder.append(", crm=");
      builder.append(crm);
    }
    if (regex != null) {
      builder.append(", regex=");
      builder.append(regex);
    }
    if (reports != null) {
      builder.append(", reports=");
      builder.append(reports);
    }
    if (invoices != null) {
      builder.append(", invoices=");
      builder.append(invoices);
    }
    if (deposits != null) {
      builder.append(", deposits=");
      builder.append(deposits);
    }
    if (giftcard != null) {
      builder.append(", giftcard=");
      builder.append(giftcard);
    }
    if (paymentflow != null) {
      builder.append(", paymentflow=");
      builder.append(paymentflow);
    }
    if (pos != null) {
      builder.append(", pos=");
      builder.append(pos);
    }
    if (employee != null) {
      builder.append(", employee=");
      builder.append(employee);
    }
    if (terminal != null) {
      builder.append(", terminal=");
      builder.append(terminal);
    }
    if (timecards != null) {
      builder.append(", timecards=");
      builder.append(timecards);
    }
    if (devplatmobile != null) {
      builder.append(", devplatmobile=");
      builder.append(devplatmobile);
    }
    if (bfd != null) {
      builder.append(", bfd=");
      builder.append(bfd);
    }
    if (bizbank != null) {
      builder.append(", bizbank=");
      builder.append(bizbank);
    }
    if (fees != null) {
      builder.append(", fees=");
      builder.append(fees);
    }
    if (readerfw != null) {
      builder.append(", readerfw=");
      builder.append(readerfw);
    }
    if (support != null) {
      builder.append(", support=");
      builder.append(support);
    }
    if (billing != null) {
      builder.append(", billing=");
      builder.append(billing);
    }
    if (items != null) {
      builder.append(", items=");
      builder.append(items);
    }
    if (squaredevice != null) {
      builder.append(", squaredevice=");
      builder.append(squaredevice);
    }
    if (employeejobs != null) {
      builder.append(", employeejobs=");
      builder.append(employeejobs);
    }
    if (restaurants != null) {
      builder.append(", restaurants=");
      builder.append(restaurants);
    }
    if (appointments != null) {
      builder.append(", appointments=");
      builder.append(appointments);
    }
    if (discount != null) {
      builder.append(", discount=");
      builder.append(discount);
    }
    if (spoc != null) {
      builder.append(", spoc=");
      builder.append(spoc);
    }
    if (retailer != null) {
      builder.append(", retailer=");
      builder.append(retailer);
    }
    if (prices != null) {
      builder.append(", prices=");
      builder.append(prices);
    }
    if (orderhub != null) {
      builder.append(", orderhub=");
      builder.append(orderhub);
    }
    // Swap the leading ", " for the message name prefix.
    return builder.replace(0, 2, "FlagsAndPermissions{").append('}').toString();
  }
}
