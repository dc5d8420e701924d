/*
 * Pairs a sales summary report with the local date-time it is charted at.
 */
package com.squareup.customreport.data

import org.threeten.bp.LocalDateTime

data class ChartedSale(
  val dateTime: LocalDateTime,
  val salesSummaryReport: SalesSummaryReport
)
