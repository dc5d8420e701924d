/*
 * Runs the attachments screens of one customer profile: listing, previewing, downloading into an
 * outside viewer, renaming, deleting and uploading files. onEnterScope fills the contact,
 * attachment and file-name relays from the scope key and points the attachment loader at the
 * contact's token, so the later calls, which read those relays and the stored key, depend on it
 * having run first. Navigation pushes dialog and screen keys built from that stored key. A camera
 * or gallery pick stores the file URI and swaps the upload sheet for the upload screen. The upload
 * result feeds the shared upload state and arms a five-second timer that closes that screen.
 */
package com.squareup.ui.crm.flow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.container.Flows;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.logging.RemoteLog;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.crm.ProfileAttachmentUploadContent;
import com.squareup.settings.server.Features;
import com.squareup.ui.FileViewerErrorDialog;
import com.squareup.ui.FileViewerErrorDialog.FileErrorType;
import com.squareup.ui.crm.cards.ProfileAttachmentsDeleteFileDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsRenameFileDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadState;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadState.UploadState;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Files;
import com.squareup.util.Intents;
import com.squareup.util.Main;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.retrofit.client.Response;
import shadow.retrofit.mime.TypedByteArray;

import static android.os.Environment.MEDIA_MOUNTED;
import static android.provider.OpenableColumns.DISPLAY_NAME;
import static android.widget.Toast.LENGTH_SHORT;
import static com.squareup.settings.server.Features.Feature.CRM_USE_PROFILE_ATTACHMENTS_UPLOAD;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.DEFAULT_NO_VIEWER;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.LOAD_DEFAULT_ERROR;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.LOAD_IMAGE_ERROR;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.LOAD_PDF_ERROR;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.NO_IMAGE_VIEWER;
import static com.squareup.ui.FileViewerErrorDialog.FileErrorType.NO_PDF_VIEWER;
import static com.squareup.util.AndroidMainThreadEnforcer.checkMainThread;

public class ProfileAttachmentsScopeRunner implements Scoped, ProfileAttachmentsScreen.Runner {
  /**
   * Seconds the upload screen stays up after the upload succeeds or fails, before the autoClose
   * timer calls closeUploadScreen.
   */
  private static final long UPLOAD_SCREEN_TIMEOUT_SECONDS = 5;
  private static final String PDF_MIME_TYPE = "application/pdf";

  /**
   * Each relay keeps its latest value for getValue and replays it to new subscribers; getValue
   * returns null before the first call.
   */
  private final BehaviorRelay<Attachment> attachment = BehaviorRelay.create();
  private final BehaviorRelay<Contact> contact = BehaviorRelay.create();
  /**
   * Has no first value, so isBusy emits nothing until setBusy is first called.
   */
  private final BehaviorRelay<Boolean> busy = BehaviorRelay.create();
  private final BehaviorRelay<String> fileName = BehaviorRelay.create();
  private final Flow flow;
  private final RolodexServiceHelper rolodex;
  private final RolodexAttachmentLoader attachmentLoader;
  private final CameraHelper cameraHelper;
  private final Features features;
  private final ProfileAttachmentsUploadState uploadState;
  private final Res res;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;
  /**
   * Armed by restart in uploadFile; its timeout stream fires once the delay passes and drives the
   * auto-close.
   */
  private final RxWatchdog<Unit> autoClose;
  /**
   * Image types that getErrorType maps to the image-specific viewer and load error messages.
   */
  private final Set<String> imageMimeTypeOkToPreview;

  /**
   * The download target file, reused by later downloads while it still exists on disk.
   */
  private File externalFile;
  /**
   * Comes from the scope key or from CameraListener; uploadFile and getOrCreateFilename open it
   * without a null check.
   */
  private Uri uploadFileUri;
  /**
   * Set in onEnterScope; every screen and dialog key this runner pushes is built from it.
   */
  private ProfileAttachmentsScope path;

  /**
   * Kept as a field so the same instance given to setListener is the one removed in onExitScope.
   */
  private CameraListener cameraListener = new CameraListener();
  /**
   * The pending auto-close subscription; each upload result replaces it, and onExitScope cancels
   * it so no close can run after the scope is gone.
   */
  private Subscription autoCloseSubscription;

  @Inject
  ProfileAttachmentsScopeRunner(
      Flow flow,
      RolodexServiceHelper rolodex,
      RolodexAttachmentLoader attachmentLoader,
      CameraHelper cameraHelper,
      Features features,
      ProfileAttachmentsUploadState uploadState,
      Res res,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      Locale locale,
      @Main Scheduler mainScheduler) {
    this.flow = flow;
    this.rolodex = rolodex;
    this.attachmentLoader = attachmentLoader;
    this.cameraHelper = cameraHelper;
    this.features = features;
    this.uploadState = uploadState;
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.autoClose = new RxWatchdog<>(mainScheduler);

    this.imageMimeTypeOkToPreview = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
        "image/jpeg", "image/png", "image/bmp", "image/gif")));
  }

  @Override public void onEnterScope(MortarScope scope) {
    ProfileAttachmentsScope path = RegisterTreeKey.get(scope);
    this.path = path;
    // The contact must be non-null here, because its token is read below without a check.
    contact.call(path.contact);
    attachment.call(path.attachment);
    // The name is seeded only when the scope opens on an existing attachment; otherwise
    // showPreviewScreen, renameFile or uploadFile set it later.
    if (path.attachment != null) {
      fileName.call(path.attachment.file_name);
    }
    // An absent URI leaves the field untouched, so a URI stored earlier by CameraListener is kept.
    if (path.uploadUri != null) {
      uploadFileUri = path.uploadUri;
    }
    // Scopes the loader to this contact, so results() and refresh() concern only this contact's
    // attachments.
    attachmentLoader.setContactToken(path.contact.contact_token);
    // Camera and gallery results reach CameraListener only while it is registered; onExitScope
    // drops it.
    cameraHelper.setListener(cameraListener);
  }

  @Override public void onExitScope() {
    cameraHelper.dropListener(cameraListener);
    if (autoCloseSubscription != null) {
      autoCloseSubscription.unsubscribe();
    }
  }

  @Override public void closeProfileAttachmentsScreen() {
    // Leaves both the attachments screen and its scope, then reloads the attachment list.
    Flows.goBackPast(flow, ProfileAttachmentsScreen.class, ProfileAttachmentsScope.class);
    attachmentLoader.refresh();
  }

  @Override public void showPreviewScreen(Attachment attachment) {
    this.attachment.call(attachment);
    fileName.call(attachment.file_name);
    flow.set(new ProfileAttachmentsImagePreviewScreen(path));
  }

  @Override public void closePreviewScreen() {
    // Goes back only when the preview is the top key. deleteAttachment calls this even when
    // another screen is on top, and then only the refresh runs.
    if (flow.getHistory().top() instanceof ProfileAttachmentsImagePreviewScreen) {
      Flows.goBackFrom(flow, ProfileAttachmentsImagePreviewScreen.class);
    }
    attachmentLoader.refresh();
  }

  @Override public void closeUploadScreen() {
    // Same guard as closePreviewScreen. The auto-close timer can fire after the user has already
    // left the upload screen, and then only the list is refreshed.
    if (flow.getHistory().top() instanceof ProfileAttachmentsUploadScreen) {
      Flows.goBackFrom(flow, ProfileAttachmentsUploadScreen.class);
    }
    attachmentLoader.refresh();
  }

  @Override public String getContactName() {
    return contact.getValue() != null ? contact.getValue().display_name : null;
  }

  /**
   * These dialog keys all carry the stored scope key, so the dialogs resolve this same runner and
   * contact.
   */
  @Override public void showUploadBottomSheet() {
    flow.set(new ProfileAttachmentsUploadBottomDialog(path));
  }

  @Override public void showOverflowBottomSheet() {
    flow.set(new ProfileAttachmentsOverflowBottomDialog(path));
  }

  @Override public void showDeleteFileConfirmation() {
    flow.set(new ProfileAttachmentsDeleteFileDialog(path));
  }

  @Override public void showRenameFileDialog() {
    flow.set(new ProfileAttachmentsRenameFileDialog(path));
  }

  @Override public void openCamera() {
    cameraHelper.startCamera();
  }

  @Override public void openGallery() {
    cameraHelper.startGallery();
  }

  /**
   * Server-side feature flag that decides whether the upload entry points are offered.
   */
  @Override public boolean isUploadFeatureEnabled() {
    return features.isEnabled(CRM_USE_PROFILE_ATTACHMENTS_UPLOAD);
  }

  @Override public Observable<AbstractLoader.LoaderState.Results<String, Attachment>> getLoaderResults() {
    return attachmentLoader.results();
  }

  @Override public String getAttachmentToken() {
    return attachment.getValue() != null ? attachment.getValue().attachment_token : null;
  }

  /**
   * Emits the current name to each new subscriber, then every name set by a preview, rename or
   * upload.
   */
  @Override public rx.Observable<String> getFilename() {
    return fileName;
  }

  @Override public void setAttachment(Attachment attachment) {
    this.attachment.call(attachment);
  }

  @Override public String getCurrentFilename() {
    return attachment.getValue() != null ? attachment.getValue().file_name : null;
  }

  @Override public void deleteAttachment(
      final Context context,
      final DialogInterface dialog) {
    // Uses the current attachment's token. On a reply, the list is refreshed, the dialog dismissed
    // and closePreviewScreen called whether or not status.success is true; the success toast
    // appears only when it is. On an error, the user gets a toast, the dialog is dismissed and the
    // screen stays.
    rolodex.deleteAttachment(getAttachmentToken())
        .subscribe(deleteAttachmentsResponse -> {
          // Fails fast if the reply arrives off the main thread, since the callback touches
          // toasts, dialogs and Flow.
          checkMainThread();
          boolean deleteSuccess = deleteAttachmentsResponse.status.success;
          if (deleteSuccess) {
            Toast.makeText(context, R.string.crm_profile_attachments_delete_success,
                LENGTH_SHORT).show();
          }
          attachmentLoader.refresh();
          dialog.dismiss();
          closePreviewScreen();
        }, e -> {
          Toast.makeText(context, R.string.crm_profile_attachments_general_failure,
              LENGTH_SHORT).show();
          dialog.dismiss();
        });
  }

  @Override
  public void renameFile(final Context context, final DialogInterface dialog, final String newName) {
    // Reads the contact relay without a null check, so onEnterScope must already have set it.
    rolodex.renameAttachment(getAttachmentToken(), newName, contact.getValue().contact_token)
        .subscribe(new Action1<UpdateAttachmentResponse>() {
          @Override public void call(UpdateAttachmentResponse response) {
            checkMainThread();
            dialog.dismiss();
            attachmentLoader.refresh();
            // The shown name changes only after the server confirms; after an error it keeps its
            // old value.
            fileName.call(newName);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Toast.makeText(context, R.string.crm_profile_attachments_general_failure,
                LENGTH_SHORT).show();
            dialog.dismiss();
          }
        });
  }

  @Override public rx.Observable<Boolean> isBusy() {
    return busy;
  }

  @Override public void setBusy(Boolean isBusy) {
    busy.call(isBusy);
  }

  @Override public void downloadFile(final Context context) {
    if (attachment.getValue() == null) {
      return;
    }
    setBusy(true);
    // A non-streamed body pairs with saveResponseBodyToFile, which casts the body to
    // TypedByteArray before writing it.
    boolean streaming = false;
    rolodex.downloadAttachment(attachment.getValue().attachment_token, streaming)
        .subscribe(new Action1<Response>() {
          @Override public void call(Response response) {
            setBusy(false);
            // The content type is read from the attachment relay when the response arrives, not
            // when the request was sent.
            displayFileInViewer(context, response, attachment.getValue().content_type);
          }
        }, throwable -> setBusy(false));
  }

  @Override public void loadImage(final ImageView preview, final ProgressBar progress) {
    if (attachment.getValue() == null) {
      return;
    }
    setBusy(true);
    // Streamed, so the bitmap is decoded straight from the response body without a file on disk.
    boolean streaming = true;
    rolodex.downloadAttachment(attachment.getValue().attachment_token, streaming)
        .subscribe(new Action1<Response>() {
          @Override public void call(Response response) {
            setBusy(false);
            try {
              progress.setVisibility(View.GONE);
              try (InputStream in = response.getBody().in()) {
                // BitmapFactory returns null for data it cannot decode, which leaves the preview
                // empty instead of raising an error.
                Bitmap bmp = BitmapFactory.decodeStream(in);
                preview.setImageBitmap(bmp);
              }
            } catch (IOException e) {
              e.printStackTrace();
              Toast.makeText(preview.getContext(), "IO Error", LENGTH_SHORT).show();
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            throwable.printStackTrace();
            setBusy(false);
            progress.setVisibility(View.GONE);
            Toast.makeText(preview.getContext(), "Error", LENGTH_SHORT).show();
          }
        });
  }

  @Override public void uploadFile(final Context context) {
    try {
      // This stream goes into the upload content as its body.
      InputStream inputStream = context.getContentResolver().openInputStream(uploadFileUri);
      String mimeType = context.getContentResolver().getType(uploadFileUri);
      // The whole file's length from its descriptor; -1 (unknown) makes the upload chunked.
      long size;
      try (AssetFileDescriptor descriptor =
          context.getContentResolver().openAssetFileDescriptor(uploadFileUri, "r")) {
        size = descriptor.getLength();
      }
      // Resolved before the content is built, so the uploaded name and the later status text use
      // the same value.
      fileName.call(getOrCreateFilename(context));
      ProfileAttachmentUploadContent content =
          new ProfileAttachmentUploadContent(inputStream, mimeType, size, fileName.getValue());
      rolodex.uploadAttachment(contact.getValue().contact_token, content).subscribe(
          response -> {
            // Success and failure both arm the timer and replace any earlier subscription, so only
            // one closeUploadScreen is pending at a time.
            autoClose.restart(Unit.INSTANCE, UPLOAD_SCREEN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (autoCloseSubscription != null) {
              autoCloseSubscription.unsubscribe();
            }
            autoCloseSubscription = autoClose.timeout().subscribe(new Action1<Unit>() {
              @Override public void call(Unit aVoid) {
                closeUploadScreen();
              }
            });
            setSuccess();
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              autoClose.restart(Unit.INSTANCE, UPLOAD_SCREEN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
              if (autoCloseSubscription != null) {
                autoCloseSubscription.unsubscribe();
              }
              autoCloseSubscription = autoClose.timeout().subscribe(new Action1<Unit>() {
                @Override public void call(Unit aVoid) {
                  closeUploadScreen();
                }
              });
              throwable.printStackTrace();
              setFailure();
            }
          });
    } catch (IOException e) {
      setFailure();
    }
  }

  @Override public void setSuccess() {
    uploadState.successfulUpload();
  }

  @Override public void setFailure() {
    uploadState.failedUpload();
  }

  @Override public rx.Observable<UploadState> getUploadState() {
    return uploadState.uploadState();
  }

  @Override public CharSequence getUploadStatusText(View view, UploadState uploadState) {
    // Any state other than SUCCESS or FAILURE shows the in-progress text, which has no file name.
    switch (uploadState) {
      case SUCCESS:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_succeeded)
            .put("filename", fileName.getValue())
            .format();
      case FAILURE:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_failed)
            .put("filename", fileName.getValue())
            .format();
      default:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_in_progress)
            .format();
    }
  }

  @Override public String getFormattedDateTime(DateTime time) {
    return DateTimeFormatHelper.formatDateTimeForProfileAttachments(res, dateFormatter,
        timeFormatter, locale, time);
  }

  private void displayFileInViewer(Context context, Response response, String contentType) {
    File file = loadResponseToExternalFile(context, response);
    // A null file means the storage was not writable, the name was rejected, or the file could not
    // be created, so the load error for this content type is shown instead of a viewer.
    if (file == null) {
      flow.set(new FileViewerErrorDialog(getErrorType(contentType, false)));
      return;
    }

    goToViewer(context, file, contentType);
  }

  private File loadResponseToExternalFile(Context context, Response response) {
    File file = getOrCreateExternalFile(context);
    if (file != null) {
      // Write errors are only logged, so the file is still returned and opened.
      saveResponseBodyToFile(response, file);
    }
    return file;
  }

  private File getOrCreateExternalFile(Context context) {
    // A cached file is reused only while it still exists; otherwise a new one is made.
    if (externalFile != null && externalFile.exists()) {
      return externalFile;
    }

    if (!isExternalStorageWritable()) {
      return null;
    }
    File directory = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES);
    // Named after the current attachment, in the public Pictures directory.
    File file = new File(directory, attachment.getValue().file_name);
    try {
      // Rejects a name such as "../x" whose canonical path ends up outside the Pictures directory.
      if (!isInsideDirectory(directory, file)) {
        return null;
      }
      // The boolean result is ignored, so a file that already exists is reused and later
      // overwritten by FileOutputStream.
      file.createNewFile();
      externalFile = file;
      return file;
    } catch (IOException ex) {
      return null;
    }
  }

  private static boolean isInsideDirectory(File directory, File file) throws IOException {
    // The trailing separator keeps a sibling that shares the prefix out: with base "/s/Pictures/",
    // the path "/s/PicturesX/a" does not match.
    String base = directory.getCanonicalPath() + File.separator;
    return file.getCanonicalPath().startsWith(base);
  }

  /**
   * For example, application/pdf with appNotFound true gives NO_PDF_VIEWER, image/png with false
   * gives LOAD_IMAGE_ERROR, and text/plain with false gives LOAD_DEFAULT_ERROR.
   */
  private FileErrorType getErrorType(String contentType, boolean appNotFound) {
    if (contentType.equals(PDF_MIME_TYPE)) {
      return appNotFound ? NO_PDF_VIEWER : LOAD_PDF_ERROR;
    }
    if (canPreviewImageMimeType(contentType)) {
      return appNotFound ? NO_IMAGE_VIEWER : LOAD_IMAGE_ERROR;
    }
    return appNotFound ? DEFAULT_NO_VIEWER : LOAD_DEFAULT_ERROR;
  }

  private boolean canPreviewImageMimeType(String contentType) {
    return imageMimeTypeOkToPreview.contains(contentType);
  }

  private boolean isExternalStorageWritable() {
    String state = Environment.getExternalStorageState();
    // Only MEDIA_MOUNTED counts, so storage mounted read-only is treated as unwritable.
    if (MEDIA_MOUNTED.equals(state)) {
      return true;
    }
    return false;
  }

  private void saveResponseBodyToFile(Response response, File file) {
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      // Assumes a fully buffered body, which downloadFile requests by passing streaming as false.
      TypedByteArray body = (TypedByteArray) response.getBody();
      body.writeTo(fileOutputStream);
    } catch (IOException ex) {
      RemoteLog.w(ex, "Failed to download response to file.");
    } finally {
      // The stream is closed in every case; a failure to close is logged, not rethrown.
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException ex) {
          RemoteLog.w(ex, "Failed to close output stream for download.");
        }
      }
    }
  }

  private void goToViewer(Context context, File file, String contentType) {
    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
    // A URI built by Files.getUriForFile is passed to the viewer together with the attachment's
    // content type.
    Uri uri = Files.getUriForFile(context, file);
    sendIntent.setDataAndType(uri, contentType);
    // From Android N on, the read and write grant flags let the chosen app open that URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      sendIntent.addFlags(
          Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    // Keeps the viewer out of the back stack once the user leaves it.
    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    String title = context.getResources().getString(R.string.open_file);

    Intent chooserIntent = Intent.createChooser(sendIntent, title);
    // When no app can handle the chooser, the no-viewer error for this content type is shown
    // instead.
    boolean appAvailable = Intents.isIntentAvailable(chooserIntent, context);
    if (appAvailable) {
      context.startActivity(chooserIntent);
    } else {
      flow.set(new FileViewerErrorDialog(getErrorType(contentType, true)));
    }
  }

  private String getOrCreateFilename(Context context) {
    Cursor cursor =
        context.getContentResolver().query(uploadFileUri, null, null, null, null);
    try {
      // The provider's display name is used only when the cursor exists, has more than two
      // columns, has a DISPLAY_NAME column and holds a row; otherwise the name is built from the
      // current date and time.
      if (cursor != null && cursor.getColumnCount() > 2
          && cursor.getColumnIndex(DISPLAY_NAME) >= 0 && cursor.moveToFirst()) {
        int nameIndex = cursor.getColumnIndex(DISPLAY_NAME);
        return cursor.getString(nameIndex);
      } else {
        return DateTimeFormatHelper.formatDateTimeForProfileAttachmentsFilename(res, new Date(),
            locale);
      }
    } finally {
      // The cursor is closed on both paths, including the early return.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  private class CameraListener implements MaybeCameraHelper.Listener {

    /**
     * Stores the picked URI for uploadFile and replaces the upload bottom sheet with the upload
     * screen in one navigation step.
     */
    @Override public void onImagePicked(Uri imageUri) {
      uploadFileUri = imageUri;
      Flows.goBackPastAndAdd(flow, Direction.REPLACE, new ProfileAttachmentsUploadScreen(path),
          ProfileAttachmentsUploadBottomDialog.class);
    }

    /**
     * Cancelling the camera or gallery only closes the upload bottom sheet.
     */
    @Override public void onImageCanceled() {
      Flows.goBackFrom(flow, ProfileAttachmentsUploadBottomDialog.class);
    }
  }
}
