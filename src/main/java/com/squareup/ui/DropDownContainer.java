package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a drop-down over the content: its last child is the drop-down, shown and hidden by
 * {@link #toggleDropDown}; a tap outside it closes it.
 */
public class DropDownContainer extends FrameLayout {
  private boolean open;

  public DropDownContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(v -> closeDropDown());
    setClickable(false);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    View dropDown = dropDown();
    if (dropDown != null) dropDown.setVisibility(GONE);
  }

  private View dropDown() {
    return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
  }

  public boolean isDropDownVisible() {
    return open;
  }

  public void toggleDropDown() {
    if (open) closeDropDown(); else openDropDown();
  }

  public void openDropDown() {
    View dropDown = dropDown();
    if (dropDown == null) return;
    open = true;
    dropDown.setVisibility(VISIBLE);
    setClickable(true);
  }

  public void closeDropDown() {
    View dropDown = dropDown();
    open = false;
    if (dropDown != null) dropDown.setVisibility(GONE);
    setClickable(false);
  }
}
