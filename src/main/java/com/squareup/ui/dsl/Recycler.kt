/*
 * Adapts lists and arrays to DataSource and supplies row layout parameters.
 */
package com.squareup.ui.dsl

import android.widget.LinearLayout
import com.squareup.ui.dsl.Recycler.DataSource

/**
 * The wrapper reads through to the list on each call, so later changes to a mutable list show up,
 * and a bad index throws.
 */
fun <T : Any> List<T>.toDataSource() = object : DataSource<T> {
  override fun get(i: Int): T = this@toDataSource[i]
  override val size: Int get() = this@toDataSource.size
}

fun <T : Any> Array<T>.toDataSource() = object : DataSource<T> {
  override fun get(i: Int) = this@toDataSource[i]
  override val size: Int get() = this@toDataSource.size
}

/**
 * Full parent width, height fitted to content.
 */
internal fun createItemLayoutParams(): LinearLayout.LayoutParams {
  return LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.MATCH_PARENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
  )
}
