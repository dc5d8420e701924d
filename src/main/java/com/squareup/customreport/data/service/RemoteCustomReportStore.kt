/*
 * Declares the one fetch that the sales report data uses to get a raw CustomReportResponse, with a
 * failed answer carried as a value.
 */
package com.squareup.customreport.data.service

import com.squareup.customreport.data.EmployeeFiltersSelection
import com.squareup.customreport.data.SalesReportType
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

/** Asks the reporting server for one custom report over a range of time. */
interface RemoteCustomReportStore {
  /**
   * A Single gives one answer per subscription, and the mappers turn a ShowFailure into a Failure
   * carrying its text.
   */
  fun customReport(
    reportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  ): Single<SuccessOrFailure<CustomReportResponse>>
}
