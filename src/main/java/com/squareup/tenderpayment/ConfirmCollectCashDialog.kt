package com.squareup.tenderpayment

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Asks the seller to confirm a cash payment before it is recorded; true confirms, false dismisses.
 */
object ConfirmCollectCashDialog {
  @JvmField val KEY = Screen.Key<ScreenData, Boolean>(ConfirmCollectCashDialog)

  class ScreenData(@JvmField val tenderedAmount: Money)
}
