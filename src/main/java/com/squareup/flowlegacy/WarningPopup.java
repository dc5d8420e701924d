/*
 * Shows one warning at a time as an alert dialog, held in a field whose non-null value means
 * showing. Either the OK button or a cancel clears the field and reports a dismissal to the
 * presenter.
 */
package com.squareup.flowlegacy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import com.squareup.widgets.warning.Warning;
import shadow.mortar.Popup;
import shadow.mortar.PopupPresenter;

/** Shows a {@link Warning} as a dialog with an OK button. */
public class WarningPopup implements Popup<Warning, Void> {
  private final Context context;
  private Dialog dialog;

  public WarningPopup(Context context) {
    this.context = context;
  }

  @Override public Context getContext() {
    return context;
  }

  @Override public void show(Warning warning, boolean withFlourish,
      final PopupPresenter<Warning, Void> presenter) {
    if (dialog != null) throw new IllegalStateException("Already showing, can't show " + warning);
    Warning.Strings strings = warning.getStrings(context.getResources());
    dialog = new AlertDialog.Builder(context)
        .setTitle(strings.title)
        .setMessage(strings.body)
        .setPositiveButton(android.R.string.ok, (d, which) -> {
          // Cleared before the presenter hears of it, so isShowing is false and a new show from
          // the presenter does not throw.
          dialog = null;
          presenter.onDismissed(null);
        })
        .setOnCancelListener(d -> {
          dialog = null;
          presenter.onDismissed(null);
        })
        .create();
    dialog.show();
  }

  @Override public boolean isShowing() {
    return dialog != null;
  }

  /**
   * Closes the dialog without calling the presenter; withFlourish has no effect.
   */
  @Override public void dismiss(boolean withFlourish) {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }
}
