@file:JvmName("BackHandlers")

package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen

/** What the system back button does on a buyer checkout screen: tells its workflow [OnBackPressed]. */
internal fun Screen<*, BuyerCheckoutEvent>.backHandlerFor(): () -> Unit =
  { workflow.sendEvent(OnBackPressed) }
