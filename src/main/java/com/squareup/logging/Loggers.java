package com.squareup.logging;

public final class Loggers {
  private Loggers() {
  }

  /** Routes {@link RemoteLog} to {@code remoteLogger} from now on. */
  public static void installRemote(RemoteLogger remoteLogger) {
    if (remoteLogger == null) throw new NullPointerException("remoteLogger");
    RemoteLog.remoteLogger = remoteLogger;
  }
}
