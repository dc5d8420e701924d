/*
 * Fits one line of text to the view's width. The size from construction or setMaxTextSize is the
 * upper bound, and each measure pass shrinks a copied paint one pixel at a time until the text
 * fits, then applies the result before normal measuring runs.
 */
package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text view that shrinks its text (down to half its size) until it fits its width.
 */
public class ScalingTextView extends AppCompatTextView {
  private float maxTextSize;

  public ScalingTextView(Context context) {
    this(context, null);
  }

  public ScalingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The size from the layout attributes becomes the upper bound.
    maxTextSize = getTextSize();
    setSingleLine();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    // With an unspecified width there is nothing to fit, so the size from an earlier pass stays.
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
      android.text.TextPaint paint = new android.text.TextPaint(getPaint());
      float size = maxTextSize;
      paint.setTextSize(size);
      String text = getText().toString();
      // Example: a 40px maximum stops at 20px at the latest, even if the text is still too wide.
      while (size > maxTextSize / 2 && paint.measureText(text) > available) {
        size -= 1f;
        paint.setTextSize(size);
      }
      if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /** The size the text has when it fits. */
  public void setMaxTextSize(float px) {
    maxTextSize = px;
    requestLayout();
  }
}
