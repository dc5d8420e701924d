package com.squareup.buyercheckout

import com.squareup.tenderpayment.TenderPaymentResult
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.Workflow

/** Starts the buyer checkout workflow with its screens. */
interface BuyerCheckoutScreenWorkflowStarter {
  fun start(settings: BuyerCheckoutSettings): Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult>

  /** Picks the buyer checkout up again where [snapshot] (a screen state's snapshot) left it. */
  fun start(snapshot: Snapshot): Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult>
}
