/*
 * Lays out two columns only when the screen size class is large or bigger, which the constructor
 * decides once; otherwise a vertical LinearLayout does all the measuring and layout. In two
 * columns, onMeasure and onLayout pair children by index: an even index goes left and an odd index
 * goes right. Each column gets half the width inside the padding, and a row is as tall as its
 * taller child. onDraw then paints each visible child's divider along that child's bottom edge.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out in one column, or in two on a wide screen (children then alternate
 * between the left and the right column, row by row). In two columns each column draws its own
 * divider between rows.
 */
public class ColumnLayout extends LinearLayout {
  private final boolean twoColumn;
  private Drawable leftDivider;
  private Drawable rightDivider;

  public ColumnLayout(Context context) {
    this(context, null);
  }

  public ColumnLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    int size = getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    // The field is final, so a later change in screen size does not switch the mode of an existing
    // view.
    twoColumn = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    // Without this, a ViewGroup with no background skips onDraw, and the dividers would never be
    // painted.
    setWillNotDraw(false);
  }

  public boolean isTwoColumn() {
    return twoColumn;
  }

  /** The dividers drawn under the rows of the left and the right column. */
  public void setColumnDividers(Drawable left, Drawable right) {
    leftDivider = left;
    rightDivider = right;
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!twoColumn) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Example: a width of 1000 with 20 of padding on each side gives two columns of 480. The
    // integer division drops an odd remainder pixel.
    int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / 2;
    int childSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
    int height = getPaddingTop() + getPaddingBottom();
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      // An unspecified height lets each child take its natural height, which then sets the row's
      // height.
      child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
      // Closes a row after each odd index, or at the last child so that a lone left child still
      // counts. For example, five children give rows (0,1), (2,3) and (4).
      if (i % 2 == 1 || i == getChildCount() - 1) {
        height += rowHeight;
        rowHeight = 0;
      }
    }
    // Adds a row that is still open, which can happen when the last child is GONE and so skips the
    // close above.
    height += rowHeight;
    // resolveSize trims the summed height to what an EXACTLY or AT_MOST parent spec allows.
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (!twoColumn) {
      super.onLayout(changed, l, t, r, b);
      return;
    }
    int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / 2;
    int top = getPaddingTop();
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      // The column comes from the raw index, GONE children included, so a gone child leaves its
      // slot empty instead of shifting later children across.
      int left = getPaddingLeft() + (i % 2) * columnWidth;
      child.layout(left, top, left + columnWidth, top + child.getMeasuredHeight());
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
      if (i % 2 == 1) {
        top += rowHeight;
        rowHeight = 0;
      }
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!twoColumn) return;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      Drawable divider = i % 2 == 0 ? leftDivider : rightDivider;
      if (divider == null || child.getVisibility() == GONE) continue;
      // At least one pixel, since a drawable with no intrinsic size reports -1.
      int h = Math.max(divider.getIntrinsicHeight(), 1);
      // The divider lies inside the child's bottom edge, drawn over its content, not in a gap
      // between rows.
      divider.setBounds(child.getLeft(), child.getBottom() - h, child.getRight(),
          child.getBottom());
      divider.draw(canvas);
    }
  }
}
