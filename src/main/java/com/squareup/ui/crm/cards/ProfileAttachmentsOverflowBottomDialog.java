/*
 * Key for a bottom sheet of actions on the current profile attachment. The Factory takes the scope
 * runner from the context's component and titles the dialog with the current filename. It lists
 * three options, and the index of the tapped option picks the runner call. Download runs at once
 * with the context; rename and delete each open another dialog through the runner. The dialog's
 * window is moved to the bottom of the screen before the dialog is returned.
 */
package com.squareup.ui.crm.cards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** The sheet at the bottom with what can be done to one attachment: download, rename, delete. */
@DialogScreen(ProfileAttachmentsOverflowBottomDialog.Factory.class)
public class ProfileAttachmentsOverflowBottomDialog extends InProfileAttachmentsScope {
  /**
   * Reads the scope with ProfileAttachmentsScope's class loader, the one parcelable
   * doWriteToParcel writes after the superclass data.
   */
  public static final Parcelable.Creator<ProfileAttachmentsOverflowBottomDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsOverflowBottomDialog(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsOverflowBottomDialog(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();
      // The order here sets the indexes the click switch matches: 0 is download, 1 is rename, 2 is
      // delete.
      CharSequence[] options = {
          context.getString(R.string.crm_profile_attachments_download),
          context.getString(R.string.crm_profile_attachments_rename),
          context.getString(R.string.crm_profile_attachments_delete)
      };
      Dialog dialog = new AlertDialog.Builder(context)
          .setTitle(runner.getCurrentFilename())
          .setItems(options, (d, which) -> {
            switch (which) {
              case 0:
                runner.downloadFile(context);
                break;
              case 1:
                runner.showRenameFileDialog();
                break;
              // Index 2, delete, is handled here as the default, so an option added after it would
              // also open the delete confirmation unless it gets its own case.
              default:
                runner.showDeleteFileConfirmation();
                break;
            }
          })
          .setNegativeButton(R.string.cancel, null)
          .create();
      // Sets the gravity on the window of the built dialog, so the dialog appears at the bottom of
      // the screen once shown.
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      return Single.just(dialog);
    }
  }
}
