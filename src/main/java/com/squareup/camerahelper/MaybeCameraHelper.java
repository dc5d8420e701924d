package com.squareup.camerahelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import shadow.mortar.bundler.BundleService;

/**
 * Takes a picture with the camera or picks one from the gallery for the screen that asked.
 * {@link NoOp} is for apps that offer neither.
 */
public interface MaybeCameraHelper {
  /** The activity that starts the camera or gallery and gets the result. */
  interface View {
    void startActivityForResult(Intent intent, int requestCode);

    PackageManager getPackageManager();

    Context getApplicationContext();

    void toast(int message);

    BundleService getBundleService();
  }

  /** Hears of the picture picked, or of the pick being cancelled. */
  interface Listener {
    void onImagePicked(Uri uri);

    void onImageCanceled();
  }

  void takeView(View view);

  void dropView(View view);

  void setListener(Listener listener);

  void dropListener(Listener listener);

  boolean isGalleryAvailable();

  boolean isCameraOrGalleryAvailable();

  void startGallery();

  void startCamera();

  /** No camera and no gallery: nothing is available and nothing starts. */
  class NoOp implements MaybeCameraHelper {
    @javax.inject.Inject public NoOp() {
    }

    @Override public void takeView(View view) {
    }

    @Override public void dropView(View view) {
    }

    @Override public void setListener(Listener listener) {
    }

    @Override public void dropListener(Listener listener) {
    }

    @Override public boolean isGalleryAvailable() {
      return false;
    }

    @Override public boolean isCameraOrGalleryAvailable() {
      return false;
    }

    @Override public void startGallery() {
      throw new UnsupportedOperationException("No gallery here");
    }

    @Override public void startCamera() {
      throw new UnsupportedOperationException("No camera here");
    }
  }
}
