package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * A spinner date picker that exposes its year spinner, so a form can hide the year (a birthday
 * without one) and shift the other spinners over it.
 */
public class MarinDatePicker extends DatePicker {
  public MarinDatePicker(Context context) {
    super(context);
  }

  public MarinDatePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The year spinner. */
  public View getYearPicker() {
    View year = findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
    if (year != null) return year;
    // Without the platform id, the spinners' row: the year is its last spinner.
    ViewGroup spinners = spinners();
    return spinners.getChildAt(spinners.getChildCount() - 1);
  }

  /** The horizontal margin each spinner keeps from its neighbours. */
  public int getInnerMargin() {
    ViewGroup.LayoutParams params = getYearPicker().getLayoutParams();
    if (params instanceof MarginLayoutParams) {
      MarginLayoutParams margins = (MarginLayoutParams) params;
      return Math.max(margins.leftMargin, margins.rightMargin);
    }
    return 0;
  }

  /** True when the locale's date order puts the year first. */
  public boolean isYearLeftmost() {
    View year = getYearPicker();
    ViewGroup parent = (ViewGroup) year.getParent();
    return parent.indexOfChild(year) == 0;
  }

  private ViewGroup spinners() {
    ViewGroup group = this;
    while (group.getChildCount() > 0 && group.getChildAt(0) instanceof ViewGroup
        && group.getChildCount() == 1) {
      group = (ViewGroup) group.getChildAt(0);
    }
    return group;
  }
}
