// Stand-in for the relocated coordinators library's Coordinators (no registry serves it).
package shadow.com.squareup.coordinators;

import android.view.View;

public final class Coordinators {
  private Coordinators() {
  }

  /**
   * Gives {@code view} the coordinator that {@code provider} makes for it, attached while the view
   * is attached to a window (at once if it already is). A view keeps the first coordinator bound
   * to it.
   */
  public static void bind(View view, CoordinatorProvider provider) {
    if (getCoordinator(view) != null) return;
    final Coordinator coordinator = provider.provideCoordinator(view);
    if (coordinator == null) return;
    view.setTag(TAG, coordinator);
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {
        attach(coordinator, v);
      }

      @Override public void onViewDetachedFromWindow(View v) {
        if (coordinator.isAttached()) {
          coordinator.setAttached(false);
          coordinator.detach(v);
        }
      }
    });
    if (view.isAttachedToWindow()) attach(coordinator, view);
  }

  /** The coordinator bound to {@code view}, or null. */
  public static Coordinator getCoordinator(View view) {
    Object tag = view.getTag(TAG);
    return tag instanceof Coordinator ? (Coordinator) tag : null;
  }

  private static void attach(Coordinator coordinator, View view) {
    if (coordinator.isAttached()) return;
    coordinator.setAttached(true);
    coordinator.attach(view);
  }

  /** An app-unique key for the view tag (high byte 0x7f, the app's package id). */
  private static final int TAG = 0x7f0c0d01;
}
