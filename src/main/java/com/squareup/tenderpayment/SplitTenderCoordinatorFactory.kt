/*
 * Builds the split tender amount coordinator. Each attach wraps the view in one SplitAmountViews,
 * and every screen emitted re-renders it and routes its callbacks to that screen's workflow as
 * SplitTenderAmount events.
 */
package com.squareup.tenderpayment

import android.view.View
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.SplitTenderAmount.Event
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/** Builds the coordinator of the split tender amount screen. */
class SplitTenderCoordinatorFactory @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val res: Res
) {
  fun build(screens: Observable<Screen<SplitTenderAmount.ScreenData, Event>>): Coordinator =
    object : Coordinator() {
      override fun attach(view: View) {
        // Made once per attach, so its amount watcher is added only once; each show swaps the
        // callback that watcher invokes.
        val views = SplitAmountViews(view, moneyFormatter, moneyLocaleHelper, res)
        screens.subscribeWith(view) { screen ->
          val data = screen.data
          // Taken for each emission, so events always go to the workflow of the latest screen.
          val input = screen.workflow
          // Only the amount still due after the entered split is shown; billAmount and
          // totalAmountRemaining go unused here.
          views.show(
              enteredAmount = data.enteredAmount,
              amountRemaining = data.amountRemainingAfterEntered,
              maxSplits = data.maxSplits,
              doneEnabled = data.doneEnabled,
              completedTenders = data.completedTenders,
              onAmountChanged = { input.sendEvent(Event.AmountUpdated(it)) },
              onDone = { input.sendEvent(Event.DoneEnteringSplitTenderAmount) },
              onEvenSplit = { input.sendEvent(Event.DoneEvenSplit(it)) },
              onCustomEvenSplit = { input.sendEvent(Event.InitiateCustomSplit) },
              onCancel = { input.sendEvent(Event.CancelSplitTender) },
              onCancelTender = { input.sendEvent(Event.CancelTender(it)) }
          )
        }
      }
    }
}
