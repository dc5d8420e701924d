/*
 * Declares the screen key pairing the cart's empty data with checkout events.
 */
package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen

object BuyerCart {
  object ScreenData

  val KEY = Screen.Key<ScreenData, BuyerCheckoutEvent>(BuyerCart)
}
