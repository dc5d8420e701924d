/*
 * Supplies the per-user settings objects for a logged-in session as a Dagger module. Most
 * providers read and write the SharedPreferences returned for the injected username, either
 * through typed LocalSetting wrappers (enum, string, boolean, integer, long, string set or Gson
 * JSON) or through rx-preferences Preference objects, each bound to one string key. Two providers
 * do not use that store: the last authorization is kept in a file in the user directory, and the
 * currency comes from account status settings. Qualifier annotations and @Named strings tell apart
 * providers that return the same type. The three open ticket flags compute their default from a
 * feature flag and the account's subscriptions, and they log an analytics action whenever that
 * default is true.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.invoices.InvoicesRxPreferencesModule;
import com.squareup.librarylist.CheckoutLibraryListState;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.payment.RealDanglingAuth;
import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.persistent.RealAtomicSyncedValue;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.messages.Message;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.permissions.SwitchEmployeesTooltipEnabled;
import com.squareup.user.DismissedNotifications;
import com.squareup.user.UserDirectory;
import com.squareup.user.Users;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Qualifier;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;

@Module(includes = InvoicesRxPreferencesModule.class)
public class LoggedInSettingsModule {

  /**
   * The injected String is the username, so every key in this module is stored separately for each
   * user rather than device-wide.
   */
  @Provides @LoggedInSettings static SharedPreferences provideUserPreferences(Application application, String username) {
    return Users.getUserPreferences(application, username);
  }

  /**
   * Wraps the same per-user store in the first rx-preferences API, so a Preference here and a
   * LocalSetting on the same key read and write one shared value.
   */
  @Provides @LoggedInSettings static RxSharedPreferences provideRxUserPreferences(@LoggedInSettings SharedPreferences sharedPreferences) {
    return RxSharedPreferences.create(sharedPreferences);
  }

  /**
   * Offers the second rx-preferences API over the same SharedPreferences. Values written through
   * either library are visible to the other because both wrap the one store.
   */
  @Provides @LoggedInSettings static com.f2prateek.rx.preferences2.RxSharedPreferences provideRx2UserPreferences(
      @LoggedInSettings SharedPreferences sharedPreferences) {
    return com.f2prateek.rx.preferences2.RxSharedPreferences.create(sharedPreferences);
  }

  @Provides static LocalSetting<FirstPaymentTooltipStatus> provideFirstPaymentTooltipStatus(
      @LoggedInSettings SharedPreferences sharedPreferences) {
    return new EnumLocalSetting<>(sharedPreferences, "first-payment-tooltip-status", FirstPaymentTooltipStatus.class);
  }

  @Provides
  static LocalSetting<com.squareup.ui.permissions.SwitchEmployeesTooltipEnabled> provideSwitchEmployeesTooltipStatus(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new EnumLocalSetting<>(sharedPreferences, "switch-employees-tooltip-status", com.squareup.ui.permissions.SwitchEmployeesTooltipEnabled.class);
  }

  /**
   * The key literal matches SWITCH_EMPLOYEES_SEEN below. The qualifier separates this set from any
   * other StringSetLocalSetting binding.
   */
  @Provides @SwitchEmployeesSeen static StringSetLocalSetting provideSwitchEmployeesSetting(@LoggedInSettings SharedPreferences sharedPreferences, Gson gson) {
    return new StringSetLocalSetting(sharedPreferences, "switch-employees-seen", gson);
  }

  /**
   * Kept outside SharedPreferences as a file in the user's directory, with Gson serializing
   * AuthorizationInfo. The file name matches LAST_AUTHORIZATION_UNIQUE_KEY.
   */
  @Provides static AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> provideAtomicLastAuth(Gson gson, @UserDirectory File loggedInDirectory) {
    return new RealAtomicSyncedValue<>(new File(loggedInDirectory, "last-authorization-unique-key"), gson, RealDanglingAuth.AuthorizationInfo.class);
  }

  @Provides @Named("last-capture-payment-id") static LocalSetting<String> provideLastCaptureId(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new StringLocalSetting(sharedPreferences, "last-capture-payment-id");
  }

  /**
   * forType is used with GSON_MESSAGE_TYPE because a plain Class object cannot carry the
   * List<Message> element type.
   */
  @Provides static LocalSetting<List<Message>> provideMessageCenterMessages(@LoggedInSettings SharedPreferences sharedPreferences, Gson gson) {
    return GsonLocalSetting.forType(sharedPreferences, "messages.json", gson, GSON_MESSAGE_TYPE.getType());
  }

  @Provides @Named("last-local-payment-id") static LocalSetting<String> provideLastLocalPaymentServerId(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new StringLocalSetting(sharedPreferences, "last-local-payment-id");
  }

  /**
   * forClass is enough here because AddTendersRequestServerIds is not generic.
   */
  @Provides static LocalSetting<AddTendersRequestServerIds> provideAddTendersRequestServerIsForLocalBillTask(@LoggedInSettings SharedPreferences sharedPreferences, Gson gson) {
    return GsonLocalSetting.forClass(sharedPreferences, "addtendersrequest-serverid-localbilltask-cache.json", gson, AddTendersRequestServerIds.class);
  }

  @Provides static LocalSetting<CheckoutLibraryListState> provideLastLibraryFilter(@LoggedInSettings SharedPreferences sharedPreferences, Gson gson) {
    return GsonLocalSetting.forClass(sharedPreferences, "last-library-mode", gson, CheckoutLibraryListState.class);
  }

  /**
   * This is the only unqualified LocalSetting<Boolean> in the module; the other boolean
   * LocalSettings carry qualifiers. It reads false until something writes the key.
   */
  @Provides static LocalSetting<Boolean> provideCompletedPayment(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new BooleanLocalSetting(sharedPreferences, "completed-payment", false);
  }

  /**
   * These names repeat the literal keys passed to the providers above, which use the literals
   * directly. Renaming a key means changing both places or stored values will be read from a
   * different key.
   */
  private static final String COMPLETED_PAYMENT = "completed-payment";
  private static final String LAST_CAPTURE_PAYMENT_ID = "last-capture-payment-id";
  private static final String LAST_LOCAL_PAYMENT_ID = "last-local-payment-id";
  private static final String LAST_AUTHORIZATION_UNIQUE_KEY = "last-authorization-unique-key";
  private static final String LAST_LIBRARY_MODE = "last-library-mode";

  /**
   * The anonymous subclass keeps List<Message> as a runtime Type for Gson. Being static, it is
   * built once and shared by each call of provideMessageCenterMessages.
   */
  private static final TypeToken<List<Message>> GSON_MESSAGE_TYPE = new TypeToken<List<Message>>() {
  };

  @Provides @Named("last-task-requires-retry") static Preference<Boolean> provideLastTaskRequiresRetry(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("last-task-requires-retry", false);
  }

  @Provides @Named("payment-notification-required") static Preference<Boolean> providePaymentNotificationRequired(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("payment-notification-required", false);
  }

  /**
   * The default only applies while nothing is stored under the key; a saved user choice wins.
   * Example: if the flag is on and the account has a restaurant subscription, the default is true
   * and RST_T2_DEFAULT_SETTING_OPEN_TICKETS is logged. If either condition is false, the default
   * is false and nothing is logged. The check and the log run each time Dagger calls this
   * provider, even when a stored value exists.
   */
  @Provides @Named(OPEN_TICKETS_ENABLED) static Preference<Boolean> provideOpenTicketsEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences, Features features, AccountStatusSettings accountStatusSettings, Analytics analytics) {

    boolean defaultValue = canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);

    if (defaultValue) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_OPEN_TICKETS);
    }

    return rxSharedPreferences.getBoolean(OPEN_TICKETS_ENABLED, defaultValue);
  }

  /**
   * Follows the same rule as the open-tickets provider, with its own key and analytics action.
   */
  @Provides @Named(OPEN_TICKETS_AS_HOME_SCREEN_ENABLED) static Preference<Boolean> provideOpenTicketsAsHomeScreenEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences, Features features, AccountStatusSettings accountStatusSettings, Analytics analytics) {

    boolean defaultValue = canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);

    if (defaultValue) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_OPEN_TICKETS_AS_HOME);
    }

    return rxSharedPreferences.getBoolean(OPEN_TICKETS_AS_HOME_SCREEN_ENABLED, defaultValue);
  }

  /**
   * Follows the same default-and-log rule for predefined tickets.
   */
  @Provides @Named(PREDEFINED_TICKETS_ENABLED) static Preference<Boolean> providePredefinedTicketsEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences, Features features, AccountStatusSettings accountStatusSettings, Analytics analytics) {

    boolean defaultValue = canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);

    if (defaultValue) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_PREDEFINED_TICKETS);
    }

    return rxSharedPreferences.getBoolean(PREDEFINED_TICKETS_ENABLED, defaultValue);
  }

  /**
   * && short-circuits, so the subscriptions are only read when the feature flag is enabled. Both
   * conditions must be true for a true default.
   */
  private static boolean canChangeOpenTicketSettingsDefaultsForRSTSubscriber(Features features, AccountStatusSettings accountStatusSettings) {
    return features.isEnabled(Features.Feature.CAN_CHANGE_OT_DEFAULTS_RST) && accountStatusSettings.getSubscriptions().hasRestaurantSubscription();
  }

  /**
   * No default is passed, so the value returned before the first write depends on
   * IntegerLocalSetting. The same applies to the two ticket count settings below.
   */
  @Provides @Named(DEFAULT_TICKET_TEMPLATE_COUNT) static LocalSetting<Integer> provideDefaultTicketTemplateCount(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new IntegerLocalSetting(sharedPreferences, DEFAULT_TICKET_TEMPLATE_COUNT);
  }

  @Provides @Named(MAX_TICKET_GROUP_COUNT) static LocalSetting<Integer> provideMaxTicketGroupCount(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new IntegerLocalSetting(sharedPreferences, MAX_TICKET_GROUP_COUNT);
  }

  @Provides @Named(MAX_TICKET_TEMPLATES_PER_GROUP) static LocalSetting<Integer> provideMaxTicketTemplatesPerGroup(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new IntegerLocalSetting(sharedPreferences, MAX_TICKET_TEMPLATES_PER_GROUP);
  }

  /**
   * Like most of the rx Preference flags in this module, cash management defaults to off until the
   * user saves a value.
   */
  @Provides @Named("cash-management-enabled") static Preference<Boolean> provideCashManagementEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("cash-management-enabled", false);
  }

  @Provides @Named("customer-management-in-cart-enabled") static Preference<Boolean> provideCustomerManagementInCartEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("customer-management-in-cart-enabled", false);
  }

  @Provides @Named("customer-management-post-transaction-enabled") static Preference<Boolean> provideCustomerManagementPostTransactionEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("customer-management-post-transaction-enabled", false);
  }

  @Provides @Named("customer-management-save-card-enabled") static Preference<Boolean> provideCustomerManagementSaveCardEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("customer-management-save-card-enabled", false);
  }

  @Provides @Named("customer-management-save-card-post-transaction-enabled") static Preference<Boolean> provideCustomerManagementSaveCardPostTransactionEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("customer-management-save-card-post-transaction-enabled", false);
  }

  /**
   * The email flag is an rx Preference, but the print flag below is a BooleanLocalSetting.
   * Injection sites must ask for the matching type along with the qualifier.
   */
  @Provides @AutoEmailReportEnabled static Preference<Boolean> provideAutoEmailReportEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("auto-email-report-enabled", false);
  }

  @Provides @AutoPrintReportEnabled static BooleanLocalSetting provideAutoPrintReportEnabled(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new BooleanLocalSetting(sharedPreferences, "auto-print-report-enabled", false);
  }

  /**
   * The starting cash amount is stored as a long with no default passed.
   */
  @Provides @DefaultStartingCash static LongLocalSetting provideDefaultStartingCash(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new LongLocalSetting(sharedPreferences, "default-starting-cash");
  }

  @Provides @CashReportEmailRecipient static StringLocalSetting provideCashReportEmailRecipient(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new StringLocalSetting(sharedPreferences, "cash-report-email-recipient");
  }

  @Provides @HasTappedReferral static LocalSetting<Boolean> provideHasTappedReferral(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new BooleanLocalSetting(sharedPreferences, "has-tapped-referral", false);
  }

  @Provides @Named("has-cash-drawer-data") static Preference<Boolean> provideHasCashDrawerData(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("has-cash-drawer-data", false);
  }

  @Provides @Named("ticket-auto-numbering-enabled") static Preference<Boolean> provideTicketAutoNumberingEnabled(
      @LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("ticket-auto-numbering-enabled", false);
  }

  /**
   * The stored key is "o1-reminder-recent", not the qualifier's name. Changing the key would
   * orphan values users already saved.
   */
  @Provides @O1ReminderDay static LocalSetting<Long> provideO1ReminderDay(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new LongLocalSetting(sharedPreferences, "o1-reminder-recent");
  }

  /**
   * The key matches the SKIP_RECEIPT_SCREEN constant.
   */
  @Provides @SkipReceiptScreen static LocalSetting<Boolean> provideSkipReceiptScreen(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new BooleanLocalSetting(sharedPreferences, "skip-receipt-screen", false);
  }

  /**
   * Not a stored preference: the currency is read from the account's user settings on each
   * provision.
   */
  @Provides static CurrencyCode provideCurrency(AccountStatusSettings accountStatusSettings) {
    return accountStatusSettings.getUserSettings().getCurrency();
  }

  @Provides @SalesSummaryEmail static LocalSetting<String> provideSalesSummaryEmail(@LoggedInSettings SharedPreferences sharedPreferences) {
    return new StringLocalSetting(sharedPreferences, "sales-summary-email");
  }

  @Provides @Named(EMAIL_COLLECTION_ENABLED) static Preference<Boolean> provideEmailCollectionEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean(EMAIL_COLLECTION_ENABLED, false);
  }

  @Provides @Named(LOYALTY_SCREENS_ENABLED) static Preference<Boolean> provideLoyaltyScreensEnabled(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    // This is the only fixed boolean default of true in the module, so loyalty screens are on
    // until the user turns them off.
    return rxSharedPreferences.getBoolean(LOYALTY_SCREENS_ENABLED, true);
  }

  @Provides @Named(SHOW_NON_QUALIFYING_LOYALTY_EVENTS) static Preference<Boolean> provideShowNonQualifyingLoyaltyEvents(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean(SHOW_NON_QUALIFYING_LOYALTY_EVENTS, false);
  }

  @Provides @Named(LOYALTY_SCREEN_TIMEOUT) static Preference<Long> provideLoyaltyScreenTimeout(@LoggedInSettings RxSharedPreferences rxSharedPreferences) {
    // The timeout falls back to 60 when no value is stored.
    return rxSharedPreferences.getLong(LOYALTY_SCREEN_TIMEOUT, 60L);
  }

  /**
   * This provider is public, unlike the others. The anonymous TypeToken captures the map's key and
   * entry types so Gson can rebuild CacheEntry values from the JSON under TIP_CACHE.
   */
  @Provides @TenderTipCache public static LocalSetting<Map<String, TenderStatusCache.CacheEntry>> provideTenderTipCacheSetting(
      @LoggedInSettings SharedPreferences prefs, Gson gson) {
    return GsonLocalSetting.forType(prefs, TIP_CACHE, gson, new TypeToken<Map<String, TenderStatusCache.CacheEntry>>() {
    }.getType());
  }

  private static final String SWITCH_EMPLOYEES_SEEN = "switch-employees-seen";

  /**
   * The Target allows the qualifier on the provider method and on fields or parameters where the
   * set is injected.
   */
  @Qualifier
  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD}) public @interface SwitchEmployeesSeen {
  }

  @Qualifier
  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD}) public @interface SalesSummaryEmail {
  }

  private static final String OPEN_TICKETS_ENABLED = "open-tickets-enabled";
  private static final String PREDEFINED_TICKETS_ENABLED = "predefined-tickets-enabled";
  private static final String OPEN_TICKETS_AS_HOME_SCREEN_ENABLED = "open-tickets-as-home-screen-enabled";
  private static final String TIP_CACHE = "tip-cache";
  private static final String DEFAULT_TICKET_TEMPLATE_COUNT = "default-ticket-template-count";
  private static final String MAX_TICKET_GROUP_COUNT = "max-ticket-group-count";
  private static final String MAX_TICKET_TEMPLATES_PER_GROUP = "max-ticket-templates-per-group";
  private static final String EMAIL_COLLECTION_ENABLED = "email-collection-enabled";
  private static final String LOYALTY_SCREENS_ENABLED = "loyalty-screens-enabled";
  private static final String LOYALTY_SCREEN_TIMEOUT = "loyalty-screen-timeout";
  private static final String SKIP_RECEIPT_SCREEN = "skip-receipt-screen";
  private static final String SHOW_NON_QUALIFYING_LOYALTY_EVENTS = "show-non-qualifying-loyalty-events";

  /**
   * Providers used only by the production app.
   */
  @Module
  public static class Prod {

    /**
     * Prod is its own module and is not in the outer includes list, so a component must install it
     * separately to get this binding.
     */
    @Provides static LocalSetting<DismissedNotifications> provideNotificationsDismissed(@LoggedInSettings SharedPreferences sharedPreferences, Gson gson) {
      return GsonLocalSetting.forClass(sharedPreferences, "dismissed-notifications", gson, DismissedNotifications.class);
    }
  }

}
