/*
 * Builds the cart screen for a workflow, always carrying the singleton ScreenData.
 */
package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun BuyerCartScreen(workflow: WorkflowInput<BuyerCheckoutEvent>) =
  Screen(BuyerCart.KEY, BuyerCart.ScreenData, workflow)
