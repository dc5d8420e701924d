package com.squareup.register.widgets.validation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Nudges a view sideways by {@code offsetPx} and springs it back, dying out: the shake that says
 * a choice is not allowed.
 */
public class ReboundAnimation extends Animation {
  private final float offsetPx;

  public ReboundAnimation(float offsetPx) {
    this.offsetPx = offsetPx;
    setDuration(400);
  }

  @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
    double damped = Math.sin(interpolatedTime * Math.PI * 3) * (1 - interpolatedTime);
    t.getMatrix().setTranslate((float) (offsetPx * damped), 0f);
  }
}
