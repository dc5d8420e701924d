/*
 * Draws a blue ribbon with notches cut into both ends behind white, centred text. The view's size
 * comes from the text plus its padding, so enlarging the text enlarges the whole ribbon.
 */
package com.squareup.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

/** A coupon's value on a ribbon with notched ends; {@link #growBy} scales it to fill its space. */
public class CouponRibbonView extends AppCompatTextView {
  private final Paint ribbonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path ribbon = new Path();

  public CouponRibbonView(Context context) {
    this(context, null);
  }

  public CouponRibbonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ribbonPaint.setColor(0xFF006AFF);
    setGravity(Gravity.CENTER);
    setTextColor(0xFFFFFFFF);
    int pad = (int) (24 * getResources().getDisplayMetrics().density);
    // Horizontal padding is twice the vertical, leaving room for the notches. At density 2.0 that
    // is 48px at the sides and 24px at the top and bottom.
    setPadding(pad, pad / 2, pad, pad / 2);
  }

  /** Scales the text (and so the ribbon) by {@code scale}. */
  public void growBy(float scale) {
    // getTextSize() is already in pixels, so the unit is PX to avoid scaling by density a second
    // time. For example, 32px × 1.5 gives 48px.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * scale);
  }

  @Override protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float h = getHeight();
    // The notch depth is a quarter of the height. For h = 40, the notch is 10, so the right edge
    // cuts in to (w − 10, 20).
    float notch = h / 4f;
    ribbon.reset();
    ribbon.moveTo(0, 0);
    ribbon.lineTo(w, 0);
    ribbon.lineTo(w - notch, h / 2f);
    ribbon.lineTo(w, h);
    ribbon.lineTo(0, h);
    ribbon.lineTo(notch, h / 2f);
    ribbon.close();
    canvas.drawPath(ribbon, ribbonPaint);
    // The ribbon is painted first so the text draws on top of it.
    super.onDraw(canvas);
  }
}
