package com.squareup.appointmentsapi

import javax.inject.Inject

/** For builds without appointments: links go nowhere. */
class NoAppointmentLinkingHandler @Inject constructor() : AppointmentLinkingHandler {
  override fun handle(target: AppointmentLinkingTarget) {
  }
}
