package com.squareup.ui.buyer.tip

import com.squareup.container.BootstrapTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.main.InBuyerScope
import shadow.mortar.MortarScope

/**
 * Starts the buyer flow workflow in its tip state.
 */
class TipBootstrapScreen(buyerScope: BuyerScope) : InBuyerScope(buyerScope), MaybePersistent, BootstrapTreeKey {

  /**
   * Starting the runner is the only work this scope does. The runner must not rely on this scope,
   * because it is destroyed immediately afterwards.
   */
  override fun register(scope: MortarScope) {
    BuyerFlowWorkflowRunner.get(scope).start(BuyerScopeInput.RunningTip)

    // This bootstrap scope is only needed to start the runner.
    scope.destroy()
  }
}
