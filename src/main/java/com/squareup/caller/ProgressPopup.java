/*
 * Mortar popup that shows a progress message, then a completion message, in a dialog driven by a
 * ProgressDialogCoordinator. The first show inflates the view, builds the dialog and binds the
 * coordinator into a DialogState; later shows reuse that state and only change what it displays. A
 * complete Progress arms the coordinator's auto-dismiss, and when that finishes the popup
 * dismisses itself. Dismissing clears the state, so the next show builds a new dialog, and the
 * dialog's dismissal is reported back to the presenter.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.ui.DialogDestroyer;
import com.squareup.util.RxViews;

import javax.inject.Inject;

import rx.Completable;

import shadow.com.squareup.coordinators.CoordinatorProvider;
import shadow.com.squareup.coordinators.Coordinators;
import shadow.com.squareup.mortar.Popup;
import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Displays a progress indicator and a text message in front of a glass background.
 * Once complete, the popup dismisses itself on a touch or after a timeout.
 */
public class ProgressPopup implements Popup<ProgressPopup.Progress, Void> {

  private final Context context;
  @Inject ProgressDialogCoordinator.Provider coordinatorProvider;
  private DialogState dialogState;

  public ProgressPopup(Context context) {
    this.context = context;
    // Field injection happens here, so coordinatorProvider is set before any show call uses it.
    Components.componentInParent(context, Component.class).inject(this);
  }

  @Override public void show(Progress info, boolean fromBackstack,
      PopupPresenter<Progress, Void> presenter) {

    // A null state means nothing is showing, which is also what isShowing reports.
    if (dialogState == null) {
      View view = ProgressDialogCoordinator.inflate(context);
      Dialog dialog = ProgressDialogCoordinator.createDialog(view);
      dialogState = new DialogState(presenter, dialog, view, coordinatorProvider);
    }

    if (info.complete) {
      Completable dismiss = dialogState.showComplete(info.message);
      // The dismiss Completable is subscribed now, and that subscription is cancelled if the
      // container detaches, so a detached dialog does not dismiss the popup from a stale race.
      RxViews.unsubscribeOnDetach(dialogState.container, () -> dismiss.subscribe(this::dismiss));
    } else {
      dialogState.showProgress(info.message);
    }

    Dialog dialog = dialogState.dialog;
    // Repeated shows, such as progress followed by completion, update the dialog that is already
    // visible instead of showing it again.
    if (!dialog.isShowing()) {
      DialogDestroyer.get(context).show(dialog);
    }
  }

  @Override public boolean isShowing() {
    return dialogState != null;
  }

  @Override public void dismiss() {
    dialogState.cancelAutoDismiss();
    DialogDestroyer.get(context).dismiss(dialogState.dialog);
    // Clearing the state makes isShowing false and forces the next show to inflate a new dialog.
    dialogState = null;
  }

  @Override public Context getContext() {
    return context;
  }

  Dialog getDialog() {
    return dialogState.dialog;
  }

  public static class Progress implements Parcelable {
    public final boolean complete;
    public final String message;

    public Progress(String message) {
      this(message, false);
    }

    public Progress(String message, boolean complete) {
      this.message = message;
      this.complete = complete;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(message);
      // The boolean is written as 1 or 0 after the message, and createFromParcel reads both back
      // in the same order.
      dest.writeInt(complete ? 1 : 0);
    }

    public static final Parcelable.Creator<Progress> CREATOR = new Parcelable.Creator<Progress>() {
      @Override public Progress createFromParcel(Parcel source) {
        String message = source.readString();
        boolean complete = source.readInt() == 1;
        return new Progress(message, complete);
      }

      @Override public Progress[] newArray(int size) {
        return new Progress[size];
      }
    };
  }

  private static class DialogState implements DialogInterface.OnDismissListener {
    private final PopupPresenter<Progress, Void> presenter;
    private final Dialog dialog;
    private ProgressDialogCoordinator coordinator;

    final View container;

    DialogState(PopupPresenter<Progress, Void> presenter, Dialog dialog, View container,
        CoordinatorProvider coordinatorProvider) {
      this.presenter = presenter;
      this.dialog = dialog;
      this.container = container;
      // The provider lambda keeps the coordinator it creates, so the show and cancel methods can
      // forward to it.
      Coordinators.bind(container, view -> {
        coordinator = (ProgressDialogCoordinator) coordinatorProvider.provideCoordinator(view);
        return coordinator;
      });
      dialog.setOnDismissListener(this);
    }

    void showProgress(String message) {
      coordinator.showProgress(message);
    }

    Completable showComplete(String message) {
      return coordinator.showComplete(message);
    }

    public void cancelAutoDismiss() {
      coordinator.cancelAutoDismiss();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
      // Every dismissal of the dialog reports to the presenter with no result.
      presenter.onDismissed(null);
    }
  }

  public interface Component {
    void inject(ProgressPopup popup);
  }
}
