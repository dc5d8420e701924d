package com.squareup.util;

import javax.inject.Provider;

public final class ThreadEnforcers {
  private ThreadEnforcers() {
  }

  /** The thread is looked up on each check, so the provider may start it lazily. */
  public static ThreadEnforcer enforcerForThread(final Provider<Thread> thread) {
    return new ThreadEnforcer() {
      @Override public boolean isTargetThread() {
        return Thread.currentThread() == thread.get();
      }

      @Override public void confine() {
        if (!isTargetThread()) {
          throw new IllegalStateException("Expected to run on " + thread.get().getName()
              + " but was on " + Thread.currentThread().getName());
        }
      }
    };
  }
}
