/*
 * Converts reporting-API CustomReport messages into the app's sales models: a summary with an
 * optional comparison, a category tree, discounts, payment-method shares and time-bucketed chart
 * points. The tree is built by nesting: toSalesCategory maps its sub-reports through toSalesItem,
 * which maps its own through toSalesItemVariation. So each level expects sub-reports grouped one
 * level finer. Every list level is ordered by gross sales amount, largest first.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.ChartedSale
import com.squareup.customreport.data.NoSalesSummaryReport
import com.squareup.customreport.data.SalesDiscount
import com.squareup.customreport.data.SalesItem
import com.squareup.customreport.data.SalesPaymentMethod
import com.squareup.customreport.data.SalesSummary
import com.squareup.customreport.data.SalesSummaryReport
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.protos.beemo.api.v3.reporting.Aggregate
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * A null report or a missing aggregate gives NoSalesSummaryReport. A comparison report that is
 * missing or has no aggregate only leaves comparisonSalesSummary null.
 */
fun CustomReport?.toSalesSummary(comparisonReport: CustomReport? = null): SalesSummaryReport =
  if (this == null || this.aggregate == null) {
    NoSalesSummaryReport
  } else {
    val baseSummary = this.aggregate.toSalesSummary()
    val comparingSummary = comparisonReport?.aggregate?.toSalesSummary()
    WithSalesSummaryReport(salesSummary = baseSummary, comparisonSalesSummary = comparingSummary)
  }

/**
 * Absent sections leave the money fields null, but salesCount falls back to 0.
 */
private fun Aggregate.toSalesSummary() =
  SalesSummary(
    grossSales = this.sales?.gross_sales_money,
    salesCount = this.sales?.transaction_count ?: 0,
    averageSale = this.sales?.average_gross_sales_money,
    netSales = this.net?.net_sales_money,
    refunds = this.refunds?.gross_sales_money,
    discounts = this.net?.discount_money,
    tax = this.net?.tax_money,
    tips = this.net?.tip_money,
    giftCardSales = this.net?.gift_card_net_sales_money,
    cashRounding = this.net?.swedish_rounding_money,
    credit = this.net?.credit_money,
    total = this.net?.total_sales_money,
  )

/**
 * Sorting compares only the raw amount, so sub-items are assumed to share one currency. A missing
 * sub_report gives an empty list rather than null.
 */
fun CustomReport.toSalesCategory(): SalesItem {
  return SalesItem(
    name = this.group_by_value.item_category.name_or_translation_type,
    grossSales = this.aggregate.sales.item_gross_sales_money,
    count = this.aggregate.sales.item_count.toLong(),
    subItems = this.sub_report?.map { it.toSalesItem() }
      .orEmpty()
      .sortedByDescending { it.grossSales.amount }
  )
}

fun CustomReport.toSalesItem(): SalesItem {
  return SalesItem(
    name = this.group_by_value.item.name_or_translation_type,
    grossSales = this.aggregate.sales.item_gross_sales_money,
    count = this.aggregate.sales.item_count.toLong(),
    subItems = this.sub_report?.map { it.toSalesItemVariation() }
      .orEmpty()
      .sortedByDescending { it.grossSales.amount }
  )
}

/**
 * Leaf of the category tree: sub-reports are ignored and subItems is always empty.
 */
fun CustomReport.toSalesItemVariation(): SalesItem {
  return SalesItem(
    name = this.group_by_value.item_variation.name_or_translation_type,
    grossSales = this.aggregate.sales.item_gross_sales_money,
    count = this.aggregate.sales.item_count.toLong(),
    subItems = emptyList()
  )
}

fun CustomReport.toSalesDiscount(): SalesDiscount {
  return SalesDiscount(
    name = this.group_by_value.discount.name_or_translation_type,
    discountMoney = this.aggregate.sales.discount_money,
    count = this.aggregate.sales.discount_count
  )
}

/**
 * The share is this method's collected amount over the overall total passed in. For example, 2500
 * of 10000 gives a rate of 0.25.
 */
fun CustomReport.toSalesPaymentMethod(totalCollectedMoney: Money): SalesPaymentMethod {
  // A zero total leaves the percentage null instead of dividing by zero, which in Double
  // arithmetic would give NaN or infinity.
  val percentage = if (totalCollectedMoney.amount != 0L) {
    Percentage.fromRate(aggregate.net.total_collected_money.amount.toDouble().div(totalCollectedMoney
      .amount.toDouble()))
  } else null
  return SalesPaymentMethod(
    paymentMethod = this.group_by_value.payment_method,
    netCollected = aggregate.net.total_collected_money,
    percentage
  )
}

/**
 * Builds one chart point from a time-bucketed report. The bucket's time is read from
 * group_by_value, not from the aggregate.
 */
fun CustomReport.toChartedSale(zoneId: ZoneId): ChartedSale {
  return when (group_by_type) {
    // Only these four time-based groupings are accepted; any other group_by_type throws
    // IllegalArgumentException.
    GroupByType.HOUR_OF_DAY, GroupByType.DAY, GroupByType.DAY_OF_WEEK, GroupByType.MONTH -> {
      val timeMs = this.group_by_value.transaction_completed_at_ms
      // Epoch milliseconds become wall-clock time in the given zone, so 0 ms with UTC gives
      // 1970-01-01T00:00, while a zone east of UTC gives a later hour that day.
      val time = Instant.ofEpochMilli(timeMs).atZone(zoneId).toLocalDateTime()
      // No comparison report is passed, so comparisonSalesSummary is always null here.
      ChartedSale(time, toSalesSummary())
    }
    else -> throw IllegalArgumentException(
      "Cannot create ChartedSale for given GroupByType: " +
          group_by_type
    )
  }
}
