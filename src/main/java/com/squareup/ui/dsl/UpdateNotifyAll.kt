/*
 * Tells the adapter that all its data changed, rebinding every row.
 */
package com.squareup.ui.dsl

import androidx.recyclerview.widget.RecyclerView

private object UpdateNotifyAll : (RecyclerView.Adapter<*>) -> Unit {
  override fun invoke(adapter: RecyclerView.Adapter<*>) {
    adapter.notifyDataSetChanged()
  }
}
