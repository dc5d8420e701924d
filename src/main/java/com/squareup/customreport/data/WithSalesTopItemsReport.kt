/*
 * Type of SalesTopItemsReport that has its top items as a list of SalesItem values.
 */
package com.squareup.customreport.data

data class WithSalesTopItemsReport(
  val topItems: List<SalesItem>
) : SalesTopItemsReport()
