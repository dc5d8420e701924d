/*
 * Fetches a custom sales report from the remote service. customReport has createRequest build a
 * CustomReportRequest. That request carries the merchant and user tokens, the time window and the
 * current zone, plus grouping from the report type and the list built by filters. The service
 * result comes back wrapped as success or failure. Nothing is cached, and each call builds a new
 * request from the injected dependencies.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.EmployeeFilter.SingleEmployeeFilter
import com.squareup.customreport.data.EmployeeFilter.UnattributedEmployeeFilter
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import com.squareup.customreport.data.service.CustomReportService
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.protos.beemo.api.v2.reporting.RequestParams
import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.Filter
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.Device
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.Employee
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.receiving.StandardReceiver
import com.squareup.settings.DeviceIdProvider
import com.squareup.time.TimeZoneHelper
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import com.squareup.util.threeten.toProtoDateTime
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class RealRemoteCustomReportStore @Inject constructor(
  @UserToken private val userToken: String,
  @MerchantToken private val merchantToken: String,
  private val deviceIdProvider: DeviceIdProvider,
  private val timeZoneHelper: TimeZoneHelper,
  private val customReportService: CustomReportService,
) : RemoteCustomReportStore {

  override fun customReport(
    salesReportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  )
    : Single<StandardReceiver.SuccessOrFailure<CustomReportResponse>> {
    val request = createRequest(
      salesReportType,
      startDateTime,
      endDateTime,
      thisDeviceOnly,
      employeeFiltersSelection
    )
    // successOrFailure turns the service's Single into one emitting
    // StandardReceiver.SuccessOrFailure, so callers get a wrapped result rather than a raw
    // response.
    return customReportService.getCustomReport(request).successOrFailure()
  }

  private fun createRequest(
    salesReportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  )
    : CustomReportRequest {
    // The user token is sent as a one-element subunit list. tz_name comes from timeZoneHelper, not
    // from the zones of startDateTime or endDateTime, which may differ from it.
    val requestParams = RequestParams.Builder()
        .merchant_token(merchantToken)
        .subunit_merchant_token(listOf(userToken))
        .begin_time(startDateTime.toProtoDateTime())
        .end_time(endDateTime.toProtoDateTime())
        .tz_name(timeZoneHelper.currentTimeZone.id)
        .build()

    return CustomReportRequest.Builder()
        .request_params(requestParams)
        .group_by_type(salesReportType.groupByTypes)
        .filter(filters(thisDeviceOnly, employeeFiltersSelection))
        .build()
  }

  /**
   * Builds zero, one or two filters: a device filter when thisDeviceOnly is true, and an employee
   * filter only for SomeEmployeesSelection. NoEmployeesSelection and AllEmployeesSelection add
   * nothing. Example: thisDeviceOnly false with AllEmployeesSelection gives an empty list.
   */
  private fun filters(
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  )
    : List<Filter> {
    val filters = mutableListOf<Filter>()
    if (thisDeviceOnly) {
      // The device filter holds one group-by value carrying the id returned by deviceIdProvider.
      filters.add(
        Filter.Builder()
            .group_by_type(GroupByType.DEVICE_TOKEN)
            .group_by_value(
              listOf(
                GroupByValue.Builder()
                    .device(
                      Device.Builder()
                          .device_token(deviceIdProvider.getDeviceId())
                          .build()
                    )
                    .build()
              )
            )
            .build()
      )
    }
    if (employeeFiltersSelection is SomeEmployeesSelection) {
      // Each selected filter becomes one GroupByValue. An empty set still yields an EMPLOYEE
      // filter, but with no values.
      val employeeGroupByValues = employeeFiltersSelection.employeeFilters.toList().map {
        GroupByValue.Builder()
            .employee(Employee.Builder().run {
              // The when is the value of run, so it must cover every EmployeeFilter subtype, and a
              // new subtype needs a branch here. Each branch returns the builder, which is then
              // built. Unattributed sales are matched by the NO_EMPLOYEE translation type instead
              // of a token.
              when (it) {
                is UnattributedEmployeeFilter -> name_or_translation_type(
                    NameOrTranslationType
                        .Builder()
                        .translation_type(TranslationType.NO_EMPLOYEE)
                        .build()
                )
                is SingleEmployeeFilter -> employee_token(it.employeeToken)
              }
            }.build())
            .build()
      }
      filters.add(
        Filter.Builder()
          .group_by_type(GroupByType.EMPLOYEE)
          .group_by_value(employeeGroupByValues)
          .build()
      )
    }
    // Returns a read-only copy of the mutable list.
    return filters.toList()
  }
}
