/*
 * Defines the cash-received screen's data and a screen key pairing it with
 * SellerCashReceivedContinue.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

object SoloSellerCashReceived {
  data class Data(
    val hasChange: Boolean,
    val total: Money,
    val changeAmount: Money
  )

  @JvmField
  val KEY = Screen.Key<Data, SellerCashReceivedContinue>(SoloSellerCashReceived)
}
