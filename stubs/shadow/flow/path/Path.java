// Stand-in for the relocated flow-path library's Path (no registry serves it; flow itself is served).
package shadow.flow.path;

import android.content.Context;

/**
 * A screen key that gets a context of its own: {@link #contextFactory} makes, for each path shown,
 * a {@link PathContext} on the context the wrapped factory sets up.
 */
public abstract class Path {
  /** A factory of {@link PathContext}s around the contexts {@code delegate} sets up. */
  public static PathContextFactory contextFactory(final PathContextFactory delegate) {
    return new PathContextFactory() {
      @Override public Context setUpContext(Path path, Context parentContext) {
        return new PathContext(delegate.setUpContext(path, parentContext), path);
      }

      @Override public void tearDownContext(Context context) {
        PathContext pathContext = PathContext.get(context);
        delegate.tearDownContext(pathContext != null ? pathContext.getBaseContext() : context);
      }
    };
  }
}
