package com.squareup.crm.viewcustomerconfiguration.api

import javax.inject.Inject

/**
 * For clients without appointments: the "not yet set up" appointments data and no new
 * appointment action.
 */
class DefaultViewCustomerConfiguration @Inject constructor(
  override val crmAppointmentsDataRenderer: DefaultCrmAppointmentsDataRenderer
) : ViewCustomerConfiguration {
  override val displayAposOverflow: Boolean = false
}
