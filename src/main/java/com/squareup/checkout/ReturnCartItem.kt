/*
 * Wraps a return itemization proto together with a CartItem rebuilt from it and the itemization's
 * total money. Its discounts and taxes are recomputed on every read by pairing each applied
 * adjustment on the cart item with its amount from the sales-history map, looked up by id. The
 * original proto is kept and handed back unchanged.
 */
package com.squareup.checkout

import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization
import com.squareup.protos.common.Money
import com.squareup.util.Res

/**
 * Represents a returned [CartItem], with its applied discounts and taxes exposed as
 * [ReturnDiscount]s and [ReturnTax]es.
 */
class ReturnCartItem private constructor(
  val cartItem: CartItem,
  val totalAmountCollected: Money,
  private val returnItemization: ReturnItemization
) {
  /**
   * Rebuilt on each access, in the order of appliedDiscounts; check throws IllegalStateException
   * if the sales-history map is null or lacks any applied discount's id.
   */
  val returnDiscounts: List<ReturnDiscount>
    get() = cartItem.appliedDiscounts.values.map { discount ->
      check(cartItem.itemizedAdjustmentAmountsFromSalesHistoryById?.containsKey(discount.id) == true) {
        "The applied amount for a return adjustment was missing from the amounts map."
      }
      ReturnDiscount(discount, cartItem.itemizedAdjustmentAmountsFromSalesHistoryById[discount.id]!!)
    }

  /**
   * Same lookup as returnDiscounts, with the same failure: any applied tax without a sales-history
   * amount throws on read.
   */
  val returnTaxes: List<ReturnTax>
    get() = cartItem.appliedTaxes.values.map { tax ->
      check(cartItem.itemizedAdjustmentAmountsFromSalesHistoryById?.containsKey(tax.id) == true) {
        "The applied amount for a return adjustment was missing from the amounts map."
      }
      ReturnTax(tax, cartItem.itemizedAdjustmentAmountsFromSalesHistoryById[tax.id]!!)
    }

  fun toReturnItemizationProto(): ReturnItemization {
    // Hands back the proto given at construction, not one rebuilt from cartItem.
    return returnItemization
  }

  companion object {
    /**
     * Creates [ReturnCartItem]s from the given [ReturnItemization]s.
     */
    fun fromProtos(
      returnItemizations: List<ReturnItemization>,
      res: Res,
      namer: OrderVariationNamer
    ): List<ReturnCartItem> {
      return returnItemizations.map { fromProto(it, res, namer) }
    }

    fun fromProto(
      returnItemization: ReturnItemization,
      res: Res,
      namer: OrderVariationNamer
    ): ReturnCartItem {
      // The cart item is built only from the nested itemization, while the full return proto is
      // stored separately for toReturnItemizationProto.
      val cartItem = CartItem.Builder()
        .fromItemizationForReturn(returnItemization.itemization, res, namer)
        .build()
      return ReturnCartItem(
        cartItem,
        returnItemization.itemization.amounts.total_money,
        returnItemization
      )
    }
  }
}
