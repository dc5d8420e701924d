package com.squareup;

import android.app.Application;
import com.squareup.log.CrashReporter;
import com.squareup.sdk.reader.internal.AppBootstrap;
import com.squareup.settings.server.FeatureFlagFeatures;
import dagger.Provides;

/**
 * The bindings the app needs before anything else starts: what the application delegate made
 * itself before it built the app component.
 */
@dagger.Module
public class AppBootstrapModule {
  private final Application application;
  private final AppBootstrap appBootstrap;
  private final CrashReporter crashReporter;
  private final ActivityListener activityListener;
  private final boolean emailSupportLedgerEnabled;

  public AppBootstrapModule(Application application, AppBootstrap appBootstrap,
      long processStartupUptimeMs, CrashReporter crashReporter,
      ActivityListener activityListener, boolean emailSupportLedgerEnabled) {
    this.application = application;
    this.appBootstrap = appBootstrap;
    this.crashReporter = crashReporter;
    this.activityListener = activityListener;
    this.emailSupportLedgerEnabled = emailSupportLedgerEnabled;
  }

  @Provides Application provideApplication() {
    return application;
  }

  @Provides AppBootstrap provideAppBootstrap() {
    return appBootstrap;
  }

  /** The bootstrap the app hands in is its delegate too (RegisterAppDelegate is both). */
  @Provides AppDelegate provideAppDelegate() {
    return (AppDelegate) appBootstrap;
  }

  @Provides CrashReporter provideCrashReporter() {
    return crashReporter;
  }

  @Provides ActivityListener provideActivityListener() {
    return activityListener;
  }

  @Provides @FeatureFlagFeatures.EmailSupportLedgerEnabled boolean provideEmailSupportLedgerEnabled() {
    return emailSupportLedgerEnabled;
  }
}
