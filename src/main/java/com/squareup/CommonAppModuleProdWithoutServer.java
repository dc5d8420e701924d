/*
 * Dagger module that assembles the production app-level graph without a server module of its own.
 * Its includes list pulls in release versions of the account, catalog, HTTP, REST adapter,
 * logging, experiments and other service modules, and the methods below supply the remaining
 * bindings. None of the static providers carries a scope annotation, so each builds a new object
 * every time it is injected. The two @Binds methods map interfaces onto implementations that
 * Dagger constructs, with no code of their own.
 */
package com.squareup;

import android.app.Application;

import com.squareup.account.AccountModule;
import com.squareup.api.ServicesReleaseModule;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.backgroundjob.notification.NoOpBackgroundJobNotificationManager;
import com.squareup.cardreader.ble.BleAutoConnector;
import com.squareup.cardreader.ble.RealBleAutoConnector;
import com.squareup.cardreader.dipper.FirmwareUpdateModule;
import com.squareup.cogs.CogsServiceReleaseModule;
import com.squareup.customreport.data.service.CustomReportServiceReleaseModule;
import com.squareup.experiments.ExperimentsModule;
import com.squareup.http.HttpReleaseModule;
import com.squareup.log.LogModule;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.minesweeper.MinesweeperModule;
import com.squareup.radiography.FocusedActivityScanner;
import com.squareup.server.RestAdapterReleaseModule;
import com.squareup.server.account.AccountServiceReleaseModule;
import com.squareup.server.account.AccountStatusServiceReleaseModule;
import com.squareup.server.address.AddressServiceReleaseModule;
import com.squareup.server.api.ConnectServiceReleaseModule;
import com.squareup.server.crm.RolodexServiceReleaseModule;
import com.squareup.server.instantdeposits.InstantDepositsServiceReleaseModule;
import com.squareup.swipe.AnalyticsSwipeEventLogger;
import com.squareup.util.NfcAdapterShim;
import com.squareup.util.Overridable;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.Executor;

import shadow.com.squareup.picasso.Cache;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer;

@dagger.Module(includes = {
    AccountModule.Prod.class,
    AccountServiceReleaseModule.class,
    AccountStatusServiceReleaseModule.class,
    AddressServiceReleaseModule.class,
    CogsServiceReleaseModule.class,
    CommonAppModule.Real.class,
    ConnectServiceReleaseModule.class,
    CustomReportServiceReleaseModule.class,
    EventStreamModule.Prod.class,
    ExperimentsModule.Prod.class,
    FirmwareUpdateModule.class,
    HttpReleaseModule.class,
    InstantDepositsServiceReleaseModule.class,
    LogModule.Prod.class,
    MinesweeperModule.Prod.class,
    RestAdapterReleaseModule.class,
    RolodexServiceReleaseModule.class,
    ServicesReleaseModule.class,
    ThumborProdModule.class
})
public abstract class CommonAppModuleProdWithoutServer {
  @Provides static FocusedActivityScanner provideViewHierarchyBuilder() {
    return new FocusedActivityScanner();
  }

  // Delegates to whichever Executor the Overridable holds when this binding is resolved. The value
  // is read once per injection and not tracked afterwards.
  @Provides static Executor provideFileThreadExecutor(Overridable<Executor> executorFactory) {
    return executorFactory.get();
  }

  @Provides static Picasso providePicasso(
      Application application,
      Cache cache,
      EnsureThumborRequestTransformer transformer) {
    // Uses the injected Cache as the image loader's memory cache and turns debug indicators off.
    // Every request passes through the Thumbor transformer before it is loaded.
    return new Picasso.Builder(application)
        .memoryCache(cache)
        .indicatorsEnabled(false)
        .requestTransformer(transformer)
        .build();
  }

  /** Provides the NFC utilities backed by the device's real NFC adapter. */
  @Provides static NfcAdapterShim provideRealNfcUtils() {
    return new NfcAdapterShim.RealNfcUtils();
  }

  // Background job notifications are bound to NoOpBackgroundJobNotificationManager, with a fresh
  // instance for each injection.
  @Provides static BackgroundJobNotificationManager provideJobNotificationManager() {
    return new NoOpBackgroundJobNotificationManager();
  }

  // Any request for BleAutoConnector receives the RealBleAutoConnector that Dagger constructs.
  @Binds abstract BleAutoConnector provideBleAutoConnector(RealBleAutoConnector connector);

  // SwipeEventLogger requests are served by AnalyticsSwipeEventLogger.
  @Binds abstract SwipeEventLogger provideSwipeEventLogger(AnalyticsSwipeEventLogger logger);

}
