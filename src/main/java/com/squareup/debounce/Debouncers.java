/*
 * Wraps a click listener or a runnable in DebouncedOnClickListener, so all of them share its one
 * static gate, and taps are dropped until the posted re-enable runs.
 */
package com.squareup.debounce;

import android.view.View;

public final class Debouncers {
  private Debouncers() {
  }

  /** Wraps {@code listener} in the shared tap gate of {@link DebouncedOnClickListener}. */
  public static View.OnClickListener debounce(final View.OnClickListener listener) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        listener.onClick(view);
      }
    };
  }

  /**
   * Like debounce, but the runnable never receives the clicked view.
   */
  public static View.OnClickListener debounceRunnable(final Runnable runnable) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        runnable.run();
      }
    };
  }
}
