package com.squareup.customreport.data

import com.squareup.customreport.data.RangeSelection.CustomRangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.toSalesCategory
import com.squareup.customreport.data.util.toSalesDiscount
import com.squareup.customreport.data.util.toSalesItem
import com.squareup.customreport.data.util.toSalesPaymentMethod
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.translation_types.TranslationType
import org.threeten.bp.temporal.ChronoUnit.DAYS

/**
 * Picks the chart granularity from the range: presets map directly, and custom ranges go by their
 * inclusive day count.
 */
internal val ReportConfig.chartReportType: SalesReportType.Charted
  get() = when (rangeSelection) {
    PresetRangeSelection.OneDay -> SalesByHourOfDay
    PresetRangeSelection.OneWeek -> SalesByDayOfWeek
    PresetRangeSelection.OneMonth, PresetRangeSelection.ThreeMonths -> SalesByDay
    PresetRangeSelection.OneYear -> SalesByMonth
    // Example: March 1 to March 10 is 10 days, giving SalesByDay; a 91-day range gives
    // SalesByMonth.
    CustomRangeSelection -> {
      // Number of days in the range, both ends included.
      when (val days = startDate.until(endDate, DAYS) + 1) {
        1L -> SalesByHourOfDay
        in 2..7 -> SalesByDayOfWeek
        else -> if (days > 90) SalesByMonth else SalesByDay
      }
    }
  }

/**
 * Aggregate report, the first report grouped by [GroupByType.NONE].
 */
private val CustomReportResponse.aggregateReport: CustomReport?
  get() = getReportsByGroupType(GroupByType.NONE).firstOrNull()

/**
 * Drops NO_DISCOUNT rows and sorts by discount amount, smallest first; if nothing remains, the
 * result is NoSalesDiscountsReport.
 */
internal fun CustomReportResponse.discountResult(): SalesDiscountsReport =
  getReportsByGroupType(GroupByType.DISCOUNT)
      .map { it.toSalesDiscount() }
      .filter { it.name.translation_type != TranslationType.NO_DISCOUNT }
      .sortedBy { it.discountMoney.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesDiscountsReport) ?: NoSalesDiscountsReport

/**
 * Highest gross sales first; with no item rows the result is NoSalesTopItemsReport.
 */
internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport =
  getReportsByGroupType(GroupByType.ITEM)
      .map { it.toSalesItem() }
      .sortedByDescending { it.grossSales.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesTopItemsReport) ?: NoSalesTopItemsReport

internal fun CustomReportResponse.topCategoriesResult(): SalesTopCategoriesReport =
  getReportsByGroupType(GroupByType.ITEM_CATEGORY)
      .map { it.toSalesCategory() }
      .sortedByDescending { it.grossSales.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesTopCategoriesReport) ?: NoSalesTopCategoriesReport

/**
 * Needs both the aggregate sub-reports and total collected money; each payment method is mapped
 * against that total.
 */
internal fun CustomReportResponse.paymentMethodsResult(): SalesPaymentMethodsReport {
  val aggregateReport = aggregateReport
  val totalCollectedMoney = aggregateReport?.aggregate?.net?.total_collected_money
  return if (aggregateReport?.sub_report == null || totalCollectedMoney == null) {
    NoSalesPaymentMethodsReport
  } else {
    // The !! cannot fail because a null sub_report already returned the empty report above.
    val list: List<SalesPaymentMethod> = aggregateReport.sub_report!!
        .map { it.toSalesPaymentMethod(totalCollectedMoney) }
        // largest net collected amount first
        .sortedByDescending { it.netCollected.amount }
    // Processing fee and net sales may still be null here; only the gross amount is non-null.
    WithSalesPaymentMethodsReport(
        paymentMethods = list,
        processingFeeTotalMoney = aggregateReport.aggregate?.net?.processing_fee_money,
        grossCollectedAmount = totalCollectedMoney,
        netSalesAmount = aggregateReport.aggregate?.net?.net_total_money
    )
  }
}
