package com.squareup.appointmentsapi

/** Opens the appointments feature at a target. */
interface AppointmentLinkingHandler {
  fun handle(target: AppointmentLinkingTarget)
}
