/*
 * Binds each buyer cart row kind to its views inside a RecyclerView. Each holder looks up its
 * TextViews once at construction. On bind, it casts the item to the one subtype it serves, so the
 * caller must pair each item with the holder built for its layoutId or the cast throws. Only the
 * cart header does more than copy text, choosing its title text and colors by transaction type.
 */
package com.squareup.ui.buyercart

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartFooter
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.EVEN_EXCHANGE
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.PURCHASE
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType.REFUND
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranSectionHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BuyerCartHeader

internal abstract class BuyerCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(
    item: BuyerCartAdapterItem
  )

  internal class BranCartFooterViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {

    var total: TextView = itemView.findViewById(R.id.price)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranCartFooter
      total.text = item.total
    }
  }

  internal class BranCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {

    val total: TextView = itemView.findViewById(R.id.total)
    val title: TextView = itemView.findViewById(R.id.cart_title)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranCartHeader
      total.text = item.total

      // Colors are looked up from the view's own context on every bind rather than kept in the
      // holder.
      val context: Context = itemView.context
      val refundTitleColor = ContextCompat.getColor(context, R.color.title_color_refund)
      val purchaseTitleColor = ContextCompat.getColor(context, R.color.title_color_purchase)
      val defaultTitleColor = ContextCompat.getColor(context, R.color.title_color_default)

      // Refund and even exchange both paint title and total in the refund color; a purchase uses
      // the purchase color for the title but the default color for the total.
      when (item.transactionType) {
        REFUND -> {
          title.setTextColor(refundTitleColor)
          total.setTextColor(refundTitleColor)
          title.setText(R.string.buyer_cart_title_refund)
        }
        EVEN_EXCHANGE -> {
          title.setTextColor(refundTitleColor)
          total.setTextColor(refundTitleColor)
          title.setText(R.string.buyer_cart_title_exchange_even)
        }
        PURCHASE -> {
          title.setTextColor(purchaseTitleColor)
          total.setTextColor(defaultTitleColor)
          // The offline flag changes only the purchase title; refund and exchange titles ignore
          // it.
          title.setText(
            if (item.isOffline) {
              R.string.buyer_cart_title_offline
            } else {
              R.string.buyer_cart_title
            }
          )
        }
      }
    }
  }

  internal class BuyerCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {

    val total: TextView = itemView.findViewById(R.id.total)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BuyerCartHeader
      // Unlike the bran header, title and colors are left as the layout sets them.
      total.text = item.total
    }
  }

  internal class BranSectionHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {

    val label: TextView = itemView.findViewById(R.id.section_title)

    override fun bind(item: BuyerCartAdapterItem) {
      item as BranSectionHeader
      label.text = item.label
    }
  }
}
