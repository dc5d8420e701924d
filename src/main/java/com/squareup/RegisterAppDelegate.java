/*
 * Bootstraps the application process. onCreate first checks that the installed package is
 * consistent and exits the process if it is not, then installs a process-wide crash handler,
 * builds the app-wide dependency component and root Mortar scope, and fills this object's injected
 * fields from it. Registering this object in the root scope runs onEnterScope, which starts card
 * reader and settings services and subscribes to login state. A login with no logged-in scope yet
 * builds a child scope with its own component, and a logout destroys it. getSystemService exposes
 * root-scope services through the wrapped application context, so injected fields stay null until
 * createAppScope reaches inject().
 */
package com.squareup;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.accessibility.AccessibilityEnabledEvent;
import com.squareup.account.DefaultLogInResponseCache;
import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.DeepLinkHelper;
import com.squareup.analytics.GooglePlayServicesAvailabilityEvent;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.analytics.event.v1.NotificationChannelEvent;
import com.squareup.anrchaperone.AnrChaperone;
import com.squareup.anrchaperone.ApplicationNotResponding;
import com.squareup.api.ReaderSdkInitEvent;
import com.squareup.api.rpc.RequestBatch;
import com.squareup.app.HasOnCreate;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.common.bootstrap.BuildConfig;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.leakcanary.ScopedRefWatcher;
import com.squareup.log.BugsnagCrashReporter;
import com.squareup.log.CrashReporter;
import com.squareup.log.MainThreadBlockedLogger;
import com.squareup.log.OhSnapBusBoy;
import com.squareup.log.OhSnapEvent;
import com.squareup.log.OhSnapLogger;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionIds;
import com.squareup.log.RegisterExceptionHandler;
import com.squareup.logging.Loggers;
import com.squareup.logging.RemoteLog;
import com.squareup.logging.RemoteLogger;
import com.squareup.ms.MsFactory;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.protos.client.flipper.GetTicketRequest;
import com.squareup.protos.client.flipper.GetTicketResponse;
import com.squareup.protos.client.flipper.SafetyNetStartAttestationResponse;
import com.squareup.protos.client.tickets.v2.ListResponse;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.internal.AppBootstrap;
import com.squareup.sdk.reader.internal.SdkFactory;
import com.squareup.settings.DeviceSettingsSettingsInitializer;
import com.squareup.swipe.RecorderErrorReporterListener;
import com.squareup.toast.ToastTokenFix;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.AndroidLeaks;
import com.squareup.util.MortarScopes;
import com.squareup.util.Preconditions;
import com.squareup.util.X2Build;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.NotImplementedError;
import kotlin.Unit;

import shadow.com.bugsnag.android.Severity;
import shadow.com.squareup.mortar.AppContextWrapper;
import shadow.com.squareup.mortar.AppServiceProvider;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

public class RegisterAppDelegate
        implements LoggedInMortarContext, Scoped, AppDelegate, AppBootstrap, AppServiceProvider,
        HasOnCreate {

  /**
   * Static and shared by every delegate in the process: installExceptionHandler creates it only
   * while it is null, so a later delegate reuses the first reporter. It must be set before
   * warmUpProtoClasses, which logs through it.
   */
  protected static volatile CrashReporter crashReporter;

  /**
   * Thrown by getLoggedInMortarScope, and so by getLoggedInComponent, whenever no logged-in scope
   * exists.
   */
  public static class NotLoggedInException extends IllegalStateException {
  }

  /* Uptime at which this class was loaded, used as the process startup time. */
  private static final long processStartupUptimeMs = SystemClock.uptimeMillis();

  /**
   * Set by createAppScope and nulled by destroyApplicationScope; getSystemService returns null
   * while it is null.
   */
  private MortarScope applicationScope;
  /**
   * Non-null only between a handled login and the next logout; onAuthenticated builds it as a
   * child of applicationScope.
   */
  private MortarScope loggedInScope;
  /**
   * Cleared in onExitScope, so getSdkFactory returns null once the root scope is destroyed.
   */
  private volatile CommonAppComponent appComponent;

  protected final Application application;

  private final Class<? extends CommonAppComponent> appComponentClass;
  /**
   * Only forwarded into AppBootstrapModule when the app scope is built.
   */
  private final boolean emailSupportLedgerEnabled;
  private RegisterExceptionHandler exceptionHandler;

  /**
   * Injected fields are filled by inject() partway through createAppScope; code that runs earlier
   * in onCreate cannot rely on them.
   */
  @Inject ForegroundServiceStarter foregroundServiceStarter;
  @Inject LegacyAuthenticator authenticator;
  @Inject OhSnapLogger ohSnapLogger;
  @Inject OhSnapBusBoy ohSnapBusBoy;
  @Inject QueueServiceStarter queueServiceStarter;
  @Inject Analytics analytics;
  @Inject AnrChaperone anrChaperone;
  @Inject BadBus bus;
  @Inject EventstreamV2 eventStreamV2;
  @Inject MsFactory msFactory;
  @Inject Set<Scoped> appScopedItems;
  @Inject ReaderEventLogger readerEventLogger;
  @Inject RemoteLogger remoteLogger;
  @Inject ReaderSessionIds readerSessionIds;
  @Inject MainThreadBlockedLogger mainThreadBlockedLogger;
  @Inject CardReaderOracle cardReaderOracle;
  @Inject CardReaderHub cardReaderHub;
  @Inject CardReaderListeners cardReaderListeners;
  @Inject DeviceSettingsSettingsInitializer deviceSettingsSettingsInitializer;
  @Inject LibraryLoader libraryLoader;
  @Inject RecorderErrorReporterListener recorderErrorReporterListener;
  @Inject NotificationWrapper notificationWrapper;
  @Inject DeepLinkHelper deepLinkHelper;
  @Inject PersistentAccountStatusService persistentAccountStatusService;
  /**
   * When true, onCreate finishes by logging a ReaderSdkInitEvent carrying the process start
   * uptime.
   */
  @Inject boolean isReaderSdk;

  /**
   * Created in onCreate before createAppScope, because the bootstrap module receives it and
   * createAppScope registers listeners on it.
   */
  private ActivityListener activityListener;

  private static final String BETA_BUILD_TYPE = "beta";

  public RegisterAppDelegate(
      Application application, Class<? extends CommonAppComponent> appComponentClass
  ) {
    // Delegates with emailSupportLedgerEnabled set to false.
    this(application, appComponentClass, false);
  }

  public RegisterAppDelegate(
      Application application, Class<? extends CommonAppComponent> appComponentClass,
      boolean emailSupportLedgerEnabled) {
    this.application = application;
    this.appComponentClass = appComponentClass;
    this.emailSupportLedgerEnabled = emailSupportLedgerEnabled;

    // Wrap the application context, so AppContextWrapper.appContext() works.
    AppContextWrapper.install(application, this);
  }

  @Override public void onCreate() {
    // Runs before any other setup, so a broken install exits before scopes or services are
    // created.
    jumpShipWhenAppIsSinking();
    if (X2Build.isSquareDevice()) {
      Timber.plant(new Timber.DebugTree());
    }

    // Installed before warmUpProtoClasses, which needs crashReporter to be non-null, and before
    // scope creation, so failures there reach the handler.
    exceptionHandler = installExceptionHandler();
    warmUpProtoClasses();
    warmUpGson();
    AndroidThreeTen.init(application);

    activityListener = new ActivityListener();
    application.registerActivityLifecycleCallbacks(activityListener);

    AndroidLeaks.plugLeaks(application);

    createAppScope();
    // deepLinkHelper is an injected field, so it can only be used after createAppScope has run
    // inject().
    deepLinkHelper.init();


    // When the chaperone reports the main thread as not responding, this logs an analytics error
    // and a remote warning; Unit is returned to satisfy the Kotlin function type.
    anrChaperone.supervise(() -> {
      analytics.logError(RegisterErrorName.APPLICATION_NOT_RESPONDING);
      RemoteLog.w(new ApplicationNotResponding());
      return Unit.INSTANCE;
    });

    // Notification channels exist only from API 26 (O) onward, so channel creation and logging are
    // skipped on older releases.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      notificationWrapper.createDefaultNotificationChannels(application, Channels.values());
      logNotificationChannelAttributes(application);
    }
    ToastTokenFix.swallowToastBadTokenExceptions();

    if (isReaderSdk) {
      analytics.logEvent(new ReaderSdkInitEvent(application, processStartupUptimeMs));
    }
  }

  /**
   * Logs one analytics event per system channel whose id Channels recognizes; channels with any
   * other id are skipped.
   */
  private void logNotificationChannelAttributes(Context context) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
      if (Channels.getChannelById(channel.getId()) != null) {
        analytics.logEvent(new NotificationChannelEvent(channel));
      }
    }
  }

  /** Reports and exits the process when the installed app is in an inconsistent state. */
  private void jumpShipWhenAppIsSinking() {
    // The install is treated as broken when resources are null, when package info cannot be read,
    // or, if the app_version_code_should_match flag is true, when the installed versionCode
    // differs from the build's constant.
    boolean appIsSinking = false;
    String reason = null;

    final Resources resources = application.getResources();
    if (resources == null) {
      appIsSinking = true;
      reason = "RA-13765: null resources";
    } else if (resources.getBoolean(R.bool.app_version_code_should_match)) {
      try {
        final PackageManager pm = application.getPackageManager();
        final PackageInfo info = pm.getPackageInfo(application.getPackageName(), 0);

        if (info.versionCode != BuildConfig.REGISTER_VERSION_CODE) {
          appIsSinking = true;
          reason = "RA-13706: incorrect version code";
        }
      } catch (PackageManager.NameNotFoundException e) {
        appIsSinking = true;
        reason = "Could not get package info";
      }
    }
    if (appIsSinking) {
      final IllegalStateException throwable = new IllegalStateException(reason);
      // The latch lets this thread wait for the background report without blocking forever.
      final CountDownLatch latch = new CountDownLatch(1);

      // Blocking notify on a separate thread, so the report can be sent before exiting.
      new Thread(() -> {
        BugsnagCrashReporter.createBugsnagClient(application)
            .notifyBlocking(throwable, Severity.WARNING);
        latch.countDown();
      }, "Sq-bugsnag-appsinking-notify").start();

      // Wait at most four seconds for the report.
      try {
        // Returns as soon as the report thread counts down or after four seconds, whichever comes
        // first; a report still in flight at that point is abandoned.
        latch.await(4, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        // Exit anyway.
      }

      Log.d("Square", "The Android system did not correctly update the app. Restarting.");
      System.exit(10);
    }
  }

  /**
   * Order matters: the component is created and its card reader factory initialized, then the root
   * scope is built with the component as a service, the exception handler receives the component,
   * and only then are fields injected. Registering this object last runs onEnterScope, which
   * relies on every injected field.
   */
  protected void createAppScope() {
    List<Object> appScopeModules =
        Collections.singletonList(new AppBootstrapModule(application, this, processStartupUptimeMs,
            crashReporter, activityListener, emailSupportLedgerEnabled));

    appComponent = Components.createComponent(appComponentClass, appScopeModules);
    appComponent.cardReaderFactory().initialize(appComponent);

    MortarScope.Builder builder = MortarScope.buildRootScope();
    ScopedRefWatcher.addService(builder);
    Components.addAsScopeService(builder, appComponent);
    applicationScope = builder.build(AppScope.class.getSimpleName());

    exceptionHandler.resolveDependencies(appComponent);

    // inject() finds the component through the app context, which reaches getSystemService and so
    // applicationScope; the scope must already be built here.
    inject();

    Loggers.installRemote(Preconditions.nonNull(remoteLogger, "remoteLogger"));

    // Both bus registrations are disposed when the root scope exits, so they live exactly as long
    // as it does.
    MortarScopes.disposeOnExit(applicationScope, ohSnapBusBoy.registerOnBus(bus));
    MortarScopes.disposeOnExit(applicationScope, recorderErrorReporterListener.registerOnBus(bus));

    applicationScope.register(this);

    activityListener.registerForegroundBackgroundListener(mainThreadBlockedLogger);
    activityListener.registerForegroundBackgroundListener(foregroundServiceStarter);

    // The logger is handed to the listeners before it is initialized.
    cardReaderListeners.setReaderEventLogger(readerEventLogger);
    readerEventLogger.initialize();
  }

  protected void inject() {
    // Resolves the component through the application context rather than the appComponent field,
    // so it requires applicationScope to hold the component service.
    final CommonAppComponent component =
        Components.component(AppContextWrapper.appContext(), CommonAppComponent.class);
    component.inject(this);
  }

  /**
   * Destroying the scope runs onExitScope, which clears appComponent. A second call skips the
   * destroy but still unregisters the listeners.
   */
  protected void destroyApplicationScope() {
    if (applicationScope != null) {
      applicationScope.destroy();
      applicationScope = null;
    }
    // These run even when no scope was present, so a repeated call still leaves both listeners
    // unregistered.
    activityListener.unregisterForegroundBackgroundListener(mainThreadBlockedLogger);
    activityListener.unregisterForegroundBackgroundListener(foregroundServiceStarter);
  }

  @Override
  public Object getSystemService(final String name) {
    Object result;

    // Answered before the null and scope checks, so the delegate itself is found even before
    // createAppScope or after the scope is destroyed.
    if (AppDelegate.Locator.isAppDelegateService(name)) {
      //Return the AppDelegate itself
      return this;
    }

    if (name == null) {
      RemoteLog.w(new IllegalArgumentException("No name specified for a service"));
      return null;
    }

    // The hasService check means unknown names, or any name while no scope exists, yield null
    // rather than an exception from getService.
    if (applicationScope == null || !applicationScope.hasService(name)) {
      return null;
    }

    result = applicationScope.getService(name);

    return result;
  }

  protected CrashReporter createCrashReporter() {
    // Overridable factory; installExceptionHandler calls it only while the static reporter is
    // null, so at most once per process in normal use.
    return new BugsnagCrashReporter(application);
  }

  /**
   * Builds the Gson adapter for the cached log in data on a background thread, so it is ready
   * when first needed.
   */
  private void warmUpGson() {
    new Thread(() -> {
      RegisterGsonProvider.gson().getAdapter(DefaultLogInResponseCache.CachedData.class);
    }, "Sq-warm-up-gson").start();
  }

  private void warmUpProtoClasses() {
    // Every API level other than 21 returns here.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
      return;
    }
    // On Lollipop, touch these proto adapters early and record them as crash breadcrumbs.
    crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.SAMSUNG_CRASH,
        OhSnapEvent.Orientation.UNKNOWN, RequestBatch.ADAPTER.toString()));
    crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.SAMSUNG_CRASH,
        OhSnapEvent.Orientation.UNKNOWN, GetTicketRequest.ADAPTER.toString()));
    crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.SAMSUNG_CRASH,
        OhSnapEvent.Orientation.UNKNOWN, GetTicketResponse.ADAPTER.toString()));
    crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.SAMSUNG_CRASH,
        OhSnapEvent.Orientation.UNKNOWN, ListResponse.ADAPTER.toString()));
    crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.SAMSUNG_CRASH,
        OhSnapEvent.Orientation.UNKNOWN, SafetyNetStartAttestationResponse.ADAPTER.toString()));
  }

  /**
   * Runs when createAppScope registers this object in the root scope; everything registered or
   * subscribed here ends when that scope exits.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // Ties the reader attach listener to the scope: added on enter, removed on exit.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        cardReaderHub.addCardReaderAttachListener(readerSessionIds);
      }

      @Override public void onExitScope() {
        cardReaderHub.removeCardReaderAttachListener(readerSessionIds);
      }
    });
    // Each PaymentApproved dipper event ends the EMV session id for the reader it names; the
    // subscription is dropped when the scope exits.
    MortarScopes.unsubscribeOnExit(scope,
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.PaymentApproved.class)
            .subscribe(
                paymentApproved -> readerSessionIds.onEmvPaymentTerminated(
                    new CardReader.Id(paymentApproved.getCardReaderId()))));

    cardReaderOracle.initialize();
    deviceSettingsSettingsInitializer.initialize();
    libraryLoader.load();

    // The MS factory is initialized only on devices where isSquareDevice is false.
    if (!X2Build.isSquareDevice()) {
      msFactory.initialize();
    }

    // Each injected Scoped item joins the root scope so it enters and exits with it.
    for (Scoped item : appScopedItems) {
      scope.register(item);
    }

    scope.register(authenticator);
    // LoggedIn with no logged-in scope builds one and informs the account status service; LoggedIn
    // with a scope already present logs a warning and keeps the existing scope. LoggedOut destroys
    // any remaining scope, and any other state type throws NotImplementedError.
    MortarScopes.disposeOnExit(scope, authenticator.loggedInStatus().subscribe(loginState -> {
      if (loginState instanceof LoggedInStatusProvider.LoggedInStatus.LoggedIn) {
        if (loggedInScope != null) {
          RemoteLog.w(new RuntimeException("Unexpected double log in"));
          return;
        }
        onAuthenticated();
        persistentAccountStatusService.onLoggedIn();
      } else if (loginState instanceof LoggedInStatusProvider.LoggedInStatus.LoggedOut) {
        if (loggedInScope != null) {
          ohSnapLogger.log(OhSnapLogger.EventType.DESTROY_SCOPE,
              " killing orphan scope " + loggedInScope.getName());
          loggedInScope.destroy();
          loggedInScope = null;
        }
      } else {
        throw new NotImplementedError("Missing implementation for " + loginState);
      }
    }));

    queueServiceStarter.startWaitingForForeground("Square app is running");
  }

  /**
   * Called when applicationScope is destroyed; clearing appComponent makes getSdkFactory return
   * null afterward.
   */
  @Override public void onExitScope() {
    cardReaderOracle.destroy();
    appComponent = null;
  }

  @Override public long getProcessStartupUptime() {
    return processStartupUptimeMs;
  }

  /**
   * Requires applicationScope, since the logged-in scope is built as its child and destroyed with
   * it.
   */
  protected void onAuthenticated() {
    eventStreamV2.log(new AccessibilityEnabledEvent(application));
    eventStreamV2.log(new GooglePlayServicesAvailabilityEvent(application));
    CommonLoggedInComponent component =
        Components.component(AppContextWrapper.appContext(),
            CommonAppComponent.class).loggedInComponent();
    MortarScope.Builder builder = applicationScope.buildChild();
    Components.addAsScopeService(builder, component);
    loggedInScope = builder.build(LoggedInScope.class.getSimpleName());

    // The logged-in component is watched for leaks once its scope is built.
    ScopedRefWatcher.watchForLeaks(loggedInScope, component);

    LoggedInScopeRunner loggedInScopeRunner = component.loggedInScopeRunner();
    // Registering the runner makes it enter now and exit when the logged-in scope is destroyed on
    // logout.
    loggedInScope.register(loggedInScopeRunner);
  }

  @Override public boolean isLoggedIn() {
    return authenticator.isLoggedIn();
  }

  @Override public com.squareup.sdk.reader.internal.SdkFactory getSdkFactory() {
    // The cast expects the app component class to also implement SdkFactory; a null component
    // gives null.
    return (com.squareup.sdk.reader.internal.SdkFactory) appComponent;
  }

  /**
   * The first call creates the reporter and a handler wrapping whatever default handler was
   * already set; later calls return the current default handler cast back, expecting it to be the
   * one installed earlier.
   */
  private RegisterExceptionHandler installExceptionHandler() {
    if (crashReporter == null) {
      crashReporter = createCrashReporter();
      RegisterExceptionHandler exceptionHandler =
          createExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), crashReporter,
              notificationWrapper);
      Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
      return exceptionHandler;
    } else {
      // Reuse the handler already installed in this process.
      return (RegisterExceptionHandler) Thread.getDefaultUncaughtExceptionHandler();
    }
  }

  /**
   * Overridable; the returned handler wraps the previous system handler passed in.
   */
  protected RegisterExceptionHandler createExceptionHandler(
      Thread.UncaughtExceptionHandler systemUncaughtExceptionHandler, CrashReporter crashReporter,
      NotificationWrapper notificationWrapper) {
    return new RegisterExceptionHandler("5.19.1", systemUncaughtExceptionHandler,
        application, crashReporter, notificationWrapper);
  }

  @Override public MortarScope getLoggedInMortarScope() {
    if (loggedInScope == null) {
      throw new NotLoggedInException();
    }

    return loggedInScope;
  }

  /**
   * Throws NotLoggedInException when no logged-in scope exists, instead of returning null.
   */
  @Override public <T> T getLoggedInComponent(final Class<T> componentKlass) {
    return Components.component(getLoggedInMortarScope(), componentKlass);
  }

  @Override public OhSnapLogger getOhSnapLogger() {
    return ohSnapLogger;
  }
}
