/*
 * A screen key that carries one Warning and is shown as a dialog. It writes the warning into a
 * Parcel and CREATOR reads it back, so the key can be restored. Factory finds the key through the
 * context and builds an AlertDialog from the warning's title and body.
 */
package com.squareup.register.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.widgets.warning.Warning;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** Shows a {@link Warning} as a dialog over the main activity, with an OK button. */
@DialogScreen(WarningDialogScreen.Factory.class)
public final class WarningDialogScreen extends InMainActivityScope {
  public final Warning warning;

  public WarningDialogScreen(Warning warning) {
    this.warning = warning;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(warning, flags);
  }

  /**
   * Reads back the one Parcelable that doWriteToParcel writes, so the two must change together.
   */
  public static final Creator<WarningDialogScreen> CREATOR = PathCreator.fromParcel(
      parcel -> new WarningDialogScreen(
          parcel.readParcelable(WarningDialogScreen.class.getClassLoader())));

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      WarningDialogScreen screen = get(context);
      Warning.Strings strings = screen.warning.getStrings(context.getResources());
      // The OK button has no listener; pressing it only dismisses the dialog, as AlertDialog
      // buttons do.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(strings.title)
          .setMessage(strings.body)
          .setPositiveButton(android.R.string.ok, null)
          .create());
    }
  }
}
