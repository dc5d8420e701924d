// Stand-in for the relocated workflow library's InflaterDelegate (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a screen's layout; [Real] uses the [LayoutInflater] of the context. */
abstract class InflaterDelegate {
  abstract fun inflate(
    context: Context,
    container: ViewGroup,
    layoutId: Int
  ): View

  object Real : InflaterDelegate() {
    override fun inflate(
      context: Context,
      container: ViewGroup,
      layoutId: Int
    ): View = LayoutInflater.from(context).inflate(layoutId, container, false)
  }
}
