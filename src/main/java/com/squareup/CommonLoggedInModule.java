/*
 * Dagger module for the graph that exists while a merchant is logged in. It includes the payment,
 * printing, queue, settings, employee and peripheral modules and binds several interfaces to
 * concrete implementations. It also builds objects that depend on per-user state: settings stored
 * in the logged-in SharedPreferences, the user's data directory derived from the user token, the
 * account's country code, and a server clock seeded from the account status service. Some choices
 * are made when a binding is provided, such as picking the tender-in-edit implementation from a
 * feature flag. The retrofit task injector reaches back through the AppDelegate for the logged-in
 * component.
 */
package com.squareup;

import android.app.Application;
import android.content.SharedPreferences;

import com.squareup.account.LoggedInAccountModule;
import com.squareup.account.ServerClock;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.api.ApiTransactionState;
import com.squareup.api.RealApiTransactionState;
import com.squareup.autocapture.AutoCaptureControlAlarm;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.EmptyCogs;
import com.squareup.connectedperipherals.ConnectedPeripheralsModule;
import com.squareup.gson.WireGson;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.logging.RemoteLogger;
import com.squareup.merchantimages.SingleImagePicasso;
import com.squareup.money.CurrencyMoneyModule;
import com.squareup.payment.AlwaysTenderInEdit;
import com.squareup.payment.LegacyTenderInEdit;
import com.squareup.payment.NonForwardedPendingPaymentsCounter;
import com.squareup.payment.PaymentModule;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.payment.pending.PendingPayments;
import com.squareup.permissions.EmployeeManagementModule;
import com.squareup.permissions.PasscodesSettingsModule;
import com.squareup.prices.DiscountRulesLibraryCursor;
import com.squareup.print.PrintModule;
import com.squareup.print.RegisterPrintModule;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.queue.RetrofitTaskInjector;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receipt.ReceiptPrinterModule;
import com.squareup.safetynet.SafetyNetModule;
import com.squareup.salesreport.print.SalesReportPrintModule;
import com.squareup.settings.GsonLocalSetting;
import com.squareup.settings.GsonLocalSettingFactory;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.LoggedInSettings;
import com.squareup.settings.LoggedInSettingsModule;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.FeesEditor;
import com.squareup.settings.server.RealFeesEditor;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.RealPhoneNumberHelper;
import com.squareup.tickets.InMemoryTickets;
import com.squareup.tickets.Tickets;
import com.squareup.ui.cart.CartEntryModule;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.Es1TransactionMetrics;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.user.UserDirectory;
import com.squareup.user.UserToken;
import com.squareup.user.Users;
import com.squareup.util.Clock;
import com.squareup.util.Executors;
import com.squareup.util.Preconditions;
import com.squareup.util.StoppableSerialExecutor;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Named;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;
import shadow.com.squareup.tape.TaskInjector;
import shadow.mortar.Scoped;

@dagger.Module(includes = {
    CartEntryModule.class,
    ConnectedPeripheralsModule.class,
    CurrencyMoneyModule.class,
    EmployeeManagementModule.class,
    LoggedInAccountModule.class,
    LoggedInSettingsModule.class,
    PaymentModule.class,
    PrintModule.class,
    QueueModule.class,
    RegisterPrintModule.class,
    SafetyNetModule.class,
    SalesReportPrintModule.class,
    TransactionLedgerModule.LoggedIn.class,
    PasscodesSettingsModule.class,
    ReceiptPrinterModule.class
})
public abstract class CommonLoggedInModule {
  // LoggedInScopeNotifier requests are satisfied by LoggedInScopeRunner.
  @Binds abstract LoggedInScopeNotifier bindLoggedInScopeNotifier(
      LoggedInScopeRunner runner);

  /** The services that LoggedInScopeRunner registers on the logged-in scope. */
  @Multibinds @Named("loggedInScoped") abstract Set<Scoped> loggedInScopedItems();

  // DiningOptionCache is bound to its nested NoDiningOptions implementation.
  @Binds abstract DiningOptionCache bindDiningOptionCache(
      DiningOptionCache.NoDiningOptions cache);

  // Provides a dedicated executor named AutoCapture. The 10 and true are passed straight to
  // Executors.stoppableNamedThreadExecutor, which defines what they mean. The provider is
  // unscoped, so each injection site gets a new executor.
  @Provides @Named("autoCapture") static StoppableSerialExecutor provideAutoCaptureExecutor() {
    return Executors.stoppableNamedThreadExecutor("AutoCapture", 10, true);
  }

  @Provides static AutoCaptureControlAlarm provideAutoCaptureControlAlarm() {
    return AutoCaptureControlAlarm.REAL_AUTO_CAPTURE_CONTROL_ALARM;
  }

  // Key for saving a BillHistoryId into a Bundle as JSON under "bill". It uses the default Gson,
  // not the @WireGson instance that the cash drawer shift key uses.
  @Provides static BundleKey<BillHistoryId> provideBillIdKey(Gson gson) {
    return BundleKey.json(gson, "bill", BillHistoryId.class);
  }

  @Provides
  public static LocalSetting<Map<IdPair, com.squareup.protos.common.Money>> providePaperSignatureCacheSettings(
      @LoggedInSettings SharedPreferences preferences, Gson gson) {
    // The anonymous TypeToken subclass captures the full generic type. A plain Map.class would
    // lose the IdPair and Money type arguments, and Gson would then deserialize into untyped maps.
    Type type = new TypeToken<Map<IdPair, com.squareup.protos.common.Money>>() {}.getType();
    // The map is stored as JSON under the name paper_signature_tender_status.json inside the
    // logged-in preferences, so it lives with the current user's settings.
    return GsonLocalSetting.forType(preferences, "paper_signature_tender_status.json", gson, type);
  }

  @Provides public static DiscountRulesLibraryCursor.Factory provideDiscountRulesLibraryFactory() {
    return new DiscountRulesLibraryCursor.Factory();
  }

  @Provides public static DiscountBundle.Factory provideDiscountBundleFactory() {
    return new DiscountBundle.Factory();
  }

  @Provides @UserDirectory
  public static File provideUserDataDirectory(File userRootDirectory, @UserToken String userToken) {
    // Derives the per-user directory from the root directory and the current user token. The
    // @UserDirectory qualifier keeps this File distinct from the unqualified root File it is built
    // from.
    return Users.getUserDirectory(userRootDirectory, userToken);
  }

  /** The country of the logged-in merchant's account. */
  @Provides static CountryCode provideCountryCode(AccountStatusSettings settings) {
    // The user settings may hold no country code. The value is passed through
    // Preconditions.nonNull with the label "countryCode" instead of being returned as is.
    return Preconditions.nonNull(settings.getUserSettings().getCountryCodeOrNull(), "countryCode");
  }

  @Provides
  static ServerClock provideServerClock(
      PersistentAccountStatusService status, Clock clock, RemoteLogger remoteLogger) {
    // The stored offset is server time minus elapsed realtime. It is read once, when the clock is
    // provided, and handed to ServerClock together with the local Clock and the remote logger.
    long timeMinusElapsed = status.serverTimeMinusElapsedRealtime();
    return new ServerClock(timeMinusElapsed, clock, remoteLogger);
  }

  @Provides static BundleKey<CashDrawerShift> provideCashDrawerShiftBundleKey(
      @WireGson Gson gson) {
    // CashDrawerShift comes from the protos package, so this key uses the @WireGson instance and
    // stores the shift under "cash-drawer-shift".
    return BundleKey.json(gson, "cash-drawer-shift", CashDrawerShift.class);
  }

  @Provides
  static StoppableSerialExecutor providesLoggedInExecutor() {
    // The unqualified StoppableSerialExecutor in this graph runs on the main thread. The
    // @Named("autoCapture") executor above is a separate named-thread executor.
    return Executors.stoppableMainThreadExecutor();
  }

  @Binds abstract FeesEditor provideTaxEditor(RealFeesEditor editor);

  @Provides
  static GsonLocalSettingFactory<SingleImagePicasso.UriOverride> provideSettingFactory(
      Gson gson, @LoggedInSettings SharedPreferences preferences) {
    // Factory for Gson-backed settings holding a SingleImagePicasso.UriOverride, stored in the
    // logged-in preferences.
    return new GsonLocalSettingFactory<>(gson, preferences, SingleImagePicasso.UriOverride.class);
  }

  @Binds abstract PhoneNumberHelper bindPhoneNumberHelper(RealPhoneNumberHelper helper);

  @Provides static LocaleOverrideFactory provideLocaleOverrideFactory(
      Application application, Locale defaultLocale) {
    return new LocaleOverrideFactory(application, defaultLocale);
  }

  @Binds
  abstract TransactionMetrics provideTransactionMetrics(Es1TransactionMetrics metrics);

  // Tickets are kept in InMemoryTickets, and Cogs is bound to EmptyCogs in this graph.
  @Binds abstract Tickets bindTickets(InMemoryTickets tickets);

  @Binds abstract Cogs bindCogs(EmptyCogs cogs);

  @Binds abstract ApiTransactionState bindApiTransactionState(RealApiTransactionState state);

  // PendingPayments also serves as the counter of payments that have not been forwarded.
  @Binds
  abstract NonForwardedPendingPaymentsCounter provideNonForwardedPendingPaymentsCounter(
      PendingPayments storedPayments);

  @Provides static TenderInEdit provideTenderInEdit(
      Features features,
      AlwaysTenderInEdit alwaysTenderInEdit,
      LegacyTenderInEdit legacyTenderInEdit) {
    // The choice is made when the binding is provided. With CAN_USE_TENDER_IN_EDIT_REFACTOR
    // enabled, callers get AlwaysTenderInEdit; otherwise they get LegacyTenderInEdit. Dagger
    // constructs both parameters even though only one is returned, and a later flag change only
    // affects later injections.
    return features.isEnabled(Features.Feature.CAN_USE_TENDER_IN_EDIT_REFACTOR)
        ? alwaysTenderInEdit
        : legacyTenderInEdit;
  }

  /**
   * Task injector for use in the logged in scope.
   */
  @Provides static TaskInjector<RetrofitTask> provideLoggedInTaskInjector(
      AppDelegate appDelegate) {
    // Looks up the logged-in component through the AppDelegate at provision time. It is wrapped in
    // a RetrofitTaskInjector, so queued RetrofitTask objects are injected from the logged-in
    // graph.
    CommonLoggedInComponent commonLoggedInComponent = appDelegate.getLoggedInComponent(
        CommonLoggedInComponent.class);
    return new RetrofitTaskInjector(commonLoggedInComponent);
  }
}
