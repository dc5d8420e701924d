package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/** The payment prompt screen: tap, dip or swipe, or offline swipe only. */
internal fun PaymentPromptScreen(
  data: PaymentPrompt.ScreenData,
  workflow: WorkflowInput<BuyerCheckoutEvent>
) = Screen(PaymentPrompt.KEY, data, workflow)
