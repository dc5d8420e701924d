/*
 * Fills one cart row view from a BranCartItem adapter item: the title, price and quantity, an
 * optional per-unit line and description, then one child text view per discount and per tax. Each
 * bind clears and rebuilds the discount and tax rows, so a recycled holder never keeps an earlier
 * item's rows. The two nested subclasses differ only in the text style and top margin they supply,
 * and bind reads both again on every call.
 */
package com.squareup.ui.buyercart

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import com.squareup.marketfont.MarketTextView
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views

internal abstract class CartItemViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
  private val title: TextView = itemView.findViewById(R.id.item_name)
  private val price: TextView = itemView.findViewById(R.id.item_price)
  private val quantity: TextView = itemView.findViewById(R.id.item_quantity)
  private val perUnitPriceAndQuantity: TextView = itemView.findViewById(R.id.item_per_unit_price_and_quantity)
  private val description: TextView = itemView.findViewById(R.id.item_description)
  private val perItemDiscounts: ViewGroup = itemView.findViewById(R.id.per_item_discounts)
  private val taxesBreakdown: ViewGroup = itemView.findViewById(R.id.tax_breakdown)

  override fun bind(adapterItem: BuyerCartAdapterItem) {
    // The cast throws ClassCastException if the adapter passes any other item type to this holder.
    val branCartItem = adapterItem as BuyerCartAdapterItem.BranCartItem
    val displayItem = branCartItem.displayItem

    // The name must be non-null or `!!` throws. The trim drops leading and trailing characters at
    // or below a space, control characters included, so " Latte\n" shows as "Latte".
    title.text = displayItem.name!!
        .trim { it <= ' ' }
    price.text = displayItem.price
    quantity.text = branCartItem.quantity
    perUnitPriceAndQuantity.text = displayItem.per_unit_price_and_quantity
    // The per-unit line is hidden (GONE) when the item has no per-unit text, so it takes no space.
    Views.setVisibleOrGone(
        perUnitPriceAndQuantity,
        displayItem.per_unit_price_and_quantity != null
    )
    description.text = displayItem.description
    description.visibility =
      if (displayItem.description == null) View.GONE else View.VISIBLE

    val resources = perItemDiscounts.resources
    val marginInPx = getMarginTopInPx(resources)
    // One LayoutParams instance, with the subclass's top margin, is handed to every discount and
    // tax row built in this bind.
    val layoutParams = createLayoutParams(marginInPx)

    // Needed because the holder is reused. Without this call, rows from the previously bound item
    // would pile up under the new ones.
    perItemDiscounts.removeAllViews()
    for (discount in displayItem.discounts) {
      perItemDiscounts.addView(
          createDiscountRow(
              discount!!.name!!, perItemDiscounts.context, styleId, layoutParams
          )
      )
    }

    // Same clear-then-rebuild pattern as the discounts, for the same recycling reason.
    taxesBreakdown.removeAllViews()
    for (tax in displayItem.taxes) {
      taxesBreakdown.addView(
          createTaxRow(
              tax.name, tax.amount, taxesBreakdown.context, styleId, layoutParams
          )
      )
    }
  }

  internal abstract val styleId: Int

  internal abstract fun getMarginTopInPx(resources: Resources): Int

  private fun createDiscountRow(
    name: String,
    context: Context,
    styleId: Int,
    layoutParams: LayoutParams
  ): View {
    val discountRow = MarketTextView(context)

    discountRow.setTextAppearance(context, styleId)
    discountRow.text = name
    discountRow.layoutParams = layoutParams

    return discountRow
  }

  private fun createTaxRow(
    name: String,
    amount: String,
    context: Context,
    styleId: Int,
    layoutParams: LayoutParams
  ): View {
    // Fills the "name" and "amount" placeholders of the tax-row string resource with this tax's
    // text.
    val taxRow = Phrase.from(context.resources.getString(R.string.buyer_cart_tax_additive_row))
        .put("name", name)
        .put("amount", amount)
        .format()

    val taxRowView = MarketTextView(context)

    taxRowView.setTextAppearance(context, styleId)
    taxRowView.text = taxRow
    taxRowView.layoutParams = layoutParams

    return taxRowView
  }

  private fun createLayoutParams(marginTopInPx: Int): LayoutParams {
    val layoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
    )
    // Only the top margin is set, which spaces the stacked rows vertically.
    layoutParams.setMargins(0, marginTopInPx, 0, 0)
    return layoutParams
  }

  /**
   * Buyer-facing variant, using the buyer-cart label style and description padding.
   */
  class BuyerCartItemViewHolder(itemView: View) : CartItemViewHolder(itemView) {
    override val styleId: Int
      get() = R.style.Label_LightGray_BuyerCart

    override fun getMarginTopInPx(resources: Resources): Int {
      // getDimension returns pixels as a float, and toInt truncates, so 8.75 becomes 8.
      return resources.getDimension(R.dimen.buyer_cart_item_description_top_padding)
          .toInt()
    }
  }

  /**
   * Same row layout with the plain light-gray label style and the general cart description
   * padding.
   */
  class BranCartItemViewHolder(itemView: View) : CartItemViewHolder(itemView) {
    override val styleId: Int
      get() = R.style.Label_LightGray

    override fun getMarginTopInPx(resources: Resources): Int {
      return resources.getDimension(R.dimen.cart_item_description_top_padding)
          .toInt()
    }
  }
}
