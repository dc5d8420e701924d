package com.squareup.ui.dsl

import android.view.View

/**
 * Function that binds a Data to a View.
 */
internal class BinderRowBind<in D, in V : View>(private val block: D.(V) -> Unit) : (Int, D, V) -> Unit {
  /**
   * The row index is ignored; only the item and the view reach block.
   */
  override fun invoke(index: Int, item: D, view: V) {
    item.block(view)
  }
}
