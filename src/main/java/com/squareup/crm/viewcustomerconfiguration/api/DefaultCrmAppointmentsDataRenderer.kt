/*
 * Implements CrmAppointmentsDataRenderer with fixed answers: each call ignores customerId and
 * emits a single value through Observable.just, which then completes, so nothing is loaded.
 */
package com.squareup.crm.viewcustomerconfiguration.api

import javax.inject.Inject
import rx.Observable

/**
 * A super basic [CrmAppointmentsDataRenderer] to provide an empty "not yet set up" state.
 */
class DefaultCrmAppointmentsDataRenderer @Inject constructor() : CrmAppointmentsDataRenderer {

    override fun getAppointmentSummaryData(customerId: String): Observable<CrmAppointmentsViewModel> {
        return Observable.just(CrmAppointmentsViewModel.EMPTY)
    }

    /**
     * Both list methods emit an empty list rather than nothing, so subscribers still receive a
     * value.
     */
    override fun getAllUpcomingAppointmentData(customerId: String): Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> {
        return Observable.just(listOf())
    }

    override fun getAllPastAppointmentData(customerId: String): Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> {
        return Observable.just(listOf())
    }
}
