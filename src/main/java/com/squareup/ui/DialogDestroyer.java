package com.squareup.ui;

import android.app.Dialog;
import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Shows dialogs for a scope and dismisses those still up when the scope ends, so no dialog
 * outlives the activity it belongs to.
 */
public final class DialogDestroyer implements Scoped {
  private static final String SERVICE_NAME = DialogDestroyer.class.getName();

  private final Set<Dialog> dialogs = new LinkedHashSet<>();

  /** The destroyer of the scope of {@code context}. */
  public static DialogDestroyer get(Context context) {
    return MortarScope.getScope(context).getService(SERVICE_NAME);
  }

  /** Puts a destroyer into the scope being built; it is registered for the scope's end. */
  public static MortarScope.Builder addTo(MortarScope.Builder builder) {
    return builder.withService(SERVICE_NAME, new DialogDestroyer());
  }

  public void show(Dialog dialog) {
    dialogs.add(dialog);
    dialog.show();
  }

  public void dismiss(Dialog dialog) {
    if (dialog == null) return;
    dialogs.remove(dialog);
    dialog.dismiss();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    for (Dialog dialog : dialogs) {
      dialog.dismiss();
    }
    dialogs.clear();
  }
}
