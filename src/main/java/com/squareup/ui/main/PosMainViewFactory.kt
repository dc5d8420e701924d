package com.squareup.ui.main

import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory
import com.squareup.tenderpayment.PaymentViewFactory
import javax.inject.Inject
import shadow.com.squareup.workflow.CompositeViewFactory

/**
 * Displays the UI for the PosMainWorkflow.  This includes
 * PaymentFlow, and SeparatedPrintouts flows.
 */
open class PosMainViewFactory @Inject constructor(
  paymentViewFactory: PaymentViewFactory,
  separatedPrintoutsViewFactory: SeparatedPrintoutsViewFactory
) : CompositeViewFactory(paymentViewFactory, separatedPrintoutsViewFactory)
