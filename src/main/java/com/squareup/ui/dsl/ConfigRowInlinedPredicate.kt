/*
 * Returns true for every argument, since each non-null value is Any.
 */
package com.squareup.ui.dsl

internal object ConfigRowInlinedPredicate : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is Any
}
