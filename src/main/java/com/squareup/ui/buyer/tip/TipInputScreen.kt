package com.squareup.ui.buyer.tip

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

/**
 * Buyer facing screen to type a custom tip.
 *
 * @param currency of the tip typed.
 * @param tenderAmount the amount the tip is added to.
 * @param maxMoney the largest custom tip allowed, if there is a limit.
 * @param onClear goes back to the tip options without a tip.
 * @param onDone takes the typed tip, as text.
 */
data class TipInputScreen(
  val currency: CurrencyCode,
  val tenderAmount: Money,
  val maxMoney: Money?,
  val onClear: (Unit) -> Unit,
  val onDone: (String) -> Unit
) : V2Screen {
  companion object {
    /** Built from the class, so every TipInputScreen shares this one key. */
    @JvmStatic val KEY = TipInputScreen::class.asLegacyScreenKey()
  }
}
