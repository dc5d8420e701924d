package com.squareup.logging;

import shadow.timber.log.Timber;

/**
 * Static entry point for reporting unexpected but survivable problems. Goes to the installed
 * {@link RemoteLogger}, or to the local log until one is installed.
 */
public final class RemoteLog {
  static volatile RemoteLogger remoteLogger;

  private RemoteLog() {
  }

  public static void w(Throwable throwable) {
    w(throwable, throwable.getMessage());
  }

  public static void w(Throwable throwable, String message) {
    RemoteLogger logger = remoteLogger;
    if (logger == null) {
      Timber.w(throwable, message);
    } else {
      logger.w(throwable, message);
    }
  }
}
