/*
 * Drives a RecyclerView from a list of cart rows. Each row's layout id serves both as its view
 * type and as the layout to inflate, so the holder chosen in onCreateViewHolder matches the
 * inflated layout. Replacing displayItems notifies a full data change. Stable ids taken from each
 * row's id let the RecyclerView match rows across those redraws.
 */
package com.squareup.ui.buyercart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R

/**
 * The buyer's cart list: headers, items, section headers and the footer, each with the holder
 * of its layout. Setting [displayItems] redraws the list.
 */
internal class BuyerCartAdapter : RecyclerView.Adapter<BuyerCartViewHolder>() {

  var displayItems: List<BuyerCartAdapterItem> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  init {
    // Stable ids require every row in displayItems to have a unique id; two rows sharing an id
    // would be taken for the same row.
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = displayItems.size

  override fun getItemId(position: Int): Long = displayItems[position].id.toLong()

  override fun getItemViewType(position: Int): Int = displayItems[position].layoutId

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyerCartViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    return when (viewType) {
      R.layout.bran_cart_list_header -> BuyerCartViewHolder.BranCartHeaderViewHolder(view)
      R.layout.buyer_cart_list_header -> BuyerCartViewHolder.BuyerCartHeaderViewHolder(view)
      R.layout.bran_cart_list_item -> CartItemViewHolder.BranCartItemViewHolder(view)
      R.layout.buyer_cart_list_item -> CartItemViewHolder.BuyerCartItemViewHolder(view)
      R.layout.bran_cart_list_footer -> BuyerCartViewHolder.BranCartFooterViewHolder(view)
      R.layout.bran_cart_section_header -> BuyerCartViewHolder.BranSectionHeaderViewHolder(view)
      else -> throw IllegalArgumentException("Unknown cart row layout $viewType")
    }
  }

  override fun onBindViewHolder(holder: BuyerCartViewHolder, position: Int) {
    holder.bind(displayItems[position])
  }
}
