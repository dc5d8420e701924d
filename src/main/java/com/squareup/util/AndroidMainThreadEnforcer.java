/*
 * Checks whether the caller runs on the thread of Android's main looper, and either throws or only
 * logs a warning when it doesn't. The ThreadEnforcer methods delegate to the same checks, so
 * confine throws off the main thread.
 */
package com.squareup.util;

import android.os.Looper;
import shadow.timber.log.Timber;

/** Main-thread checks against the Android main looper. */
public final class AndroidMainThreadEnforcer implements ThreadEnforcer {
  public static final AndroidMainThreadEnforcer INSTANCE = new AndroidMainThreadEnforcer();

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static void checkMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException(
          "Must be called from the main thread, was " + Thread.currentThread().getName());
    }
  }

  public static void logIfNotMainThread() {
    if (!isMainThread()) {
      // Logs with a stack trace instead of throwing, so the caller keeps running.
      Timber.w(new IllegalStateException(
          "Expected the main thread, was " + Thread.currentThread().getName()));
    }
  }

  @Override public boolean isTargetThread() {
    return isMainThread();
  }

  @Override public void confine() {
    checkMainThread();
  }
}
