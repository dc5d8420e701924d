package com.squareup.util;

import java.util.concurrent.Executor;

/** Runs work on the main thread. */
public interface MainThread extends Executor {
  /** Runs now when already on the main thread, else posts. */
  @Override void execute(Runnable runnable);

  /** Always posts, even from the main thread. */
  void post(Runnable runnable);

  void executeDelayed(Runnable runnable, long delayMs);

  /** Drops pending runs of {@code runnable}. */
  void cancel(Runnable runnable);
}
