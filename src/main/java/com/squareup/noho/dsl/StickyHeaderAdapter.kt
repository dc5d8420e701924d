/*
 * Adapts a StickyHeadersSpec to the sticky-header decoration's adapter, grouping items with
 * groupByBlock. Header ids are handed out in first-seen order and cached in positionMap and
 * headers until the data list changes. Positions outside the list, or at the extra item index, get
 * no header id (-1) and no bind.
 */
package com.squareup.noho.dsl

import android.view.View
import android.view.ViewGroup
import com.squareup.ui.dsl.Recycler
import kotlin.properties.Delegates

internal class StickyHeaderAdapter<I : Any, H : Any, V : View>(
  val config: StickyHeadersSpec<I, H, V>
) : shadow.ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter<StickyHeadersSpec.ViewHolder<H, V>> {

  /**
   * Caches each group key's id; lookups rely on H's equals and hashCode, so equal keys share one
   * header.
   */
  private val positionMap = mutableMapOf<H, Long>()
  private val headers = mutableListOf<H>()

  /**
   * Clears cached ids only when the item list itself differs, so reassigning equal data keeps
   * existing ids.
   */
  var data: Recycler.RecyclerData<I> by Delegates.observable(Recycler.RecyclerData.empty()) { _,
    old,
    new ->
    if (old.data != new.data) {
      headers.clear()
      positionMap.clear()
    }
  }

  /**
   * Ids follow query order: grouping by first letter, asking for Apple, Banana, Avocado gives ids
   * 0, 1, 0.
   */
  override fun getHeaderId(position: Int): Long {
    return when {
      data.extraItemIndex == position -> {
        if (data.hasExtraItem && data.extraItem == null) {
          // A declared extra item that is null fails here instead of returning an id.
          throw NullPointerException()
        }
        -1
      }
      position !in 0 until data.data.size -> -1
      else -> {
        val item = data.data[position]
        val header = config.groupByBlock(item)
        // An unseen key gets the next index in headers as its id, e.g. a third distinct key gets
        // 2.
        positionMap[header] ?: run {
          headers.add(header)
          headers.lastIndex.toLong().also { id ->
            positionMap[header] = id
          }
        }
      }
    }
  }

  override fun onCreateHeaderViewHolder(
    parent: ViewGroup
  ): StickyHeadersSpec.ViewHolder<H, V> = config.createViewHolder(parent.context)

  override fun onBindHeaderViewHolder(
    holder: StickyHeadersSpec.ViewHolder<H, V>,
    position: Int
  ) {
    when {
      data.extraItemIndex == position -> {
        if (data.hasExtraItem && data.extraItem == null) {
          throw NullPointerException()
        }
      }
      // Out-of-range positions leave the holder unbound.
      position !in 0 until data.data.size -> {}
      else -> {
        val item = data.data[position]
        holder.bind(config.groupByBlock(item))
      }
    }
  }
}
