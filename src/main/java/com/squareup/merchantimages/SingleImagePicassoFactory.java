/*
 * Builds SingleImagePicasso instances that share one injected memory cache, while each gets its
 * own disk cache directory and its own persisted Uri override, both derived from the cache name
 * passed to create. Downloaders come from a DownloaderFactory, so the disk-cache implementation
 * can be swapped.
 */
package com.squareup.merchantimages;

import android.app.Application;
import android.content.Context;

import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.settings.GsonLocalSetting;
import com.squareup.settings.GsonLocalSettingFactory;
import com.squareup.util.Preconditions;

import java.io.File;

import javax.inject.Inject;

import shadow.com.jakewharton.picasso.OkHttp3Downloader;
import shadow.com.squareup.picasso.Cache;
import shadow.com.squareup.picasso.Downloader;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer;

/**
 * Convenience class to instantiate a {@link SingleImagePicasso} object that ensures all
 * instances share a memory cache.
 */
public class SingleImagePicassoFactory {
  /**
   * Joined with the cache name to form the local-setting key, e.g. create("feature") keeps its
   * override under single-image-picasso-feature.
   */
  private static final String LOCAL_SETTING_KEY_PREFIX = "single-image-picasso-";
  private final Context context;
  private final File cacheDir;
  private final Cache memoryCache;
  private final GsonLocalSettingFactory<SingleImagePicasso.UriOverride> settingFactory;
  private final ConnectivityMonitor connectivityMonitor;
  private final Picasso.RequestTransformer requestTransformer;
  private final DownloaderFactory downloaderFactory;

  @Inject public SingleImagePicassoFactory(Application context,
      Cache memoryCache,
      File cacheDir,
      GsonLocalSettingFactory<SingleImagePicasso.UriOverride> settingFactory,
      ConnectivityMonitor connectivityMonitor,
      EnsureThumborRequestTransformer requestTransformer,
      DownloaderFactory downloaderFactory) {
    this.context = context;
    this.memoryCache = memoryCache;
    // All per-name disk caches live under this merchant-images subdirectory of the injected cache
    // directory.
    this.cacheDir = new File(cacheDir, "merchant-images");
    this.settingFactory = settingFactory;
    this.connectivityMonitor = connectivityMonitor;
    this.requestTransformer = requestTransformer;
    this.downloaderFactory = downloaderFactory;
  }

  public SingleImagePicasso create(String cacheName) {
    Preconditions.nonBlank(cacheName, "cacheName");
    // Each cache name gets its own directory, e.g. merchant-images/feature, capped at
    // CACHE_SIZE_BYTES (5 MiB); two create calls with the same name point at the same directory
    // and setting key.
    File cacheDir = new File(this.cacheDir, cacheName);
    Downloader downloader =
        downloaderFactory.createDownloader(cacheDir, SingleImagePicasso.CACHE_SIZE_BYTES);
    GsonLocalSetting<SingleImagePicasso.UriOverride> uriOverride = settingFactory.generate(
        LOCAL_SETTING_KEY_PREFIX + cacheName, new SingleImagePicasso.UriOverride());
    // The shared memory cache means images decoded by one instance are visible to the others; the
    // builder is left unbuilt because SingleImagePicasso adds its request transformer before
    // building.
    Picasso.Builder baseBuilder = new Picasso.Builder(context)
        .memoryCache(memoryCache)
        .downloader(downloader)
        .indicatorsEnabled(false);
    return new SingleImagePicasso(baseBuilder, uriOverride, connectivityMonitor, requestTransformer);
  }

  public interface DownloaderFactory {
    Downloader createDownloader(File cacheDir, long cacheSize);
  }

  public static final class OkHttp3DownloaderFactory implements DownloaderFactory {
    @Inject public OkHttp3DownloaderFactory() {}

    /**
     * Creates an OkHttp-backed downloader whose HTTP disk cache lives in cacheDir and is bounded
     * by cacheSize bytes.
     */
    @Override public Downloader createDownloader(File cacheDir, long cacheSize) {
      return new OkHttp3Downloader(cacheDir, cacheSize);
    }
  }
}
