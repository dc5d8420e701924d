package com.squareup.account;

import com.squareup.logging.RemoteLogger;
import com.squareup.util.Clock;

/**
 * The server's time as this device can tell it: the server time of the last account status,
 * carried forward with the device's elapsed-realtime clock (which the user cannot change). When
 * no server time is known (an offset of 0 or less), the device's own wall clock is used and that
 * is reported once.
 */
public class ServerClock {
  private final long serverTimeMinusElapsedRealtime;
  private final Clock clock;
  private final RemoteLogger remoteLogger;
  private boolean reportedMissingServerTime;

  public ServerClock(long serverTimeMinusElapsedRealtime, Clock clock, RemoteLogger remoteLogger) {
    this.serverTimeMinusElapsedRealtime = serverTimeMinusElapsedRealtime;
    this.clock = clock;
    this.remoteLogger = remoteLogger;
  }

  public boolean hasServerTime() {
    return serverTimeMinusElapsedRealtime > 0;
  }

  public long getCurrentTimeMillis() {
    if (!hasServerTime()) {
      if (!reportedMissingServerTime) {
        reportedMissingServerTime = true;
        remoteLogger.w(new IllegalStateException("No server time"),
            "ServerClock falls back to the device clock");
      }
      return clock.getCurrentTimeMillis();
    }
    return serverTimeMinusElapsedRealtime + clock.getElapsedRealtime();
  }
}
