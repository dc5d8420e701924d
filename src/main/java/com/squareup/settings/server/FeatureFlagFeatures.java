/*
 * Decides whether each client feature is on by mapping every Feature to a predicate over the
 * server's AccountStatusResponse. The constructor builds these predicates once and each lookup
 * evaluates them on demand. Many predicates also depend on the Vertical chosen through
 * Factory.create, the Android SDK level, the captured tablet flag or an injected email-ledger
 * switch. Callers read a feature synchronously through isEnabled, once through enabled, or as a
 * stream through featureEnabled, which re-evaluates whenever a new account status arrives. Every
 * lookup first applies the feature's device-type rule. Nested flag groups missing from the
 * response are replaced with default-populated messages before their fields are read.
 */
package com.squareup.settings.server;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.Cardreaders;
import com.squareup.server.account.protos.FlagsAndPermissions;
import com.squareup.server.account.protos.FlagsAndPermissions.Appointments;
import com.squareup.server.account.protos.FlagsAndPermissions.Billing;
import com.squareup.server.account.protos.FlagsAndPermissions.Bizbank;
import com.squareup.server.account.protos.FlagsAndPermissions.Catalog;
import com.squareup.server.account.protos.FlagsAndPermissions.Crm;
import com.squareup.server.account.protos.FlagsAndPermissions.Deposits;
import com.squareup.server.account.protos.FlagsAndPermissions.Discount;
import com.squareup.server.account.protos.FlagsAndPermissions.Employee;
import com.squareup.server.account.protos.FlagsAndPermissions.EmployeeJobs;
import com.squareup.server.account.protos.FlagsAndPermissions.Giftcard;
import com.squareup.server.account.protos.FlagsAndPermissions.Invoices;
import com.squareup.server.account.protos.FlagsAndPermissions.Items;
import com.squareup.server.account.protos.FlagsAndPermissions.Loyalty;
import com.squareup.server.account.protos.FlagsAndPermissions.Onboard;
import com.squareup.server.account.protos.FlagsAndPermissions.OrderHub;
import com.squareup.server.account.protos.FlagsAndPermissions.PaymentFlow;
import com.squareup.server.account.protos.FlagsAndPermissions.Pos;
import com.squareup.server.account.protos.FlagsAndPermissions.Prices;
import com.squareup.server.account.protos.FlagsAndPermissions.ReaderFw;
import com.squareup.server.account.protos.FlagsAndPermissions.RegEx;
import com.squareup.server.account.protos.FlagsAndPermissions.Reports;
import com.squareup.server.account.protos.FlagsAndPermissions.Restaurants;
import com.squareup.server.account.protos.FlagsAndPermissions.Retailer;
import com.squareup.server.account.protos.FlagsAndPermissions.SPoC;
import com.squareup.server.account.protos.FlagsAndPermissions.SquareDevice;
import com.squareup.server.account.protos.FlagsAndPermissions.Support;
import com.squareup.server.account.protos.FlagsAndPermissions.Terminal;
import com.squareup.server.account.protos.FlagsAndPermissions.Timecards;
import com.squareup.util.Device;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.X2Build;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;

import kotlin.jvm.functions.Function0;

import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.Wire;
import shadow.com.squareup.wired.PopulatesDefaults;

import static com.squareup.settings.server.Features.Feature.*;

/**
 * Local client-side features configurable via feature flags. If a flag is not registered, the
 * default behavior is <code>false</code>.
 */
public class FeatureFlagFeatures implements Features {
  /**
   * Supplies the current account status snapshot. isEnabled(Feature) calls get() on every query,
   * and featureEnabled uses it as the first emission, so both see whatever the provider holds at
   * call time.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;
  /**
   * Wrapped in dagger Lazy, so the AccountStatusProvider is obtained only when featureEnabled or
   * enabled builds a stream. The synchronous isEnabled never touches it.
   */
  private final Lazy<AccountStatusProvider> lazyAccountStatus;
  /**
   * Read once from Device at construction. The device-type gate in isEnabled and the
   * SALES_SUMMARY_CHARTS predicate both use this captured value for the instance's whole life.
   */
  private final boolean isTablet;
  /**
   * Filled only by the constructor, through registerFeatureFlag, and only read afterwards. Each
   * Feature maps to at most one predicate, because a second registration throws.
   */
  private final Map<Feature, FeatureFlag> featureFlags = new HashMap<>();

  /**
   * Private, so instances come from Factory.create, which supplies the injected dependencies and
   * lets each caller pick a Vertical. The vertical and emailSupportLedgerEnabled arguments are not
   * stored as fields. The lambdas below capture them, so their values are fixed once the instance
   * is built.
   */
  private FeatureFlagFeatures(
      Provider<AccountStatusResponse> accountStatusProvider,
      Lazy<AccountStatusProvider> lazyAccountStatus,
      Device device,
      boolean emailSupportLedgerEnabled,
      Vertical vertical
  ) {
    this.accountStatusProvider = accountStatusProvider;
    this.lazyAccountStatus = lazyAccountStatus;
    this.isTablet = device.isTablet();

    // Lookup does not depend on registration order, but each feature may appear only once: adding
    // a line for a feature already in this list makes construction throw IllegalArgumentException.
    // Predicates written as r.features.x read the top-level group directly. Predicates that go
    // through helpers such as terminal(r) get a default-populated group when the response omits
    // it.
    registerFeatureFlag(ACCEPT_THIRD_PARTY_GIFT_CARDS,
        r -> r.features.accept_third_party_gift_cards);
    // The three account-freeze features read independent terminal fields, so any one can be on
    // without the others.
    registerFeatureFlag(ACCOUNT_FREEZE, r -> terminal(r).app_can_show_account_freeze);
    registerFeatureFlag(ACCOUNT_FREEZE_BANNER, r -> terminal(r).app_can_show_account_freeze_banner);
    registerFeatureFlag(ACCOUNT_FREEZE_NOTIFICATIONS,
        r -> terminal(r).app_can_show_account_freeze_notifications);
    registerFeatureFlag(ADJUST_INVENTORY_AFTER_ORDER_CANCELATION,
        r -> retailer(r).adjust_inventory_after_order_cancellation);
    registerFeatureFlag(ALWAYS_SHOW_ITEMIZED_CART, r -> paymentflow(r).always_show_itemized_cart);
    registerFeatureFlag(AUTO_CAPTURE, r -> r.features.auto_capture_payments);
    registerFeatureFlag(AVAILABILITY_OVERRIDE, r -> appointments(r).availability_override);

    // Every bizbank predicate reads through bizbank(r). When the response has no bizbank group,
    // each of these reads its field from a default-populated Bizbank message instead.
    registerFeatureFlag(BIZBANK_BALANCE_APPLET, r -> bizbank(r).balance_applet_master_switch);
    registerFeatureFlag(BIZBANK_CAN_MANAGE_SQUARE_CARD,
        r -> bizbank(r).can_manage_square_card_master_switch);
    registerFeatureFlag(BIZBANK_STORED_BALANCE, r -> bizbank(r).use_balance_applet);
    registerFeatureFlag(BIZBANK_CARD_FREEZE_TOGGLE, r -> bizbank(r).show_active_card_freeze_toggle);
    registerFeatureFlag(BIZBANK_GOOGLE_PAY, r -> bizbank(r).show_add_to_wallet);
    registerFeatureFlag(BIZBANK_ACTIVATION_BILLING,
        r -> bizbank(r).show_card_activation_billing_address);
    registerFeatureFlag(BIZBANK_STAMPS_CUSTOMIZATION,
        r -> bizbank(r).show_server_stamps_for_card_customization);
    registerFeatureFlag(BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS,
        r -> bizbank(r).show_square_card_upsell_in_deposits);

    // Deposit features read the deposits group through deposits(r), with the same default fallback
    // when the group is missing.
    registerFeatureFlag(BANK_ACCOUNT, r -> deposits(r).view_bank_account);
    registerFeatureFlag(BANK_LINK_POST_SIGNUP, r -> deposits(r).bank_link_post_signup);
    registerFeatureFlag(BANK_LINK_IN_APP, r -> deposits(r).bank_link_in_app);
    registerFeatureFlag(BANK_LINKING_WITH_TWO_ACCOUNTS,
        r -> deposits(r).bank_linking_with_two_accounts);
    registerFeatureFlag(BANK_RESEND_EMAIL, r -> deposits(r).bank_resend_email);
    // Combines a runtime check with the server flag. On a device whose SDK_INT is below LOLLIPOP
    // this is false even when use_android_barcode_scanning is true.
    registerFeatureFlag(BARCODE_SCANNERS,
        r -> VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP && r.features.use_android_barcode_scanning);
    // Vertical-gated: with bran_display_api_x2 true, an instance built for T2_POS or any vertical
    // other than X2_POS still reports false.
    registerFeatureFlag(BRAN_DISPLAY_API,
        r -> squaredevice(r).bran_display_api_x2 && vertical == Vertical.X2_POS);
    // Needs bran_display_api_x2, bran_display_cart_monitor_workflow_x2 and the X2_POS vertical.
    // Turning on only the cart-monitor field server-side has no effect.
    registerFeatureFlag(BRAN_DISPLAY_CART_MONITOR_WORKFLOW,
        r -> squaredevice(r).bran_display_api_x2 && squaredevice(
            r).bran_display_cart_monitor_workflow_x2 && vertical == Vertical.X2_POS);
    registerFeatureFlag(USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT,
        r -> squaredevice(r).use_bran_payment_prompt_variations_experiment
            && vertical == Vertical.X2_POS);
    // Requires SDK_INT of at least N as well as regex(r).bundle_logging. Either one failing gives
    // false.
    registerFeatureFlag(BUNDLE_LOGGING,
        r -> VERSION.SDK_INT >= VERSION_CODES.N && regex(r).bundle_logging);
    // Only an instance created with Vertical.T2_POS can report this. The other five verticals get
    // false whatever the server says.
    registerFeatureFlag(BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE,
        r -> regex(r).buyer_checkout_display_transaction_type && vertical == Vertical.T2_POS);
    registerFeatureFlag(CAN_ALLOW_SWIPE_FOR_CHIP_CARDS,
        r -> r.features.can_allow_swipe_for_chip_cards_android);
    registerFeatureFlag(CAN_ALWAYS_SKIP_SIGNATURE,
        r -> paymentflow(r).can_always_skip_signatures);
    registerFeatureFlag(CAN_ENABLE_TIPPING, r -> r.features.can_enable_tipping);
    registerFeatureFlag(CAN_PAUSE_NIGHTLY_DEPOSIT, r -> deposits(r).can_pause_nightly_deposit);
    registerFeatureFlag(CAN_ORDER_R12, r -> terminal(r).app_can_order_r12);
    registerFeatureFlag(CAN_ORDER_R4, r -> terminal(r).app_can_order_r4);

    // Both payroll fields must be true. For example, learn_more true with feature_tour false gives
    // false. The group is read directly from r.features rather than through a defaulting helper.
    registerFeatureFlag(CAN_SEE_PAYROLL_UPSELL, r -> {
      FlagsAndPermissions features = r.features;
      return
          features.see_payroll_register_learn_more_android
              && features.see_payroll_register_feature_tour;
    });
    registerFeatureFlag(CAN_SHOW_ORDER_READER_MENU, r -> terminal(r).app_can_show_order_reader_menu);
    // Unlike most predicates, this one checks r.features for null itself. It then passes the field
    // through Wire.get, which substitutes FlagsAndPermissions.DEFAULT_CAN_USE_ANDROID_ECR when the
    // field is null.
    registerFeatureFlag(CAN_USE_ANDROID_ECR,
        r -> r.features != null &&
            Wire.get(r.features.can_use_android_ecr, FlagsAndPermissions.DEFAULT_CAN_USE_ANDROID_ECR));
    registerFeatureFlag(CAN_USE_BUYER_LANGUAGE_SELECTION,
        r -> paymentflow(r).can_use_buyer_language_selection);
    registerFeatureFlag(CAN_USE_INSTALLMENTS, r -> paymentflow(r).can_use_installments);
    registerFeatureFlag(CAN_USE_TENDER_IN_EDIT_REFACTOR,
        r -> paymentflow(r).can_use_tender_in_edit_refactor);
    registerFeatureFlag(CAN_USE_SCALES, r -> pos(r).can_use_scales);
    registerFeatureFlag(CARD_NOT_PRESENT_SIGN, r -> paymentflow(r).allow_cnp_signatures);
    registerFeatureFlag(CARD_ON_FILE_DIP_CRM, r -> terminal(r).dip_card_for_customer_cof);
    // The regular and X2 card-on-file dip features read separate terminal fields, and neither
    // checks the vertical here.
    registerFeatureFlag(CARD_ON_FILE_DIP_CRM_X2, r -> terminal(r).app_x2_dip_card_for_customer_cof);

    registerFeatureFlag(CARD_ON_FILE_DIP_POST_PAYMENT, r -> terminal(r).app_dip_cof_post_payment);
    registerFeatureFlag(FIRST_PAYMENT_TUTORIAL_V2, r -> terminal(r).app_first_payment_tutorial_v2);
    registerFeatureFlag(CARD_ON_FILE_SIGN, r -> paymentflow(r).allow_cof_signatures);
    registerFeatureFlag(CONDITIONAL_TAXES, r -> r.features.use_conditional_taxes);

    registerFeatureFlag(COLLECT_CNP_POSTAL_CODE, r -> terminal(r).app_collect_cnp_postal_code);
    registerFeatureFlag(COLLECT_COF_POSTAL_CODE, r -> terminal(r).app_collect_cof_postal_code);

    // Excluded on X2_POS only; every other vertical, T2_POS included, follows the server field.
    // The REQUIRED variant below uses the same vertical rule.
    registerFeatureFlag(COLLECT_TIP_BEFORE_AUTH_PREFERRED,
        r -> r.features.collect_tip_before_authorization_preferred
            && vertical != Vertical.X2_POS);
    registerFeatureFlag(COLLECT_TIP_BEFORE_AUTH_REQUIRED,
        r -> r.features.collect_tip_before_authorization_required
            && vertical != Vertical.X2_POS);
    // The server field alone is not enough: only T2_POS instances can see this.
    registerFeatureFlag(CONNECTED_TERMINAL,
        r -> terminal(r).app_connected_terminal && vertical == Vertical.T2_POS);
    registerFeatureFlag(COUNTRY_PREFERS_CONTACTLESS_CARDS,
        r -> r.features.country_prefers_contactless_cards);
    registerFeatureFlag(COUNTRY_PREFERS_NO_CONTACTLESS_CARDS,
        r -> r.features.country_prefers_no_contactless_cards);
    registerFeatureFlag(COUNTRY_PREFERS_EMV,
        r -> r.features.country_prefers_emv);
    // Either field enables it. With use_adhoc_filters false and use_new_groups_and_filtering true
    // the result is true. So at the predicate level, CRM_GROUPS_AND_FILTERS being on implies this
    // feature and CRM_BULK_ACTIONS are on too.
    registerFeatureFlag(CRM_ADHOC_FILTERS,
        r -> crm(r).use_adhoc_filters || crm(r).use_new_groups_and_filtering);
    registerFeatureFlag(CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE,
        r -> crm(r).allows_coupons_in_direct_message);
    registerFeatureFlag(CRM_BULK_ACTIONS,
        r -> crm(r).use_bulk_actions || crm(r).use_new_groups_and_filtering);
    registerFeatureFlag(CRM_BUYER_EMAIL_COLLECTION, r -> crm(r).buyer_email_collection);
    registerFeatureFlag(CRM_CUSTOM_ATTRIBUTES, r -> r.features.use_crm_custom_attributes);
    registerFeatureFlag(CRM_DELETE_GROUPS, r -> crm(r).can_delete_groups);
    registerFeatureFlag(CRM_GROUPS_AND_FILTERS, r -> crm(r).use_new_groups_and_filtering);
    registerFeatureFlag(CRM_LOCATION_FILTER, r -> crm(r).use_filter_location);
    registerFeatureFlag(CRM_MERGE_CONTACTS, r -> crm(r).merge_in_register);
    registerFeatureFlag(CRM_MANUAL_GROUP_FILTER, r -> crm(r).use_filter_manual_group);
    registerFeatureFlag(CRM_MESSAGING, r -> r.features.use_crm_messaging);
    registerFeatureFlag(CRM_NOTES, r -> r.features.use_crm_notes);
    registerFeatureFlag(CRM_REMINDERS, r -> crm(r).use_reminders);
    registerFeatureFlag(CRM_VISIT_FREQUENCY_FILTER, r -> crm(r).use_filter_visit_frequency);
    registerFeatureFlag(CRM_REORDER_DEFAULT_PROFILE_FIELDS,
        r -> crm(r).use_custom_attributes_extra_default_fields);
    registerFeatureFlag(CRM_USE_PROFILE_ATTACHMENTS, r -> crm(r).use_profile_attachments);
    registerFeatureFlag(CRM_USE_PROFILE_ATTACHMENTS_UPLOAD, r -> crm(r).use_profile_attachments_upload);

    registerFeatureFlag(CRM_MANAGE_LOYALTY_IN_DIRECTORY, r -> crm(r).manage_loyalty_in_directory);
    registerFeatureFlag(CRM_DISABLE_BUYER_PROFILE, r -> crm(r).disable_buyer_profile);
    registerFeatureFlag(CRM_FREQUENT_ITEMS, r -> crm(r).see_profile_items);

    // Mobile and tablet variants read separate server fields. Apart from the flags, isEnabled
    // still applies each feature's own deviceType() rule against the captured tablet value.
    registerFeatureFlag(CUSTOMER_MANAGEMENT_MOBILE,
        r -> r.features.use_customer_list_in_android_mobile);
    registerFeatureFlag(CUSTOMER_MANAGEMENT_TABLET, r -> r.features.use_customer_list_in_android);
    registerFeatureFlag(CUSTOMERS_ACTIVITY_LIST,
        r -> r.features.use_customer_list_activity_list_in_android);
    registerFeatureFlag(CUSTOMERS_APPLET_MOBILE,
        r -> r.features.use_customer_list_applet_in_android_mobile);
    registerFeatureFlag(CUSTOMERS_APPLET_TABLET,
        r -> r.features.use_customer_list_applet_in_android);
    registerFeatureFlag(CUSTOMER_INVOICE_LINKING, r -> invoices(r).customer_invoice_linking_mobile);
    registerFeatureFlag(DEPOSIT_SETTINGS, r -> deposits(r).use_deposit_settings);
    registerFeatureFlag(DEPOSITS_REPORT, r -> deposits(r).use_deposits_report);
    registerFeatureFlag(DEPOSITS_REPORT_DETAIL, r -> deposits(r).use_deposits_report_detail);
    registerFeatureFlag(DEPOSITS_REPORT_CARD_PAYMENTS,
        r -> deposits(r).use_deposits_report_card_payments);
    registerFeatureFlag(DEPRECATE_DEPOSIT_REPORTS,
        r -> deposits(r).deprecate_deposit_reports_in_reports_applet);
    registerFeatureFlag(DEVICE_SETTINGS, r -> r.features.uses_device_profile);
    registerFeatureFlag(DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS,
        r -> paymentflow(r).do_not_user_task_queue_for_payments_android);

    registerFeatureFlag(DINING_OPTIONS, r -> r.features.use_dining_options);
    registerFeatureFlag(DISABLE_ITEM_EDITING, r -> r.features.disable_item_editing);
    // There is no defaulting helper for cardreaders, so this guards the group explicitly, and an
    // absent group yields false. R12_EARLY_K400_POWERUP, READER_ORDER_HISTORY and
    // USE_V2_BLE_STATE_MACHINE use the same guard.
    registerFeatureFlag(DISABLE_MAGSTRIPE_PROCESSING,
        r -> r.features.cardreaders != null &&
            r.features.cardreaders.disable_magstripe_processing);

    registerFeatureFlag(DISALLOW_ITEMSFE_INVENTORY_API,
        r -> catalog(r).should_disallow_itemsfe_inventory_api);
    registerFeatureFlag(DISCOUNT_APPLY_MULTIPLE_COUPONS,
        r -> discount(r).allow_stacking_coupons_of_same_discount);
    registerFeatureFlag(DISMISS_REFERRAL_BADGE, r -> appointments(r).dismiss_referrals);
    registerFeatureFlag(DISMISS_TUTORIAL_BADGES, r -> appointments(r).dismiss_tutorials);
    registerFeatureFlag(APPOINTMENTS_USE_SHORT_IDS, r -> appointments(r).supports_shorter_uuids);
    registerFeatureFlag(DISPLAY_MODIFIER_INSTEAD_OF_OPTION,
        r -> catalog(r).display_modifier_instead_of_option);
    registerFeatureFlag(DISPUTES, r -> terminal(r).app_can_show_disputes);
    registerFeatureFlag(DUPLICATE_SKU_ON_ITEMS_APPLET,
        r -> catalog(r).duplicate_sku_items_applet);

    registerFeatureFlag(ELIGIBLE_FOR_SQUARE_CARD_PROCESSING,
        r -> r.features.eligible_for_square_card_processing);
    registerFeatureFlag(ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING,
        r -> r.features.eligible_for_third_party_card_processing);

    registerFeatureFlag(ENABLE_SERVICES_CATALOG_INTEGRATION,
        r -> appointments(r).enable_services_catalog_integration);
    registerFeatureFlag(HIDE_MODIFIERS_ON_RECEIPTS,
        r -> r.features.hide_modifiers_on_receipts_in_android);
    // The injected switch overrides the server. With emailSupportLedgerEnabled true the feature is
    // on even when email_transaction_ledger is false; with it false, the server field decides.
    registerFeatureFlag(EMAIL_SUPPORT_LEDGER,
        r -> emailSupportLedgerEnabled || r.features.email_transaction_ledger);

    registerFeatureFlag(EMONEY, r -> paymentflow(r).emoney);
    registerFeatureFlag(EMPLOYEE_MANAGEMENT, r -> r.features.use_android_employee_management);
    registerFeatureFlag(ENFORCE_LOCATION_FIX, r -> r.features.use_enforce_location_fix);
    registerFeatureFlag(ESTIMATE_DEFAULTS_MOBILE, r -> invoices(r).estimate_defaults_mobile);
    registerFeatureFlag(FAST_CHECKOUT, r -> r.features.can_skip_receipt_screen);

    registerFeatureFlag(FEATURE_TOUR_X2, r -> regex(r).use_feature_tour_x2);
    // Requires an owner login: isOwner compares login_type with "owner", so any other value, or
    // null, gives false. Because && short-circuits, the terminal group is not read in that case.
    registerFeatureFlag(FEE_TRANSPARENCY, r -> isOwner(r.features) && terminal(r).can_show_fees);
    registerFeatureFlag(FEE_TRANSPARENCY_CNP, r -> terminal(r).app_can_show_cnp_fees);
    // Excluded on X2_POS; all other verticals follow app_fee_tutorial.
    registerFeatureFlag(FEE_TRANSPARENCY_TUTORIAL,
        r -> terminal(r).app_fee_tutorial && vertical != Vertical.X2_POS);

    // T2_POS only, and additionally needs regex(r).firmware_update_jail_t2.
    registerFeatureFlag(FIRMWARE_UPDATE_JAIL_T2,
        r -> regex(r).firmware_update_jail_t2 && vertical == Vertical.T2_POS);
    registerFeatureFlag(FIXED_PRICE_SERVICE_PRICE_EDITING,
        r -> appointments(r).fixed_price_service_itemization_price_override);

    registerFeatureFlag(FORCED_OFFLINE_MODE, r -> pos(r).can_use_forced_offline_mode);

    registerFeatureFlag(GIFT_CARDS_ON_FILE, r -> giftcard(r).gift_card_on_file);
    // Reads the response's top-level gift_cards message rather than features.giftcard, which the
    // neighbouring gift-card predicates use. This read has no defaulting helper.
    registerFeatureFlag(GIFT_CARDS_REFUNDS, r -> r.gift_cards.refund_to_any_gift_card);
    registerFeatureFlag(GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS,
        r -> giftcard(r).show_plastic_gift_cards);
    registerFeatureFlag(GIFT_CARDS_THIRD_PARTY_REFACTOR,
        r -> giftcard(r).android_third_party_gc_support);
    registerFeatureFlag(EGIFT_CARD_IN_POS, r -> giftcard(r).sell_egift_on_pos);
    registerFeatureFlag(EGIFT_CARD_SETTINGS_IN_POS, r -> giftcard(r).configure_egift_on_pos);

    registerFeatureFlag(HARDWARE_SECURE_TOUCH, r -> regex(r).hardware_secure_touch);
    registerFeatureFlag(HELP_APPLET_JEDI, r -> regex(r).use_jedi_help_applet);
    registerFeatureFlag(HELP_APPLET_JEDI_T2, r -> regex(r).use_jedi_help_applet_t2);
    registerFeatureFlag(HELP_APPLET_JEDI_X2, r -> regex(r).use_jedi_help_applet_x2);
    registerFeatureFlag(HELP_APPLET_SUPPORT_MESSAGING,
        r -> support(r).can_display_support_messaging);
    registerFeatureFlag(HELP_APPLET_SUPPORT_MESSAGING_TABLET,
        r -> support(r).can_display_support_messaging_android_tablet);
    registerFeatureFlag(HIDE_TIPS, r -> reports(r).hide_tips);
    registerFeatureFlag(INSTANT_DEPOSITS, r -> deposits(r).use_instant_deposit);
    registerFeatureFlag(INSTANT_DEPOSIT_REQUIRES_LINKED_CARD,
        r -> deposits(r).instant_deposit_requires_linked_card);
    registerFeatureFlag(INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2,
        r -> regex(r).intercept_magswipe_events_during_printing_t2);
    registerFeatureFlag(INVENTORY_PLUS, r -> r.features.use_inventory_plus);

    // Invoice features read the invoices group through invoices(r). A missing group means every
    // one of them reads its field from a default-populated Invoices message.
    registerFeatureFlag(INVOICE_APP_BANNER, r -> invoices(r).invoice_app_banner);
    registerFeatureFlag(INVOICES_ANALYTICS, r -> invoices(r).mobile_analytics_android);
    registerFeatureFlag(INVOICES_APP_ONBOARDING_FLOW,
        r -> invoices(r).ipos_onboarding_merchant_customization);
    registerFeatureFlag(INVOICES_APPLET, r -> r.features.use_invoice_applet_in_android);
    registerFeatureFlag(INVOICES_APPLET_PAYMENT,
        r -> r.features.allow_payment_for_invoice_android);
    registerFeatureFlag(INVOICES_ARCHIVE, r -> invoices(r).allow_archive);
    registerFeatureFlag(INVOICES_AUTOMATIC_PAYMENTS, r -> invoices(r).automatic_payment_mobile);
    registerFeatureFlag(INVOICES_AUTOMATIC_REMINDERS, r -> invoices(r).automatic_reminders_mobile);
    registerFeatureFlag(INVOICES_COF, r -> invoices(r).invoice_cof_mobile);
    registerFeatureFlag(INVOICES_CUSTOM_REMINDER_MESSAGE,
        r -> invoices(r).custom_send_reminder_message_mobile);
    registerFeatureFlag(INVOICES_DOWNLOAD_INVOICE, r -> invoices(r).download_invoice);
    registerFeatureFlag(INVOICES_EDIT_FLOW_V2, r -> invoices(r).edit_flow_v2);
    registerFeatureFlag(INVOICES_EVENT_TIMELINE, r -> invoices(r).invoice_event_history_android);
    // Excluded on both X2_POS and T2_POS. APOS, SPOS, IA_POS and READER_SDK instances follow
    // file_attachment_android.
    registerFeatureFlag(INVOICES_FILE_ATTACHMENTS,
        r -> invoices(r).file_attachment_android && vertical != Vertical.X2_POS
            && vertical != Vertical.T2_POS);
    registerFeatureFlag(INVOICES_HOME_TAB, r -> invoices(r).home_tab);
    registerFeatureFlag(INVOICES_RECURRING, r -> invoices(r).recurring_mobile);
    registerFeatureFlag(INVOICES_RECURRING_CANCEL_NEXT, r -> invoices(r).recurring_cancel_next);
    registerFeatureFlag(INVOICES_PREVIEW, r -> invoices(r).invoice_preview_android);
    registerFeatureFlag(INVOICES_RECORD_PAYMENT, r -> invoices(r).record_payment);
    registerFeatureFlag(INVOICES_ESTIMATES_FILE_ATTACHMENTS,
        r -> invoices(r).estimates_file_attachments);
    registerFeatureFlag(INVOICES_TIMELINE_CTA_LINKING, r -> invoices(r).timeline_cta_linking);
    registerFeatureFlag(INVOICES_VISIBLE_PUSH, r -> invoices(r).visible_push);
    registerFeatureFlag(INVOICES_WITH_DISCOUNTS, r -> r.features.use_mobile_invoices_with_discounts);
    registerFeatureFlag(INVOICES_WITH_MODIFIERS,
        r -> r.features.use_mobile_invoices_with_modifiers);

    registerFeatureFlag(LIBRARY_LIST_SHOW_SERVICES, r -> items(r).library_list_show_services);
    registerFeatureFlag(LIMIT_VARIATIONS_PER_ITEM, r -> catalog(r).limit_variations_per_item);

    registerFeatureFlag(LOYALTY_ALPHANUMERIC_COUPONS, r -> loyalty(r).alphanumeric_coupons);
    registerFeatureFlag(LOYALTY_CASH_INTEGRATION, r -> loyalty(r).can_use_cash_integration);
    registerFeatureFlag(LOYALTY_CHECKOUT_X2, r -> regex(r).loyalty_checkout_x2);
    registerFeatureFlag(LOYALTY_TUTORIALS_ENROLLMENT, r -> loyalty(r).see_enrollment_tutorial);
    registerFeatureFlag(LOYALTY_EXPIRE_POINTS, r -> loyalty(r).expire_points);
    registerFeatureFlag(LOYALTY_ADJUST_POINTS_SMS, r -> loyalty(r).loyalty_sms);
    registerFeatureFlag(LOYALTY_ITEM_SELECTION, r -> loyalty(r).use_coupon_item_selection);
    registerFeatureFlag(LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN,
        r -> loyalty(r).x2_front_of_transaction_checkin);
    registerFeatureFlag(LOYALTY_X2_POST_TRANSACTION_DARK_THEME,
        r -> loyalty(r).x2_post_transaction_dark_theme);

    // Reads fields on the response itself, not on the features group. The pin flag is read
    // directly. cancel_buyer_flow is read only when manager_mode_restrictions is present;
    // otherwise the result is false.
    registerFeatureFlag(MANAGER_PASSCODE, r -> r.manager_mode_pin_set);
    registerFeatureFlag(MANAGER_PASSCODE_TO_CANCEL_BUYER_FLOW,
        r -> r.manager_mode_restrictions != null &&
            r.manager_mode_restrictions.cancel_buyer_flow);

    registerFeatureFlag(MULTIPLE_WAGES, r -> employeejobs(r).can_use_multiple_wages);
    registerFeatureFlag(MULTIPLE_WAGES_BETA, r -> employeejobs(r).can_use_multiple_wages_beta);
    registerFeatureFlag(O1_DEPRECATION_WARNING_JP,
        r -> r.features.show_o1_jp_deprecation_warning_in_app);
    registerFeatureFlag(ONBOARDING_ASK_INTENT, r -> onboard(r).ask_intent_questions);
    registerFeatureFlag(ONBOARDING_BANK, r -> onboard(r).bank_link);
    registerFeatureFlag(ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD,
        r -> onboard(r).choose_default_deposit_method);
    registerFeatureFlag(ONBOARDING_FREE_READER, r -> onboard(r).offer_free_reader);
    // Reads terminal(r).app_can_order_r41, not a field in the onboard group like its neighbours.
    registerFeatureFlag(ONBOARDING_QUOTA, r -> terminal(r).app_can_order_r41);
    registerFeatureFlag(ONBOARDING_REFERRAL, r -> onboard(r).referral);
    registerFeatureFlag(ONBOARDING_SERVER_DRIVEN_FLOW, r -> onboard(r).use_server_driven_flow);
    registerFeatureFlag(ONBOARDING_SUPPRESS_AUTO_FPT, r -> onboard(r).suppress_first_tutorial);

    registerFeatureFlag(OPEN_TICKETS_BULK_DELETE,
        r -> r.features.can_bulk_delete_open_tickets_android);
    registerFeatureFlag(OPEN_TICKETS_DIP_TAP_TO_CREATE,
        r -> regex(r).dip_tap_to_create_open_ticket_with_name);
    registerFeatureFlag(OPEN_TICKETS_EMPLOYEE_FILTERING,
        r -> r.features.use_employee_filtering_for_open_tickets_android);
    registerFeatureFlag(OPEN_TICKETS_MERGE,
        r -> r.features.merge_open_tickets_android);
    registerFeatureFlag(OPEN_TICKETS_MOBILE,
        r -> r.features.use_open_tickets_mobile_android);
    registerFeatureFlag(OPEN_TICKETS_TABLET,
        r -> r.features.use_open_tickets_android);
    registerFeatureFlag(OPEN_TICKETS_SHOW_BETA_OPT_IN,
        r -> r.features.opt_in_to_open_tickets_with_beta_ui_android);
    registerFeatureFlag(OPEN_TICKETS_SWIPE_TO_CREATE,
        r -> r.features.swipe_to_create_open_ticket_with_name);
    registerFeatureFlag(OPEN_TICKETS_TRANSFER,
        r -> r.features.transfer_open_tickets_android);
    registerFeatureFlag(OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS,
        r -> r.features.opt_in_to_store_and_forward_payments);

    // The applet rollout reads the pos group, while the two order-hub features below read the
    // orderhub group. Each can therefore be on independently of the rollout at the predicate
    // level.
    registerFeatureFlag(ORDERHUB_APPLET_ROLLOUT, r -> pos(r).can_use_spos_order_hub);
    registerFeatureFlag(ORDERHUB_CHECK_EMPLOYEE_PERMISSIONS,
        r -> orderhub(r).use_employee_permission);
    registerFeatureFlag(ORDERHUB_SUPPORTS_UPCOMING_ORDERS,
        r -> orderhub(r).can_support_upcoming_orders);

    registerFeatureFlag(ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM,
        r -> regex(r).order_entry_library_create_new_item);
    registerFeatureFlag(ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS,
        r -> regex(r).order_entry_library_hide_giftcards_rewards_if_no_items);
    registerFeatureFlag(ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS,
        r -> regex(r).order_entry_library_item_suggestions);

    registerFeatureFlag(PAPER_SIGNATURE_EMPLOYEE_FILTERING,
        r -> r.features.use_employee_filtering_for_paper_signature_android);
    registerFeatureFlag(INVOICES_PAYMENT_REQUEST_EDITING,
        r -> invoices(r).payment_request_editing);
    registerFeatureFlag(PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2,
        r -> catalog(r).x2_perform_background_sync_after_transaction);
    registerFeatureFlag(PERSISTENT_BUNDLE,
        r -> regex(r).use_persistent_bundle_android);
    registerFeatureFlag(PERSONAL_EVENTS_ENABLED,
        r -> appointments(r).android_personal_events_enabled);
    registerFeatureFlag(APPOINTMENTS_CONFIRMATIONS,
        r -> appointments(r).android_confirmations_enabled);
    registerFeatureFlag(PRINT_ITEMIZED_DISCOUNTS, r -> regex(r).print_itemized_discounts);
    registerFeatureFlag(PRINT_MERCHANT_LOGO_ON_RECEIPTS,
        r -> r.features.print_logo_on_paper_android);
    registerFeatureFlag(PRINTER_DEBUGGING, r -> regex(r).printer_debugging);
    // T2_POS only, and also needs squaredevice(r).printer_dithering_t2.
    registerFeatureFlag(PRINTER_DITHERING_T2,
        r -> squaredevice(r).printer_dithering_t2 && vertical == Vertical.T2_POS);

    // Three conditions must hold: restaurants use_rst_friendly_t2, regex use_predefined_tickets_t2
    // and the T2_POS vertical. For example, on T2_POS with use_rst_friendly_t2 false, the result
    // is false.
    registerFeatureFlag(PREDEFINED_TICKETS_T2,
        r -> restaurants(r).use_rst_friendly_t2 && regex(r).use_predefined_tickets_t2
            && vertical == Vertical.T2_POS);
    registerFeatureFlag(PREDEFINED_TICKETS_TABLET,
        r -> r.features.use_predefined_tickets_android);
    registerFeatureFlag(PROTECT_EDIT_TAX, r -> r.features.protect_edit_tax);
    registerFeatureFlag(PURGE_CATALOG_AFTER_SIGNOUT,
        r -> catalog(r).purge_catalog_after_signout);

    registerFeatureFlag(R12_EARLY_K400_POWERUP,
        r -> r.features.cardreaders != null &&
            r.features.cardreaders.r12_early_k400_powerup);
    registerFeatureFlag(RATE_BASED_SERVICES, r -> catalog(r).rate_based_services);

    registerFeatureFlag(READER_FW_209030_QUICKCHIP, r -> readerfw(r).quickchip_fw209030);
    registerFeatureFlag(READER_FW_ACCOUNT_TYPE_SELECTION,
        r -> readerfw(r).account_type_selection);
    registerFeatureFlag(READER_FW_PINBLOCK_V2, r -> readerfw(r).pinblock_format_v2);
    registerFeatureFlag(READER_FW_SPOC_PRNG_SEED, r -> readerfw(r).spoc_prng_seed);

    registerFeatureFlag(READER_ORDER_HISTORY,
        r -> r.features.cardreaders != null &&
            r.features.cardreaders.show_order_reader_status_in_app);
    // Buyer checkout is limited to T2_POS, like the receipt disposition feature that follows.
    registerFeatureFlag(BUYER_CHECKOUT,
        r -> paymentflow(r).buyer_checkout && vertical == Vertical.T2_POS);
    registerFeatureFlag(RECEIPTS_PRINT_DISPOSITION,
        r -> regex(r).receipts_print_disposition && vertical == Vertical.T2_POS);
    registerFeatureFlag(RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS,
        r -> paymentflow(r).can_use_jp_formal_printed_receipts);
    registerFeatureFlag(PORTRAIT_SIGNATURE, r -> paymentflow(r).portrait_signature);
    registerFeatureFlag(PREFER_SQLITE_TASKS_QUEUE, r -> paymentflow(r).prefer_sqlite_tasks_queue);
    registerFeatureFlag(PRINT_TAX_PERCENTAGE, r -> paymentflow(r).print_tax_percentage);
    registerFeatureFlag(REDUCE_PRINTING_WASTE, r -> r.features.reduce_printing_waste_android);

    registerFeatureFlag(REFERRAL, r -> r.features.can_refer_friend_in_app);
    registerFeatureFlag(REFUND_TO_GIFT_CARD, r -> giftcard(r).refund_to_gift_card_android);

    registerFeatureFlag(REMOTELY_CLOSE_OPEN_CASH_DRAWERS,
        r -> regex(r).can_close_remote_cash_drawers_android);

    // An absent cardreaders group gives false. A present group with reorder_in_app null falls back
    // to Cardreaders.DEFAULT_REORDER_IN_APP through Wire.get. The email-confirm feature below
    // follows the same pattern with its own default constant.
    registerFeatureFlag(REORDER_READER_IN_APP,
        r -> r.features.cardreaders != null &&
            Wire.get(r.features.cardreaders.reorder_in_app, Cardreaders.DEFAULT_REORDER_IN_APP));
    registerFeatureFlag(REORDER_READER_IN_APP_EMAIL_CONFIRM,
        r -> r.features.cardreaders != null &&
            Wire.get(r.features.cardreaders.reorder_in_app_email_confirm,
                Cardreaders.DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM));

    // Inverted: the server field disables the feature. A false
    // disable_mobile_reports_applet_android turns it on, and a true one turns it off.
    registerFeatureFlag(REPORTS_APPLET_MOBILE,
        r -> !r.features.disable_mobile_reports_applet_android);
    registerFeatureFlag(REPORTS_SEE_MEASUREMENT_UNIT, r -> reports(r).see_measurement_unit);

    registerFeatureFlag(REQUIRES_TRACK_2_IF_NOT_AMEX,
        r -> r.features.requires_track_2_if_not_amex);

    registerFeatureFlag(REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION,
        r -> r.features.employee_cancel_transaction);
    registerFeatureFlag(REQUIRE_SECURE_SESSION_FOR_R6_SWIPE,
        r -> r.features.require_secure_session_for_r6_swipe);

    registerFeatureFlag(RESTART_APP_AFTER_CRASH, r -> regex(r).restart_app_after_crash);
    registerFeatureFlag(RESILIENT_BUS, r -> regex(r).resilient_bus);
    registerFeatureFlag(REWARDS, r -> r.features.use_card_associated_coupons);

    // Tablet-only inside the predicate itself: on a phone this is false even if
    // use_reports_charts_android is true. This is separate from the feature's deviceType() check
    // in isEnabled.
    registerFeatureFlag(SALES_SUMMARY_CHARTS,
        r -> isTablet && r.features.use_reports_charts_android);
    registerFeatureFlag(SALES_REPORT_V2, r -> pos(r).can_show_sales_report_v2);
    registerFeatureFlag(SALES_REPORT_V2_FEATURE_CAROUSEL,
        r -> pos(r).can_show_sales_report_v2_feature_carousel);
    // T2_POS only, and also needs regex(r).separated_printouts.
    registerFeatureFlag(SEPARATED_PRINTOUTS,
        r -> regex(r).separated_printouts && vertical == Vertical.T2_POS);
    registerFeatureFlag(SETUP_GUIDE, r -> pos(r).setup_guide);

    registerFeatureFlag(SHOW_ACCIDENTAL_CASH_MODAL,
        r -> paymentflow(r).show_accidental_cash_other_modal);
    registerFeatureFlag(SHOW_FEE_BREAKDOWN_TABLE,
        r -> regex(r).show_fee_breakdown_table);
    registerFeatureFlag(SHOW_INCLUSIVE_TAXES_IN_CART,
        r -> r.features.show_inclusive_taxes_in_cart);
    registerFeatureFlag(SHOW_ITEMS_LIBRARY_AFTER_LOGIN,
        r -> r.features.show_items_library_after_login);
    registerFeatureFlag(SHOW_LOYALTY, r -> loyalty(r).show_loyalty);
    registerFeatureFlag(SHOW_NOHO_RECEIPT, r -> paymentflow(r).show_noho_receipt_android);
    registerFeatureFlag(SHOW_SPOC_VERSION_NUMBER, r -> spoc(r).show_spoc_version_number);
    registerFeatureFlag(SHOW_WEEKEND_BALANCE_TOGGLE,
        r -> deposits(r).show_weekend_balance_toggle);
    registerFeatureFlag(SHOW_UNPAID_APPOINTMENTS, r -> appointments(r).show_unpaid_appointments);
    registerFeatureFlag(SHOW_WEEKVIEW, r -> appointments(r).show_weekview_android);

    registerFeatureFlag(SKIP_MODIFIER_DETAIL_SCREEN,
        r -> r.features.skip_modifier_detail_screen_in_android);
    registerFeatureFlag(SKIP_SIGNATURES_FOR_SMALL_PAYMENTS,
        r -> r.features.skip_signatures_for_small_payments);
    // skyhook_integration_v2 is the master gate: every SKYHOOK predicate below also requires it,
    // and each adds its own field and vertical. For example, on X2_POS,
    // skyhook_t2_use_3_hour_check_interval true still gives false for the T2 check-interval
    // feature.
    registerFeatureFlag(SKYHOOK_INTEGRATION_V2,
        r -> regex(r).skyhook_integration_v2
            && (vertical == Vertical.T2_POS || vertical == Vertical.X2_POS));
    // X2_POS only; needs the v2 gate and the 24-hour cache field.
    registerFeatureFlag(SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN,
        r -> regex(r).skyhook_integration_v2
            && regex(r).skyhook_x2_use_24_hour_cache_lifespan
            && vertical == Vertical.X2_POS);
    // The two T2 Skyhook features each require the v2 gate, their own field and the T2_POS
    // vertical.
    registerFeatureFlag(SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL,
        r -> regex(r).skyhook_integration_v2
            && regex(r).skyhook_t2_use_3_hour_check_interval
            && vertical == Vertical.T2_POS);
    registerFeatureFlag(SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN,
        r -> regex(r).skyhook_integration_v2
            && regex(r).skyhook_t2_use_6_hour_cache_lifespan
            && vertical == Vertical.T2_POS);
    // Applies on T2_POS or X2_POS; needs both the v2 gate and the IP-location field.
    registerFeatureFlag(SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS,
        r -> regex(r).skyhook_integration_v2
            && regex(r).skyhook_v2_only_use_ip_location_with_no_wps
            && (vertical == Vertical.T2_POS || vertical == Vertical.X2_POS));
    registerFeatureFlag(SMS, r -> r.features.sms);
    // spe_fwup_crq is limited to T2_POS. The next feature allows either T2_POS or X2_POS.
    registerFeatureFlag(SPE_FWUP_CRQ,
        r -> squaredevice(r).spe_fwup_crq && vertical == Vertical.T2_POS);
    registerFeatureFlag(SPE_FWUP_WITHOUT_MATCHING_TMS,
        r -> squaredevice(r).spe_fwup_without_matching_tms
            && (vertical == Vertical.T2_POS || vertical == Vertical.X2_POS));
    // Narrower than SPE_FWUP_WITHOUT_MATCHING_TMS. It needs that same field plus
    // spe_tms_login_check, and only on T2_POS, whereas that feature also allows X2_POS.
    registerFeatureFlag(SPE_TMS_LOGIN_CHECK,
        r -> squaredevice(r).spe_fwup_without_matching_tms
            && squaredevice(r).spe_tms_login_check
            && vertical == Vertical.T2_POS);
    registerFeatureFlag(SPLIT_TICKET, r -> r.features.use_split_tickets_android);

    // The two SPM features read separate fields, spm and spm_es, under the same T2_POS-or-X2_POS
    // gate. So the logging variant does not require the base field.
    registerFeatureFlag(SPM_SQUID,
        r -> squaredevice(r).spm
            && (vertical == Vertical.X2_POS || vertical == Vertical.T2_POS));
    registerFeatureFlag(SPM_SQUID_LOG_TO_ES,
        r -> squaredevice(r).spm_es
            && (vertical == Vertical.X2_POS || vertical == Vertical.T2_POS));
    // The following three device features each need their squaredevice field and the T2_POS
    // vertical.
    registerFeatureFlag(SQUID_PTS_COMPLIANCE,
        r -> squaredevice(r).check_pts_compliance && vertical == Vertical.T2_POS);
    registerFeatureFlag(STATUS_BAR_FULLSCREEN_T2,
        r -> squaredevice(r).status_bar_fullscreen_t2 && vertical == Vertical.T2_POS);
    registerFeatureFlag(JUMBOTRON_SERVICE_KEY_T2,
        r -> squaredevice(r).jumbotron_service_key_t2 && vertical == Vertical.T2_POS);

    registerFeatureFlag(SUPPORT_RESTAURANT_ITEMS, r -> r.features.support_restaurant_items);
    registerFeatureFlag(SUPPORT_RETAIL_ITEMS, r -> r.features.support_retail_items);
    registerFeatureFlag(ALLOW_GLOBAL_MEASUREMENT_UNIT_EDITING,
        r -> catalog(r).allow_global_measurement_unit_editing);

    // Reads the employee group through employee(r). USE_UPDATED_GUEST_ACCESS reads the same group.
    registerFeatureFlag(TIME_TRACKING_DEVICE_LEVEL,
        r -> employee(r).time_tracking_device_level);

    registerFeatureFlag(USE_API_URL_LIST, r -> regex(r).use_api_url_list_android);
    registerFeatureFlag(USE_AUTH_WORKFLOW, r -> paymentflow(r).use_auth_workflow_android);
    registerFeatureFlag(USE_IN_APP_TIMECARDS, r -> r.features.use_in_app_timecards);
    registerFeatureFlag(UPLOAD_SUPPORT_LEDGER, r -> r.features.upload_support_ledger);
    registerFeatureFlag(USE_ALTERNATE_SALES_SUMMARY, r -> reports(r).use_alternate_sales_summary);
    registerFeatureFlag(USE_BREAK_TRACKING, r -> timecards(r).break_tracking_enabled);
    registerFeatureFlag(USE_CARD_ON_FILE,
        r -> r.features.use_card_on_file_in_android_register);
    registerFeatureFlag(USE_CARD_ON_FILE_ON_MOBILE,
        r -> r.features.use_card_on_file_in_android_register_on_mobile);
    registerFeatureFlag(USE_CASH_OUT_REASON, r -> giftcard(r).can_use_cashout_reason);
    registerFeatureFlag(USE_CASH_WORKFLOW, r -> paymentflow(r).can_use_cash_workflow_android);
    registerFeatureFlag(USE_SELECT_TENDER_WORKFLOW, r -> paymentflow(r).can_use_cto_workflow_android);
    registerFeatureFlag(USE_CUSTOMER_DIRECTORY_WITH_INVOICES,
        r -> r.features.use_customer_directory_with_invoices);
    registerFeatureFlag(USE_DECIMAL_QUANTITIES, r -> regex(r).use_decimal_quantities);
    registerFeatureFlag(USE_DEPOSIT_SETTINGS_CARD_LINKING,
        r -> deposits(r).use_deposit_settings_card_linking);
    registerFeatureFlag(USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE,
        r -> deposits(r).use_deposit_settings_deposit_schedule);
    registerFeatureFlag(USE_LOCAL_PAPER_SIGNATURE_SETTING,
        r -> pos(r).use_device_level_paper_signature);
    registerFeatureFlag(USE_GIFT_CARDS_V2, r -> r.features.use_gift_cards_v2);
    registerFeatureFlag(USE_MAGSTRIPE_ONLY_READERS, r -> r.features.use_magstripe_only_readers);

    // Same explicit cardreaders null guard as the other reader predicates; an absent group means
    // false.
    registerFeatureFlag(USE_V2_BLE_STATE_MACHINE,
        r -> r.features.cardreaders != null
            && r.features.cardreaders.use_v2_ble_state_machine);
    registerFeatureFlag(USE_ORDER_ENTRY_SCREEN_V2_ANDROID,
        r -> regex(r).use_order_entry_screen_v2_android);
    // Reads the billing group through billing(r), with the default fallback when it is missing.
    registerFeatureFlag(USE_PRICING_ENGINE,
        r -> billing(r).pricing_engine_register_android);
    registerFeatureFlag(USE_R6, r -> r.features.use_r6);
    registerFeatureFlag(USE_R12, r -> r.features.use_r12);

    registerFeatureFlag(USE_SAFETYNET, r -> r.features.use_safetynet);
    registerFeatureFlag(USE_SAME_DAY_DEPOSIT, r -> deposits(r).use_same_day_deposit);
    registerFeatureFlag(USE_SECURE_TOUCH_KEYPAD_V2, r -> regex(r).use_secure_touch_keypad_v2);
    registerFeatureFlag(USE_SPLIT_TENDER, r -> r.features.use_split_tender);
    registerFeatureFlag(USE_SELLER_CASH_RECEIVED_WORKFLOW,
        r -> paymentflow(r).can_use_seller_cash_received_workflow_android);
    registerFeatureFlag(USE_SPLIT_TENDER_WORKFLOW,
        r -> paymentflow(r).can_use_split_tender_workflow_android);
    registerFeatureFlag(USE_SEPARATE_QUEUE_FOR_LOCAL_PAYMENTS,
        r -> paymentflow(r).can_use_separate_local_payments_queue_android);
    registerFeatureFlag(USE_UPDATED_GUEST_ACCESS,
        r -> employee(r).updated_guest_access);
    registerFeatureFlag(USE_V3_CATALOG, r -> r.features.use_v3_catalog);
    registerFeatureFlag(VOID_COMP, r -> r.features.use_void_comp_android);
    // X2_POS only, and also needs regex(r).wait_for_bran_x2.
    registerFeatureFlag(WAIT_FOR_BRAN_X2,
        r -> regex(r).wait_for_bran_x2 && vertical == Vertical.X2_POS);
    registerFeatureFlag(ZERO_ARQC_TEST, r -> r.features.zero_amount_contactless_arqc_experiment);
    registerFeatureFlag(ZERO_TENDER, r -> r.features.use_zero_amount_tender);

    // Ignores the response entirely; the answer depends only on X2Build.isSquareDevice(). In
    // featureEnabled, distinctUntilChanged therefore suppresses re-emissions whenever that call
    // keeps returning the same value.
    registerFeatureFlag(S2_HODOR, r -> X2Build.isSquareDevice());
    registerFeatureFlag(UPLOAD_X2_WIFI_EVENTS, r -> regex(r).upload_x2_wifi_events);
    registerFeatureFlag(VERIFY_ADDRESS, r -> onboard(r).validate_shipping_address);
    registerFeatureFlag(IGNORE_ACCESSIBILITY_SCRUBBER,
        r -> regex(r).ignore_pii_accessibility_scrubber_android);
    registerFeatureFlag(CLOCK_SKEW_LOCKOUT, r -> regex(r).use_clock_skew_lockout_android);

    registerFeatureFlag(UPLOAD_LEDGER_AND_DIAGNOSTICS,
        r -> support(r).upload_ledger_and_diagnostics);
    registerFeatureFlag(UPLOAD_LEDGER_AND_DIAGNOSTICS_X2,
        r -> regex(r).upload_ledger_and_diagnostics_x2);
    registerFeatureFlag(UPLOAD_SUPPORT_LEDGER_STREAM,
        r -> support(r).streaming_ledger_upload);
    registerFeatureFlag(USE_INVOICE_DEFAULTS_MOBILE,
        r -> invoices(r).use_invoice_defaults_mobile);
    registerFeatureFlag(USE_ITEMS_TUTORIAL,
        r -> items(r).use_items_tutorial);
    registerFeatureFlag(USE_ITEMIZED_PAYMENTS_TUTORIAL,
        r -> items(r).use_itemized_payments_tutorial);

    // Each of these five restaurant features requires use_rst_friendly_t2 plus its own field. None
    // of them checks the vertical, unlike PREDEFINED_TICKETS_T2.
    registerFeatureFlag(CAN_CHANGE_OT_DEFAULTS_RST,
        r -> restaurants(r).use_rst_friendly_t2 && restaurants(r).can_change_ot_defaults);
    registerFeatureFlag(CAN_CHANGE_EMPLOYEE_DEFAULTS_RST,
        r -> restaurants(r).use_rst_friendly_t2 && restaurants(r).can_change_employee_defaults);
    registerFeatureFlag(CAN_SEE_AUTO_GRATUITY,
        r -> restaurants(r).use_rst_friendly_t2 && restaurants(r).can_see_auto_grat);
    registerFeatureFlag(CAN_SEE_SEATING,
        r -> restaurants(r).use_rst_friendly_t2 && restaurants(r).can_see_seating);
    registerFeatureFlag(CAN_SEE_COVER_COUNTS,
        r -> restaurants(r).use_rst_friendly_t2 && restaurants(r).can_see_cover_counts);
  }

  /**
   * The constant is on the left, so a null login_type yields false instead of throwing. The
   * comparison is case-sensitive and exact.
   */
  private boolean isOwner(FlagsAndPermissions flags) {
    return "owner".equals(flags.login_type);
  }

  /**
   * Enforces one predicate per feature. Registration happens only in the constructor, so a
   * duplicate makes Factory.create throw instead of returning an instance whose earlier entry was
   * overwritten.
   */
  private void registerFeatureFlag(Feature feature, FeatureFlag featureFlag) {
    if (featureFlags.containsKey(feature)) {
      throw new IllegalArgumentException(
          "Attempt to register a feature flag for a feature that is already registered"
      );
    }
    featureFlags.put(feature, featureFlag);
  }

  /**
   * Each group helper returns the response's nested message, or a fresh default-populated one from
   * defaultIfNull when it is null. The default is rebuilt on every call, so a predicate calling
   * crm(r) twice builds two when the group is missing. Each helper reads response.features
   * directly.
   */
  private static Appointments appointments(AccountStatusResponse response) {
    return defaultIfNull(response.features.appointments, Appointments.Builder::new);
  }

  private static Billing billing(AccountStatusResponse response) {
    return defaultIfNull(response.features.billing, Billing.Builder::new);
  }

  private static Prices prices(AccountStatusResponse response) {
    return defaultIfNull(response.features.prices, Prices.Builder::new);
  }

  private static Catalog catalog(AccountStatusResponse response) {
    return defaultIfNull(response.features.catalog, Catalog.Builder::new);
  }

  private static Loyalty loyalty(AccountStatusResponse response) {
    return defaultIfNull(response.features.loyalty, Loyalty.Builder::new);
  }

  private static Deposits deposits(AccountStatusResponse response) {
    return defaultIfNull(response.features.deposits, Deposits.Builder::new);
  }

  private static Onboard onboard(AccountStatusResponse response) {
    return defaultIfNull(response.features.onboard, Onboard.Builder::new);
  }

  private static Crm crm(AccountStatusResponse response) {
    return defaultIfNull(response.features.crm, Crm.Builder::new);
  }

  private static RegEx regex(AccountStatusResponse response) {
    return defaultIfNull(response.features.regex, RegEx.Builder::new);
  }

  private static Reports reports(AccountStatusResponse response) {
    return defaultIfNull(response.features.reports, Reports.Builder::new);
  }

  private static Invoices invoices(AccountStatusResponse response) {
    return defaultIfNull(response.features.invoices, Invoices.Builder::new);
  }

  private static Giftcard giftcard(AccountStatusResponse response) {
    return defaultIfNull(response.features.giftcard, Giftcard.Builder::new);
  }

  private static PaymentFlow paymentflow(AccountStatusResponse response) {
    return defaultIfNull(response.features.paymentflow, PaymentFlow.Builder::new);
  }

  private static Pos pos(AccountStatusResponse response) {
    return defaultIfNull(response.features.pos, Pos.Builder::new);
  }

  private static Employee employee(AccountStatusResponse response) {
    return defaultIfNull(response.features.employee, Employee.Builder::new);
  }

  private static EmployeeJobs employeejobs(AccountStatusResponse response) {
    return defaultIfNull(response.features.employeejobs, EmployeeJobs.Builder::new);
  }

  private static Timecards timecards(AccountStatusResponse response) {
    return defaultIfNull(response.features.timecards, Timecards.Builder::new);
  }

  private static Bizbank bizbank(AccountStatusResponse response) {
    return defaultIfNull(response.features.bizbank, Bizbank.Builder::new);
  }

  private static ReaderFw readerfw(AccountStatusResponse response) {
    return defaultIfNull(response.features.readerfw, ReaderFw.Builder::new);
  }

  private static Support support(AccountStatusResponse response) {
    return defaultIfNull(response.features.support, Support.Builder::new);
  }

  private static Items items(AccountStatusResponse response) {
    return defaultIfNull(response.features.items, Items.Builder::new);
  }

  private static SquareDevice squaredevice(AccountStatusResponse response) {
    return defaultIfNull(response.features.squaredevice, SquareDevice.Builder::new);
  }

  private static Restaurants restaurants(AccountStatusResponse response) {
    return defaultIfNull(response.features.restaurants, Restaurants.Builder::new);
  }

  private static Discount discount(AccountStatusResponse response) {
    return defaultIfNull(response.features.discount, Discount.Builder::new);
  }

  private static SPoC spoc(AccountStatusResponse response) {
    return defaultIfNull(response.features.spoc, SPoC.Builder::new);
  }

  private static Retailer retailer(AccountStatusResponse response) {
    return defaultIfNull(response.features.retailer, Retailer.Builder::new);
  }

  /**
   * terminal(r) backs the account-freeze, reader-ordering, fee, postal-code and card-on-file dip
   * predicates. All of them see default field values when the terminal group is missing.
   */
  private static Terminal terminal(AccountStatusResponse response) {
    return defaultIfNull(response.features.terminal, Terminal.Builder::new);
  }

  private static OrderHub orderhub(AccountStatusResponse response) {
    return defaultIfNull(response.features.orderhub, OrderHub.Builder::new);
  }

  /**
   * Synchronous lookup against whatever the provider returns now. There is no subscription, so a
   * caller must query again to see a later account status.
   */
  @Override public boolean isEnabled(Feature feature) {
    return isEnabled(feature, accountStatusProvider.get());
  }

  /**
   * Takes the first emission of featureEnabled, which is the startWith snapshot from
   * accountStatusProvider. The Single therefore resolves from the current status without waiting
   * for latest() to emit. Building the stream still calls lazyAccountStatus.get().
   */
  @Override public Single<Boolean> enabled(Feature feature) {
    return featureEnabled(feature).firstOrError();
  }

  /**
   * Emits the current snapshot first, then each status from latest() after it passes through
   * mapIfPresentObservable, each mapped to a boolean. distinctUntilChanged drops repeats: statuses
   * giving true, true, false, false, true emit true, false, true.
   */
  @Override public Observable<Boolean> featureEnabled(Feature feature) {
    // This is the only place the Lazy is dereferenced, so the AccountStatusProvider is created
    // only once a stream is requested.
    return lazyAccountStatus.get().latest()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .startWith(accountStatusProvider.get())
        .map(response -> isEnabled(feature, response))
        .distinctUntilChanged();
  }

  /**
   * Applies two gates in order. First, the feature's deviceType() must apply to the captured
   * isTablet value. Then a registered predicate must return true. The response is never consulted
   * when the device type rejects the feature.
   */
  private boolean isEnabled(Feature feature, AccountStatusResponse response) {
    if (!feature.deviceType().applies(isTablet)) {
      return false;
    }
    FeatureFlag flag = featureFlags.get(feature);
    // The null check covers features never registered in the constructor, so they read as false
    // instead of throwing.
    return flag != null && flag.isEnabled(response);
  }

  /**
   * The generic bounds tie the message type T to its builder B, so the factory must build the same
   * message type it replaces. The result is either the given message unchanged or a newly built
   * empty message with populateDefaults applied.
   */
  private static <T extends Message<T, B> & PopulatesDefaults<T>, B extends Message.Builder<T, B>>
  T defaultIfNull(T message, Function0<B> builderFactory) {
    // Nothing is cached: each call with a null message invokes the factory, builds and populates a
    // new instance.
    return message == null ? builderFactory.invoke().build().populateDefaults() : message;
  }

  /**
   * Injectable factory that holds every constructor dependency except the Vertical, so one
   * injected Factory can build instances for different verticals.
   */
  public static class Factory {
    private final Provider<AccountStatusResponse> accountStatusProvider;
    private final Lazy<AccountStatusProvider> lazyAccountStatus;
    private final Device device;
    private final boolean emailSupportLedgerEnabled;

    @Inject Factory(Provider<AccountStatusResponse> accountStatusProvider,
        Lazy<AccountStatusProvider> lazyAccountStatus, Device device,
        @EmailSupportLedgerEnabled boolean emailSupportLedgerEnabled) {
      this.accountStatusProvider = accountStatusProvider;
      this.lazyAccountStatus = lazyAccountStatus;
      this.device = device;
      this.emailSupportLedgerEnabled = emailSupportLedgerEnabled;
    }

    /**
     * Each call builds a new instance and re-runs every registration. Instances do not share their
     * flag maps, and each keeps the vertical it was given.
     */
    public FeatureFlagFeatures create(Vertical vertical) {
      return new FeatureFlagFeatures(accountStatusProvider, lazyAccountStatus, device,
          emailSupportLedgerEnabled, vertical);
    }
  }

  /**
   * The predicates compare only against T2_POS and X2_POS. For APOS, SPOS, IA_POS and READER_SDK,
   * every predicate requiring one of those two is false, and those excluding them follow their
   * server fields.
   */
  public enum Vertical {
    APOS,
    SPOS,
    IA_POS,
    READER_SDK,
    T2_POS,
    X2_POS
  }

  /**
   * A single-method interface implemented by the lambdas registered in the constructor. Each
   * lambda receives the full response and reads whichever top-level or nested fields it needs.
   */
  private interface FeatureFlag {

    boolean isEnabled(AccountStatusResponse response);
  }

  /**
   * Qualifies the value that, when true, enables emailing support ledgers regardless of the
   * server-side flag.
   */
  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface EmailSupportLedgerEnabled {
  }
}
