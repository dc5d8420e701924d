package com.squareup.marketfont;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the font of a Market text appearance ({@link MarketFont.Weight#resourceIdFor}),
 * leaving the size and colour as they are.
 */
public class FontSpan extends MetricAffectingSpan {
  private final Typeface typeface;

  public FontSpan(Context context, int appearance) {
    typeface = MarketTypeface.forAppearance(context, appearance);
  }

  @Override public void updateMeasureState(TextPaint paint) {
    apply(paint);
  }

  @Override public void updateDrawState(TextPaint paint) {
    apply(paint);
  }

  private void apply(TextPaint paint) {
    paint.setTypeface(typeface);
    MarketUtils.configureOptimalPaintFlags(paint);
  }
}
