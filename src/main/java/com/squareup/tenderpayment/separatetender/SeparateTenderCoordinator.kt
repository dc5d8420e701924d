/*
 * Shows each separate tender amount screen through SplitAmountViews and turns each seller action
 * into a SeparateTenderEvent for that screen's workflow. The actions are amount edits, done, even
 * split, custom even split, cancel, and picking one completed tender to cancel. Each newly emitted
 * screen is shown again through the same views, so they follow the latest SeparateTenderData.
 */
package com.squareup.tenderpayment.separatetender

import android.view.View
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.SplitAmountViews
import com.squareup.tenderpayment.separatetender.SeparateTender.SeparateTenderData
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The separate tender amount screen: the seller types the next split's amount or splits what is
 * due evenly, and may cancel a split already paid.
 */
class SeparateTenderCoordinator private constructor(
  private val screens: Observable<Screen<SeparateTenderData, SeparateTenderEvent>>,
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val res: Res
) : Coordinator() {

  override fun attach(view: View) {
    // Built once per attach and reused for every screen in the stream.
    val views = SplitAmountViews(view, moneyFormatter, moneyLocaleHelper, res)
    screens.subscribeWith(view) { screen ->
      val data = screen.data
      // Each callback below sends to the workflow of the screen passed to this show call.
      val input = screen.workflow
      // Done is enabled only while amountEntered is true, which SeparateTenderData sets for an
      // amount above zero. Edits arrive one at a time as CustomAmountChanged before
      // CustomAmountDoneSelected is sent. A completed tender the seller picks is sent as
      // TenderToCancelSelected.
      views.show(
          enteredAmount = data.splitAmount,
          amountRemaining = data.amountRemaining,
          maxSplits = data.maxSplits,
          doneEnabled = data.amountEntered,
          completedTenders = data.completedSplits,
          onAmountChanged = { input.sendEvent(SeparateTenderEvent.CustomAmountChanged(it)) },
          onDone = { input.sendEvent(SeparateTenderEvent.CustomAmountDoneSelected) },
          onEvenSplit = { input.sendEvent(SeparateTenderEvent.EvenSplitSelected(it)) },
          onCustomEvenSplit = { input.sendEvent(SeparateTenderEvent.CustomSplitSelected) },
          onCancel = { input.sendEvent(SeparateTenderEvent.CancelSelected) },
          onCancelTender = { input.sendEvent(SeparateTenderEvent.TenderToCancelSelected(it)) }
      )
    }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val moneyLocaleHelper: MoneyLocaleHelper,
    private val res: Res
  ) {
    /**
     * Only the screen stream comes from the caller; the formatter, locale helper and resources
     * come from injection.
     */
    fun create(screens: Observable<Screen<SeparateTenderData, SeparateTenderEvent>>): Coordinator =
      SeparateTenderCoordinator(screens, moneyFormatter, moneyLocaleHelper, res)
  }
}
