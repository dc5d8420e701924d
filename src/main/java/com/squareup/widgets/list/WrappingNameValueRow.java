/*
 * Builds a horizontal row from two text views in code. The name takes all the width left over and
 * may wrap, while the value keeps its own width at the end. setChecked turns the check into the
 * row's selected and activated states, which both text views copy, so colour lists passed to
 * setName and setValue change with it.
 */
package com.squareup.widgets.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A checkable row with a name that wraps over as many lines as it needs and a value at its end.
 * Checked, it shows as selected (its colour lists follow).
 */
public class WrappingNameValueRow extends LinearLayout implements Checkable {
  private final TextView name;
  private final TextView value;
  private boolean checked;

  public WrappingNameValueRow(Context context) {
    this(context, null);
  }

  public WrappingNameValueRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // 16dp in pixels; at density 2 that is 32px padding and a 96px minimum height.
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(pad, pad, pad, pad);
    setMinimumHeight(pad * 3);
    name = new TextView(context);
    name.setSingleLine(false);
    // Copying the parent's state lets a colour list react to the row's selected or activated state
    // rather than the text view's own.
    name.setDuplicateParentStateEnabled(true);
    addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    value = new TextView(context);
    value.setGravity(Gravity.END);
    value.setPadding(pad, 0, 0, 0);
    value.setDuplicateParentStateEnabled(true);
    addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setName(CharSequence text, ColorStateList colors) {
    name.setText(text);
    // A null list keeps the current colour.
    if (colors != null) name.setTextColor(colors);
  }

  public void setValue(CharSequence text) {
    value.setText(text);
  }

  public void setValue(CharSequence text, ColorStateList colors) {
    setValue(text);
    if (colors != null) value.setTextColor(colors);
  }

  public CharSequence getName() {
    return name.getText();
  }

  public CharSequence getValue() {
    return value.getText();
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override public void setChecked(boolean checked) {
    // Setting the same value again does nothing, so the drawable state is not refreshed
    // needlessly.
    if (this.checked == checked) return;
    this.checked = checked;
    setSelected(checked);
    setActivated(checked);
    refreshDrawableState();
  }

  @Override public void toggle() {
    setChecked(!checked);
  }
}
