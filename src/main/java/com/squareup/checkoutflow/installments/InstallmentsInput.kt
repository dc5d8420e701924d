package com.squareup.checkoutflow.installments

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money

/**
 * Input for the installments workflow
 *
 * @property money Amount to charge for Square Installments
 * @property isSplitTender If `true`, [money] amount is only a split
 *   of the total bill
 * @property cart Transaction cart
 */
data class InstallmentsInput(
  val money: Money,
  val isSplitTender: Boolean,
  val cart: Cart
)
