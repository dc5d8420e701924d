/*
 * Executors over Android Handlers. HandlerExecutor tags each posted task with its own token so
 * stop can remove all of its queued tasks in one call. It checks a volatile stopped flag both when
 * accepting a task and when running it. The named-thread variant owns a HandlerThread that it
 * starts and quits on stop. androidMainThread runs work inline when already on the main looper and
 * posts otherwise.
 */
package com.squareup.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/** Executors on Android threads. */
public final class Executors {
  private Executors() {
  }

  /**
   * Runs tasks in order on {@code handler}'s thread. After {@link StoppableSerialExecutor#stop}
   * queued tasks are dropped; new ones throw RejectedExecutionException when
   * {@code rejectWhenStopped}, else are dropped too.
   */
  public static StoppableSerialExecutor stoppableHandlerExecutor(Handler handler,
      boolean rejectWhenStopped) {
    return new HandlerExecutor(handler, rejectWhenStopped);
  }

  /** As {@link #stoppableHandlerExecutor}, on a new thread of the given name and priority. */
  public static StoppableSerialExecutor stoppableNamedThreadExecutor(String name, int priority,
      boolean rejectWhenStopped) {
    HandlerThread thread = new HandlerThread(name, priority);
    thread.start();
    // super.stop marks the executor stopped and clears its queued tasks first; then the looper is
    // quit so the thread can end.
    return new HandlerExecutor(new Handler(thread.getLooper()), rejectWhenStopped) {
      @Override public void stop() {
        super.stop();
        thread.quitSafely();
      }
    };
  }

  public static StoppableSerialExecutor stoppableMainThreadExecutor() {
    return new HandlerExecutor(new Handler(Looper.getMainLooper()), true);
  }

  /** A {@link MainThread} on the Android main looper. */
  public static MainThread androidMainThread() {
    final Handler handler = new Handler(Looper.getMainLooper());
    return new MainThread() {
      @Override public void execute(Runnable runnable) {
        // Called from the main thread, the runnable runs at once, ahead of anything posted
        // earlier.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          runnable.run();
        } else {
          handler.post(runnable);
        }
      }

      @Override public void post(Runnable runnable) {
        handler.post(runnable);
      }

      @Override public void executeDelayed(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
      }

      @Override public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
      }
    };
  }

  /** A single-thread executor whose thread carries {@code name}. */
  public static ExecutorService newSingleThreadExecutor(final String name) {
    // Every thread this executor creates gets the same name, including a replacement made after a
    // task throws.
    return java.util.concurrent.Executors.newSingleThreadExecutor(new ThreadFactory() {
      @Override public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
      }
    });
  }

  public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
    return java.util.concurrent.Executors.newSingleThreadExecutor(threadFactory);
  }

  private static class HandlerExecutor implements StoppableSerialExecutor {
    private final Handler handler;
    private final boolean rejectWhenStopped;
    private volatile boolean stopped;
    /**
     * One identity object shared by all tasks of this executor, so removeCallbacksAndMessages
     * drops only these tasks and not others on the same handler.
     */
    private final Object token = new Object();

    HandlerExecutor(Handler handler, boolean rejectWhenStopped) {
      this.handler = handler;
      this.rejectWhenStopped = rejectWhenStopped;
    }

    @Override public void execute(final Runnable command) {
      if (stopped) {
        if (rejectWhenStopped) throw new RejectedExecutionException("Executor stopped");
        return;
      }
      // postAtTime is the Handler overload that takes a token; timed at the current uptime, tasks
      // run in the order they were posted.
      handler.postAtTime(new Runnable() {
        @Override public void run() {
          // This catches a task the looper had already taken from the queue when stop removed the
          // rest.
          if (!stopped) command.run();
        }
      }, token, android.os.SystemClock.uptimeMillis());
    }

    @Override public void stop() {
      // The flag is set before removal, so an execute racing stop either sees stopped or posts a
      // task that skips itself when run.
      stopped = true;
      handler.removeCallbacksAndMessages(token);
    }
  }
}
