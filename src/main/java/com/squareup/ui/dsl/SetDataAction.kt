/*
 * Replaces an update's data with the DataSource given at construction.
 */
package com.squareup.ui.dsl

import com.squareup.ui.dsl.Recycler.DataSource
import com.squareup.ui.dsl.Recycler.Update

private class SetDataAction<I : Any>(private val value: DataSource<I>) : (Update<I>) -> Unit {
  override fun invoke(update: Update<I>) {
    update.data = value
  }
}
