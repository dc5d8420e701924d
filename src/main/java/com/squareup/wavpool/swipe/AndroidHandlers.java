/*
 * Schedules runnables onto the main thread through one Handler tied to the main looper.
 */
package com.squareup.wavpool.swipe;

import android.os.Handler;
import android.os.Looper;
import com.squareup.squarewave.util.Handlers;

/** {@link Handlers} on the Android main looper. */
public class AndroidHandlers implements Handlers {
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override public void executeOnMain(Runnable runnable) {
    // On the main thread the runnable runs at once, inside this call; from any other thread it is
    // queued.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      handler.post(runnable);
    }
  }

  /**
   * Queues even on the main thread, so the runnable never runs inside this call.
   */
  @Override public void execute(Runnable runnable) {
    handler.post(runnable);
  }

  @Override public void post(Runnable runnable) {
    handler.post(runnable);
  }

  @Override public void executeDelayed(Runnable runnable, long delayMillis) {
    handler.postDelayed(runnable, delayMillis);
  }

  @Override public void cancel(Runnable runnable) {
    handler.removeCallbacks(runnable);
  }
}
