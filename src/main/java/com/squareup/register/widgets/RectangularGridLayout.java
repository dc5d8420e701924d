/*
 * Measures every visible child to one square cell size and places them left to right, top to
 * bottom. onMeasure stores the column count and cell size in fields that onLayout then reads, so
 * layout depends on a measure pass having run first. GONE children take no cell and leave no gap.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of equal square cells, as many to a row as fit at the cell
 * size (48dp by default), the rows filling the width evenly.
 */
public class RectangularGridLayout extends ViewGroup {
  private int minCellSize;
  private int columns = 1;
  private int cellSize;

  public RectangularGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    minCellSize = (int) (48 * getResources().getDisplayMetrics().density);
  }

  public void setMinCellSize(int px) {
    minCellSize = px;
    requestLayout();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    // As many whole minimum cells as fit, at least one. For example, 300px of width with 48px
    // cells gives 6 columns of 50px each. The inner max avoids dividing by zero when the minimum
    // size is set to 0.
    columns = Math.max(1, width / Math.max(1, minCellSize));
    cellSize = width / columns;
    int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
    int visible = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      child.measure(cellSpec, cellSpec);
      visible++;
    }
    // Rounds up, so 7 visible children in 3 columns need 3 rows.
    int rows = (visible + columns - 1) / columns;
    int height = rows * cellSize + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int index = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      int left = getPaddingLeft() + (index % columns) * cellSize;
      int top = getPaddingTop() + (index / columns) * cellSize;
      child.layout(left, top, left + cellSize, top + cellSize);
      index++;
    }
  }
}
