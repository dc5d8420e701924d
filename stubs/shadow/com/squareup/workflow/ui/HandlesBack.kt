// Stand-in for the relocated workflow library's ui.HandlesBack and setBackHandler (workflow 0.18/0.19 API).
@file:JvmName("BackHandlers")

package shadow.com.squareup.workflow.ui

import android.view.View

/** A view that may handle the back button itself. */
interface HandlesBack {
  /** True when this view handled back. */
  fun onBackPressed(): Boolean

  /** The back handling of views, for Java callers. */
  object Helper {
    /** Makes [handler] what back does while [view] is shown; null takes it off. */
    @JvmStatic
    fun setBackHandler(view: View, handler: Runnable?) {
      view.setBackHandler(handler?.let { { it.run() } })
    }

    /**
     * Back pressed on [view]: its back handler runs if it has one, else a [HandlesBack] view
     * handles it. True when one of them took it.
     */
    @JvmStatic
    fun onBackPressed(view: View?): Boolean {
      if (view == null) return false
      view.backHandler?.let { handler ->
        handler()
        return true
      }
      return view is HandlesBack && view.onBackPressed()
    }
  }
}

/** The back handler [setBackHandler] put on this view, if any. */
val View.backHandler: (() -> Unit)?
  @Suppress("UNCHECKED_CAST")
  get() = getTag(BACK_HANDLER_TAG) as (() -> Unit)?

/** Makes [handler] what back does while this view is shown. */
fun View.setBackHandler(handler: (() -> Unit)?) {
  setTag(BACK_HANDLER_TAG, handler)
}

/** An app-unique key for view tags (high byte 0x7f, the app's package id). */
private const val BACK_HANDLER_TAG = 0x7f0b_ba_c5
