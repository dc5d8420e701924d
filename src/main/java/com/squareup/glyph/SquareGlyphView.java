/*
 * Draws a glyph's character centred in the padded content area, sized to its smaller side, with a
 * ring around circled glyphs. When no glyph is set, it falls back to the image view's own drawing.
 * Both paints share one colour, set through setGlyphColor.
 */
package com.squareup.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws a {@link GlyphTypeface.Glyph}, centred, in the glyph colour (circled glyphs inside a
 * ring). Without a glyph it shows its image like any image view.
 */
public class SquareGlyphView extends AppCompatImageView {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private GlyphTypeface.Glyph glyph;

  public SquareGlyphView(Context context) {
    this(context, null);
  }

  public SquareGlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    textPaint.setTypeface(GlyphTypeface.TYPEFACE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    ringPaint.setStyle(Paint.Style.STROKE);
    setGlyphColor(Color.DKGRAY);
    // A 24 dp minimum converted to pixels: at density 2 that is 48 px each way.
    setMinimumWidth((int) (24 * getResources().getDisplayMetrics().density));
    setMinimumHeight((int) (24 * getResources().getDisplayMetrics().density));
  }

  public GlyphTypeface.Glyph getGlyph() {
    return glyph;
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    this.glyph = glyph;
    setContentDescription(glyph == null ? null : glyph.name());
    requestLayout();
    invalidate();
  }

  public void setGlyphColor(int color) {
    textPaint.setColor(color);
    ringPaint.setColor(color);
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    if (glyph == null) {
      super.onDraw(canvas);
      return;
    }
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    float height = getHeight() - getPaddingTop() - getPaddingBottom();
    float cx = getPaddingLeft() + width / 2f;
    float cy = getPaddingTop() + height / 2f;
    float size = Math.min(width, height);
    // With size 48 the ring's stroke is 3 and its radius 21, so the stroke stays inside the area.
    // The text then gets half the size: 19.2 instead of 38.4.
    if (glyph.circled) {
      ringPaint.setStrokeWidth(size / 16f);
      canvas.drawCircle(cx, cy, size / 2f - ringPaint.getStrokeWidth(), ringPaint);
      size = size / 2f;
    }
    textPaint.setTextSize(size * 0.8f);
    // Ascent is negative, so this puts the midpoint between ascent and descent on cy, centring the
    // text vertically.
    float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
    canvas.drawText(glyph.asString(), cx, baseline, textPaint);
  }
}
