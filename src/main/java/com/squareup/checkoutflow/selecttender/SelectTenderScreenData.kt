package com.squareup.checkoutflow.selecttender

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Data for the screen on which a tender is chosen during checkout.
 */
data class SelectTenderScreenData(
  val amountDue: Money,
  val splitTenderEnabled: Boolean,
  val onBackPressed: (Unit) -> Unit,
  val onSplitTenderPressed: (Unit) -> Unit
) {
  companion object {
    /**
     * Event type is Unit, so the screen sends no typed result; both view factories match on this
     * key.
     */
    val KEY: Screen.Key<SelectTenderScreenData, Unit> = Screen.Key(SelectTenderScreenData)
  }
}
