package com.squareup.ui.buyer.auth

import com.squareup.container.BootstrapTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.main.InBuyerScope
import shadow.mortar.MortarScope

/**
 * Starts the buyer flow workflow in card processing mode when registered,
 * then destroys its own scope.
 */
class CardProcessingBootstrapScreen(buyerScope: BuyerScope) :
  InBuyerScope(buyerScope), MaybePersistent, BootstrapTreeKey {
  /**
   * The runner is fetched before the scope is destroyed. This key only starts the workflow, so its
   * own scope is torn down immediately afterwards.
   */
  override fun register(scope: MortarScope) {
    val runner = BuyerFlowWorkflowRunner.get(scope)
    runner.start(BuyerScopeInput.RunningCardProcessing)
    scope.destroy()
  }
}
