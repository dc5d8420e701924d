/*
 * Builds a full sales report by sending one remote custom-report request for each section
 * (summary, chart, discounts, top categories, top items, payment methods) and combining the six
 * answers into one result. Every request goes through customReportResponse, which places the
 * config's start and end in the device's current time zone before calling the remote store. When
 * the config asks for a comparison, the summary and chart sections also send a second request for
 * the comparison period and zip it with the main one. The extension functions at the bottom turn a
 * raw CustomReportResponse into typed section reports, returning the empty variant when nothing
 * usable came back.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.SalesReportRepository.Result.Failure
import com.squareup.customreport.data.SalesReportRepository.Result.Success
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.customreport.data.util.comparisonConfig
import com.squareup.customreport.data.util.getEndDateTime
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.getStartDateTime
import com.squareup.customreport.data.util.toSalesCategory
import com.squareup.customreport.data.util.toSalesChartReport
import com.squareup.customreport.data.util.toSalesDiscount
import com.squareup.customreport.data.util.toSalesItem
import com.squareup.customreport.data.util.toSalesPaymentMethod
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.time.TimeZoneHelper
import com.squareup.util.rx2.Singles
import com.squareup.utilities.threeten.ThreeTenDateTimes
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit.DAYS

/**
 * Holds no state beyond its injected collaborators, so each salesReport call builds a fresh set of
 * request Singles.
 */
internal class RealSalesReportRepository @Inject constructor(
  private val timeZoneHelper: TimeZoneHelper,
  private val remoteStore: RemoteCustomReportStore,
  private val threeTenDateTimes: ThreeTenDateTimes,
  private val features: Features
) : SalesReportRepository {

  override fun salesReport(
    reportConfig: ReportConfig
  ): Single<Result<SalesReport>> {
    // Singles.zip emits one combined value only after all six section Singles have emitted.
    return Singles.zip(
      salesSummary(reportConfig),
      chartedSales(reportConfig),
      discounts(reportConfig),
      topCategories(reportConfig),
      topItems(reportConfig),
      paymentMethods(reportConfig)
    ).map { (
        salesSummaryResponse,
        salesChartResponse,
        salesDiscountsResponse,
        salesTopCategoriesResponse,
        salesTopItemsResponse,
        paymentMethodsResponse
      ) ->
      when {
        // The report succeeds only when every section succeeds.
        salesSummaryResponse is Success &&
          salesChartResponse is Success &&
          salesDiscountsResponse is Success &&
          salesTopCategoriesResponse is Success &&
          salesTopItemsResponse is Success &&
          paymentMethodsResponse is Success -> {
          // The summary decides whether there is any data: a NoSalesSummaryReport yields
          // NoSalesReport, and the five other successful results are dropped.
          salesSummaryResponse.result.run {
            when (this) {
              is NoSalesSummaryReport -> Success(NoSalesReport)
              is WithSalesSummaryReport -> Success(
                WithSalesReport(
                  salesSummaryReport = this,
                  salesChartReport = salesChartResponse.result,
                  discountsReport = salesDiscountsResponse.result,
                  topCategoriesReport = salesTopCategoriesResponse.result,
                  topItemsReport = salesTopItemsResponse.result,
                  paymentMethodsReport = paymentMethodsResponse.result
                )
              )
            }
          }
        }
        // Failures are checked in a fixed order, summary first. If both discounts and top items
        // fail, only the discounts failure is returned.
        salesSummaryResponse is Failure -> salesSummaryResponse
        salesChartResponse is Failure -> salesChartResponse
        salesDiscountsResponse is Failure -> salesDiscountsResponse
        salesTopCategoriesResponse is Failure -> salesTopCategoriesResponse
        salesTopItemsResponse is Failure -> salesTopItemsResponse
        paymentMethodsResponse is Failure -> paymentMethodsResponse
        else -> Failure("Not implemented")
      }
    }
  }

  /**
   * Without a comparison, this sends one request. With a comparison, it sends the main request and
   * a comparison request, and the mapper receives both results together.
   */
  private fun salesSummary(
    reportConfig: ReportConfig
  ): Single<Result<SalesSummaryReport>> {
    val requestSalesSummaryResponse = salesSummaryResponse(reportConfig)
    return if (reportConfig.comparisonRange is NoComparison) {
      requestSalesSummaryResponse.map(salesSummaryNoComparisonMapper)
    } else {
      // Before comparisonConfig() derives the comparison period, the comparison request takes a
      // copy of the config whose end date and time are replaced with the current local date and
      // time. The chart comparison in chartedSales does not replace them.
      Singles.zip(
        requestSalesSummaryResponse,
        salesSummaryResponse(
          reportConfig = (
            reportConfig.copy(
              endDate = threeTenDateTimes.nowLocalDate(),
              endTime = threeTenDateTimes.nowLocalTime()
            )
          ).comparisonConfig()
        )
      ).map { (
          salesSummaryResponse,
          compareSalesSummaryResponse
        ) ->
        salesSummaryComparisonMapper(salesSummaryResponse, compareSalesSummaryResponse)
      }
    }
  }

  /**
   * The summary always uses the Aggregate report type, whatever the selected range.
   */
  private fun salesSummaryResponse(reportConfig: ReportConfig) =
    customReportResponse(reportConfig, SalesReportType.Aggregate)

  private fun chartedSales(
    reportConfig: ReportConfig
  ): Single<Result<SalesChartReport>> {
    // The chart's granularity comes from the range, so the main and comparison chart requests
    // share one report type and their buckets line up.
    val salesReportType = reportConfig.chartReportType
    val requestRemoteChartedSales = customReportResponse(reportConfig, salesReportType)

    return if (reportConfig.comparisonRange is NoComparison) {
      return requestRemoteChartedSales.map {
        when (it) {
          is ShowFailure -> Failure(it.toString())
          is HandleSuccess
          -> Success(
            toSalesChartReport(
              response = it.response,
              timeZone = timeZoneHelper.currentTimeZone,
              salesReportType = salesReportType,
              compareResponse = null
            )
          )
        }
      }
    } else {

      // The comparison chart applies comparisonConfig() to the config as given, keeping its
      // original end date and time.
      val requestRemoteChartedSalesComparison = customReportResponse(
        reportConfig = reportConfig.comparisonConfig(),
        reportType = salesReportType
      )
      return Singles.zip(
        requestRemoteChartedSales,
        requestRemoteChartedSalesComparison
      ).map { (showFailure, showFailureComparison) ->
        when {
          // A failure in the main chart request takes priority over a comparison failure. The
          // failure message is the toString of the value that was not HandleSuccess.
          showFailure !is HandleSuccess -> Failure(showFailure.toString())
          showFailureComparison !is HandleSuccess -> Failure(showFailureComparison.toString())
          else -> Success(
            toSalesChartReport(
              response = showFailure.response,
              timeZone = timeZoneHelper.currentTimeZone,
              salesReportType = salesReportType,
              compareResponse = showFailureComparison.response
            )
          )
        }
      }
    }
  }

  private fun topCategories(
    reportConfig: ReportConfig
  ): Single<Result<SalesTopCategoriesReport>> {
    // Top categories are always requested as ItemCategorySales and never have a comparison
    // request.
    return customReportResponse(reportConfig, SalesReportType.ItemCategorySales)
      .map(topCategoriesMapper)
  }

  private fun topItems(
    reportConfig: ReportConfig
  ): Single<Result<SalesTopItemsReport>> {
    // Item sales with measurement units are requested only when both the decimal-quantities flag
    // and the see-measurement-unit flag are enabled. Otherwise plain ItemSales is used.
    val topItemsReportType =
      if (seeMeasurementUnit()) SalesReportType.ItemWithMeasurementUnitSales
      else SalesReportType.ItemSales
    return customReportResponse(reportConfig, topItemsReportType)
      .map(topItemsMapper)
  }

  private fun seeMeasurementUnit(): Boolean {
    // Feature flags are read on each call, so a flag change affects the next report request.
    return features.isEnabled(Features.Feature.USE_DECIMAL_QUANTITIES)
      && features.isEnabled(Features.Feature.REPORTS_SEE_MEASUREMENT_UNIT)
  }

  private fun discounts(
    reportConfig: ReportConfig
  ): Single<Result<SalesDiscountsReport>> {
    return customReportResponse(reportConfig, SalesReportType.Discounts)
      .map(discountsMapper)
  }

  private fun paymentMethods(
    reportConfig: ReportConfig
  ): Single<Result<SalesPaymentMethodsReport>> {
    return customReportResponse(
      reportConfig,
      SalesReportType.PaymentMethods
    ).map(paymentMethodsMapper)
  }

  private fun customReportResponse(
    reportConfig: ReportConfig,
    reportType: SalesReportType
  ): Single<SuccessOrFailure<CustomReportResponse>> {
    // The time zone is read once, so the start and end of a request always share the same zone.
    val zoneId = timeZoneHelper.currentTimeZone

    // getStartDateTime and getEndDateTime give local date-times, which ZonedDateTime.of ties to
    // the current zone.
    val startDateTime = zoneId.let {
      ZonedDateTime.of(
        reportConfig.getStartDateTime(),
        it
      )
    }
    val endDateTime = zoneId.let { ZonedDateTime.of(reportConfig.getEndDateTime(), it) }

    // Every section shares the same device-only and employee filters from the config, so all
    // sections describe the same set of sales.
    return remoteStore
      .customReport(
        reportType = reportType,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        thisDeviceOnly = reportConfig.thisDeviceOnly,
        employeeFiltersSelection = reportConfig.employeeFiltersSelection
      )
  }
}

/**
 * Chooses the chart bucket size from the range. OneMonth and ThreeMonths both chart by day.
 */
internal val ReportConfig.chartReportType: SalesReportType.Charted
  get() = when (rangeSelection) {
    PresetRangeSelection.OneDay -> SalesByHourOfDay
    PresetRangeSelection.OneWeek -> SalesByDayOfWeek
    PresetRangeSelection.OneMonth, PresetRangeSelection.ThreeMonths -> SalesByDay
    PresetRangeSelection.OneYear -> SalesByMonth
    CustomRangeSelection -> {
      // Number of days in the range, both ends included.
      when (val days = startDate.until(endDate, DAYS) + 1) {
        // For example, a custom range from March 1 to March 1 is 0 + 1 = 1 day, so it charts by
        // hour. March 1 to March 7 is 7 days, so it charts by day of week. A 90-day range still
        // charts by day, and 91 days switches to month.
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
 * Discount rows whose name is the NO_DISCOUNT translation type are removed. The rest are sorted by
 * ascending discount amount. An empty list becomes NoSalesDiscountsReport rather than an empty
 * WithSalesDiscountsReport.
 */
internal fun CustomReportResponse.discountResult(): SalesDiscountsReport =
  getReportsByGroupType(GroupByType.DISCOUNT)
      .map { it.toSalesDiscount() }
      .filter { it.name.translation_type != TranslationType.NO_DISCOUNT }
      .sortedBy { it.discountMoney.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesDiscountsReport) ?: NoSalesDiscountsReport

/**
 * Items are ordered by gross sales, highest first. No ITEM rows gives NoSalesTopItemsReport.
 */
internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport =
  getReportsByGroupType(GroupByType.ITEM)
      .map { it.toSalesItem() }
      .sortedByDescending { it.grossSales.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesTopItemsReport) ?: NoSalesTopItemsReport

/**
 * Categories are ordered by gross sales, highest first. No ITEM_CATEGORY rows gives
 * NoSalesTopCategoriesReport.
 */
internal fun CustomReportResponse.topCategoriesResult(): SalesTopCategoriesReport =
  getReportsByGroupType(GroupByType.ITEM_CATEGORY)
      .map { it.toSalesCategory() }
      .sortedByDescending { it.grossSales.amount }
      .takeIf { it.isNotEmpty() }
      ?.let(::WithSalesTopCategoriesReport) ?: NoSalesTopCategoriesReport

/**
 * Payment methods come from the sub reports of the aggregate report. Each method is measured
 * against the aggregate's total collected money, so the report is empty when either value is
 * missing.
 */
internal fun CustomReportResponse.paymentMethodsResult(): SalesPaymentMethodsReport {
  // Reading the property getter once into a local means the null checks below apply to the same
  // report that is later read.
  val aggregateReport = aggregateReport
  val totalCollectedMoney = aggregateReport?.aggregate?.net?.total_collected_money
  return if (aggregateReport?.sub_report == null || totalCollectedMoney == null) {
    NoSalesPaymentMethodsReport
  } else {
    // The non-null assertion relies on the sub_report check just above.
    val list: List<SalesPaymentMethod> = aggregateReport.sub_report!!
        .map { it.toSalesPaymentMethod(totalCollectedMoney) }
        // largest net collected amount first
        .sortedByDescending { it.netCollected.amount }
    // Fees and net total can still be null here, because only total collected money and the sub
    // reports are required.
    WithSalesPaymentMethodsReport(
        paymentMethods = list,
        fees = aggregateReport.aggregate?.net?.processing_fee_money,
        totalCollectedMoney = totalCollectedMoney,
        netTotalMoney = aggregateReport.aggregate?.net?.net_total_money
    )
  }
}
