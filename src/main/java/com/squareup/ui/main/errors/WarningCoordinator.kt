package com.squareup.ui.main.errors

import android.view.View
import rx.Scheduler
import rx.Subscription
import shadow.com.squareup.coordinators.Coordinator

/**
 * Binds a payment-taking warning screen's view to its [workflow]: while the view is attached it
 * takes each [WarningScreenData] the workflow publishes, on [mainScheduler].
 */
class WarningCoordinator(
  private val workflow: PaymentTakingWarningWorkflow,
  private val mainScheduler: Scheduler
) : Coordinator() {
  private var subscription: Subscription? = null

  /** The data the view shows now; null while detached. */
  var screenData: WarningScreenData? = null
    private set

  override fun attach(view: View) {
    subscription = workflow.screenData()
        .observeOn(mainScheduler)
        .subscribe { data -> screenData = data }
  }

  override fun detach(view: View) {
    subscription?.unsubscribe()
    subscription = null
    screenData = null
  }
}
