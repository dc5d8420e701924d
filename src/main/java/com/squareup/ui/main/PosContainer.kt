package com.squareup.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.squareup.container.ContainerTreeKey
import com.squareup.sdk.reader.api.R
import com.squareup.util.RobolectricState
import io.reactivex.Observable
import shadow.flow.Direction
import shadow.flow.History

/**
 * Functionality that flows from the Flow container up to downstream components.
 */
interface PosContainer {
  /**
   * Observable that is updated with a new history every time the history changes.
   */
  fun nextHistory(): Observable<History>

  /**
   * Whether the "current view" is an instance of [pathType], where "current" means the one
   * that was on top during the most recent traversal.
   */
  @Deprecated("There is no good reason to ask \"what is showing right now.\"")
  fun currentPathIncludes(pathType: Class<out Any>): Boolean

  /**
   * Simulates a back press if possible.
   *
   * @return true if a back press occurred, false if it is not possible to go back.
   */
  fun maybeGoBack(): Boolean

  /**
   * Go back past any instance of the given model types.
   */
  fun goBackPast(vararg screenTypes: Class<*>)

  /**
   * Go back past the workflow run by the runner registered under [runnerServiceName].
   */
  fun goBackPastWorkflow(
    runnerServiceName: String
  )

  /**
   * Revert to the state corresponding to the given activity intent. This may be
   * asynchronous.
   */
  fun onActivityNewIntent(intent: Intent)

  /**
   * Restore from saved state.
   */
  fun onActivityCreate(intent: Intent?)

  /**
   * Called when the activity is finishing.
   */
  fun onActivityFinish()

  /**
   * @return true if the view is already on screen, or if there is a
   * traversal happening that will get it there.
   */
  fun hasViewNow(): Observable<Boolean>

  /**
   * @return an Observable that delivers the visible screens of each traversal.
   */
  fun traversalByVisibleScreens(): Observable<Collection<ContainerTreeKey>>

  /**
   * @return an Observable that delivers all TopOfStackKeys as they get warmed up.
   */
  fun topOfTraversalCompleting(): Observable<ContainerTreeKey>

  /**
   * Dismisses the keyboard, if it is currently visible.
   */
  @Deprecated("Just don't, go find a view and do it from there.")
  fun hideSoftKeyboard()

  /**
   * Pushes a flow onto the stack.
   */
  fun pushStack(
    newTop: List<ContainerTreeKey>
  )

  /**
   * Resets to Home, clearing any previous history
   */
  fun resetHistory()

  /**
   * Resets to the history built by [temporaryStartHistory], clearing any previous history.
   */
  fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  )

  /**
   * Theme background helpers give a ColorDrawable for a color value, the loaded drawable for a
   * resource reference, and null otherwise.
   */
  companion object {
    // Resource id 0 means the attribute resolved to no resource.
    private const val NULL_DRAWABLE = 0

    // Returns null under Robolectric or when the theme sets no window background.
    fun getThemeWindowBackgroundDrawable(context: Context): Drawable? {
      return getThemeDrawable(context, R.attr.marinWindowBackground)
    }

    fun getThemeCardBackgroundDrawable(context: Context): Drawable? {
      return getThemeDrawable(context, R.attr.marinCardBackground)
    }

    private fun getThemeDrawable(
      context: Context,
      attr: Int
    ): Drawable? {
      // Theme attributes are not resolved under Robolectric.
      if (RobolectricState.IN_ROBOLECTRIC_TESTS) return null

      val outValue = TypedValue()
      // Passing true follows attribute references to the final value. The returned boolean is
      // ignored: an unresolved attribute leaves type and resourceId at zero, which ends in null
      // below.
      context.theme.resolveAttribute(attr, outValue, true)
      val drawable: Drawable?

      if (TypedValue.TYPE_FIRST_COLOR_INT <= outValue.type &&
          TypedValue.TYPE_LAST_COLOR_INT >= outValue.type
      ) {
        // A color value holds the ARGB number itself in data, with no resource id behind it, so it
        // is wrapped directly.
        drawable = ColorDrawable(outValue.data)
      } else {
        val resId: Int
        // Assigns resId and tests it in one step; a zero id yields null.
        if ((outValue.resourceId.also { resId = it }) != NULL_DRAWABLE) {
          // Uses the theme-less overload, so theme attributes inside the drawable are not resolved
          // against this context's theme.
          drawable = context.resources.getDrawable(resId)
        } else {
          drawable = null
        }
      }
      return drawable
    }
  }
}
