/*
 * Draws a square busy glyph that either spins or shows a ring holding a check or a cross. One
 * ValueAnimator sweeps angle from 0 to 360 each second without end, and each frame invalidates so
 * onDraw paints a 270-degree arc from that angle. The transitions set state and start or cancel
 * the animator; attach and detach start and stop it, so it runs only in a window and only while
 * spinning.
 */
package com.squareup.marin.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning ring that ends in a check ({@link #transitionToSuccess}) or a cross
 * ({@link #transitionToFailure}); {@link #reset} starts it spinning again.
 */
public class MarinSpinnerGlyph extends View {
  enum State { SPINNING, SUCCESS, FAILURE }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private final ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);
  private State state = State.SPINNING;
  private float angle;

  public MarinSpinnerGlyph(Context context) {
    this(context, null);
  }

  public MarinSpinnerGlyph(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4 * density);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(Color.DKGRAY);
    setMinimumWidth((int) (64 * density));
    setMinimumHeight((int) (64 * density));
    spin.setDuration(1000);
    spin.setRepeatCount(ValueAnimator.INFINITE);
    spin.setInterpolator(new LinearInterpolator());
    // Copying each frame's value into angle and invalidating is what moves the arc; the linear
    // interpolator keeps the rotation speed even.
    spin.addUpdateListener(a -> {
      angle = (float) a.getAnimatedValue();
      invalidate();
    });
  }

  public void reset() {
    state = State.SPINNING;
    // A detached view stays still here; onAttachedToWindow starts the animator later because state
    // is already SPINNING.
    if (isAttachedToWindow()) spin.start();
    invalidate();
  }

  public void transitionToSuccess() {
    state = State.SUCCESS;
    spin.cancel();
    invalidate();
  }

  public void transitionToFailure() {
    state = State.FAILURE;
    spin.cancel();
    invalidate();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (state == State.SPINNING) spin.start();
  }

  @Override protected void onDetachedFromWindow() {
    spin.cancel();
    super.onDetachedFromWindow();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    // Taking the smaller side keeps the glyph square: if 200 by 120 pixels are allowed, both sides
    // become 120.
    int size = Math.min(w, h);
    setMeasuredDimension(size, size);
  }

  @Override protected void onDraw(Canvas canvas) {
    float inset = paint.getStrokeWidth();
    // The stroke straddles the oval's edge, so insetting by its width keeps it from being clipped
    // at the view bounds.
    oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
    float w = oval.width();
    float l = oval.left;
    float t = oval.top;
    switch (state) {
      case SPINNING:
        canvas.drawArc(oval, angle, 270f, false, paint);
        break;
      case SUCCESS:
        canvas.drawOval(oval, paint);
        // Points are fractions of the width from the top-left, for y as well, which works because
        // the view is square.
        canvas.drawLine(l + w * 0.28f, t + w * 0.52f, l + w * 0.44f, t + w * 0.68f, paint);
        canvas.drawLine(l + w * 0.44f, t + w * 0.68f, l + w * 0.74f, t + w * 0.36f, paint);
        break;
      case FAILURE:
        canvas.drawOval(oval, paint);
        canvas.drawLine(l + w * 0.34f, t + w * 0.34f, l + w * 0.66f, t + w * 0.66f, paint);
        canvas.drawLine(l + w * 0.66f, t + w * 0.34f, l + w * 0.34f, t + w * 0.66f, paint);
        break;
    }
  }
}
