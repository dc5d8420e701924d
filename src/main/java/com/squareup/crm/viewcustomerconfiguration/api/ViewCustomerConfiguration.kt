package com.squareup.crm.viewcustomerconfiguration.api

/**
 * What the client of view customer supplies to the profile screens: the appointments data and
 * whether the overflow offers a new appointment.
 */
interface ViewCustomerConfiguration {
  val crmAppointmentsDataRenderer: CrmAppointmentsDataRenderer
  val displayAposOverflow: Boolean
}
