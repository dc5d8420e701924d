// Stand-in for the relocated coordinators library's Coordinator (no registry serves it).
package shadow.com.squareup.coordinators;

import android.view.View;

/**
 * Runs a view's logic while the view is attached to a window: {@link #attach} when it is
 * attached, {@link #detach} when it is detached. Bind one with {@link Coordinators#bind}.
 */
public class Coordinator {
  private boolean attached;

  /** The view was attached to a window. */
  public void attach(View view) {
  }

  /** The view was detached from its window. */
  public void detach(View view) {
  }

  /** True between {@link #attach} and {@link #detach}. */
  public final boolean isAttached() {
    return attached;
  }

  final void setAttached(boolean attached) {
    this.attached = attached;
  }
}
