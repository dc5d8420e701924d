/*
 * A daemon thread posts a heartbeat to the main looper each second, then measures how long ago a
 * heartbeat last ran. onForeground starts the thread, and onBackground or scope exit interrupts
 * it.
 */
package com.squareup.log;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.squareup.ActivityListener;
import com.squareup.logging.RemoteLog;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * While the app is in the foreground, a watchdog thread checks that the main thread answers;
 * when it has not for {@link #BLOCKED_THRESHOLD_MS}, its stack is reported once per blockage. The
 * watchdog stops with the app scope.
 */
public class MainThreadBlockedLogger implements ActivityListener.ForegroundBackground, Scoped {
  static final long BLOCKED_THRESHOLD_MS = 5000;
  private static final long CHECK_INTERVAL_MS = 1000;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * The main thread writes this and the watchdog reads it, hence volatile.
   */
  private volatile long lastAnsweredAt;
  private Thread watchdog;

  @Inject public MainThreadBlockedLogger() {
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    onBackground();
  }

  @Override public void onForeground() {
    if (watchdog != null) return;
    // Resetting first keeps a stale time from an earlier run from counting as a blockage on the
    // first check.
    lastAnsweredAt = SystemClock.uptimeMillis();
    watchdog = new Thread(this::watch, "Sq-main-thread-watchdog");
    watchdog.setDaemon(true);
    watchdog.start();
  }

  @Override public void onBackground() {
    if (watchdog == null) return;
    watchdog.interrupt();
    watchdog = null;
  }

  private void watch() {
    boolean reported = false;
    while (!Thread.currentThread().isInterrupted()) {
      mainHandler.post(() -> lastAnsweredAt = SystemClock.uptimeMillis());
      try {
        Thread.sleep(CHECK_INTERVAL_MS);
      } catch (InterruptedException e) {
        // sleep throws when interrupted and clears the flag, so the loop returns here instead of
        // relying on its condition.
        return;
      }
      long silentFor = SystemClock.uptimeMillis() - lastAnsweredAt;
      // While the main thread answers, silentFor stays near 1000. After about five missed beats it
      // reaches 5000 and reports once. The next answer re-arms the report.
      if (silentFor < BLOCKED_THRESHOLD_MS) {
        reported = false;
      } else if (!reported) {
        reported = true;
        IllegalStateException blocked =
            new IllegalStateException("Main thread blocked for " + silentFor + " ms");
        // The report carries the main thread's current stack, which shows where it is stuck.
        blocked.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
        RemoteLog.w(blocked);
      }
    }
  }
}
