/*
 * Key for a confirmation dialog shown before a profile attachment is deleted; it sits under the
 * profile attachments scope, which it parcels. The Factory gets the scope runner from the
 * context's component and shows the current filename as the message. The positive button gets no
 * listener when the dialog is built. When the dialog shows, the delete button gets a listener that
 * passes the context and the dialog to the runner's deleteAttachment.
 */
package com.squareup.ui.crm.cards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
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
 * Asks before the attachment is deleted. The dialog stays open while the request runs; the runner
 * dismisses it when the server answers.
 */
@DialogScreen(ProfileAttachmentsDeleteFileDialog.Factory.class)
public class ProfileAttachmentsDeleteFileDialog extends InProfileAttachmentsScope {
  /**
   * Reads the scope with ProfileAttachmentsScope's class loader, matching the single parcelable
   * that doWriteToParcel adds after the superclass data.
   */
  public static final Parcelable.Creator<ProfileAttachmentsDeleteFileDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsDeleteFileDialog(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsDeleteFileDialog(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The runner comes from the scope's component, so this context must belong to the profile
      // attachments scope.
      ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();
      AlertDialog dialog = new AlertDialog.Builder(context)
          .setTitle(R.string.crm_profile_attachments_delete_title)
          .setMessage(runner.getCurrentFilename())
          .setPositiveButton(R.string.crm_profile_attachments_delete, null)
          .setNegativeButton(R.string.cancel, null)
          .create();
      // Set on show so that a tap does not close the dialog before the request answers.
      dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setOnClickListener(v -> runner.deleteAttachment(context, dialog)));
      // Returns the dialog unshown; the show listener attached above runs once the container shows
      // it.
      return Single.just(dialog);
    }
  }
}
