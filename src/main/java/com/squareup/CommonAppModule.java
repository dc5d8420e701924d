/*
 * Builds the app-wide Dagger graph: pulls in feature modules, binds interfaces to their
 * implementations, and provides shared infrastructure such as the file I/O thread with the
 * executors, schedulers and thread enforcer built on it, an audio thread executor,
 * SharedPreferences-backed settings, and a crash reporter adapter. The file thread is created and
 * started in provideFileHandlerThread; every file executor, Handler and enforcer here is derived
 * from that HandlerThread or its looper. The nested Real module layers production-only bindings
 * over this one, so a graph built from Real gets everything declared here plus those.
 */
package com.squareup;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.squareup.account.AccountModule;
import com.squareup.accountstatus.AccountStatusModule;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.LoggingHttpProfiler;
import com.squareup.analytics.event.v1.CrashEvent;
import com.squareup.anrchaperone.AnrChaperoneModule;
import com.squareup.api.ServicesCommonModule;
import com.squareup.autocapture.AutoCaptureControlTimer;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.RealBackgroundJobManager;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.broadcasters.RealConnectivityMonitor;
import com.squareup.cardreader.dagger.CardReaderStoreModule;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.core.location.LocationModule;
import com.squareup.core.location.providers.AddressProvider;
import com.squareup.core.location.providers.GeocoderProvider;
import com.squareup.crashnado.CrashnadoReporter;
import com.squareup.eventstream.CommonProperties;
import com.squareup.experiments.ExperimentsModule;
import com.squareup.experiments.ServerExperiments;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.foregroundservice.RealForegroundServiceStarter;
import com.squareup.gson.GsonModule;
import com.squareup.gson.WireGson;
import com.squareup.http.HttpProfiler;
import com.squareup.http.UrlRedirectSetting;
import com.squareup.http.interceptor.InterceptorModule;
import com.squareup.location.analytics.LocationAnalyticsModule;
import com.squareup.log.BugsnagAdditionalMetadataLogger;
import com.squareup.log.CrashAdditionalLogger;
import com.squareup.log.CrashReporter;
import com.squareup.log.LogModule;
import com.squareup.log.OhSnapLogger;
import com.squareup.log.UUIDGenerator;
import com.squareup.logging.RemoteLog;
import com.squareup.minesweeper.MinesweeperModule;
import com.squareup.money.MoneyModule;
import com.squareup.notification.NotificationWrapper;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.persistent.DefaultPersistentFactory;
import com.squareup.persistent.PersistentFactory;
import com.squareup.queue.QueueRootModule;
import com.squareup.queue.QueueService;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.radiography.FocusedActivityScanner;
import com.squareup.radiography.Xrays;
import com.squareup.receiving.SessionExpiredHandlerModule;
import com.squareup.server.RestAdapterCommonModule;
import com.squareup.server.RetrofitModule;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSharedPreferencesModule;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.StringLocalSetting;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.ServerSettingsModule;
import com.squareup.text.TextModule;
import com.squareup.ui.login.PostInstallEncryptedEmail;
import com.squareup.ui.login.RealPostInstallEncryptedEmail;
import com.squareup.ui.systempermissions.SystemPermissionsChecker;
import com.squareup.util.AndroidLeaks;
import com.squareup.util.AndroidModule;
import com.squareup.util.AudioThread;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Executors;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Main;
import com.squareup.util.MainThread;
import com.squareup.util.Overridable;
import com.squareup.util.RealDevice;
import com.squareup.util.Res;
import com.squareup.util.SerialExecutor;
import com.squareup.util.SystemProperties;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.ThreadEnforcers;
import com.squareup.util.ToastFactory;
import com.squareup.wavpool.swipe.HeadsetModule;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.concurrent.Executor;

import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import shadow.com.google.gson.Gson;
import shadow.com.squareup.picasso.Cache;
import shadow.com.squareup.picasso.LruCache;
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer;
import shadow.com.squareup.picasso.pollexor.PollexorRequestTransformer;
import shadow.com.squareup.pollexor.Thumbor;
import shadow.com.squareup.sqlbrite3.SqlBrite;
import shadow.mortar.Scoped;

/**
 * Every binding from these included modules joins this graph, and through Real's include also the
 * production graph.
 */
@dagger.Module(includes = {
    AccountModule.class,
    AccountStatusModule.class,
    ActivityComponentModule.class,
    AndroidModule.class,
    AnrChaperoneModule.class,
    AppBootstrapModule.class,
    CardReaderStoreModule.class,
    CommonUserAgentModule.class,
    DeviceSettingsModule.class,
    DeviceSharedPreferencesModule.class,
    EventStreamModule.class,
    ExperimentsModule.class,
    ForAppScopedModule.class,
    GsonModule.class,
    HeadsetModule.class,
    InterceptorModule.class,
    LocationModule.class,
    LocationAnalyticsModule.class,
    LogModule.class,
    MinesweeperModule.class,
    MoneyModule.class,
    QueueRootModule.class,
    RestAdapterCommonModule.class,
    RetrofitModule.class,
    ServerSettingsModule.class,
    ServicesCommonModule.class,
    SessionExpiredHandlerModule.class,
    TextModule.class,
    TransactionLedgerModule.LoggedOut.class,
})
public abstract class CommonAppModule {
  // Serves both as the @Named qualifier and as the SharedPreferences key, so the two always match.
  private static final String ONBOARD_REDIRECT_PATH = "onboard_redirect_avt";

  @Provides @Named("viewHierarchy")
  static String provideViewHierarchy(FocusedActivityScanner activityScanner) {
    // Scans all windows first; only when that yields an empty string does it fall back to scanning
    // the focused activity, so a non-empty window dump always wins.
    String hierarchy = Xrays.create().scanAllWindows();
    return (hierarchy.length() == 0)
        ? activityScanner.scanFocusedActivity()
        : hierarchy;
  }

  // Injection sites must use @Named with this same constant to receive this setting rather than
  // another String LocalSetting.
  @Provides @Named(ONBOARD_REDIRECT_PATH) static LocalSetting<String> provideOnboardRedirectPath(
      SharedPreferences preferences) {
    return new StringLocalSetting(preferences, ONBOARD_REDIRECT_PATH);
  }

  @Provides static BadBus provideBadBus() {
    return new BadBus();
  }

  /**
   * {@link BadEventSink} is a lightweight API that BadBus implements. We recommend using the
   * narrowest interface necessary.
   */
  @Binds abstract BadEventSink provideBadEventSink(BadBus badBus);

  @Provides static Clock provideClock() {
    return Clock.DEFAULT;
  }

  // ActivityListener is the implementation behind ForegroundActivityProvider, so its main-thread
  // check applies to every injected provider.
  @Binds abstract ForegroundActivityProvider foregroundActivityProvider(
      ActivityListener activityListener);

  // Takes the Gson qualified with @WireGson, not the unqualified Gson from provideRegisterGson,
  // together with the file executor and MainThread.
  @Provides static PersistentFactory providePersistentFactory(@WireGson Gson gson,
      Executor fileThreadExecutor, MainThread mainThread) {
    return new DefaultPersistentFactory(gson, fileThreadExecutor, mainThread);
  }

  @Provides static HandlerThread provideFileHandlerThread() {
    // File I/O is done off the main thread, at a slightly reduced priority.
    HandlerThread thread = new HandlerThread("Sq-FileIO", Process.THREAD_PRIORITY_BACKGROUND);
    // The thread must be started before getLooper is read, because HandlerThread.getLooper returns
    // null for a thread that is not alive; the looper is needed here and by every Handler built
    // from this thread.
    thread.start();
    AndroidLeaks.flushStackLocalLeaks(thread.getLooper());
    return thread;
  }

  // Exposes the same HandlerThread as a plain Thread so provideFileThreadEnforcer can check
  // against it.
  @Provides static Thread provideFileThread(HandlerThread handlerThread) {
    return handlerThread;
  }

  // Adapts the file executor to an RxJava 1 Scheduler; provideFileScheduler does the same for
  // RxJava 2, so both Rx versions schedule file work onto one executor.
  @Provides static Scheduler provideFileSchedulerRx1(Executor fileThreadExecutor) {
    return Schedulers.from(fileThreadExecutor);
  }

  @Provides static io.reactivex.Scheduler provideFileScheduler(
      Executor fileThreadExecutor) {
    return io.reactivex.schedulers.Schedulers.from(fileThreadExecutor);
  }

  // Wraps the serial file executor in Overridable rather than exposing it directly.
  @Provides static Overridable<Executor> provideOverridableFileThreadExecutor(
      SerialExecutor fileThreadExecutor) {
    return new Overridable<>(fileThreadExecutor);
  }

  @Provides static SerialExecutor provideSerialFileThreadExecutor(HandlerThread handlerThread) {
    // The Handler is bound to the file thread's looper, so every task submitted to this executor
    // runs on that one thread in order.
    return Executors.stoppableHandlerExecutor(new Handler(handlerThread.getLooper()), true);
  }

  @Provides static ThreadEnforcer provideFileThreadEnforcer(
      Provider<Thread> fileThread) {
    // Receives a Provider rather than the Thread itself, and passes that provider on to the
    // enforcer.
    return ThreadEnforcers.enforcerForThread(fileThread);
  }

  /**
   * Background thread for processing headphone input streams into swipes.
   */
  @Provides @AudioThread static SerialExecutor provideSerialAudioThreadExecutor() {
    // A separate thread at default priority, so swipe decoding does not share a queue with file
    // I/O; it is started before its looper is read, for the same reason as the file thread.
    HandlerThread thread = new HandlerThread("Audio Thread");
    thread.start();
    return Executors.stoppableHandlerExecutor(new Handler(thread.getLooper()), true);
  }

  @Binds abstract Device provideDevice(RealDevice device);

  @Binds abstract ConnectivityMonitor provideConnectivityMonitor(
      RealConnectivityMonitor connectivityMonitor);

  // Analytics supplies the common properties attached to event stream events.
  @Binds abstract CommonProperties provideEventStreamCommonProperties(Analytics analytics);

  @Provides static Gson provideRegisterGson() {
    // This unqualified Gson comes from RegisterGsonProvider and is distinct from the @WireGson
    // instance used for persistence.
    return RegisterGsonProvider.gson();
  }

  @Provides static SqlBrite provideSqlBrite() {
    return new SqlBrite.Builder().build();
  }

  @Provides static AddressProvider provideAddressProvider(Application application,
      @Main Scheduler scheduler) {
    // Geocoding results are delivered on the @Main RxJava 1 scheduler passed in here.
    return new GeocoderProvider(application, scheduler);
  }

  @Provides static Cache providePicassoMemoryCache(Application application) {
    // The memory cache is built from the Application context.
    return new LruCache(application);
  }

  @Binds
  abstract BackgroundJobManager provideBackgroundJobManager(
      RealBackgroundJobManager realBackgroundJobManager);

  @Binds
  abstract PostInstallEncryptedEmail providePostInstallEncryptedEmail(
      RealPostInstallEncryptedEmail implementation);

  @Provides static UUIDGenerator providesUUIDGenerator() {
    return new UUIDGenerator.Impl();
  }

  @Binds abstract QueueServiceStarter provideQueueServiceStarter(
      QueueService.Starter starter);

  // @IntoSet adds this logger to the multibound set of CrashAdditionalLogger instead of binding a
  // single one.
  @Binds @IntoSet abstract CrashAdditionalLogger bindBugsnagAdditionalMetadataLogger(BugsnagAdditionalMetadataLogger impl);

  @Provides static LibraryLoader.NativeLibraryLogger provideNativeLibraryLogger(
      OhSnapLogger logger) {
    // Forwards every native library loader message to OhSnapLogger under the NATIVE_LIBRARY event
    // type.
    return message -> logger.log(OhSnapLogger.EventType.NATIVE_LIBRARY, message);
  }

  @Provides static CrashnadoReporter provideCrashnadoReporter(Analytics analytics,
      CrashReporter crashReporter, final OhSnapLogger ohSnapLogger) {
    return new CrashnadoReporter() {
      @Override public void logCrashnadoState(String message) {
        ohSnapLogger.log(OhSnapLogger.EventType.CRASH_REPORTER, message);
      }

      @Override public void reportCrash(Throwable t, String logs) {
        ohSnapLogger.log(OhSnapLogger.EventType.CRASH_REPORTER, "Reporting previous native crash");
        // The crash is first logged synchronously to analytics and only then handed to the crash
        // reporter as a minidump tagged "crashnado".
        analytics.logCrashSync(CrashEvent.posNativeCrash(t));
        crashReporter.crashnadoMiniDump(t, "crashnado", logs);
      }

      @Override public void failedToInstall(Throwable t) {
        ohSnapLogger.log(OhSnapLogger.EventType.CRASH_REPORTER, t.getMessage());

        // Wrapping in a new RuntimeException gives the remote warning a stack trace from this
        // point, with the install failure kept as its cause.
        RemoteLog.w(new RuntimeException("Could not install Crashnado", t));
      }

      @Override public void preparingIllegalStack(String methodName) {
        ohSnapLogger.log(OhSnapLogger.EventType.CRASH_REPORTER, "Preparing illegal stack on " + methodName);

        // Logged as a warning only; nothing is thrown here, so the call that follows proceeds and
        // its failure surfaces there.
        RemoteLog.w(new RuntimeException(
            "Crashnado was not installed, prepareStack called illegally. "
                + "Expect an UnsatisfiedLinkError shortly."));
      }
    };
  }

  @Provides static SystemProperties provideX2SystemProperties() {
    return new SystemProperties();
  }

  // Adds ServerExperiments to the multibound set of Scoped, so it receives enter and exit scope
  // callbacks from whoever consumes that set.
  @Binds @IntoSet abstract Scoped provideServerExperiments(ServerExperiments serverExperiments);

  @Provides static EnsureThumborRequestTransformer provideEnsureThumbor(Thumbor thumbor) {
    // The Pollexor transformer is wrapped by EnsureThumborRequestTransformer, and both get the
    // same Thumbor instance.
    PollexorRequestTransformer delegate = new PollexorRequestTransformer(thumbor);
    return new EnsureThumborRequestTransformer(delegate, thumbor);
  }

  @Provides static UrlRedirectSetting provideUrlRedirectSetting(Features features) {
    // The lambda reads the USE_API_URL_LIST feature on each call, so a change in Features takes
    // effect without rebuilding this setting.
    return () -> features.isEnabled(Features.Feature.USE_API_URL_LIST);
  }

  // The profiler type argument is left as a wildcard, so injection sites must ask for
  // HttpProfiler<?>.
  @Binds abstract HttpProfiler<?> provideHttpProfiler(LoggingHttpProfiler loggingHttpProfiler);

  @Provides @Named("latest-api-sequence-uuid")
  static LocalSetting<String> provideLatestApiSequenceUuid(SharedPreferences preferences) {
    // As with the onboarding path, the named qualifier and the preference key are the same string
    // literal.
    return new StringLocalSetting(preferences, "latest-api-sequence-uuid");
  }

  // Includes CommonAppModule plus permission checking and the real toast factory, so a graph built
  // from Real gets every common binding along with these.
  @dagger.Module(includes = {
      CommonAppModule.class,
      SystemPermissionsChecker.Module.class,
      ToastFactory.RealModule.class
  })
  public abstract static class Real {
    @Provides static AutoCaptureControlTimer provideAutoCaptureControlTimer() {
      // Returns the REAL constant of AutoCaptureControlTimer for the production graph.
      return AutoCaptureControlTimer.REAL;
    }

    @Provides
    static ForegroundServiceStarter provideForegroundServiceStarter(Application application,
        OhSnapLogger ohSnapLogger, Res res, NotificationWrapper notificationWrapper,
        MainThread mainThread) {
      // QueueService.class is passed as the service class the starter works with, alongside the
      // notification and threading dependencies it needs.
      return new RealForegroundServiceStarter(application, ohSnapLogger, res, notificationWrapper,
          mainThread, QueueService.class);
    }
  }
}
