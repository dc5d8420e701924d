/*
 * Empties an update by setting an empty data source and clearing the extra item.
 */
package com.squareup.ui.dsl

import com.squareup.ui.dsl.Recycler.Update

private object ClearAction : (Update<Any>) -> Unit {
  override fun invoke(update: Update<Any>) {
    update.data = emptyList<Any>().toDataSource()
    update.extraItem = null
  }
}
