package com.squareup.ui.main

import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig

/**
 * StartArgs that can start a flow in the PosMainWorkflowRunner.
 */
sealed class PosMainWorkflowStartArg {
  /**
   * Starts the checkout workflow with the given [config].
   */
  data class StartCheckoutWorkflow(val config: CheckoutflowConfig) : PosMainWorkflowStartArg()
}
