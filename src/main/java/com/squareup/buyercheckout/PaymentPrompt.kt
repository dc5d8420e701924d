/*
 * Pairs payment prompt screen data with a key whose events are BuyerCheckoutEvent.
 */
package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen

internal object PaymentPrompt {
  data class ScreenData(val offlineMode: Boolean = false)

  val KEY = Screen.Key<ScreenData, BuyerCheckoutEvent>(this)
}
