package com.squareup.util;

import android.view.View;

/** Called once a view has been measured with a non-zero size. */
public interface OnMeasuredCallback {
  void onMeasured(View view, int width, int height);
}
