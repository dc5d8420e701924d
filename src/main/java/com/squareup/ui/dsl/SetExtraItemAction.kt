/*
 * Sets an update's extra item to the stored value, possibly null.
 */
package com.squareup.ui.dsl

import com.squareup.ui.dsl.Recycler.Update

private class SetExtraItemAction(private val value: Any?) : (Update<*>) -> Unit {
  override fun invoke(update: Update<*>) {
    update.extraItem = value
  }
}
