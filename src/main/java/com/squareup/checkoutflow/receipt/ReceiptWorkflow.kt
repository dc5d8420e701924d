package com.squareup.checkoutflow.receipt

import com.squareup.container.PosLayering
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/** Offers the buyer a receipt for the payment of its input, and ends with what was chosen. */
interface ReceiptWorkflow : Workflow<ReceiptInput, ReceiptResult, Map<PosLayering, Screen<*, *>>>
