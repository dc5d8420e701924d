package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.Money

/**
 * Build a [CartItem] backed by a custom item to back the given custom amount.
 * @param selectedVariation the variation to use in the Cart Item
 */
@JvmOverloads
fun buildCustomAmountItem(
  price: Money,
  availableTaxes: Map<String, Tax>,
  availableTaxRules: List<OrderTaxRule>,
  cartAppliedDiscounts: Map<String, Discount>,
  cartLevelDiningOption: DiningOption?,
  selectedVariation: OrderVariation = OrderVariation.CUSTOM_ITEM_VARIATION,
): CartItem {
  // Taxes are checked against the cart-level dining option, so a tax rule for that option can drop
  // a tax the item would otherwise carry.
  val filteredTaxes = availableTaxes.taxesThatApplyToCustomAmounts(
      availableTaxRules,
      cartLevelDiningOption
  )
  // The backing details offer only the selected variation as an option.
  return CartItem.Builder()
      .backingDetails(Itemization.BackingDetails.Builder()
          .available_options(Itemization.BackingDetails.AvailableOptions.Builder()
              .item_variation(listOf(selectedVariation.itemVariation))
              .build()
          )
          .build()
      )
      .appliedDiscounts(cartAppliedDiscounts)
      .selectedVariation(selectedVariation)
      .appliedTaxes(filteredTaxes)
      .variablePrice(price)
      .build()
}

/**
 * Filter the receiver map of [Tax]es to only include those enabled for the custom amount button.
 */
fun Map<String, Tax>.taxesThatApplyToCustomAmounts(
  availableTaxRules: List<OrderTaxRule>,
  cartLevelDiningOption: DiningOption?
): Map<String, Tax> {
  return values
      .filter {
        // A tax must pass all three checks; an empty map gives an empty result. The result is
        // keyed by tax id.
        it.enabled && it.appliesToCustomAmounts &&
            !it.isDisabledForCustomItem(availableTaxRules, cartLevelDiningOption)
      }
      .associateBy { it.id }
}
