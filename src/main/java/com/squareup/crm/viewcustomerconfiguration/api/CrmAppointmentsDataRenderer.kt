package com.squareup.crm.viewcustomerconfiguration.api

import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel
import rx.Observable

/**
 * Client of view customer must implement this in order to provide data to render a summary of
 * a customer's appointments
 */
interface CrmAppointmentsDataRenderer {

  /**
   * Returns both the past and the upcoming section; the two methods below each return every row
   * for one section.
   */
  fun getAppointmentSummaryData(customerId: String): Observable<CrmAppointmentsViewModel>
  fun getAllUpcomingAppointmentData(customerId: String): Observable<List<CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>>
  fun getAllPastAppointmentData(customerId: String): Observable<List<CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>>
}
