package com.squareup.crashnado;

import android.app.Application;

/**
 * Loads the native crash handler library. When it can't be loaded the failure is reported and
 * the app carries on without native crash capture.
 */
public class RealCrashnado implements Crashnado {
  static final String LIBRARY = "crashnado";

  private final Application application;
  private final CrashnadoReporter reporter;
  private volatile boolean installed;

  public RealCrashnado(Application application, CrashnadoReporter reporter) {
    this.application = application;
    this.reporter = reporter;
  }

  @Override public void install(CrashnadoListener listener) {
    if (!installed) {
      try {
        System.loadLibrary(LIBRARY);
        installed = true;
        reporter.logCrashnadoState("Installed for " + application.getPackageName());
      } catch (Throwable t) {
        reporter.failedToInstall(t);
      }
    }
    listener.onCrashnadoInstalled();
  }

  @Override public void prepareStack() {
    if (!installed) {
      reporter.preparingIllegalStack(Thread.currentThread().getName());
    }
  }
}
