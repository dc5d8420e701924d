/*
 * Renders custom even split screens in EvenSplitViews. A valid number of parts sends
 * DoneCustomEvenSplit with that number, and cancel or back sends CancelCustomEvenSplit. The
 * constructor is private, so instances come only from Factory.
 */
package com.squareup.tenderpayment

import android.view.View
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.SplitTenderCustomEvenSplit.Event
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/** The custom even split of a split tender: what is due splits into the typed number of parts. */
class SplitTenderCustomEvenCoordinator private constructor(
  private val screens: Observable<Screen<SplitTenderCustomEvenSplit.ScreenData, Event>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    // Made once per attach; each show resets the maxSplits that its watcher checks the typed
    // number against.
    val views = EvenSplitViews(view, moneyFormatter, res)
    // Done fires only with a count from 2 to maxSplits, which EvenSplitViews checks.
    screens.subscribeWith(view) { screen ->
      views.show(screen.data.amountRemaining, screen.data.maxSplits,
          onDone = { screen.workflow.sendEvent(Event.DoneCustomEvenSplit(it)) },
          onCancel = { screen.workflow.sendEvent(Event.CancelCustomEvenSplit) })
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    /**
     * Every call gives a new coordinator over the given screens.
     */
    fun build(screens: Observable<Screen<SplitTenderCustomEvenSplit.ScreenData, Event>>): Coordinator =
      SplitTenderCustomEvenCoordinator(screens, moneyFormatter, res)
  }
}
