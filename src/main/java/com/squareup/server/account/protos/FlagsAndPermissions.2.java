package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Generated Wire message carrying per-account switches. Every scalar is boxed (Boolean, Long,
 * String) so a null can mean "not present in the payload", which is a different state from false
 * or 0. Callers must null-check before unboxing.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * This one codec serves both the protobuf wire format and the Parcelable path below, so a parcel
   * and a network payload share a single byte format.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * The parcel holds only the encoded message bytes, not individual fields, so adding or removing
   * a field needs no change here.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = new Parcelable.Creator<FlagsAndPermissions>() {
    @Override public FlagsAndPermissions createFromParcel(Parcel in) {
      try {
        // The bytes are decoded with the same ADAPTER that encoded them. A parcel written by a
        // build with a different field set still decodes, because the tag numbers are the
        // contract.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Parcelable.Creator cannot declare IOException, so malformed or truncated bytes surface
        // here as an unchecked RuntimeException rather than a null result.
        throw new RuntimeException(e);
      }
    }
  
    // Required by the Parcelable contract. The array comes back with every slot null.
    @Override public FlagsAndPermissions[] newArray(int size) {
      return new FlagsAndPermissions[size];
    }
  };

  /**
   * The numbers in parentheses are what goes on the wire. Renumbering a constant would make
   * previously encoded values decode to the other constant.
   */
  public enum RoundingType implements WireEnum {
    BANKERS(0),

    TRUNCATE(1);

    /**
     * Built by reflection over this enum class, so the constants and fromValue must stay
     * consistent with each other.
     */
    public static final ProtoAdapter<RoundingType> ADAPTER = ProtoAdapter.newEnumAdapter(RoundingType.class);

    private final int value;

    RoundingType(int value) {
      this.value = value;
    }

    /**
     * This is the number written when encoding, not ordinal(). Reordering the constants is
     * harmless as long as these values are kept.
     */
    @Override public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to a constant. Any number not listed here, for example 2, yields
     * null rather than an exception, so callers must handle null.
     */
    public static RoundingType fromValue(int value) {
      switch(value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        // Null for numbers this build does not recognise.
        default: return null;
      }
    }
  }

  /**
   * Declaration order does not follow tag numbers (108 is declared before 102, and 1 comes
   * fourth). Only the tag identifies a field on the wire. Moving a declaration is harmless, but
   * changing or reusing a tag breaks decoding of existing payloads.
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
   * Still declared with its tag so payloads that carry tag 10 keep decoding into this field.
   * Removing the declaration would leave that tag unread.
   */
  @Deprecated
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_transfer_open_tickets_android;

  @WireField(
      tag = 161,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_android_ecr;

  @Deprecated
  @WireField(
      tag = 97,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cardholder_name_on_dip_android;

  /**
   * This adapter points at a top-level class in this package, while the nested message fields
   * below use the binary name with '$'. The adapter string is resolved by name, so renaming or
   * moving either class breaks it at runtime, not at compile time.
   */
  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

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
   * Nothing in this class stops this flag and country_prefers_no_contactless_cards from both being
   * true, or both null. Each one is decoded independently from its own tag.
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

  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_modifiers_on_receipts_in_android;

  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_tipping;

  /**
   * INT64 on the wire, boxed as Long. Null when the tag is absent, so reading it as a primitive
   * long without a check throws NullPointerException.
   */
  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long items_batch_size;

  @WireField(
      tag = 146,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  @WireField(
      tag = 125,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean merge_open_tickets_android;

  @WireField(
      tag = 26,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(
      tag = 27,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opt_in_to_store_and_forward_payments;

  @WireField(
      tag = 28,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_cards;

  /**
   * Tag 120 is declared between tags 28 and 29. As with the other fields, only the tag number
   * matters for encoding.
   */
  @WireField(
      tag = 120,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean protect_edit_tax;

  @WireField(
      tag = 29,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String privacy_policy_url;

  @WireField(
      tag = 30,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reduce_printing_waste_android;

  @WireField(
      tag = 106,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean require_secure_session_for_r6_swipe;

  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_track_2_if_not_amex;

  /**
   * The '$' in the adapter name is the JVM binary name of the nested enum. A decoded number with
   * no constant in fromValue does not produce a constant in this field.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$RoundingType#ADAPTER"
  )
  public final RoundingType rounding_type;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_advanced_modifiers;

  @WireField(
      tag = 34,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_feature_tour;

  @WireField(
      tag = 35,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_learn_more_android;

  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seller_agreement_url;

  @WireField(
      tag = 37,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_modifier_detail_screen_in_android;

  @WireField(
      tag = 38,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signatures_for_small_payments;

  @WireField(
      tag = 39,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_feature_tour;

  @WireField(
      tag = 40,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_inclusive_taxes_in_cart;

  @WireField(
      tag = 41,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_o1_jp_deprecation_warning_in_app;

  @WireField(
      tag = 42,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_items_library_after_login;

  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms;

  @WireField(
      tag = 98,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean placeholder;

  @WireField(
      tag = 99,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean support_restaurant_items;

  @WireField(
      tag = 100,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean support_retail_items;

  /**
   * Repeated field: each element is its own tag-45 entry on the wire, and list order follows the
   * order in which the entries were decoded. Duplicates are kept as separate elements.
   */
  @WireField(
      tag = 45,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_offline;

  /**
   * Same encoding as the offline list, but under tag 46. The two lists are independent, and a
   * brand may appear in either one, both, or neither.
   */
  @WireField(
      tag = 46,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_online;

  @WireField(
      tag = 47,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean swipe_to_create_open_ticket_with_name;

  @WireField(
      tag = 107,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean transfer_open_tickets_android;

  @WireField(
      tag = 48,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean upload_support_ledger;

  @WireField(
      tag = 114,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_a10;

  @WireField(
      tag = 49,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_printer_stations;

  @WireField(
      tag = 50,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_barcode_scanning;

  @WireField(
      tag = 51,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_employee_management;

  /**
   * Deprecated, but its tag is kept so older payloads still decode.
   */
  @Deprecated
  @WireField(
      tag = 52,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_australian_gross_sales;

  @WireField(
      tag = 55,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_associated_coupons;

  @WireField(
      tag = 90,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_on_file_in_android_register;

  @WireField(
      tag = 119,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_on_file_in_android_register_on_mobile;

  @WireField(
      tag = 56,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_conditional_taxes;

  @WireField(
      tag = 128,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_crm_custom_attributes;

  @WireField(
      tag = 110,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_crm_messaging;

  @WireField(
      tag = 111,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_crm_notes;

  @WireField(
      tag = 109,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_directory_with_invoices;

  @WireField(
      tag = 57,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_list_activity_list_in_android;

  @WireField(
      tag = 58,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_list_applet_in_android;

  @WireField(
      tag = 59,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_list_applet_in_android_mobile;

  @WireField(
      tag = 60,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_list_in_android;

  @WireField(
      tag = 61,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_list_in_android_mobile;

  @WireField(
      tag = 63,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_dining_options;

  @WireField(
      tag = 112,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_cancel_transaction;

  @WireField(
      tag = 93,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_open_tickets_android;

  @WireField(
      tag = 65,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_paper_signature_android;

  @WireField(
      tag = 66,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_timecards;

  @WireField(
      tag = 67,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_enforce_location_fix;

  @WireField(
      tag = 68,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_gift_cards_v2;

  @WireField(
      tag = 115,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_in_app_timecards;

  @WireField(
      tag = 151,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_inventory_plus;

  @WireField(
      tag = 118,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_invoice_applet_in_android;

  @WireField(
      tag = 70,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_magstripe_only_readers;

  @WireField(
      tag = 71,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices;

  @WireField(
      tag = 72,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_discounts;

  @WireField(
      tag = 73,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_modifiers;

  @WireField(
      tag = 75,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_android;

  @WireField(
      tag = 76,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_mobile_android;

  @WireField(
      tag = 77,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_paper_signature_android;

  /**
   * Deprecated, but still mapped to tag 131 so the value is not lost when decoding.
   */
  @Deprecated
  @WireField(
      tag = 131,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_pre_tax_tipping_android;

  @WireField(
      tag = 78,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets_android;

  @WireField(
      tag = 79,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_reports_charts_android;

  @WireField(
      tag = 80,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r12;

  @WireField(
      tag = 81,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r12_pairing_v2;

  @WireField(
      tag = 82,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r6;

  @WireField(
      tag = 83,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_safetynet;

  @WireField(
      tag = 84,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tickets_android;

  @WireField(
      tag = 85,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tender;

  @WireField(
      tag = 87,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v3_catalog;

  @WireField(
      tag = 88,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_void_comp_android;

  @WireField(
      tag = 89,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_zero_amount_tender;

  @WireField(
      tag = 163,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean uses_device_profile;

  @WireField(
      tag = 150,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean using_time_tracking;

  @WireField(
      tag = 104,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean zero_amount_contactless_arqc_experiment;

  /**
   * Boxed Long that stays null when unset. The unit is not fixed by this class, so any caller that
   * interprets the value decides it.
   */
  @WireField(
      tag = 174,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_with_notifications;

  @WireField(
      tag = 175,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_without_notifications;

  /**
   * Nested message fields are null when their tag is absent. Code reading a flag inside them must
   * check the outer field for null first.
   */
  @WireField(
      tag = 127,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Catalog#ADAPTER"
  )
  public final Catalog catalog;

  @WireField(
      tag = 129,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Loyalty#ADAPTER"
  )
  public final Loyalty loyalty;

  @WireField(
      tag = 132,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Onboard#ADAPTER"
  )
  public final Onboard onboard;

  @WireField(
      tag = 133,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Crm#ADAPTER"
  )
  public final Crm crm;

  /**
   * The field name and the nested type name differ in case (regex versus RegEx). The adapter
   * string must match the class name exactly.
   */
  @WireField(
      tag = 135,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$RegEx#ADAPTER"
  )
  public final RegEx regex;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Reports#ADAPTER"
  )
  public final Reports reports;

  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Invoices#ADAPTER"
  )
  public final Invoices invoices;

  @WireField(
      tag = 137,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Deposits#ADAPTER"
  )
  public final Deposits deposits;

  @WireField(
      tag = 140,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Giftcard#ADAPTER"
  )
  public final Giftcard giftcard;

  /**
   * The field name paymentflow does not match the type name PaymentFlow. The adapter string
   * follows the class, not the field.
   */
  @WireField(
      tag = 141,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$PaymentFlow#ADAPTER"
  )
  public final PaymentFlow paymentflow;

  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Pos#ADAPTER"
  )
  public final Pos pos;

  @WireField(
      tag = 142,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;
}
