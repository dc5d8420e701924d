/*
 * Holds immutable display data for a customer's appointment summary: one past section and one
 * upcoming section, each with a flag, a title, button flags and rows. A row carries an id, a start
 * instant, a type, icon text, a title and a subtitle. The EMPTY constants supply a disabled
 * default.
 */
package com.squareup.crm.viewcustomerconfiguration.api

import org.threeten.bp.Instant

/** Data need to render the appointments summary in customer custom attributes */
data class CrmAppointmentsViewModel(
  @JvmField val pastAppointments: CrmAppointmentsSectionViewModel,
  @JvmField val upcomingAppointments: CrmAppointmentsSectionViewModel
) {
  companion object {
    /**
     * Both sections point to the same EMPTY section instance.
     */
    val EMPTY: CrmAppointmentsViewModel =
      CrmAppointmentsViewModel(CrmAppointmentsSectionViewModel.EMPTY,
          CrmAppointmentsSectionViewModel.EMPTY)
  }

  data class CrmAppointmentsSectionViewModel(
    @JvmField val isEnabled: Boolean,
    @JvmField val title: String,
    @JvmField val actionButtonEnabled: Boolean,
    @JvmField val appointments: @JvmSuppressWildcards List<CrmAppointmentRowViewModel>,
    @JvmField val viewAllButtonEnabled: Boolean
  ) {
    companion object {
      /**
       * Disabled, with a blank title and both buttons off; its one ArrayList is created once and
       * shared by every use of EMPTY.
       */
      val EMPTY: CrmAppointmentsSectionViewModel =
        CrmAppointmentsSectionViewModel(false, "", false, ArrayList(), false)
    }

    data class CrmAppointmentRowViewModel(
      @JvmField val appointmentId: String,
      @JvmField val occurrenceStart: Instant,
      @JvmField val type: AppointmentType,
      @JvmField val iconText: String,
      @JvmField val title: String,
      @JvmField val subtitle: String
    ) {
      enum class AppointmentType {
        PAST,
        PAST_PENDING,
        CANCELLED,
        NO_SHOW,
        UPCOMING,
        UPCOMING_PENDING
      }
    }
  }
}
