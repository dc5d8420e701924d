/*
 * Models the rows of a buyer cart list as a closed set of kinds: headers, item rows, a footer and
 * section labels. Each row carries an id and the layout that draws it. Headers, footer and section
 * label reuse their layout resource as id, while item rows derive theirs from the item's client
 * id.
 */
package com.squareup.ui.buyercart

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.sdk.reader.api.R

internal sealed class BuyerCartAdapterItem {
  abstract val id: Int
  abstract val layoutId: Int

  data class BranCartHeader(
    internal val total: String,
    internal val isOffline: Boolean,
    internal val transactionType: TransactionType
  ) : BuyerCartAdapterItem() {

    enum class TransactionType {
      PURCHASE,
      REFUND,
      EVEN_EXCHANGE
    }

    override val id: Int = R.layout.bran_cart_list_header
    override val layoutId = id
  }

  data class BuyerCartHeader(
    internal val total: String
  ) : BuyerCartAdapterItem() {
    override val id = R.layout.buyer_cart_list_header
    override val layoutId = id
  }

  open class BranCartItem(
    val displayItem: DisplayItem,
    val quantity: String
  ) : BuyerCartAdapterItem() {
    /**
     * Throws if client_id is null, and two rows with equal client ids get the same id.
     */
    override val id = displayItem.client_id!!.hashCode()
    override val layoutId = R.layout.bran_cart_list_item

    override fun hashCode(): Int {
      return displayItem.hashCode()
    }

    /**
     * Equality and hashCode look only at displayItem, so two rows that differ just in quantity
     * compare equal; the javaClass check keeps a BuyerCartItem from equalling a BranCartItem.
     */
    override fun equals(otherObject: Any?): Boolean {
      if (this === otherObject) return true
      if (javaClass != otherObject?.javaClass) return false
      otherObject as BranCartItem
      return displayItem == otherObject.displayItem
    }
  }

  class BuyerCartItem(
    displayItem: DisplayItem,
    quantity: String
  ) : BranCartItem(displayItem, quantity) {
    /**
     * Shares id and equality with BranCartItem; only the layout differs.
     */
    override val layoutId = R.layout.buyer_cart_list_item
  }

  data class BranCartFooter(
    internal val total: String
  ) : BuyerCartAdapterItem() {
    override val id = R.layout.bran_cart_list_footer
    override val layoutId = id
  }

  data class BranSectionHeader(
    internal val label: String
  ) : BuyerCartAdapterItem() {
    override val id = R.layout.bran_cart_section_header
    override val layoutId = id
  }
}
