/*
 * Renders a list of RewardWrapper items as SmartLineRow rows in a RecyclerView, each showing a
 * name and a value. Assigning items replaces the whole list and refreshes every row. Binding then
 * styles each row as active and clickable when its type is Clickable, or greyed out and disabled
 * otherwise.
 */
package com.squareup.loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.marketfont.MarketFont
import com.squareup.sdk.reader.api.R
import com.squareup.ui.account.view.SmartLineRow

internal class RewardAdapter : RecyclerView.Adapter<ViewHolder>() {
  /**
   * The setter calls notifyDataSetChanged, so every assignment reloads all rows, even if the new
   * list equals the old one.
   */
  var items: List<RewardWrapper> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder =
    ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.crm_reward_row, parent, false) as SmartLineRow
    )

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item = items[position]
    (holder.itemView as SmartLineRow).apply {
        preserveValueText = true
        setTitleText(item.name)
        isValueVisible = true
        valueText = item.value

        // Both branches set the listener, enabled state, colors and glyph, so a recycled row never
        // keeps the styling of its previous item.
        if (item.type is RewardWrapper.Type.Clickable) {
          setOnClickListener { (item.type as RewardWrapper.Type.Clickable).onClick() }
          isEnabled = true
          setTitleColor(R.color.marin_dark_gray)
          setTitleWeight(MarketFont.Weight.MEDIUM)
          setValueColor(R.color.marin_blue)
          endGlyph.setGlyphColor(resources.getColor(R.color.marin_blue))
        } else {
          // Rewards that can't be redeemed get a no-op listener and are shown disabled.
          setOnClickListener { }
          isEnabled = false
          setTitleColor(R.color.marin_medium_gray)
          setTitleWeight(MarketFont.Weight.REGULAR)
          setValueColor(R.color.marin_medium_gray)
          endGlyph.setGlyphColor(resources.getColor(R.color.marin_medium_gray))
        }
      }
  }
}
