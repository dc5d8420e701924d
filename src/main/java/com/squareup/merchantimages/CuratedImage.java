package com.squareup.merchantimages;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.OverlayTransformation;
import com.squareup.util.MortarScopes;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.util.Urls;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.com.squareup.picasso.RequestCreator;
import shadow.com.squareup.pollexor.Thumbor;
import shadow.com.squareup.pollexor.ThumborUrlBuilder;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Loads the current curated business image, and manages overrides.
 */
public class CuratedImage implements Scoped {
  // Reduce the image dimensions to allow Thumbor to produce smaller images with lower memory
  // requirements.
  private static final int MAX_IMAGE_PIXELS = 960000;
  /**
   * Created on scope entry and cleared on exit. load(), loadDarkened() and setLocalUriOverride()
   * use it without a null check, so they belong inside the scope; only cancelRequest() tolerates a
   * null.
   */
  private final SingleImagePicassoFactory picassoFactory;
  private final AccountStatusSettings settings;
  private final BehaviorRelay<Optional<String>> curatedImageUri = BehaviorRelay.create();
  private final Thumbor thumbor;
  private SingleImagePicasso picasso;
  private final Point imageSize;

  @Inject public CuratedImage(
      SingleImagePicassoFactory picassoFactory,
      AccountStatusSettings settings,
      Thumbor thumbor,
      Application context) {
    this(picassoFactory, settings, thumbor, calculateImageSize(context));
  }

  CuratedImage(SingleImagePicassoFactory picassoFactory,
               AccountStatusSettings settings,
               Thumbor thumbor,
               Point imageSize) {
    this.picassoFactory = picassoFactory;
    this.settings = settings;
    this.thumbor = thumbor;
    this.imageSize = imageSize;
  }

  @Override public void onEnterScope(MortarScope scope) {
    picasso = picassoFactory.create("feature");
    // Republishes the URI each time settings become available. The subscription is disposed when
    // the scope exits.
    MortarScopes.disposeOnExit(scope,
        settings.settingsAvailable().subscribe(unit -> publishUriFromSettings()));
  }

  @Override public void onExitScope() {
    picasso.shutdown();
    picasso = null;
  }

  public void cancelRequest(ImageView imageView) {
    if (picasso != null) {
      picasso.cancelRequest(imageView);
    }
  }

  /** Returns a darkened version of the image. */
  public Observable<Optional<RequestCreator>> loadDarkened() {
    return load().map(rc -> rc.map(r -> r.transform(new OverlayTransformation(0x7f000000))));
  }

  public Observable<Optional<RequestCreator>> load() {
    // As a BehaviorRelay, it replays the latest URI to each new subscriber. Null and empty URIs
    // both come out as an absent request, never as a load of "".
    return curatedImageUri
        .map(uri -> uri.filter(u -> !Strings.isEmpty(u)))
        .map(uri -> uri.map(u -> picasso.load(u)));
  }

  public void setLocalUriOverride(String uri) {
    // The override is stored before republishing, so the fetch and the emitted request pick up the
    // local URI. This works only while the published URI equals the last one this Picasso saw.
    picasso.setOverride(uri);
    publishUriFromSettings();
  }

  private void publishUriFromSettings() {
    String uri = getThumborUri();
    if (!Strings.isEmpty(uri)) {
      // Kick off loading the image into the cache
      picasso.load(uri).fetch();
    }
    curatedImageUri.accept(Optional.ofNullable(uri));
  }

  private String getThumborUri() {
    String imageUrl = settings.getUserSettings().getCuratedImageUrl();
    if (!Strings.isEmpty(imageUrl) && !Urls.isLocalUrl(imageUrl)) {
      // Convert to a thumbor url with the image dimensions and contrast bumped up a bit
      return thumbor.buildImage(imageUrl)
          .resize(imageSize.x, imageSize.y)
          .filter(ThumborUrlBuilder.contrast(20))
          .toUrl();
    } else {
      // Empty and local urls are passed through unchanged
      return imageUrl;
    }
  }

  private static Point calculateImageSize(Context context) {
    Point size = Views.getDisplaySize(context);
    // Scale the display size down, keeping its aspect ratio, so that it holds at most
    // MAX_IMAGE_PIXELS pixels
    int pixels = size.x * size.y;
    if (pixels > MAX_IMAGE_PIXELS) {
      // Example: a 1920x1080 display has 2,073,600 pixels, so the factor is sqrt(960000/2073600) ≈
      // 0.6804. The result is 1306x734 = 958,604 pixels, and truncating to int keeps it at or
      // under the limit.
      double scaledToMaxSizeScaleFactor = Math.sqrt((double) MAX_IMAGE_PIXELS / (double) pixels);
      size = new Point(
          (int) ((double) size.x * scaledToMaxSizeScaleFactor),
          (int) ((double) size.y * scaledToMaxSizeScaleFactor));
    }
    return size;
  }
}
