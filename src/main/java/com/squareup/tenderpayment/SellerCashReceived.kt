package com.squareup.tenderpayment

import com.squareup.payment.tender.BaseTender
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/** Shows the seller the cash tender just received and the change to give back. */
object SellerCashReceived {
  @JvmField val KEY = Screen.Key<ScreenData, Unit>(SellerCashReceived)

  class ScreenData(@JvmField val tender: BaseTender.ReturnsChange)
}

fun SellerCashReceivedScreen(
  data: SellerCashReceived.ScreenData,
  input: WorkflowInput<Unit>
) = Screen(SellerCashReceived.KEY, data, input)
