package com.squareup.checkoutflow.selecttender

import com.squareup.protos.common.Money

/**
 * Input for [SelectTenderWorkflow].
 *
 * @property money The amount to be paid.
 * @property splitTenderEnabled Whether split tender is enabled.
 */
data class SelectTenderInput(
  val money: Money,
  val splitTenderEnabled: Boolean
)
