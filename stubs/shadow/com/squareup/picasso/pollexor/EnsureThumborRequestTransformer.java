// Stand-in for a Picasso request transformer over the relocated pollexor library (picasso-pollexor
// 2.0.4, served and relocated in vendor-libs, has only PollexorRequestTransformer).
package shadow.com.squareup.picasso.pollexor;

import android.net.Uri;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.Request;
import shadow.com.squareup.pollexor.Thumbor;

/**
 * Sends every network image request through Thumbor: resized requests as {@code delegate} makes
 * them, the others as a Thumbor URL of the image at its own size. Requests that already go to the
 * Thumbor host, and non-network ones, pass unchanged.
 */
public class EnsureThumborRequestTransformer implements Picasso.RequestTransformer {
  private final Picasso.RequestTransformer delegate;
  private final Thumbor thumbor;

  public EnsureThumborRequestTransformer(Picasso.RequestTransformer delegate, Thumbor thumbor) {
    this.delegate = delegate;
    this.thumbor = thumbor;
  }

  @Override public Request transformRequest(Request request) {
    Uri uri = request.uri;
    if (uri == null) return request;
    String scheme = uri.getScheme();
    if (!"http".equals(scheme) && !"https".equals(scheme)) return request;
    String url = uri.toString();
    if (url.startsWith(thumbor.getHost())) return request;
    if (request.hasSize()) return delegate.transformRequest(request);
    return request.buildUpon().setUri(Uri.parse(thumbor.buildImage(url).toUrl())).build();
  }
}
