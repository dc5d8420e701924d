/*
 * Dagger wiring for the Reader SDK's application graph. The component extends SdkFactory and
 * CommonAppComponent and adds one member-injection method for ResultFragment. Module pulls in a
 * fixed set of other modules, many of them No- or NotSupported variants. It then binds the SDK's
 * public interfaces (authorization, checkout, customer cards, reader management) to concrete
 * classes and adds entries to Dagger multibinding maps and sets. Real is a separate module that
 * holds only the IntentAvailabilityManager binding, kept apart from Module's includes.
 */
package com.squareup.sdk.reader;

import com.squareup.CommonAppComponent;
import com.squareup.account.DefaultLogInResponseCache;
import com.squareup.account.LogInResponseCache;
import com.squareup.adanalytics.NoAdAnalyticsModule;
import com.squareup.analytics.AnalyticsModule;
import com.squareup.analytics.NoDeepLinkHelper;
import com.squareup.api.ApiRequestController;
import com.squareup.cardreader.ExternalCardReaderDiscoveryModule;
import com.squareup.cardreader.MagSwipeFailureFilter;
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cashdrawer.CashDrawerModule;
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationControllerModule;
import com.squareup.crm.viewcustomerconfiguration.api.DefaultViewCustomerConfiguration;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.jailkeeper.JailKeeperServicesModule;
import com.squareup.location.analytics.LocationAnalyticsModule;
import com.squareup.log.CrashAdditionalLogger;
import com.squareup.loggedout.NoLoggedOutStarter;
import com.squareup.noho.NightModeManager;
import com.squareup.notifications.NoNotificationsModule;
import com.squareup.persistent.PersistentFactory;
import com.squareup.print.PrinterScoutsProvider;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.core.ResultFragment;
import com.squareup.sdk.reader.crm.CustomerCardManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.sdk.reader.hardware.ReaderManager;
import com.squareup.sdk.reader.http.ReaderSdkUserAgentModule;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.sdk.reader.internal.MoneyFormatHelper;
import com.squareup.sdk.reader.internal.MoneyLocaleFormatterDelegate;
import com.squareup.sdk.reader.internal.SdkFactory;
import com.squareup.sdk.reader.internals.BuildConfig;
import com.squareup.sdk.reader.log.ReaderSdkAdditionalCrashLogger;
import com.squareup.securetouch.NoSecureTouchFeatureModule;
import com.squareup.securetouch.NoTouchReportingModule;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.singlesignon.NoSingleSignOnModule;
import com.squareup.statusbar.event.NoStatusBarAppModule;
import com.squareup.ui.LocationActivityBackHandler;
import com.squareup.ui.MainActivityBackHandler;
import com.squareup.ui.main.MainActivity;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.DefaultIntentAvailabilityManager;
import com.squareup.util.IntentAvailabilityManager;
import com.squareup.util.NoAppNameFormatter;
import com.squareup.util.PosSdkVersionName;
import com.squareup.util.ProductVersionName;
import com.squareup.x2.NoSquareDeviceRootModule;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

import java.io.File;

import javax.inject.Singleton;

import javax.inject.Named;

import shadow.mortar.Scoped;

/**
 * Use this to inject dependencies from any module included in the {@link
 * com.squareup.sdk.reader.ReaderSdkAppComponent.Module} or {@link ReaderSdkAppComponent.Real}.
 */
public interface ReaderSdkAppComponent extends SdkFactory, CommonAppComponent {
  /**
   * Fills ResultFragment's injected members only when something calls this with the fragment
   * instance; Dagger does not create fragments, so an uninjected fragment keeps null fields.
   */
  void inject(ResultFragment resultFragment);

  @dagger.Module(includes = {
      JailKeeperServicesModule.class,
      NoLoggedOutStarter.Module.class,
      NoSquareDeviceRootModule.class,
      NoDeepLinkHelper.Module.class,
      NoNotificationsModule.class,
      MagSwipeFailureFilter.NeverFilterMagSwipeFailuresModule.class,
      ExternalCardReaderDiscoveryModule.class,
      NoStatusBarAppModule.class,
      ReaderSdkUserAgentModule.class,
      NoSecureTouchFeatureModule.class,
      NoTouchReportingModule.class,
      NoSingleSignOnModule.class,
      NoAdAnalyticsModule.class,
      AnalyticsModule.class,
      LocationAnalyticsModule.class,
      UseFeatureFlagCatalogIntegrationControllerModule.class,
      CashDrawerModule.class
  }) abstract static class Module {
    // The version code comes from the generated BuildConfig. Since this is an unqualified int
    // binding, every unqualified int dependency in the graph receives this value.
    @Provides static int provideProductVersionCode() {
      return BuildConfig.READER_SDK_RELEASE_VERSION_CODE;
    }

    // Adds an entry to a Dagger map keyed by Class, mapping MainActivity to
    // ReaderSdkMainActivityComponent. A second contribution with the same key to the same map
    // fails the graph at compile time.
    @IntoMap @ClassKey(MainActivity.class) @Provides static Class<?> provideMainActivityComponent() {
      return ReaderSdkMainActivityComponent.class;
    }

    // Gives ApiRequestController the same component class by calling the sibling static method.
    // That is a plain Java call and does not go through Dagger.
    @IntoMap @ClassKey(ApiRequestController.class) @Provides static Class<?> provideApiMainActivityComponent() {
      return provideMainActivityComponent();
    }

    // Rewards redemption and, below, gift card activation are bound to their not-supported
    // variants rather than to working flows.
    @Provides static RedeemRewardsFlow provideRedeemRewardsFlow() {
      return RedeemRewardsFlow.NotSupported.INSTANCE;
    }

    @Provides static GiftCardActivationFlow provideGiftCadActivationFlow() {
      return GiftCardActivationFlow.NOT_SUPPORTED_2;
    }

    // FeatureFlagFeatures is not injected directly; it is built from the injected factory for the
    // READER_SDK vertical.
    @Provides static FeatureFlagFeatures provideFeatureFlagFeatures(FeatureFlagFeatures.Factory factory) {
      return factory.create(FeatureFlagFeatures.Vertical.READER_SDK);
    }

    @Provides static PrinterScoutsProvider noPrinterScouts() {
      return PrinterScoutsProvider.NoPrinterScouts.INSTANCE;
    }

    @Provides static DipperUiErrorDisplayTypeSelector provideDipperUiErrorTypeSelector() {
      return DipperUiErrorDisplayTypeSelector.UseDefaultDisplayType.INSTANCE;
    }

    // Only requests qualified with @Named("openTicketsAsSavedCarts") get this false value; an
    // unqualified Boolean request does not match it.
    @Provides @Named("openTicketsAsSavedCarts") static Boolean provideOpenTicketsAsSavedCarts() {
      return false;
    }

    // @Singleton keeps one cache per component instance. It is built from the graph's unqualified
    // File binding and the persistent factory.
    @Provides @Singleton static LogInResponseCache provideLogInResponseCache(File cacheDir, PersistentFactory persistentFactory) {
      return new DefaultLogInResponseCache(cacheDir, persistentFactory);
    }

    // The version name is a string literal, and nothing here ties it to the BuildConfig version
    // code provided above.
    @Provides @ProductVersionName static String provideProductVersionName() {
      return "1.3.3";
    }

    // In this build the product is the SDK, so the SDK's version name is the product's.
    @Provides @PosSdkVersionName static String providePosSdkVersionName(
        @ProductVersionName String versionName) {
      return versionName;
    }

    // Each @Binds maps an interface to an implementation that Dagger builds through its @Inject
    // constructor. The implementation's own scope annotation decides whether the instance is
    // shared.
    @Binds abstract AuthorizationManager bindAuthenticationClient(RealAuthorizationManager authorizationManager);

    // Unqualified boolean true. Dagger treats primitive and boxed types as one key, so any
    // unqualified boolean or Boolean request gets this value.
    @Provides static boolean provideisReaderSdk() {
      return true;
    }

    @Binds abstract CheckoutManager bindCheckoutManager(IntentCheckoutManager checkoutManager);

    @Binds abstract CustomerCardManager bindCustomerCardManager(IntentCustomerCardManager customerCardManager);

    @Binds abstract AppNameFormatter bindAppNameFormatter(NoAppNameFormatter implementation);

    // Back presses handled through MainActivityBackHandler use the ThrowOnBack variant;
    // LocationActivityBackHandler, bound below, uses CancelActivityOnBackPressed.
    @Binds abstract MainActivityBackHandler bindLocationActivityBackHandler(MainActivityBackHandler.ThrowOnBack implementation);

    @Binds abstract LocationActivityBackHandler bindLocationCanceledHandler(LocationActivityBackHandler.CancelActivityOnBackPressed implementation);

    @Binds abstract ReaderManager bindReaderManagement(IntentReaderManager realReaderSdk);

    @Binds abstract MoneyFormatHelper bindMoneyFormatHelper(MoneyLocaleFormatterDelegate delegate);

    @Binds abstract ViewCustomerConfiguration bindViewCustomerConfiguration(DefaultViewCustomerConfiguration configuration);

    // @IntoSet adds this logger to the set of CrashAdditionalLogger contributions instead of
    // making it the only binding of that type.
    @IntoSet @Binds
    abstract CrashAdditionalLogger bindReaderSdkAdditionalCrashLogger(ReaderSdkAdditionalCrashLogger logger);

    @Binds abstract FirmwareUpdateNotificationServiceStarter provideFirmwareNotifications(FirmwareUpdateNotificationServiceStarter.NoServiceStarter implementation);

    // Adds NightModeManager to the graph's set of Scoped contributions.
    @IntoSet @Binds abstract Scoped provideNightModeManager(NightModeManager implementation);

    // This and the AuthorizationManager binding both resolve to RealAuthorizationManager. Because
    // that class is @Singleton, both reach one instance, so reads from the cache see the currency
    // that the manager stored.
    @Binds abstract CurrencyCodeMemoryCache bindCurrencyCodeMemoryCache(RealAuthorizationManager authorizationManager);
  }

  @dagger.Module abstract static class Real {
    /**
     * The only binding in Real; a graph gets IntentAvailabilityManager from this declaration only
     * if it includes Real.
     */
    @Binds abstract IntentAvailabilityManager provideIntentAvailabilityManager(DefaultIntentAvailabilityManager implementation);
  }
}
