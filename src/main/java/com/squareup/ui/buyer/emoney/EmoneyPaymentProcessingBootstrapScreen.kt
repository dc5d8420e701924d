/*
 * Bootstrap key that, once its Mortar scope is registered, starts the buyer flow workflow in
 * e-money payment processing mode with the bill payment, amount and brand it carries, then
 * destroys that scope.
 */
package com.squareup.ui.buyer.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.main.InBuyerScope
import shadow.mortar.MortarScope

class EmoneyPaymentProcessingBootstrapScreen(
  buyerScope: BuyerScope,
  val billPayment: BillPayment,
  val money: Money,
  val brand: EmoneyBrand
) :
  InBuyerScope(buyerScope), MaybePersistent, BootstrapTreeKey {
  override fun register(scope: MortarScope) {
    val runner = BuyerFlowWorkflowRunner.get(scope)
    runner.start(BuyerScopeInput.RunningEmoneyPaymentProcessing(billPayment, money, brand))
    // The scope is torn down as soon as the workflow has been started.
    scope.destroy()
  }
}
