package com.squareup.tenderpayment.sellercashreceived

import com.squareup.money.MoneyMath
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool

/**
 * The cash received screen: the change is what the cash received exceeds the tender amount by. For
 * example 20.00 received for a tender of 13.50 gives 6.50 change; exact cash gives none.
 */
class SoloSellerCashReceivedRenderer @Inject constructor() :
    Renderer<SellerCashReceivedState, SellerCashReceivedContinue, Screen<*, *>> {

  override fun render(
    state: SellerCashReceivedState,
    workflow: WorkflowInput<SellerCashReceivedContinue>,
    workflows: WorkflowPool
  ): Screen<*, *> {
    val change = MoneyMath.subtract(state.cashReceived, state.tenderAmount)
    val data = SoloSellerCashReceived.Data(
        hasChange = MoneyMath.isPositive(change),
        total = state.cashReceived,
        changeAmount = change
    )
    return Screen(SoloSellerCashReceived.KEY, data, workflow)
  }
}
