/*
 * Applies a precomputed DiffUtil result to an adapter, which then gets per-item change
 * notifications.
 */
package com.squareup.ui.dsl

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

private class UpdateDispatchChanges(private val diffResult: DiffUtil.DiffResult) : (RecyclerView.Adapter<*>) -> Unit {
  override fun invoke(adapter: RecyclerView.Adapter<*>) {
    diffResult.dispatchUpdatesTo(adapter)
  }
}
