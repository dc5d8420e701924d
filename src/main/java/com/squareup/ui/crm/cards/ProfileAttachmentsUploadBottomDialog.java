/*
 * A dialog screen key, parceled through its enclosing attachments scope, whose factory builds a
 * two-item list dialog pinned to the bottom of the window. The index of the tapped item picks the
 * runner call: item 0 opens the camera and any other item opens the gallery. Cancel has no handler
 * of its own.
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

/** The sheet at the bottom that asks where the file to upload comes from: camera or gallery. */
@DialogScreen(ProfileAttachmentsUploadBottomDialog.Factory.class)
public class ProfileAttachmentsUploadBottomDialog extends InProfileAttachmentsScope {
  /**
   * Reads back the one scope written by doWriteToParcel.
   */
  public static final Parcelable.Creator<ProfileAttachmentsUploadBottomDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsUploadBottomDialog(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsUploadBottomDialog(ProfileAttachmentsScope profileAttachmentsScope) {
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
      // The order of this array sets the indices tested in the click handler, so reordering it
      // means changing the which test as well.
      CharSequence[] options = {
          context.getString(R.string.crm_profile_attachments_take_photo),
          context.getString(R.string.crm_profile_attachments_choose_from_library)
      };
      Dialog dialog = new AlertDialog.Builder(context)
          .setItems(options, (d, which) -> {
            // which is the tapped item's index: 0 is the take-photo entry and 1 is the library
            // entry, which falls to the else branch.
            if (which == 0) {
              runner.openCamera();
            } else {
              runner.openGallery();
            }
          })
          .setNegativeButton(R.string.cancel, null)
          .create();
      // The window exists once create() has returned; bottom gravity docks the dialog at the lower
      // edge like a sheet.
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      return Single.just(dialog);
    }
  }
}
