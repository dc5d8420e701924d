/*
 * Two destinations as value-compared data classes: an existing appointment by token and start
 * time, or a new appointment for a contact whose display name may be null.
 */
package com.squareup.appointmentsapi

import org.threeten.bp.Instant

/** Where the appointments feature should take the user. */
sealed class AppointmentLinkingTarget {
  data class ViewAppointmentTarget(
    val appointmentToken: String,
    val start: Instant
  ) : AppointmentLinkingTarget()

  data class CreateAppointmentForCustomerTarget(
    val contactToken: String,
    val contactDisplayName: String?
  ) : AppointmentLinkingTarget()
}
