package shadow.com.squareup.workflow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Provides [views][buildView] and [dialogs][buildDialog] capable of displaying the [Screens][Screen]
 * emitted by an [Observable], based on the [Screen.Key] they are built for.
 */
interface ScreenViewFactory {
  /**
   * contextForNewView defaults to the container's own context.
   */
  fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup,
    contextForNewView: Context = container.context
  ): View?

  fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>?

  /**
   * Returns the [ScreenHint] describing how the screen for [screenKey] should be shown.
   */
  fun getHintForKey(screenKey: Screen.Key<*, *>) : ScreenHint?

  /**
   * Keys registered with this factory.
   */
  val keys: Set<Screen.Key<*, *>>

  /**
   * ScreenHint parcels this by ordinal, so adding or reordering constants changes how stored hints
   * decode.
   */
  enum class ViewType {
    /** Shown as a view. */
    LAYOUT,
    /** Shown as a dialog. */
    DIALOG
  }

  /**
   * Preferred orientations.
   */
  enum class Orientation {
    /**
     * ScreenHint also parcels orientations by ordinal, so the order of these constants must stay
     * fixed.
     */
    PORTRAIT,
    SENSOR_PORTRAIT,
    LANDSCAPE,
    SENSOR_LANDSCAPE,
    UNLOCKED
  }
}
