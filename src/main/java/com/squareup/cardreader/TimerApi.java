package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The timers the native reader library asks for. The library starts and stops them through
 * {@link #startTimer} and {@link #stopTimer}; when one runs out, the expiry is handed to the
 * library on the LCR executor. Callers hold this object's lock while they tear the reader down, so
 * no timer fires into a freed reader.
 */
public class TimerApi {
  /** What the native session is created with: the handle of this timer provider. */
  public static class TimerConfig {
    public final SWIGTYPE_p_crs_timer_api_t timer;

    public TimerConfig(SWIGTYPE_p_crs_timer_api_t timer) {
      this.timer = timer;
    }
  }

  private final ExecutorService lcrExecutor;
  private final TimerNativeInterface nativeInterface;
  private final Map<Long, ScheduledFuture<?>> timers = new HashMap<>();
  private ScheduledExecutorService scheduler;

  public TimerApi(ExecutorService lcrExecutor, TimerNativeInterface nativeInterface) {
    this.lcrExecutor = lcrExecutor;
    this.nativeInterface = nativeInterface;
  }

  public synchronized TimerConfig initialize() {
    return new TimerConfig(nativeInterface.timer_initialize(this));
  }

  /** Called by the native library. A timer started again under the same id restarts. */
  synchronized void startTimer(final long timerId, long delayMs) {
    stopTimer(timerId);
    if (scheduler == null) {
      scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Sq-lcr_timer");
        thread.setDaemon(true);
        return thread;
      });
    }
    final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
    self[0] = scheduler.schedule(
        () -> lcrExecutor.execute(() -> expireIfCurrent(timerId, self)), delayMs,
        TimeUnit.MILLISECONDS);
    timers.put(timerId, self[0]);
  }

  private synchronized void expireIfCurrent(long timerId, ScheduledFuture<?>[] self) {
    if (timers.get(timerId) == self[0]) {
      expire(timerId);
    }
  }

  /** Called by the native library; an unknown or expired id is ignored. */
  synchronized void stopTimer(long timerId) {
    ScheduledFuture<?> timer = timers.remove(timerId);
    if (timer != null) {
      timer.cancel(false);
    }
  }

  /** Drops every timer that has not expired yet. */
  public synchronized void cancelTimers() {
    for (ScheduledFuture<?> timer : timers.values()) {
      timer.cancel(false);
    }
    timers.clear();
  }

  private synchronized void expire(long timerId) {
    // A timer stopped or cancelled after its expiry was queued must not reach the library.
    if (timers.remove(timerId) == null) {
      return;
    }
    nativeInterface.timer_expired(timerId);
  }
}
