/*
 * Connects a StickyHeadersSpec to a recycler: an adapter built from the spec feeds a
 * StickyHeaderDecoration, and each new data value is pushed into that adapter.
 */
package com.squareup.noho.dsl

import android.view.View
import com.squareup.ui.dsl.Recycler
import kotlin.properties.Delegates
import shadow.ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration

class StickyHeadersExtension<I : Any, H : Any, V : View>(
  val config: StickyHeadersSpec<I, H, V>
) : Recycler.Extension<I> {
  internal val adapter = StickyHeaderAdapter(config)

  internal val decoration = StickyHeaderDecoration(adapter)

  override var data: Recycler.RecyclerData<I>
      by Delegates.observable(Recycler.RecyclerData.empty()) { _, _, newData ->
        adapter.data = newData
        // Headers cached for the previous data could be stale, so the cache is cleared on every
        // assignment.
        decoration.clearHeaderCache()
      }

  override fun attach(recycler: Recycler<I>) {
    recycler.view.addItemDecoration(decoration)
  }
}
