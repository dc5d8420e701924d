package com.squareup.util;

import android.location.Location;
import android.os.SystemClock;
import java.util.TimeZone;

/** The device's clocks, behind an interface so that tests can set the time. */
public interface Clock {
  Clock DEFAULT = new Clock() {
    @Override public long getCurrentTimeMillis() {
      return System.currentTimeMillis();
    }

    @Override public long getElapsedRealtime() {
      return SystemClock.elapsedRealtime();
    }

    @Override public long getUptimeMillis() {
      return SystemClock.uptimeMillis();
    }

    @Override public TimeZone getTimeZone() {
      return TimeZone.getDefault();
    }
  };

  long getCurrentTimeMillis();

  long getElapsedRealtime();

  long getUptimeMillis();

  TimeZone getTimeZone();

  /** True when the location was fixed no more than {@code millis} before now. */
  default boolean withinPast(Location location, long millis) {
    return getCurrentTimeMillis() - location.getTime() <= millis;
  }
}
