/*
 * Lets the user get an image either by taking a photo or by picking one from the gallery, and
 * reports the outcome to one registered listener. startCamera makes a uniquely named JPEG file
 * under the public Pictures directory and records its path in nextCameraFileName. It then launches
 * the capture activity with that file as the output, and falls back to the gallery when no file
 * can be made or no app handles capture. Activity results come back through the
 * ActivityResultHandler stream subscribed in onEnterScope and end in onActivityResult. The pending
 * path is saved to and restored from the bundle, so a capture result arriving after the view is
 * rebuilt can still find its file.
 */
package com.squareup.camerahelper;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.squareup.log.OhSnapLogger;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.util.Files;
import com.squareup.util.Intents;
import com.squareup.util.MortarScopes;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Scope;

import shadow.mortar.MortarScope;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;
import shadow.timber.log.Timber;

import static android.app.Activity.RESULT_OK;
import static android.provider.MediaStore.ACTION_IMAGE_CAPTURE;
import static android.provider.MediaStore.EXTRA_OUTPUT;
import static com.squareup.log.OhSnapLogger.EventType.CAMERA;

/**
 * Lets the user pick an image, either by taking a photo with the camera or by choosing one
 * from the gallery.
 */
public class CameraHelper extends Presenter<MaybeCameraHelper.View> implements MaybeCameraHelper {
  private final Application app;
  private final OhSnapLogger ohSnapLogger;
  private final ActivityResultHandler activityResultHandler;

  /**
   * Bundle key for nextCameraFileName; onSave writes it and onLoad reads it back.
   */
  private static final String NEXT_NAME_KEY = "next-photo-file-name";

  // Request codes for the activities started by this helper.
  private static final int IMAGE_FROM_CAMERA = 1;
  /**
   * The onEnterScope filter also uses these codes, so results carrying any other request code
   * never reach onActivityResult.
   */
  private static final int IMAGE_FROM_GALLERY = 2;

  /**
   * Only one listener is held at a time; setListener replaces whatever was there.
   */
  private MaybeCameraHelper.Listener listener;
  /**
   * Non-null while a camera capture is pending: it blocks a second startCamera and tells
   * onActivityResult which file the camera was asked to fill.
   */
  String nextCameraFileName;

  @Inject
  CameraHelper(OhSnapLogger ohSnapLogger,
      Application app, ActivityResultHandler activityResultHandler) {
    this.ohSnapLogger = ohSnapLogger;
    this.app = app;
    this.activityResultHandler = activityResultHandler;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is tied to the Mortar scope and is unsubscribed when the scope exits, so
    // results stop reaching this presenter after that.
    MortarScopes.unsubscribeOnExit(scope,
        activityResultHandler.results()
          .filter(result -> result.getRequestCode() == IMAGE_FROM_CAMERA
            || result.getRequestCode() == IMAGE_FROM_GALLERY)
          .subscribe(result -> onActivityResult(result)));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Restores the pending capture path after the view is recreated; on a first load it stays as
    // it was.
    if (savedInstanceState != null) {
      nextCameraFileName = savedInstanceState.getString(NEXT_NAME_KEY);
    }
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    // Written even when null, so a restore clears any stale path.
    outState.putString(NEXT_NAME_KEY, nextCameraFileName);
  }

  @Override public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override public void dropListener(Listener listener) {
    // Clears only when the caller is the current listener, so a stale caller dropping its old
    // listener does not remove a newer one.
    if (this.listener == listener) {
      this.listener = null;
    }
  }

  @Override public boolean isGalleryAvailable() {
    // Uses the application's package manager, so this works even without a view attached.
    return Intents.isIntentAvailable(makeGalleryIntent(), app.getPackageManager());
  }

  @Override public void startGallery() {
    ohSnapLogger.log(CAMERA, "startGallery");
    getView().startActivityForResult(makeGalleryIntent(), IMAGE_FROM_GALLERY);
  }

  @Override public void startCamera() {
    ohSnapLogger.log(CAMERA, "startCamera");

    // A capture is already pending, for example after a double tap; launching again would replace
    // the file the first capture writes to.
    if (nextCameraFileName != null) {
      ohSnapLogger.log(CAMERA, "camera was already started");
      return;
    }

    Intent intent = makeNextCameraIntent();
    // makeNextCameraIntent has already set nextCameraFileName whenever it returned an intent,
    // which is why the path is reset here before falling back.
    if (intent == null || !Intents.isIntentAvailable(intent, getView().getPackageManager())) {
      nextCameraFileName = null; // No capture is pending when the gallery is used.
      startGallery();
      return;
    }

    getView().startActivityForResult(intent, IMAGE_FROM_CAMERA);
  }

  @Override public boolean isCameraOrGalleryAvailable() {
    // Unlike startCamera, the camera check creates no file and does not touch nextCameraFileName.
    return isCameraAvailable() || isGalleryAvailable();
  }

  private void onActivityResult(ActivityResultHandler.IntentResult result) {
    int requestCode = result.getRequestCode();
    int resultCode = result.getResultCode();
    Intent data = result.getData();

    // Any non-OK code counts as a cancel; only a camera request clears the pending path, because a
    // gallery result leaves none behind.
    if (resultCode != RESULT_OK) {
      if (requestCode == IMAGE_FROM_CAMERA) {
        nextCameraFileName = null; // Unset so the camera can be started again.
      }
      ohSnapLogger.log(CAMERA, "photo canceled");
      listener.onImageCanceled();
      getView().toast(R.string.photo_canceled);
      return;
    }

    if (requestCode == IMAGE_FROM_CAMERA) {
      // The path is read and then cleared before the file is checked, so both success and failure
      // let the camera start again.
      File file = new File(nextCameraFileName);
      nextCameraFileName = null; // Unset for next use.
      // A missing or zero-length file means the camera app wrote nothing, and that is handled like
      // a cancel.
      if (file.isFile() && file.length() > 0) {
        ohSnapLogger.log(CAMERA, "image file picked: " + file);
        // The listener receives a URI made from the file by Files.getUriForFile, the same
        // conversion used for the capture intent's output extra.
        listener.onImagePicked(Files.getUriForFile(getView().getApplicationContext(), file));
      } else {
        ohSnapLogger.log(CAMERA, "image file busted: " + file);
        listener.onImageCanceled();
        getView().toast(R.string.photo_canceled);
      }
      return;
    }

    if (requestCode == IMAGE_FROM_GALLERY) {
      // The gallery returns the chosen image as the result intent's data URI; a null intent or a
      // null URI is handled like a cancel.
      if (data != null && (data.getData() != null)) {
        ohSnapLogger.log(CAMERA, "image data picked");
        listener.onImagePicked(data.getData());
      } else {
        ohSnapLogger.log(CAMERA, "image data busted");
        listener.onImageCanceled();
        getView().toast(R.string.photo_canceled);
      }
    }
  }

  @Override protected BundleService extractBundleService(MaybeCameraHelper.View view) {
    return view.getBundleService();
  }

  @Scope
  public @interface SharedScope {
  }

  private boolean isCameraAvailable() {
    Intent intent = new Intent(ACTION_IMAGE_CAPTURE);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    return Intents.isIntentAvailable(intent, app.getPackageManager());
  }

  private static Intent makeGalleryIntent() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    return intent;
  }

  /**
   * Side effect: sets nextCameraFileName whenever it returns a non-null intent, and returns null
   * only when no photo file could be prepared.
   */
  private Intent makeNextCameraIntent() {
    File file = getCameraPhotoFile();
    if (file == null) {
      return null;
    }
    nextCameraFileName = file.getPath();

    Intent intent = new Intent(ACTION_IMAGE_CAPTURE);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    // The capture app writes the photo to this URI rather than returning it in the result intent,
    // which is why onActivityResult reads the file.
    intent.putExtra(EXTRA_OUTPUT, Files.getUriForFile(getView().getApplicationContext(), file));
    return intent;
  }

  private File getCameraPhotoFile() {
    File dir =
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Register");
    // mkdirs is tried only when the directory is missing; if it fails, the null result sends
    // startCamera to the gallery instead.
    if (!dir.exists() && !dir.mkdirs()) {
      Timber.d("failed to create %s", dir);
      return null;
    }
    // A random UUID name keeps each capture from overwriting an earlier one, for example a name
    // made of 36 characters followed by ".jpg".
    return new File(dir, UUID.randomUUID().toString() + ".jpg");
  }
}
