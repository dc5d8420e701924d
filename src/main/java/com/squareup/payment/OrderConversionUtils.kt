/*
 * Turns a sale price adjuster, an optional tip and a return cart into the sale, return and net
 * money breakdowns of a cart. getAmountDetails is the public entry: it sets a zero tip when none
 * is given, builds the sale and return amounts, then subtracts the return from the sale field by
 * field to get the net.
 */
package com.squareup.payment

import com.squareup.calc.Adjuster
import com.squareup.checkout.ReturnCart
import com.squareup.money.MoneyMath
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import kotlin.jvm.JvmStatic

/**
 * provides converter functions to build various sub components of [Cart] object.
 */
object OrderConversionUtils {

  /**
   * The adjuster totals are plain amounts, so each one is wrapped in the given currency code; the
   * tip is passed through unchanged.
   */
  private fun getSaleAmounts(
    priceCalculator: Adjuster,
    tipAmount: Money,
    currencyCode: CurrencyCode
  ): Cart.Amounts {
    return Cart.Amounts.Builder()
        .total_money(Money(priceCalculator.total, currencyCode))
        .tax_money(Money(priceCalculator.totalCollectedForAllTaxes, currencyCode))
        .discount_money(Money(priceCalculator.totalCollectedForAllDiscounts, currencyCode))
        .surcharge_money(Money(priceCalculator.totalCollectedForAllSurcharges, currencyCode))
        .tip_money(tipAmount)
        .build()
  }

  private fun getReturnAmounts(
    returnCart: ReturnCart,
    currencyCode: CurrencyCode
  ): Cart.Amounts {
    // Return tax and discount are sums of each entry's applied amount. Surcharge is fixed at zero,
    // so the net surcharge equals the sale surcharge.
    return Cart.Amounts.Builder()
        .total_money(returnCart.totalReturnAmount)
        .tax_money(Money(returnCart.returnTaxes.sumOf { it.appliedAmount }, currencyCode))
        .discount_money(Money(returnCart.returnDiscounts.sumOf { it.appliedAmount }, currencyCode))
        .tip_money(returnCart.tipAmount)
        .surcharge_money(Money(0, currencyCode))
        .build()
  }

  /**
   * Builds an [Cart.AmountDetails] object to be attached to the [Cart] object.
   */
  @JvmStatic
  fun getAmountDetails(
    saleAdjuster: Adjuster,
    tipAmount: Money?,
    returnCart: ReturnCart,
    currencyCode: CurrencyCode
  ): Cart.AmountDetails {
    // A null tip becomes zero in the cart currency, so the sale tip field is always set.
    val nonnullTipAmount = tipAmount ?: Money(0, currencyCode)
    val saleAmounts = getSaleAmounts(saleAdjuster, nonnullTipAmount, currencyCode)
    val returnAmounts = getReturnAmounts(returnCart, currencyCode)

    return Cart.AmountDetails.Builder()
        .sale(saleAmounts)
        .return_(returnAmounts)
        // TODO: implement proper netting logic or expose it from the return cart
        .net(saleAmounts.minus(returnAmounts))
        .build()
  }

  /**
   * Subtracts one field at a time; for example, a sale total of 1000 less a return total of 300
   * gives a net total of 700.
   */
  private operator fun Cart.Amounts.minus(other: Cart.Amounts): Cart.Amounts {
    return Cart.Amounts.Builder()
        .discount_money(MoneyMath.subtractNullSafe(this.discount_money, other.discount_money))
        .total_money(MoneyMath.subtractNullSafe(this.total_money, other.total_money))
        .tax_money(MoneyMath.subtractNullSafe(this.tax_money, other.tax_money))
        .tip_money(MoneyMath.subtractNullSafe(this.tip_money, other.tip_money))
        .surcharge_money(
            MoneyMath.subtractNullSafe(this.surcharge_money, other.surcharge_money)
        )
        .build()
  }
}
