/*
 * Defines a closed set of sales report kinds. Each kind is fixed to an ordered list of grouping
 * types, and the init block rejects any kind built with an empty list. Charted kinds wrap exactly
 * one grouping type and also keep it as groupByType, so code can read it without indexing the
 * list.
 */
package com.squareup.customreport.data

import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DAY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DAY_OF_WEEK
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DISCOUNT
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.HOUR_OF_DAY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_CATEGORY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_VARIATION
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_VARIATION_MEASUREMENT_UNIT
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.MONTH
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.NONE
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.PAYMENT_METHOD_SEPARATED

sealed class SalesReportType(val groupByTypes: List<GroupByType>) {
  object Aggregate : SalesReportType(listOf(NONE))
  object Discounts : SalesReportType(listOf(DISCOUNT))
  object ItemSales : SalesReportType(listOf(ITEM, ITEM_VARIATION))
  object CategorizedItemSales : SalesReportType(listOf(NONE, ITEM_CATEGORY, ITEM, ITEM_VARIATION))
  object ItemWithMeasurementUnitSales : SalesReportType(
      listOf(ITEM, ITEM_VARIATION_MEASUREMENT_UNIT))

  object CategorizedItemWithMeasurementUnitSales : SalesReportType(
      listOf(NONE, ITEM_CATEGORY, ITEM, ITEM_VARIATION_MEASUREMENT_UNIT))

  object ItemCategorySales : SalesReportType(listOf(ITEM_CATEGORY, ITEM))
  object PaymentMethods : SalesReportType(listOf(NONE, PAYMENT_METHOD_SEPARATED))

  /**
   * Only one type is passed, so groupByTypes always has a single element equal to groupByType, and
   * the non-empty check always passes for charted kinds.
   */
  sealed class Charted(val groupByType: GroupByType) : SalesReportType(listOf(groupByType)) {
    object SalesByDay : Charted(DAY)
    object SalesByDayOfWeek : Charted(DAY_OF_WEEK)
    object SalesByHourOfDay : Charted(HOUR_OF_DAY)
    object SalesByMonth : Charted(MONTH)
  }

  /**
   * Runs when each subclass object is first created. An empty list throws
   * IllegalArgumentException.
   */
  init {
    require(groupByTypes.isNotEmpty()) { "Grouping types can't be empty." }
  }
}
