// Stand-in for the relocated flow-path library's PathContextFactory (no registry serves it).
package shadow.flow.path;

import android.content.Context;

/** Sets up the context a path's view runs in, and tears it down when the path goes. */
public interface PathContextFactory {
  Context setUpContext(Path path, Context parentContext);

  void tearDownContext(Context context);
}
