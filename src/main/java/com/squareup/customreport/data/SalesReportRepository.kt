package com.squareup.customreport.data

import io.reactivex.Single

/** Loads the sales report that a [ReportConfig] asks for. */
interface SalesReportRepository {
  fun salesReport(reportConfig: ReportConfig): Single<Result<SalesReport>>

  /** A loaded report section, or the reason it could not be loaded. */
  sealed class Result<out T> {
    data class Success<out T>(val result: T) : Result<T>()

    data class Failure(val message: String) : Result<Nothing>()
  }
}
