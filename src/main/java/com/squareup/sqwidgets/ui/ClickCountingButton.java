package com.squareup.sqwidgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import shadow.timber.log.Timber;

/**
 * A button that responds to touch (not click) events and increments a click counter. The listener
 * passed to {@link #setOnClickListener(View.OnClickListener)} is invoked on every touch down
 * instead of on a click.
 */
public class ClickCountingButton extends AppCompatButton {
  private static final long CLICK_EXPIRATION_MILLIS = 5000;
  private static final long MAX_MILLIS_BETWEEN_CLICKS = 1000;

  private long lastClickMillis = 0;
  private int clickCount = 0;
  private OnClickListener onClickListener = null;

  public ClickCountingButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returning false means Android sends no further events of this gesture here, so the listener
   * runs once per touch down. Because super is never called, the button's own press and click
   * handling never runs.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // System.nanoTime() divided by 1,000,000 gives milliseconds that don't jump with wall-clock
      // changes.
      long nowMillis = System.nanoTime() / 1000000;
      // A gap of exactly 1000 ms still continues the run.
      if (nowMillis - lastClickMillis > MAX_MILLIS_BETWEEN_CLICKS) {
        // Reset the click counter if the last click was received too long ago
        clickCount = 0;
      }
      lastClickMillis = nowMillis;
      clickCount++;

      Timber.d("ClickCountingButton[%d] count: %d", getId(), clickCount);

      // Trigger the stored onClickListener
      if (onClickListener != null) {
        onClickListener.onClick(this);
      }
    }
    // The event is never consumed
    return false;
  }

  /**
   * The listener is kept here and not passed to super, so the view never gets a click listener of
   * its own.
   */
  @Override public void setOnClickListener(OnClickListener l) {
    // Intercept the onClickListener to disable the button's typical "I received a click" logic
    this.onClickListener = l;
  }

  /**
   * After 5000 ms without a touch this reads 0. The stored count is only reset on the next touch.
   */
  public int clickCount() {
    long nowMillis = System.nanoTime() / 1000000;
    if (nowMillis - lastClickMillis > CLICK_EXPIRATION_MILLIS) {
      // If the most recent click was received too long ago, return the zero state.
      return 0;
    } else {
      return clickCount;
    }
  }
}
