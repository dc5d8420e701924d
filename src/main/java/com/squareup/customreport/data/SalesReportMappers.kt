/*
 * Turns each section's SuccessOrFailure answer into a SalesReportRepository.Result through the
 * shared toResult helper. That helper runs the section function only on HandleSuccess, and on
 * ShowFailure it keeps the failure's toString as the message. The two summary mappers build from
 * the NONE-grouped aggregate report, while the other four call the response's own section
 * function. The comparison mapper takes a pair of answers and succeeds only when both of them did.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.SalesReportRepository.Result.Failure
import com.squareup.customreport.data.SalesReportRepository.Result.Success
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.toSalesSummary
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure

// The mappers RealSalesReportRepository applies to each section's server answer: a success
// becomes that section's report, a failure its message.

private fun <T> SuccessOrFailure<CustomReportResponse>.toResult(
  section: (CustomReportResponse) -> T
): Result<T> = when (this) {
  is HandleSuccess -> Success(section(response))
  is ShowFailure -> Failure(toString())
}

/**
 * This is the first NONE-grouped report found at any depth, or null when there is none, so
 * toSalesSummary gets a nullable value.
 */
private val CustomReportResponse.aggregate
  get() = getReportsByGroupType(GroupByType.NONE).firstOrNull()

internal val salesSummaryNoComparisonMapper:
    (SuccessOrFailure<CustomReportResponse>) -> Result<SalesSummaryReport> =
  { it.toResult { response -> response.aggregate.toSalesSummary() } }

/** The primary failure is reported ahead of the comparison's. */
internal val salesSummaryComparisonMapper: (
  SuccessOrFailure<CustomReportResponse>,
  SuccessOrFailure<CustomReportResponse>
) -> Result<SalesSummaryReport> = { summary, comparison ->
  when {
    summary !is HandleSuccess -> Failure(summary.toString())
    // This branch is reached only after the summary succeeded. When both answers fail, only the
    // summary's message is kept.
    comparison !is HandleSuccess -> Failure(comparison.toString())
    else -> Success(summary.response.aggregate.toSalesSummary(comparison.response.aggregate))
  }
}

/**
 * This mapper and the three below it have the same shape and differ only in which section function
 * of the response they call.
 */
internal val topCategoriesMapper:
    (SuccessOrFailure<CustomReportResponse>) -> Result<SalesTopCategoriesReport> =
  { it.toResult { response -> response.topCategoriesResult() } }

internal val topItemsMapper:
    (SuccessOrFailure<CustomReportResponse>) -> Result<SalesTopItemsReport> =
  { it.toResult { response -> response.topItemsResult() } }

internal val discountsMapper:
    (SuccessOrFailure<CustomReportResponse>) -> Result<SalesDiscountsReport> =
  { it.toResult { response -> response.discountResult() } }

internal val paymentMethodsMapper:
    (SuccessOrFailure<CustomReportResponse>) -> Result<SalesPaymentMethodsReport> =
  { it.toResult { response -> response.paymentMethodsResult() } }
