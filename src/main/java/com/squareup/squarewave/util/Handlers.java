package com.squareup.squarewave.util;

/** Runs work on the main thread, now or later. */
public interface Handlers {
  /** Runs the work on the main thread: at once when already on it, else posted. */
  void executeOnMain(Runnable runnable);

  /** Posts the work to the main thread. */
  void execute(Runnable runnable);

  void post(Runnable runnable);

  void executeDelayed(Runnable runnable, long delayMillis);

  /** Drops the work if it has not run yet. */
  void cancel(Runnable runnable);
}
