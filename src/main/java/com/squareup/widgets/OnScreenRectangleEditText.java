package com.squareup.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that, when it takes focus, asks its parents to scroll it fully on screen (not only
 * its cursor line), so the whole field shows above the keyboard.
 */
public class OnScreenRectangleEditText extends AppCompatEditText {
  private final Rect rect = new Rect();

  public OnScreenRectangleEditText(Context context) {
    super(context);
  }

  public OnScreenRectangleEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFocusChanged(boolean focused, int direction, Rect previous) {
    super.onFocusChanged(focused, direction, previous);
    if (focused) {
      rect.set(0, 0, getWidth(), getHeight());
      requestRectangleOnScreen(rect);
    }
  }
}
