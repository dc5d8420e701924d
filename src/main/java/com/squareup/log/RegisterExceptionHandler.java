package com.squareup.log;

import android.app.Application;
import com.squareup.CommonAppComponent;
import com.squareup.notification.NotificationWrapper;

/**
 * The process's uncaught exception handler: it leaves the crash as the crash reporter's last
 * breadcrumb (with the app version, the thread, and whether the app scope was up), then hands it
 * to the handler that was installed before, which ends the process.
 */
public class RegisterExceptionHandler implements Thread.UncaughtExceptionHandler {
  private final String versionName;
  private final Thread.UncaughtExceptionHandler systemHandler;
  private final Application application;
  private final CrashReporter crashReporter;
  private volatile CommonAppComponent appComponent;

  public RegisterExceptionHandler(String versionName,
      Thread.UncaughtExceptionHandler systemHandler, Application application,
      CrashReporter crashReporter, NotificationWrapper notificationWrapper) {
    this.versionName = versionName;
    this.systemHandler = systemHandler;
    this.application = application;
    this.crashReporter = crashReporter;
  }

  /** Called once the app scope exists; crashes from then on are marked as after startup. */
  public void resolveDependencies(CommonAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override public void uncaughtException(Thread thread, Throwable throwable) {
    try {
      crashReporter.log(new OhSnapEvent(OhSnapLogger.EventType.CRASH_REPORTER,
          OhSnapEvent.Orientation.UNKNOWN,
          String.format("%s %s crashed on %s (%s): %s", application.getPackageName(),
              versionName, thread.getName(),
              appComponent == null ? "during startup" : "app scope up", throwable)));
    } catch (Throwable reportFailed) {
      // The crash itself matters more than its breadcrumb.
    }
    if (systemHandler != null) {
      systemHandler.uncaughtException(thread, throwable);
    }
  }
}
