package com.squareup.container.layer

import android.content.Context
import com.squareup.container.ContainerTreeKey
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.flow.path.PathContext

/**
 * One layer of the container (content, cards, sheets, dialogs, master): it owns the keys of its
 * kind, and on each traversal shows the topmost key it owns in the destination, or hides.
 */
interface ContainerLayer {
  /** True while the layer shows a screen. */
  val isShowing: Boolean

  /** The context of the screen shown, when [isShowing]. */
  val visibleContext: Context?

  /** True for the one layer that takes keys no other layer's annotation claims. */
  fun isDefault(): Boolean

  fun owns(key: ContainerTreeKey): Boolean

  /** The topmost key of [history] this layer would show, or null. */
  fun findTopmostScreenToShow(history: History): ContainerTreeKey?

  /**
   * Shows what [traversal]'s destination asks of this layer, then calls [callback]. Contexts in
   * [otherVisibleContexts] stay alive even if this layer leaves them.
   */
  fun dispatchLayer(
    traversal: Traversal,
    callback: TraversalCallback,
    vararg otherVisibleContexts: PathContext?
  )

  /** The shown view as [type], or null when nothing shows or it is not one. */
  fun <T> `as`(type: Class<T>): T?

  /** Drops what the layer shows; it is no longer used. */
  fun cleanUp()
}
