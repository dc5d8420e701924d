/*
 * Turns a ReturnCart's returned taxes and discounts into synthetic DisplayItem rows for the cart
 * display. Each kind has a check deciding whether its row should appear and a builder producing a
 * single row. That row's price is the negated total, and its child list holds one formatted line
 * per tax or discount. Amounts are negated so refunded money reads as negative.
 */
package com.squareup.ui.cart

import com.squareup.api.items.Fee
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.ReturnDiscount
import com.squareup.comms.protos.seller.Discount
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.comms.protos.seller.Tax
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res

fun ReturnCart.shouldShowReturnTaxRow(): Boolean {
  // Both conditions must hold: additive return taxes that sum to zero produce no row.
  return additiveReturnTaxes.isNotEmpty() && !MoneyMath.isZero(additiveReturnTaxesAmount)
}

fun ReturnCart.getReturnTaxesDisplayItem(
  perUnitFormatter: PerUnitFormatter,
  res: Res
): DisplayItem {
  val taxTotal = perUnitFormatter.format(MoneyMath.negate(additiveReturnTaxesAmount))
      .toString()
  val displayTaxes = getReturnDisplayTaxes(this, perUnitFormatter)

  // The plural title is used only with two or more tax lines, and the singular one otherwise,
  // including zero.
  val title = res.getString(
      if (displayTaxes.size > 1) R.string.cart_taxes_title else R.string.cart_tax_row
  )

  val displayItem = DisplayItem.Builder()
      .name(title)
      .price(taxTotal)
      .quantity(1)
      .is_discount_row(false)
      .client_id(BuyerCartFormatter.RETURN_TAX_CLIENT_ID)
      .taxes(displayTaxes)
      .discounts(emptyList())
      .is_section_header_row(false)
      .build()

  return displayItem
}

private fun getReturnDisplayTaxes(
  cart: ReturnCart,
  formatter: PerUnitFormatter
): List<Tax> {
  val taxes = cart.returnTaxes
      .filter { it.tax.inclusionType == Fee.InclusionType.ADDITIVE }

  return taxes.map { returnTax ->
    val negatedTaxAmount = Money(-returnTax.appliedAmount, cart.currencyCode)
    Tax(returnTax.tax.name, formatter.format(negatedTaxAmount).toString())
  }
}

fun ReturnCart.shouldShowReturnDiscountRow(): Boolean {
  // Unlike the tax row, there is no zero-total check, so any return discount shows the row.
  return returnDiscounts.isNotEmpty()
}

fun ReturnCart.getReturnDiscountsDisplayItem(
  percentageFormatter: Formatter<Percentage>,
  perUnitFormatter: PerUnitFormatter,
  res: Res
): DisplayItem {

  val discountTotal =
    perUnitFormatter.format(MoneyMath.negate(returnDiscountsAmount))
        .toString()

  val title = res.getString(R.string.cart_discounts)

  val displayDiscounts: List<Discount> = returnDiscounts
      .map {
        getReturnDisplayDiscount(
            this, it, percentageFormatter, perUnitFormatter
        )
      }

  val displayItem = DisplayItem.Builder()
      .name(title)
      .price(discountTotal)
      .quantity(1)
      .is_discount_row(true)
      .client_id(BuyerCartFormatter.RETURN_DISCOUNT_CLIENT_ID)
      .taxes(emptyList())
      .discounts(displayDiscounts)
      .is_section_header_row(false)
      .build()

  return displayItem
}

private fun getReturnDisplayDiscount(
  cart: ReturnCart,
  discount: ReturnDiscount,
  formatter: Formatter<Percentage>,
  perUnitFormatter: PerUnitFormatter
): Discount {
  val checkoutDiscount = discount.discount
  // Percentage discounts show their rate. Fixed discounts show the negated applied amount instead.
  val amountString = if (checkoutDiscount.percentage != null) {
    formatter.format(checkoutDiscount.percentage)
        .toString()
  } else {
    val negatedDiscountAmount =
      Money(-discount.appliedAmount, cart.currencyCode)
    perUnitFormatter.format(negatedDiscountAmount).toString()
  }

  return Discount(
      checkoutDiscount.id, String.format("%s (%s)", checkoutDiscount.name, amountString)
  )
}
