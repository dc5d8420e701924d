/*
 * Wraps an update's data source as an observable property so that each assignment discards the
 * update's collected addedChunks.
 */
package com.squareup.ui.dsl

import com.squareup.ui.dsl.Recycler.DataSource
import com.squareup.ui.dsl.Recycler.Update
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class UpdateDataObservable<I : Any>(
  initialValue: DataSource<I>,
  private val update: Update<I>
) : ObservableProperty<DataSource<I>>(
  initialValue
) {
  override fun afterChange(
    property: KProperty<*>,
    oldValue: DataSource<I>,
    newValue: DataSource<I>
  ) {
    // Runs after every assignment, even of the same source.
    update.addedChunks.clear()
  }
}
