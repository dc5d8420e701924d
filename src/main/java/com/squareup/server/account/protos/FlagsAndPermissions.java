package com.squareup.server.account.protos;

import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * This single static adapter is shared by every encode and decode of this message.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * A fixed serialVersionUID keeps Java serialization of earlier instances working. Changing it
   * makes those streams fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ACTIVATION_URL = "";

  public static final String DEFAULT_CONTACT_SUPPORT_PHONE_NUMBER = "";

  public static final String DEFAULT_CONTACT_SUPPORT_TWITTER = "";

  public static final String DEFAULT_HELP_CENTER_URL = "";

  public static final String DEFAULT_LOGIN_TYPE = "";

  public static final String DEFAULT_PRIVACY_POLICY_URL = "";

  public static final String DEFAULT_SELLER_AGREEMENT_URL = "";

  public static final Boolean DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS = false;

  public static final Boolean DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID = DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS;

  public static final Boolean DEFAULT_AUTO_CAPTURE_PAYMENTS = true;

  public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID = DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID;

  public static final Boolean DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID = DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID;

  public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_CAN_ONBOARD = DEFAULT_CAN_ENABLE_TIPPING;

  public static final Boolean DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID = DEFAULT_CAN_ONBOARD;

  public static final Boolean DEFAULT_CAN_PUBLISH_MERCHANT_CARD = DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID;

  public static final Boolean DEFAULT_CAN_REFER_FRIEND_IN_APP = DEFAULT_CAN_PUBLISH_MERCHANT_CARD;

  public static final Boolean DEFAULT_CAN_SKIP_RECEIPT_SCREEN = DEFAULT_CAN_REFER_FRIEND_IN_APP;

  public static final Boolean DEFAULT_CAN_TRANSFER_OPEN_TICKETS_ANDROID = DEFAULT_CAN_SKIP_RECEIPT_SCREEN;

  public static final Boolean DEFAULT_CAN_USE_ANDROID_ECR = DEFAULT_CAN_TRANSFER_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_CARDHOLDER_NAME_ON_DIP_ANDROID = DEFAULT_CAN_USE_ANDROID_ECR;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED = DEFAULT_CARDHOLDER_NAME_ON_DIP_ANDROID;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED = DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS = DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS = DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_EMV = DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS;

  public static final Boolean DEFAULT_DISABLE_ITEM_EDITING = DEFAULT_COUNTRY_PREFERS_EMV;

  public static final Boolean DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID = DEFAULT_DISABLE_ITEM_EDITING;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING = DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING = DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING;

  public static final Boolean DEFAULT_EMAIL_TRANSACTION_LEDGER = DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING;

  public static final Boolean DEFAULT_DISABLE_REGISTER_API = DEFAULT_EMAIL_TRANSACTION_LEDGER;

  public static final Boolean DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID = DEFAULT_DISABLE_REGISTER_API;

  public static final Boolean DEFAULT_INVOICE_TIPPING = DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID;

  public static final Long DEFAULT_ITEMS_BATCH_SIZE = 0L;

  public static final Boolean DEFAULT_MERGE_OPEN_TICKETS_ANDROID = DEFAULT_INVOICE_TIPPING;

  public static final Boolean DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID = DEFAULT_MERGE_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS = DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID;

  public static final Boolean DEFAULT_PAYMENT_CARDS = DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS;

  public static final Boolean DEFAULT_PROTECT_EDIT_TAX = DEFAULT_PAYMENT_CARDS;

  public static final Boolean DEFAULT_REDUCE_PRINTING_WASTE_ANDROID = DEFAULT_PROTECT_EDIT_TAX;

  public static final Boolean DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE = DEFAULT_REDUCE_PRINTING_WASTE_ANDROID;

  public static final Boolean DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX = DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE;

  /**
   * BANKERS has wire value 0, so this default matches the enum's zero value.
   */
  public static final RoundingType DEFAULT_ROUNDING_TYPE = RoundingType.BANKERS;

  public static final Boolean DEFAULT_SEE_ADVANCED_MODIFIERS = DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR = DEFAULT_SEE_ADVANCED_MODIFIERS;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID = DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR;

  public static final Boolean DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID = DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID;

  public static final Boolean DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS = DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID;

  public static final Boolean DEFAULT_SHOW_FEATURE_TOUR = DEFAULT_AUTO_CAPTURE_PAYMENTS;

  public static final Boolean DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART = DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS;

  public static final Boolean DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP = DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART;

  public static final Boolean DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN = DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP;

  public static final Boolean DEFAULT_SMS = DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN;

  public static final Boolean DEFAULT_PLACEHOLDER = DEFAULT_SMS;

  public static final Boolean DEFAULT_SUPPORT_RESTAURANT_ITEMS = DEFAULT_PLACEHOLDER;

  public static final Boolean DEFAULT_SUPPORT_RETAIL_ITEMS = DEFAULT_SUPPORT_RESTAURANT_ITEMS;

  public static final Boolean DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME = DEFAULT_SUPPORT_RETAIL_ITEMS;

  public static final Boolean DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID = DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME;

  public static final Boolean DEFAULT_UPLOAD_SUPPORT_LEDGER = DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_USE_A10 = DEFAULT_UPLOAD_SUPPORT_LEDGER;

  public static final Boolean DEFAULT_USE_ANDROID_PRINTER_STATIONS = DEFAULT_USE_A10;

  public static final Boolean DEFAULT_USE_ANDROID_BARCODE_SCANNING = DEFAULT_USE_ANDROID_PRINTER_STATIONS;

  public static final Boolean DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT = DEFAULT_USE_ANDROID_BARCODE_SCANNING;

  public static final Boolean DEFAULT_USE_AUSTRALIAN_GROSS_SALES = DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT;

  public static final Boolean DEFAULT_USE_CARD_ASSOCIATED_COUPONS = DEFAULT_USE_AUSTRALIAN_GROSS_SALES;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER = DEFAULT_USE_CARD_ASSOCIATED_COUPONS;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE = DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER;

  public static final Boolean DEFAULT_USE_CONDITIONAL_TAXES = DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE;

  public static final Boolean DEFAULT_USE_CRM_CUSTOM_ATTRIBUTES = DEFAULT_USE_CONDITIONAL_TAXES;

  public static final Boolean DEFAULT_USE_CRM_MESSAGING = DEFAULT_USE_CRM_CUSTOM_ATTRIBUTES;

  public static final Boolean DEFAULT_USE_CRM_NOTES = DEFAULT_USE_CRM_MESSAGING;

  public static final Boolean DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES = DEFAULT_USE_CRM_NOTES;

  public static final Boolean DEFAULT_USE_CUSTOMER_LIST_ACTIVITY_LIST_IN_ANDROID = DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES;

  public static final Boolean DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID = DEFAULT_USE_CUSTOMER_LIST_ACTIVITY_LIST_IN_ANDROID;

  public static final Boolean DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID_MOBILE = DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID;

  public static final Boolean DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID = DEFAULT_USE_CUSTOMER_LIST_APPLET_IN_ANDROID_MOBILE;

  public static final Boolean DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID_MOBILE = DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID;

  public static final Boolean DEFAULT_USE_DINING_OPTIONS = DEFAULT_USE_CUSTOMER_LIST_IN_ANDROID_MOBILE;

  public static final Boolean DEFAULT_EMPLOYEE_CANCEL_TRANSACTION = DEFAULT_USE_DINING_OPTIONS;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID = DEFAULT_EMPLOYEE_CANCEL_TRANSACTION;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID = DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_USE_EMPLOYEE_TIMECARDS = DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID;

  /**
   * Both order hub sync periods come from DEFAULT_ITEMS_BATCH_SIZE, so they default to 0L.
   * Changing the batch size default would change both of them too.
   */
  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS = DEFAULT_ITEMS_BATCH_SIZE;

  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS = DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS;

  public static final Boolean DEFAULT_USE_ENFORCE_LOCATION_FIX = DEFAULT_USE_EMPLOYEE_TIMECARDS;

  public static final Boolean DEFAULT_USE_GIFT_CARDS_V2 = DEFAULT_USE_ENFORCE_LOCATION_FIX;

  public static final Boolean DEFAULT_USE_IN_APP_TIMECARDS = DEFAULT_USE_GIFT_CARDS_V2;

  public static final Boolean DEFAULT_USE_INVENTORY_PLUS = DEFAULT_USE_IN_APP_TIMECARDS;

  public static final Boolean DEFAULT_USE_INVOICE_APPLET_IN_ANDROID = DEFAULT_USE_INVENTORY_PLUS;

  public static final Boolean DEFAULT_USE_MAGSTRIPE_ONLY_READERS = DEFAULT_USE_INVOICE_APPLET_IN_ANDROID;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES = DEFAULT_USE_MAGSTRIPE_ONLY_READERS;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS = DEFAULT_USE_MOBILE_INVOICES;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS = DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_ANDROID = DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID = DEFAULT_USE_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_USE_PAPER_SIGNATURE_ANDROID = DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID;

  public static final Boolean DEFAULT_USE_PRE_TAX_TIPPING_ANDROID = DEFAULT_USE_PAPER_SIGNATURE_ANDROID;

  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_ANDROID = DEFAULT_USE_PRE_TAX_TIPPING_ANDROID;

  public static final Boolean DEFAULT_USE_REPORTS_CHARTS_ANDROID = DEFAULT_USE_PREDEFINED_TICKETS_ANDROID;

  public static final Boolean DEFAULT_USE_R12 = DEFAULT_USE_REPORTS_CHARTS_ANDROID;

  public static final Boolean DEFAULT_USE_R12_PAIRING_V2 = DEFAULT_USE_R12;

  public static final Boolean DEFAULT_USE_R6 = DEFAULT_USE_R12_PAIRING_V2;

  public static final Boolean DEFAULT_USE_SAFETYNET = DEFAULT_USE_R6;

  public static final Boolean DEFAULT_USE_SPLIT_TICKETS_ANDROID = DEFAULT_USE_SAFETYNET;

  public static final Boolean DEFAULT_USE_SPLIT_TENDER = DEFAULT_USE_SPLIT_TICKETS_ANDROID;

  public static final Boolean DEFAULT_USE_V3_CATALOG = DEFAULT_USE_SPLIT_TENDER;

  public static final Boolean DEFAULT_USE_VOID_COMP_ANDROID = DEFAULT_USE_V3_CATALOG;

  public static final Boolean DEFAULT_USE_ZERO_AMOUNT_TENDER = DEFAULT_USE_VOID_COMP_ANDROID;

  public static final Boolean DEFAULT_USES_DEVICE_PROFILE = DEFAULT_USE_ZERO_AMOUNT_TENDER;

  public static final Boolean DEFAULT_USING_TIME_TRACKING = DEFAULT_USES_DEVICE_PROFILE;

  public static final Boolean DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT = DEFAULT_USING_TIME_TRACKING;

  /**
   * Rounding strategies.
   */
  public enum RoundingType implements WireEnum {
    /**
     * These numbers are what gets written on the wire. Renumbering a constant changes how already
     * encoded messages decode, so the numbers in fromValue must stay in step with these.
     */
    BANKERS(0),
    TRUNCATE(1);

    /**
     * The adapter maps numbers to constants through getValue and fromValue, so both must agree.
     */
    public static final ProtoAdapter<RoundingType> ADAPTER = ProtoAdapter.newEnumAdapter(RoundingType.class);

    private final int value;

    private RoundingType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RoundingType fromValue(int value) {
      // An unknown number gives null rather than an exception. A caller decoding a value added
      // later, for example 2, must handle null.
      switch(value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }
}
