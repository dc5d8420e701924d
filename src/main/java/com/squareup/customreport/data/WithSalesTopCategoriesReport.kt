/*
 * Type of SalesTopCategoriesReport that has its top categories as a list of SalesItem values.
 */
package com.squareup.customreport.data

data class WithSalesTopCategoriesReport(
  val topCategories: List<SalesItem>
) : SalesTopCategoriesReport()
