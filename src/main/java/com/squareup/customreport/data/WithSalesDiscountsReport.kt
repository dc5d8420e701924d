/*
 * Carries the discount rows of a discounts report as a list.
 */
package com.squareup.customreport.data

data class WithSalesDiscountsReport(
  val discounts: List<SalesDiscount>
) : SalesDiscountsReport()
