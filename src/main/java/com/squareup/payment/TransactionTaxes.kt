@file:JvmName("TransactionTaxesKt")

package com.squareup.payment

import com.squareup.checkout.DiningOption
import com.squareup.checkout.Tax

/**
 * Whether a conditional tax rule takes [tax] off a custom-amount line under [diningOption]: one
 * of the rules covers custom items and exempts the tax for that dining option.
 */
fun isDisabledForCustomItem(
  tax: Tax,
  taxRules: List<OrderTaxRule>,
  diningOption: DiningOption?
): Boolean = taxRules.any { it.doesTaxRuleApply(null, true, tax, diningOption) }

/**
 * Whether a conditional tax rule takes [tax] off the line of catalog item [itemId] under
 * [diningOption].
 */
fun isDisabledForNonCustomItem(
  tax: Tax,
  taxRules: List<OrderTaxRule>,
  itemId: String?,
  diningOption: DiningOption?
): Boolean = taxRules.any { it.doesTaxRuleApply(itemId, false, tax, diningOption) }
