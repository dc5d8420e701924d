package com.squareup.merchantimages;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.settings.LocalSetting;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import shadow.com.squareup.picasso.NetworkPolicy;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.Request;
import shadow.com.squareup.picasso.RequestCreator;

/**
 * Convenience wrapper of {@linkplain Picasso} to provide control over network connectivity.
 *
 * <p>Callers can use {@link #setOverride(String)} to substitute the given Uri for requests,
 * for as long as requests keep asking for the last seen Uri.
 *
 * <p>Start by using a {@link SingleImagePicassoFactory} to create one of these for each use case.
 */
public class SingleImagePicasso {

  /**
   * The maximum size the disk cache can grow to.
   */
  static final long CACHE_SIZE_BYTES = 5 * 1024 * 1024;

  private final ConnectivityMonitor connectivityMonitor;
  private final Picasso picasso;
  private final UriOverrider uriOverrider;

  SingleImagePicasso(Picasso.Builder baseBuilder,
      LocalSetting<UriOverride> override,
      ConnectivityMonitor connectivityMonitor,
      Picasso.RequestTransformer requestTransformer) {
    uriOverrider = new UriOverrider(override, requestTransformer);
    // Every request goes through the overrider first, which then delegates to the given
    // transformer.
    picasso = baseBuilder.requestTransformer(uriOverrider)
        .build();
    this.connectivityMonitor = connectivityMonitor;
  }

  void shutdown() {
    picasso.shutdown();
  }

  void cancelRequest(ImageView imageView) {
    picasso.cancelRequest(imageView);
  }

  /**
   * Loads the given Uri. Respects network connectivity. If the system is not online, only a
   * locally cached image will be loaded, and it might be out of date or not exist.
   *
   * <p>Also beware that if the resource is not in the cache and the system is not online, an error
   * might occur instead.
   */
  public RequestCreator load(String imageUri) {
    RequestCreator resource = picasso.load(imageUri);
    // OFFLINE restricts the request to cached data, so no network call is attempted while
    // disconnected.
    return isConnectedToInternet() ? resource : resource.networkPolicy(NetworkPolicy.OFFLINE);
  }

  private boolean isConnectedToInternet() {
    return connectivityMonitor.isConnected();
  }

  /**
   * Enables an override of the image Uri with the given override value.
   * Use with care. See the docs on {@link SingleImagePicasso} for details.
   */
  public void setOverride(String override) {
    // Blank values are rejected here. A stored empty override would be ignored anyway by
    // transformRequestUri().
    Preconditions.nonBlank(override, "uri");
    uriOverrider.setOverride(override);
  }

  /**
   * Persisted through a LocalSetting. A null lastSeenUri means no request has been seen yet, and a
   * null or empty override means none is active.
   */
  public static class UriOverride {
    public final String override;
    final String lastSeenUri;

    UriOverride() {
      this(null, null);
    }

    UriOverride(String lastSeenUri, String override) {
      this.lastSeenUri = lastSeenUri;
      this.override = override;
    }

    UriOverride withOverride(String override) {
      return new UriOverride(lastSeenUri, override);
    }
  }

  static class UriOverrider implements Picasso.RequestTransformer {

    private final LocalSetting<UriOverride> override;
    private final Picasso.RequestTransformer requestTransformer;

    UriOverrider(LocalSetting<UriOverride> override,
        Picasso.RequestTransformer requestTransformer) {
      this.override = override;
      this.requestTransformer = requestTransformer;
    }

    public void setOverride(String override) {
      // Keeps lastSeenUri. The override therefore only applies to requests for that URI, and if
      // none has been seen yet, the next request clears it.
      this.override.set(this.override.get(new UriOverride()).withOverride(override));
    }

    @Override public Request transformRequest(Request request) {
      String requestUri = request.uri.toString();
      requestUri = transformRequestUri(requestUri);
      // Substitution happens before delegation, so the wrapped transformer sees the overridden
      // URI, not the original one.
      return requestTransformer.transformRequest(
          request.buildUpon().setUri(Uri.parse(requestUri)).build());
    }

    String transformRequestUri(String originalUri) {
      // With nothing stored, an empty UriOverride is used, so the first request always counts as a
      // new URI.
      final UriOverride uriOverride = override.get(new UriOverride());

      String requestUri;
      // Example: last seen A with override L. A request for A loads L. A request for B loads B and
      // drops L, and a later request for A then loads plain A.
      if (!Objects.equal(originalUri, uriOverride.lastSeenUri)) {
        // The request Uri is different from the seen last, so release the override.
        override.set(new UriOverride(originalUri, null));
        requestUri = originalUri;
      } else if (Strings.isEmpty(uriOverride.override)) {
        // The request Uri is the same as the seen last, and the override is blank,
        // so just return the original Uri.
        requestUri = originalUri;
      } else {
        // The override is active, substitute it in.
        requestUri = uriOverride.override;
      }
      return requestUri;
    }
  }
}
