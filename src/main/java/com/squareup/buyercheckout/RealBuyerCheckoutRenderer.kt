/*
 * Maps each checkout state to the screen to display. Transient states are rejected, and a pending
 * cancel request keeps showing the screen it came from.
 */
package com.squareup.buyercheckout

import com.squareup.buyercheckout.BuyerCheckoutState.InBuyerCart
import com.squareup.buyercheckout.BuyerCheckoutState.InPaymentPrompt
import com.squareup.buyercheckout.BuyerCheckoutState.InTipping
import com.squareup.buyercheckout.BuyerCheckoutState.StartTipping
import com.squareup.buyercheckout.BuyerCheckoutState.Starting
import com.squareup.buyercheckout.BuyerCheckoutState.Stopping
import com.squareup.buyercheckout.BuyerCheckoutState.WaitingForCancelPermission
import com.squareup.buyercheckout.PaymentPrompt.ScreenData
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacyintegration.LegacyState

internal class RealBuyerCheckoutRenderer @Inject constructor() : BuyerCheckoutRenderer {
  override fun render(
    state: BuyerCheckoutState,
    workflow: WorkflowInput<BuyerCheckoutEvent>,
    workflows: WorkflowPool
  ): Screen<*, *> {
    return when (state) {
      is Stopping, is Starting, is StartTipping -> {
        // `Stopping`, `Starting` and `StartTipping` must be handled before `render` is called;
        // reaching this branch throws.
        throw IllegalArgumentException("The launcher is expected to filter $state.")
      }
      is InBuyerCart -> BuyerCartScreen(workflow)
      is InTipping -> (state.tipWorkflowHandle.state as LegacyState<*, *>).rendering!! as Screen<*, *>
      is InPaymentPrompt -> PaymentPromptScreen(ScreenData(state.inOfflineMode), workflow)
      is WaitingForCancelPermission -> render(state.fromState, workflow, workflows)
    }
  }
}
