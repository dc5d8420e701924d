/*
 * Reads and writes the seller's two buyer checkout flags; EnterBuyerCheckout.of records both when
 * checkout starts.
 */
package com.squareup.buyercheckout

/** The seller's buyer checkout settings. */
interface CustomerCheckoutSettings {
  val isDefaultCustomerCheckoutEnabled: Boolean
  val isSkipCartScreenEnabled: Boolean

  fun setDefaultCustomerCheckoutEnabled(defaultBuyerCheckoutEnabled: Boolean)

  fun setSkipCartScreenEnabled(skipCartScreenEnabled: Boolean)
}
