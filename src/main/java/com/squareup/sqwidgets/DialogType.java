package com.squareup.sqwidgets;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

/**
 * How a dialog's window sits on this device: full width on phones, a floating window on
 * tablets.
 */
public enum DialogType {
  PHONE,
  TABLET;

  public static DialogType forContext(Context context) {
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? TABLET : PHONE;
  }

  public void applyTypeForWindow(Window window) {
    if (window == null) return;
    if (this == PHONE) {
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    } else {
      window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
