package com.squareup.tipping

import com.squareup.protos.common.Money
import com.squareup.settings.server.TipSettings

object TippingCalculator {
  /**
   * Whether the buyer may type a tip of their own: the seller allows custom amounts and the
   * largest custom tip allowed is above zero. With no tip settings, tipping is off.
   */
  @JvmStatic
  fun shouldAskForCustomAmount(
    tipSettings: TipSettings?,
    customTipMaxMoney: Money?
  ): Boolean {
    if (tipSettings == null || !tipSettings.isEnabled || !tipSettings.isUsingCustomAmounts) {
      return false
    }
    return (customTipMaxMoney?.amount ?: 0L) > 0L
  }
}
