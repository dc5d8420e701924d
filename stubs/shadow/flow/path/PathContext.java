// Stand-in for the relocated flow-path library's PathContext (no registry serves it).
package shadow.flow.path;

import android.content.Context;
import android.content.ContextWrapper;

/** The context of one shown {@link Path}; {@link #get} finds it from any context wrapping it. */
public final class PathContext extends ContextWrapper {
  private static final String SERVICE_NAME = PathContext.class.getName();

  private final Path path;
  private boolean destroyed;

  PathContext(Context base, Path path) {
    super(base);
    this.path = path;
  }

  /** The path context in {@code context}'s chain, or null. */
  public static PathContext get(Context context) {
    if (context instanceof PathContext) return (PathContext) context;
    Object service = context.getSystemService(SERVICE_NAME);
    if (service instanceof PathContext) return (PathContext) service;
    while (context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
      if (context instanceof PathContext) return (PathContext) context;
    }
    return null;
  }

  @Override public Object getSystemService(String name) {
    if (SERVICE_NAME.equals(name)) return this;
    return super.getSystemService(name);
  }

  public Path getPath() {
    return path;
  }

  /**
   * Tears this context down through {@code factory} unless it is {@code root} or one of
   * {@code keep}, which still have views showing.
   */
  public void destroyNotIn(PathContextFactory factory, PathContext root, PathContext... keep) {
    if (destroyed || this == root) return;
    for (PathContext kept : keep) {
      if (kept == this) return;
    }
    destroyed = true;
    factory.tearDownContext(this);
  }
}
