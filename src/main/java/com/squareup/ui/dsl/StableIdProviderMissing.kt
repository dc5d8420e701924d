/*
 * Throws IllegalStateException for any argument; it never returns normally.
 */
package com.squareup.ui.dsl

private object StableIdProviderMissing : (Any) -> Nothing {
  override fun invoke(it: Any): Nothing =
    throw IllegalStateException("stableIdProvider not set.")
}
