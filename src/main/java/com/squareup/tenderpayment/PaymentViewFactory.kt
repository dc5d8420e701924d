/*
 * Screen view factory for payment screens that also classifies a screen key as select-method, in
 * the select-method workflow, or in buyer checkout.
 */
package com.squareup.tenderpayment

import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.com.squareup.workflow.legacy.Screen

interface PaymentViewFactory : ScreenViewFactory {
  fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>): Boolean
  fun isInSelectMethodWorkflow(screenKey: Screen.Key<*, *>): Boolean
  fun isInBuyerCheckoutWorkflow(screenKey: Screen.Key<*, *>): Boolean
}
