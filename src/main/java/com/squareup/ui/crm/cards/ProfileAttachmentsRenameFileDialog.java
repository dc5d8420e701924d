/*
 * A dialog screen key that parcels its enclosing attachments scope so it can be rebuilt after
 * process death. Its factory builds an alert around a single-line field prefilled with the
 * runner's current file name. Once the dialog is shown, the save button gets its own click
 * handler, which passes the dialog and the edited text to runner.renameFile instead of closing the
 * dialog.
 */
package com.squareup.ui.crm.cards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Edits the attachment's file name, starting from the current one. The dialog stays open while
 * the request runs; the runner dismisses it when the server answers.
 */
@DialogScreen(ProfileAttachmentsRenameFileDialog.Factory.class)
public class ProfileAttachmentsRenameFileDialog extends InProfileAttachmentsScope {
  /**
   * Reads back the single scope that doWriteToParcel writes, using the scope class's loader.
   */
  public static final Parcelable.Creator<ProfileAttachmentsRenameFileDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsRenameFileDialog(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsRenameFileDialog(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // This must stay the only value written after super, because CREATOR reads exactly one
    // parcelable.
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();
      EditText name = new EditText(context);
      name.setSingleLine();
      name.setText(runner.getCurrentFilename());
      // The positive button gets a null listener here; its real handler is attached in the show
      // listener below.
      AlertDialog dialog = new AlertDialog.Builder(context)
          .setTitle(R.string.crm_profile_attachments_rename)
          .setView(name)
          .setPositiveButton(R.string.crm_profile_attachments_save, null)
          .setNegativeButton(R.string.cancel, null)
          .create();
      // getButton only returns the button once the dialog is showing, hence the show listener. A
      // click listener set directly on the button replaces the builder's handler, which would
      // dismiss the dialog, so the dialog stays open until the runner closes it.
      dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setOnClickListener(v -> runner.renameFile(context, dialog, name.getText().toString())));
      return Single.just(dialog);
    }
  }
}
