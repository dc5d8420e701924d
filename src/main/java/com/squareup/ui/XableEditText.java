/*
 * Shows a clear icon at the field's end while it holds text, and empties the field when a touch is
 * released over that icon. A text watcher runs updateX after every edit, and onTouchEvent reads
 * the end drawable slot that updateX fills.
 */
package com.squareup.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import com.squareup.sdk.reader.api.R;

/** A text field with an "x" at its end while it has text; tapping the x clears it. */
public class XableEditText extends AppCompatEditText {
  private final Drawable x;

  public XableEditText(Context context) {
    this(context, null);
  }

  public XableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    x = ContextCompat.getDrawable(context, R.drawable.icon_x);
    addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        updateX();
      }
    });
    // Runs once here because text set from attrs by the super constructor came before the watcher
    // existed.
    updateX();
  }

  private void updateX() {
    Drawable[] drawables = getCompoundDrawablesRelative();
    boolean show = getText() != null && getText().length() > 0;
    // Keeps the start, top and bottom drawables and replaces only the end one.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
        show ? x : null, drawables[3]);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    Drawable end = getCompoundDrawablesRelative()[2];
    if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
      boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
      // This is the icon's inner edge. In RTL the end is on the left, so a touch counts at or left
      // of paddingLeft plus the icon width. Otherwise it counts at or right of width minus
      // paddingRight minus the icon width, e.g. 300 - 10 - 24 = 266.
      int edge = rtl ? getPaddingLeft() + end.getIntrinsicWidth()
          : getWidth() - getPaddingRight() - end.getIntrinsicWidth();
      boolean onX = rtl ? event.getX() <= edge : event.getX() >= edge;
      if (onX) {
        setText("");
        // Returning true keeps this release from reaching the base field's handling.
        return true;
      }
    }
    return super.onTouchEvent(event);
  }
}
