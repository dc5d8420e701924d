package com.squareup.customreport.data.util

import com.squareup.customreport.data.SalesChartReport
import com.squareup.customreport.data.SalesReportType
import com.squareup.customreport.data.NoSalesChartReport
import com.squareup.customreport.data.WithSalesChartReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import org.threeten.bp.ZoneId

/**
 * The reports of the response grouped by [groupByType], searched through the sub-reports at any
 * depth (a NONE aggregate holds its groupings as sub-reports).
 */
fun CustomReportResponse.getReportsByGroupType(groupByType: GroupByType): List<CustomReport> {
  val found = mutableListOf<CustomReport>()
  fun collect(reports: List<CustomReport>?) {
    reports?.forEach {
      if (it.group_by_type == groupByType) found.add(it)
      collect(it.sub_report)
    }
  }
  collect(custom_report)
  return found
}

/**
 * One charted sale per time bucket of the chart's grouping, in time order, with the comparison's
 * buckets beside them; no buckets gives [NoSalesChartReport].
 */
fun toSalesChartReport(
  response: CustomReportResponse,
  timeZone: ZoneId,
  salesReportType: SalesReportType.Charted,
  compareResponse: CustomReportResponse?
): SalesChartReport {
  val chartedSales = response.getReportsByGroupType(salesReportType.groupByType)
      .map { it.toChartedSale(timeZone) }
      .sortedBy { it.dateTime }
  if (chartedSales.isEmpty()) return NoSalesChartReport
  val comparisonChartedSales = compareResponse?.getReportsByGroupType(salesReportType.groupByType)
      ?.map { it.toChartedSale(timeZone) }
      ?.sortedBy { it.dateTime }
  return WithSalesChartReport(salesReportType, chartedSales, comparisonChartedSales)
}
