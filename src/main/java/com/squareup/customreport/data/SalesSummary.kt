package com.squareup.customreport.data

import com.squareup.protos.common.Money

data class SalesSummary(
  /** Total amount collected before refunds, discounts, tax, tips, gift cards and other costs. */
  val grossSales: Money?,
  val salesCount: Long,
  /** The average sale amount. */
  val averageSale: Money?,
  /** Gross sales minus returns. */
  val netSales: Money?,
  val refunds: Money?,
  val discounts: Money?,
  val tax: Money?,
  val tips: Money?,
  val giftCardSales: Money?,
  val cashRounding: Money?,
  val credit: Money?,
  val total: Money?
) {
  /**
   * A negative count throws IllegalArgumentException. Zero is allowed, and any Money field may be
   * null.
   */
  init {
    require(salesCount >= 0)
  }
}
