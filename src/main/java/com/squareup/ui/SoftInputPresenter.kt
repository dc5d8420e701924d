package com.squareup.ui

import android.app.Activity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.squareup.container.HasSoftInputModeForPhone
import javax.inject.Inject
import shadow.com.squareup.workflow.SoftInputMode

/**
 * Sets the activity window's soft input mode for each screen shown: the screen's own mode
 * ([HasSoftInputModeForPhone]) or the container's default; a screen that wants the keyboard
 * hidden also has it closed.
 */
class SoftInputPresenter @Inject constructor() {
  private var activity: Activity? = null

  fun takeView(activity: Activity) {
    this.activity = activity
  }

  fun dropView(activity: Activity) {
    if (this.activity === activity) this.activity = null
  }

  fun prepKeyboardForScreen(screen: Any?, defaultMode: SoftInputMode) {
    val activity = activity ?: return
    val mode = (screen as? HasSoftInputModeForPhone)?.softInputMode ?: defaultMode
    val window = activity.window
    when (mode) {
      SoftInputMode.UNSPECIFIED ->
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
      SoftInputMode.RESIZE ->
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      SoftInputMode.HIDDEN -> {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val focus = window.currentFocus ?: window.decorView
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
      }
    }
  }
}
