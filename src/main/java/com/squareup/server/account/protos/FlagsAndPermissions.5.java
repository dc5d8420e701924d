package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Holds various flags and permissions that control how the client application is run.
 */
public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * The tag, not the field name or its place in this file, identifies the field on the wire. The
   * tags here are out of order (108, 102, 124, 1), and each must stay unchanged: changing one
   * makes existing encoded data decode into another field or into unknownFields. A boxed Boolean
   * lets null mean "not sent", which callers must handle apart from false.
   */
  @WireField(
      tag = 108,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  /**
   * When the field was not sent it is null. An empty string is a distinct value that was sent.
   */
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
   * Tags 1 through 15 encode their key in one byte and tags from 16 up take two. Moving a field
   * across that boundary changes the encoded size but not its meaning.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  /**
   * Absent and false are not the same here, since equals treats null and false as different
   * values.
   */
  @WireField(
      tag = 105,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  /**
   * Boxed like the other flags, so null, true and false are three distinct states on this field.
   */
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

  /**
   * Tag 6 sits among the low tags despite its place in this file. Only the tag matters on the
   * wire.
   */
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
   * Deprecated affects only Java callers. The field is still decoded, encoded and compared in
   * equals, and tag 10 must not be reused for a different field.
   */
  @Deprecated
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_transfer_open_tickets_android;

  /**
   * At 161 this is the highest tag shown. Tag numbers have no need to be dense, and gaps between
   * them cost nothing on the wire.
   */
  @WireField(
      tag = 161,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_android_ecr;

  /**
   * Deprecated like tag 10, but the field is still read, written and compared, and tag 97 must
   * stay reserved to it.
   */
  @Deprecated
  @WireField(
      tag = 97,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cardholder_name_on_dip_android;

  /**
   * The adapter is a message adapter rather than a scalar one, so this holds a nested Cardreaders
   * message. Null means it was absent, not that it is empty.
   */
  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  /**
   * This flag and the one at tag 139 are separate fields. Each can be null, true or false on its
   * own, and nothing in this class makes required imply preferred.
   */
  @WireField(
      tag = 138,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  /**
   * Tag 139 directly follows the preferred flag's 138, but the two are decoded and compared
   * independently.
   */
  @WireField(
      tag = 139,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * Plain string with no format check here. Null means not sent.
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
   * This field and tag 123 are independent, so both may arrive true together as far as this class
   * is concerned.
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
   * Independent of the two contactless preference fields, and each one may be null separately.
   */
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

  /**
   * A URL-named field with no parsing here. Any string, including an empty one, is kept as sent.
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * String-typed, so any value decodes. Null means the field was not sent.
   */
  @WireField(
      tag = 146,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  /**
   * Value equality over unknownFields and every field. A field added to the class must also be
   * added here, and hashCode must change the same way to keep the Object contract.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips the long field-by-field chain when both references are the same
    // object.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without throwing. Because the
    // class is final, no subclass can make this comparison asymmetric.
    if (!(other instanceof FlagsAndPermissions)) return false;
    // The cast cannot fail once the instanceof check has passed.
    FlagsAndPermissions o = (FlagsAndPermissions) other;
    // Unknown fields are compared first, so two messages whose declared fields all match still
    // differ if one of them carries tags this class does not declare. Decoding with a different
    // schema can therefore change the result. Internal.equals treats two nulls as equal and a null
    // against a set value as unequal, so an absent flag never equals an explicit false. Every
    // declared field must appear in this chain, because any field left out is ignored by equality.
    // Nested messages such as cardreaders are compared through their own equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(accept_third_party_gift_cards, o.accept_third_party_gift_cards)
        && Internal.equals(activation_url, o.activation_url)
        && Internal.equals(allow_payment_for_invoice_android, o.allow_payment_for_invoice_android)
        && Internal.equals(auto_capture_payments, o.auto_capture_payments)
        && Internal.equals(can_allow_swipe_for_chip_cards_android, o.can_allow_swipe_for_chip_cards_android)
        && Internal.equals(can_bulk_delete_open_tickets_android, o.can_bulk_delete_open_tickets_android)
        && Internal.equals(can_enable_tipping, o.can_enable_tipping)
        && Internal.equals(can_onboard, o.can_onboard)
        && Internal.equals(print_logo_on_paper_android, o.print_logo_on_paper_android)
        && Internal.equals(can_publish_merchant_card, o.can_publish_merchant_card)
        && Internal.equals(can_refer_friend_in_app, o.can_refer_friend_in_app)
        && Internal.equals(can_skip_receipt_screen, o.can_skip_receipt_screen)
        && Internal.equals(can_transfer_open_tickets_android, o.can_transfer_open_tickets_android)
        && Internal.equals(can_use_android_ecr, o.can_use_android_ecr)
        && Internal.equals(cardholder_name_on_dip_android, o.cardholder_name_on_dip_android)
        && Internal.equals(cardreaders, o.cardreaders)
        && Internal.equals(collect_tip_before_authorization_preferred, o.collect_tip_before_authorization_preferred)
        && Internal.equals(collect_tip_before_authorization_required, o.collect_tip_before_authorization_required)
        && Internal.equals(contact_support_phone_number, o.contact_support_phone_number)
        && Internal.equals(contact_support_twitter, o.contact_support_twitter)
        && Internal.equals(country_prefers_contactless_cards, o.country_prefers_contactless_cards)
        && Internal.equals(country_prefers_no_contactless_cards, o.country_prefers_no_contactless_cards)
        && Internal.equals(country_prefers_emv, o.country_prefers_emv)
        && Internal.equals(disable_item_editing, o.disable_item_editing)
        && Internal.equals(disable_mobile_reports_applet_android, o.disable_mobile_reports_applet_android)
        && Internal.equals(eligible_for_square_card_processing, o.eligible_for_square_card_processing)
        && Internal.equals(eligible_for_third_party_card_processing, o.eligible_for_third_party_card_processing)
        && Internal.equals(email_transaction_ledger, o.email_transaction_ledger)
        && Internal.equals(disable_register_api, o.disable_register_api)
        && Internal.equals(help_center_url, o.help_center_url)
        && Internal.equals(hide_modifiers_on_receipts_in_android, o.hide_modifiers_on_receipts_in_android)
        && Internal.equals(invoice_tipping, o.invoice_tipping)
        && Internal.equals(items_batch_size, o.items_batch_size)
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(merge_open_tickets_android, o.merge_open_tickets_android)
        && Internal.equals(opt_in_to_open_tickets_with_beta_ui_android, o.opt_in_to_open_tickets_with_beta_ui_android)
        && Internal.equals(opt_in_to_store_and_forward_payments, o.opt_in_to_store_and_forward_payments)
        && Internal.equals(payment_cards, o.payment_cards)
        && Internal.equals(protect_edit_tax, o.protect_edit_tax)
        && Internal.equals(privacy_policy_url, o.privacy_policy_url)
        && Internal.equals(reduce_printing_waste_android, o.reduce_printing_waste_android)
        && Internal.equals(require_secure_session_for_r6_swipe, o.require_secure_session_for_r6_swipe)
        && Internal.equals(requires_track_2_if_not_amex, o.requires_track_2_if_not_amex)
        && Internal.equals(rounding_type, o.rounding_type)
        && Internal.equals(see_advanced_modifiers, o.see_advanced_modifiers)
        && Internal.equals(see_payroll_register_feature_tour, o.see_payroll_register_feature_tour)
        && Internal.equals(see_payroll_register_learn_more_android, o.see_payroll_register_learn_more_android)
        && Internal.equals(seller_agreement_url, o.seller_agreement_url)
        && Internal.equals(skip_modifier_detail_screen_in_android, o.skip_modifier_detail_screen_in_android)
        && Internal.equals(skip_signatures_for_small_payments, o.skip_signatures_for_small_payments)
        && Internal.equals(show_feature_tour, o.show_feature_tour)
        && Internal.equals(show_inclusive_taxes_in_cart, o.show_inclusive_taxes_in_cart)
        && Internal.equals(show_o1_jp_deprecation_warning_in_app, o.show_o1_jp_deprecation_warning_in_app)
        && Internal.equals(show_items_library_after_login, o.show_items_library_after_login)
        && Internal.equals(sms, o.sms)
        && Internal.equals(placeholder, o.placeholder)
        && Internal.equals(support_restaurant_items, o.support_restaurant_items)
        && Internal.equals(support_retail_items, o.support_retail_items)
        && Internal.equals(supported_card_brands_offline, o.supported_card_brands_offline)
        && Internal.equals(supported_card_brands_online, o.supported_card_brands_online)
        && Internal.equals(swipe_to_create_open_ticket_with_name, o.swipe_to_create_open_ticket_with_name)
        && Internal.equals(transfer_open_tickets_android, o.transfer_open_tickets_android)
        && Internal.equals(upload_support_ledger, o.upload_support_ledger)
        && Internal.equals(use_a10, o.use_a10)
        && Internal.equals(use_android_printer_stations, o.use_android_printer_stations)
        && Internal.equals(use_android_barcode_scanning, o.use_android_barcode_scanning)
        && Internal.equals(use_android_employee_management, o.use_android_employee_management)
        && Internal.equals(use_australian_gross_sales, o.use_australian_gross_sales)
        && Internal.equals(use_card_associated_coupons, o.use_card_associated_coupons)
        && Internal.equals(use_card_on_file_in_android_register, o.use_card_on_file_in_android_register)
        && Internal.equals(use_card_on_file_in_android_register_on_mobile, o.use_card_on_file_in_android_register_on_mobile)
        && Internal.equals(use_conditional_taxes, o.use_conditional_taxes)
        && Internal.equals(use_crm_custom_attributes, o.use_crm_custom_attributes)
        && Internal.equals(use_crm_messaging, o.use_crm_messaging)
        && Internal.equals(use_crm_notes, o.use_crm_notes)
        && Internal.equals(use_customer_directory_with_invoices, o.use_customer_directory_with_invoices)
        && Internal.equals(use_customer_list_activity_list_in_android, o.use_customer_list_activity_list_in_android)
        && Internal.equals(use_customer_list_applet_in_android, o.use_customer_list_applet_in_android)
        && Internal.equals(use_customer_list_applet_in_android_mobile, o.use_customer_list_applet_in_android_mobile)
        && Internal.equals(use_customer_list_in_android, o.use_customer_list_in_android)
        && Internal.equals(use_customer_list_in_android_mobile, o.use_customer_list_in_android_mobile)
        && Internal.equals(use_dining_options, o.use_dining_options)
        && Internal.equals(employee_cancel_transaction, o.employee_cancel_transaction)
        && Internal.equals(use_employee_filtering_for_open_tickets_android, o.use_employee_filtering_for_open_tickets_android)
        && Internal.equals(use_employee_filtering_for_paper_signature_android, o.use_employee_filtering_for_paper_signature_android)
        && Internal.equals(use_employee_timecards, o.use_employee_timecards)
        && Internal.equals(use_enforce_location_fix, o.use_enforce_location_fix)
        && Internal.equals(use_gift_cards_v2, o.use_gift_cards_v2)
        && Internal.equals(use_in_app_timecards, o.use_in_app_timecards)
        && Internal.equals(use_inventory_plus, o.use_inventory_plus)
        && Internal.equals(use_invoice_applet_in_android, o.use_invoice_applet_in_android)
        && Internal.equals(use_magstripe_only_readers, o.use_magstripe_only_readers)
        && Internal.equals(use_mobile_invoices, o.use_mobile_invoices)
        && Internal.equals(use_mobile_invoices_with_discounts, o.use_mobile_invoices_with_discounts)
        && Internal.equals(use_mobile_invoices_with_modifiers, o.use_mobile_invoices_with_modifiers)
        && Internal.equals(use_open_tickets_android, o.use_open_tickets_android)
        && Internal.equals(use_open_tickets_mobile_android, o.use_open_tickets_mobile_android)
        && Internal.equals(use_paper_signature_android, o.use_paper_signature_android)
        && Internal.equals(use_pre_tax_tipping_android, o.use_pre_tax_tipping_android)
        && Internal.equals(use_predefined_tickets_android, o.use_predefined_tickets_android)
        && Internal.equals(use_reports_charts_android, o.use_reports_charts_android)
        && Internal.equals(use_r12, o.use_r12)
        && Internal.equals(use_r12_pairing_v2, o.use_r12_pairing_v2)
        && Internal.equals(use_r6, o.use_r6)
        && Internal.equals(use_safetynet, o.use_safetynet)
        && Internal.equals(use_split_tickets_android, o.use_split_tickets_android)
        && Internal.equals(use_split_tender, o.use_split_tender)
        && Internal.equals(use_v3_catalog, o.use_v3_catalog)
        && Internal.equals(use_void_comp_android, o.use_void_comp_android)
        && Internal.equals(use_zero_amount_tender, o.use_zero_amount_tender)
        && Internal.equals(uses_device_profile, o.uses_device_profile)
        && Internal.equals(using_time_tracking, o.using_time_tracking)
        && Internal.equals(zero_amount_contactless_arqc_experiment, o.zero_amount_contactless_arqc_experiment)
        && Internal.equals(order_hub_sync_period_with_notifications, o.order_hub_sync_period_with_notifications)
        && Internal.equals(order_hub_sync_period_without_notifications, o.order_hub_sync_period_without_notifications)
        && Internal.equals(catalog, o.catalog)
        && Internal.equals(loyalty, o.loyalty)
        && Internal.equals(onboard, o.onboard)
        && Internal.equals(crm, o.crm)
        && Internal.equals(regex, o.regex)
        && Internal.equals(reports, o.reports)
        && Internal.equals(invoices, o.invoices)
        && Internal.equals(deposits, o.deposits)
        && Internal.equals(giftcard, o.giftcard)
        && Internal.equals(paymentflow, o.paymentflow)
        && Internal.equals(pos, o.pos)
        && Internal.equals(employee, o.employee)
        && Internal.equals(terminal, o.terminal)
        && Internal.equals(timecards, o.timecards)
        && Internal.equals(devplatmobile, o.devplatmobile)
        && Internal.equals(bfd, o.bfd)
        && Internal.equals(bizbank, o.bizbank)
        && Internal.equals(fees, o.fees)
        && Internal.equals(readerfw, o.readerfw)
        && Internal.equals(support, o.support)
        && Internal.equals(billing, o.billing)
        && Internal.equals(items, o.items)
        && Internal.equals(squaredevice, o.squaredevice)
        && Internal.equals(employeejobs, o.employeejobs)
        && Internal.equals(restaurants, o.restaurants)
        && Internal.equals(appointments, o.appointments)
        && Internal.equals(discount, o.discount)
        && Internal.equals(spoc, o.spoc)
        && Internal.equals(retailer, o.retailer)
        && Internal.equals(prices, o.prices)
        && Internal.equals(orderhub, o.orderhub);
  }
}
