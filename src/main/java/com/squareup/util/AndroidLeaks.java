package com.squareup.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;

/** Works around framework leaks that keep objects alive longer than they should. */
public final class AndroidLeaks {
  private static final long FLUSH_INTERVAL_MS = 1000;

  private AndroidLeaks() {
  }

  /**
   * A HandlerThread's last message stays referenced from its stack until another message comes.
   * Whenever the looper goes idle, post an empty message (at most once a second) so the last
   * real one can be collected.
   */
  public static void flushStackLocalLeaks(Looper looper) {
    final Handler handler = new Handler(looper);
    handler.post(() -> Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      private long lastFlush;

      @Override public boolean queueIdle() {
        long now = SystemClock.uptimeMillis();
        if (now - lastFlush >= FLUSH_INTERVAL_MS) {
          lastFlush = now;
          handler.sendMessageAtFrontOfQueue(handler.obtainMessage());
        }
        return true;
      }
    }));
  }

  /** Plugs the leaks that need the application: flushes the main looper's stack. */
  public static void plugLeaks(Application application) {
    flushStackLocalLeaks(application.getMainLooper());
  }
}
