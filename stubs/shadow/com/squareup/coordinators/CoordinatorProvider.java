// Stand-in for the relocated coordinators library's CoordinatorProvider (no registry serves it).
package shadow.com.squareup.coordinators;

import android.view.View;

/** Makes the coordinator for a view; null when the view needs none. */
public interface CoordinatorProvider {
  Coordinator provideCoordinator(View view);
}
