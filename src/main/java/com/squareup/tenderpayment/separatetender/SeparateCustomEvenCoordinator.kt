/*
 * Fills the even split views from each emitted separate tender screen, using the most that can be
 * split off and the most parts allowed. Done sends the chosen value to the workflow as
 * EvenSplitSelected, and cancel sends CancelSelected. Instances come from the injected Factory.
 */
package com.squareup.tenderpayment.separatetender

import android.view.View
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.EvenSplitViews
import com.squareup.tenderpayment.separatetender.SeparateTender.SeparateTenderData
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The separate tender flow's custom even split: what is left of the bill splits into the typed
 * number of parts; cancel goes back to the amount screen.
 */
class SeparateCustomEvenCoordinator private constructor(
  private val screens: Observable<Screen<SeparateTenderData, SeparateTenderEvent>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    // Created once per attach, so each later screen updates the same views instead of rebuilding
    // them.
    val views = EvenSplitViews(view, moneyFormatter, res)
    // The value EvenSplitViews passes to onDone goes unchanged into EvenSplitSelected, the same
    // event SeparateTenderCoordinator sends for its even split.
    screens.subscribeWith(view) { screen ->
      views.show(screen.data.maxSplitAmount, screen.data.maxSplits,
          onDone = { screen.workflow.sendEvent(SeparateTenderEvent.EvenSplitSelected(it)) },
          onCancel = { screen.workflow.sendEvent(SeparateTenderEvent.CancelSelected) })
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    /**
     * The caller gives the screen stream; the formatter and resources come from injection.
     */
    fun build(screens: Observable<Screen<SeparateTenderData, SeparateTenderEvent>>): Coordinator =
      SeparateCustomEvenCoordinator(screens, moneyFormatter, res)
  }
}
