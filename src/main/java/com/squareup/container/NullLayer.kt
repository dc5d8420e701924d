/*
 * Supplies a ContainerLayer whose every query answers false or null: it is never showing, has no
 * visible context, owns no key, finds no screen and converts to no type, and its cleanup does
 * nothing.
 */
package com.squareup.container

import android.content.Context
import com.squareup.container.layer.ContainerLayer
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.flow.path.PathContext

/** The layer reported when no layer shows anything: owns nothing, shows nothing. */
@JvmField val NULL_LAYER: ContainerLayer = object : ContainerLayer {
  override val isShowing: Boolean get() = false
  override val visibleContext: Context? get() = null
  override fun isDefault() = false
  override fun owns(key: ContainerTreeKey) = false
  override fun findTopmostScreenToShow(history: History): ContainerTreeKey? = null
  // Changes nothing on screen but completes the callback at once, so a traversal sent to this
  // layer still finishes.
  override fun dispatchLayer(
    traversal: Traversal,
    callback: TraversalCallback,
    vararg otherVisibleContexts: PathContext?
  ) = callback.onTraversalCompleted()
  override fun <T> `as`(type: Class<T>): T? = null
  override fun cleanUp() = Unit
}
