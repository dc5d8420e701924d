package com.squareup.buyercheckout

import com.squareup.tenderpayment.TenderPaymentResult
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.WorkflowPool.Launcher

/** Launches the buyer checkout workflow in a pool. */
interface BuyerCheckoutLauncher :
    Launcher<BuyerCheckoutState, BuyerCheckoutEvent, TenderPaymentResult>
