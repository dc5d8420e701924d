/*
 * Draws optional 1-pixel light grey lines across the top and bottom edges after the children, so
 * the lines sit over any child content at those edges.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A linear layout that draws one-pixel borders along its top and/or bottom edge. */
public class BorderedLinearLayout extends LinearLayout {
  private final Paint paint = new Paint();
  private boolean top;
  private boolean bottom;

  public BorderedLinearLayout(Context context) {
    this(context, null);
  }

  public BorderedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.LTGRAY);
    setWillNotDraw(false);
  }

  public void setHorizontalBorders(boolean top, boolean bottom) {
    this.top = top;
    this.bottom = bottom;
    // Redraws so the new borders appear without a layout pass.
    invalidate();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (top) canvas.drawRect(0, 0, getWidth(), 1, paint);
    // Fills the last pixel row, from height - 1 to height.
    if (bottom) canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), paint);
  }
}
