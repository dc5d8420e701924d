package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen

/** The screen keys that belong to the buyer checkout workflow. */
object BuyerCheckoutScreenKeys {
  private val KEYS: Set<Screen.Key<*, *>> = setOf(BuyerCart.KEY, PaymentPrompt.KEY)

  fun isInBuyerCheckoutWorkflow(screenKey: Screen.Key<*, *>): Boolean = screenKey in KEYS
}
