package com.squareup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A dialog without a frame of its own: its content floats over the screen, as the spinners and
 * progress overlays do ({@code themeResId} says whether the screen behind is dimmed).
 */
public class GlassDialog extends Dialog {
  public GlassDialog(Context context, int themeResId) {
    super(context, themeResId);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }
}
