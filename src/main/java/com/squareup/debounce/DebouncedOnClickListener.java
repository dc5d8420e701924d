package com.squareup.debounce;

import android.view.View;

/**
 * A click listener that ignores taps until the main thread has handled the previous one, so a
 * double tap cannot start the same action twice. The gate is shared by all instances: one tap
 * per frame across the whole app.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
  static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = new Runnable() {
    @Override public void run() {
      enabled = true;
    }
  };

  @Override public final void onClick(View view) {
    if (enabled) {
      enabled = false;
      view.post(ENABLE_AGAIN);
      doClick(view);
    }
  }

  public abstract void doClick(View view);
}
