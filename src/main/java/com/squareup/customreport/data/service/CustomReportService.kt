package com.squareup.customreport.data.service

import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.server.AcceptedResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.POST

/** The reporting server's custom report: one report per request, grouped and filtered as asked. */
interface CustomReportService {
  @POST("/1.0/reporting/custom-report")
  fun getCustomReport(@Body request: CustomReportRequest): AcceptedResponse<CustomReportResponse>
}
