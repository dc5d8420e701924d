package com.squareup.crashnado;

/** Where {@link Crashnado} reports what it sees. */
public interface CrashnadoReporter {
  void logCrashnadoState(String message);

  /** A native crash from an earlier run, with the logs kept for it. */
  void reportCrash(Throwable throwable, String logs);

  void failedToInstall(Throwable throwable);

  void preparingIllegalStack(String methodName);
}
