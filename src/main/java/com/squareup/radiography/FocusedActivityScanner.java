package com.squareup.radiography;

import android.view.View;

/** Writes out the view hierarchy of the window that has the focus (see {@link Xrays}). */
public class FocusedActivityScanner {
  /** The focused window's hierarchy; empty when no window has the focus. */
  public String scanFocusedActivity() {
    Xrays xrays = Xrays.create();
    for (View root : Xrays.rootViews()) {
      if (root.hasWindowFocus()) return xrays.scan(root);
    }
    return "";
  }
}
