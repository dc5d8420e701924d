/*
 * Matches every item by returning true for any argument.
 */
package com.squareup.ui.dsl

private object RowSpecItemTypeBlock : (Any) -> Boolean {
  override fun invoke(it: Any) = true
}
