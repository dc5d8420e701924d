package com.squareup.widgets.glass;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import javax.inject.Inject;

/**
 * Puts a pane of "glass" over the screen while a button asks to be tapped again to confirm: a
 * tap anywhere else, or back, cancels the confirmation and takes the glass away.
 */
public class GlassConfirmController {
  @Nullable private View glass;
  @Nullable private Runnable onCancel;

  @Inject public GlassConfirmController() {
  }

  /** Covers {@code root} with glass; {@code onCancel} runs if the confirmation is cancelled. */
  public void installGlass(ViewGroup root, Runnable onCancel) {
    removeGlass();
    View pane = new View(root.getContext());
    pane.setClickable(true);
    pane.setOnClickListener(v -> maybeCancelAndRemoveGlass());
    root.addView(pane,
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    glass = pane;
    this.onCancel = onCancel;
  }

  /** The confirmation was given: the glass goes, nothing is cancelled. */
  public void removeGlass() {
    if (glass != null && glass.getParent() instanceof ViewGroup) {
      ((ViewGroup) glass.getParent()).removeView(glass);
    }
    glass = null;
    onCancel = null;
  }

  /** Cancels a pending confirmation. True when there was one (the back press is used up). */
  public boolean maybeCancelAndRemoveGlass() {
    if (glass == null) return false;
    Runnable cancel = onCancel;
    removeGlass();
    if (cancel != null) cancel.run();
    return true;
  }
}
