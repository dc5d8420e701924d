package com.squareup.anrchaperone;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.concurrent.atomic.AtomicLong;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Watches the main thread: a watchdog thread posts a tick to it every {@link #TIMEOUT_MS}; when a
 * tick has not run a whole period later, the main thread is not responding and the callback runs
 * (once for each time it stops answering).
 */
public class AnrChaperone {
  static final long TIMEOUT_MS = 5000;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Thread watchdog;

  @Inject public AnrChaperone() {
  }

  /** Starts watching; {@code onApplicationNotResponding} runs on the watchdog thread. */
  public synchronized void supervise(Function0<Unit> onApplicationNotResponding) {
    if (watchdog != null) throw new IllegalStateException("Already supervising");
    AtomicLong lastTick = new AtomicLong(SystemClock.uptimeMillis());
    watchdog = new Thread(() -> {
      boolean reported = false;
      while (!Thread.currentThread().isInterrupted()) {
        long posted = SystemClock.uptimeMillis();
        mainHandler.post(() -> lastTick.set(SystemClock.uptimeMillis()));
        try {
          Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException e) {
          return;
        }
        boolean stuck = lastTick.get() < posted;
        if (stuck && !reported) onApplicationNotResponding.invoke();
        reported = stuck;
      }
    }, "Sq-anr-chaperone");
    watchdog.setDaemon(true);
    watchdog.start();
  }
}
