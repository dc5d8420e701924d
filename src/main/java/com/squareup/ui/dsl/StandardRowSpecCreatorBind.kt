/*
 * Runs the block with the item as receiver; the index is ignored.
 */
package com.squareup.ui.dsl

internal class StandardRowSpecCreatorBind<in I>(private val block: I.() -> Unit) : (Int, I) -> Unit {
  override fun invoke(index: Int, item: I) {
    item.block()
  }
}
