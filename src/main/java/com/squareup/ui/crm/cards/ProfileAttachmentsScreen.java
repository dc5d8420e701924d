/*
 * Declares the profile attachments card screen and the Runner contract that its coordinators call.
 * The screen's only state is the ProfileAttachmentsScope it lives in. That scope is written to the
 * parcel and read back by the CREATOR to rebuild the screen. The coordinator comes from the
 * scope's Dagger component, found through the view. The layout and the GROW_OVER spot are fixed.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;

import rx.Observable;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

@CardScreen
public class ProfileAttachmentsScreen extends InProfileAttachmentsScope
    implements CoordinatorProvider, LayoutScreen, HasSpot {
  /**
   * Reads the scope with its own class loader and passes it to the constructor. This must match
   * what doWriteToParcel writes.
   */
  public static final Parcelable.Creator<ProfileAttachmentsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            final ProfileAttachmentsScope profileAttachmentsScope =
                in.readParcelable(ProfileAttachmentsScope.class.getClassLoader());
            return new ProfileAttachmentsScreen(profileAttachmentsScope);
          });

  public ProfileAttachmentsScreen(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  /**
   * ProfileAttachmentsUploadCoordinator assigns a ProfileAttachmentsScopeRunner to a field of this
   * type, so that class implements this interface. getLoaderResults is RxJava 2 while the other
   * streams are RxJava 1, so coordinators bind them with different view helpers.
   */
  public interface Runner {

    String getContactName();

    String getFormattedDateTime(DateTime dateTime);

    /**
     * ProfileAttachmentsCoordinator hands the first element of the results' getItems() to its list
     * adapter.
     */
    io.reactivex.Observable<AbstractLoader.LoaderState.Results<String, Attachment>> getLoaderResults();

    void setAttachment(Attachment attachment);

    String getAttachmentToken();

    /**
     * Close Profile Attachments Screen
     */
    void closeProfileAttachmentsScreen();

    /**
     * Show modal card with upload options.
     */
    void showUploadBottomSheet();

    /**
     * Open Camera app of device
     */
    void openCamera();

    /**
     * Drives the spinners on the list and preview screens. The list screen also disables its root
     * view while this is true.
     */
    Observable<Boolean> isBusy();

    void setBusy(Boolean isBusy);

    boolean isUploadFeatureEnabled();

    void openGallery();

    void setSuccess();

    void setFailure();

    /** Trigger upload attachment request to server */
    void uploadFile(Context context);

    /**
     * ProfileAttachmentsUploadCoordinator shows a result view for SUCCESS and FAILURE, and the
     * in-progress view for any other state.
     */
    Observable<ProfileAttachmentsUploadState.UploadState> getUploadState();

    /**
     * Receives the view that will display the text, along with the state.
     */
    CharSequence getUploadStatusText(View view, ProfileAttachmentsUploadState.UploadState uploadStatus);

    void closeUploadScreen();

    void showPreviewScreen(Attachment attachment);

    void closePreviewScreen();

    Observable<String> getFilename();

    /**
     * The preview coordinator passes its progress bar together with the image, after it has
     * subscribed to isBusy.
     */
    void loadImage(ImageView image, ProgressBar progressBar);

    String getCurrentFilename();

    void downloadFile(Context context);

    void showRenameFileDialog();

    /**
     * Rename and delete both receive the DialogInterface of the dialog that triggered them, plus a
     * Context.
     */
    void renameFile(Context context, DialogInterface dialogInterface, String fileName);

    void showDeleteFileConfirmation();

    void deleteAttachment(Context context, DialogInterface dialogInterface);

    void showOverflowBottomSheet();
  }

  /**
   * Looks up the scope's Dagger component through the view and returns the list coordinator that
   * the component provides.
   */
  @Override public Coordinator provideCoordinator(View view) {
    ProfileAttachmentsScope.Component component =
        Components.component(view, ProfileAttachmentsScope.Component.class);
    return component.profileAttachmentsCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // Writes the scope after the superclass data, so the CREATOR can read it back as the
    // ProfileAttachmentsScope.
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_profile_attachments_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }
}
