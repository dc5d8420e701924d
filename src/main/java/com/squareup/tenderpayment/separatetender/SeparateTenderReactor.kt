/*
 * Runs a split-tender flow as a state machine. Each onReact call looks at the current screen in
 * SeparateTenderState and registers handlers only for the events that screen accepts. The first
 * event gets either a new state (EnterState) or a final result (FinishWith). Screens move between
 * custom amount entry, the even-split picker and a confirmation for cancelling a completed tender.
 * Cancelled tenders build up in the state and go out with every result.
 */
package com.squareup.tenderpayment.separatetender

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.money.MoneyMath
import com.squareup.tenderpayment.events.SplitTenderEvenSplitEvent
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor

class SeparateTenderReactor @Inject constructor(val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  val analytics: Analytics) : Reactor<SeparateTenderState, SeparateTenderEvent, SeparateTenderResult>,
  WorkflowPool.Launcher<SeparateTenderState, SeparateTenderEvent, SeparateTenderResult> {

  override fun onReact(state: SeparateTenderState,
    events: EventChannel<SeparateTenderEvent>,
    workflows: WorkflowPool): Single<out Reaction<SeparateTenderState, SeparateTenderResult>> {
    val selectedReaction = events.select {
      val screen = state.screen
      if (screen is SeparateTenderScreen.CustomEvenSplit) {
        onEvent<SeparateTenderEvent.CancelSelected> {
          // Backing out of the even-split picker returns to custom amount entry instead of
          // finishing the flow.
          EnterState(state.copy(screen = SeparateTenderScreen.CustomAmountSplit))
        }
        onEvent<SeparateTenderEvent.EvenSplitSelected> {
          // A split count above state.maxSplits throws, so this screen never finishes with more
          // splits than allowed. For example, maxSplits 4 with 5 chosen throws.
          if (it.numberOfSplits <= state.maxSplits) {
            analytics.logEvent(SplitTenderEvenSplitEvent(it.numberOfSplits))
            FinishWith(SeparateTenderResult.EvenSplitSelected(state.cancelledTenders, it.numberOfSplits))
          } else {
            throw RuntimeException("Tried to enter ${it.numberOfSplits} when max is ${state.maxSplits}")
          }
        }
      } else if (screen is SeparateTenderScreen.CustomAmountSplit) {
        onEvent<SeparateTenderEvent.CancelSelected> {
          analytics.logAction(RegisterActionName.SPLIT_TENDER_DISMISS_SPLIT)
          FinishWith(SeparateTenderResult.CancelSplitTender(state.cancelledTenders))
        }
        onEvent<SeparateTenderEvent.CustomSplitSelected> {
          EnterState(state.copy(screen = SeparateTenderScreen.CustomEvenSplit))
        }
        onEvent<SeparateTenderEvent.EvenSplitSelected> {
          if (it.numberOfSplits > state.maxSplits) {
            "Tried to enter ${it.numberOfSplits} when max is ${state.maxSplits}"
          }
          analytics.logEvent(SplitTenderEvenSplitEvent(it.numberOfSplits))
          FinishWith(SeparateTenderResult.EvenSplitSelected(state.cancelledTenders, it.numberOfSplits))
        }
        onEvent<SeparateTenderEvent.CustomAmountDoneSelected> {
          analytics.logAction(RegisterActionName.SPLIT_TENDER_CUSTOM_SPLIT)
          FinishWith(
              SeparateTenderResult.CustomSplitEntered(
                  state.cancelledTenders,
                  state.amountEntered
              )
          )
        }
        // The remaining amount is recomputed from maxSplitAmount, not from the previous remaining
        // value, so repeated edits don't compound. With maxSplitAmount 30 and a new amount of 10,
        // amountRemaining becomes 20 whatever was entered before.
        onEvent<SeparateTenderEvent.CustomAmountChanged> {
          EnterState(
              state.copy(
                  amountRemaining = MoneyMath.subtract(
                      state.maxSplitAmount,
                      it.newAmount
                  ),
                  amountEntered = it.newAmount,
                  screen = SeparateTenderScreen.CustomAmountSplit
              )
          )
        }
        onEvent<SeparateTenderEvent.TenderToCancelSelected> {
          EnterState(state.copy(screen = SeparateTenderScreen.ConfirmCancelSeparate(it.cancelledTender)))
        }
      } else if (screen is SeparateTenderScreen.ConfirmCancelSeparate) {
        onEvent<SeparateTenderEvent.ConfirmedCancelTender> {
          // The cast holds because this handler is registered only when the screen is
          // ConfirmCancelSeparate, and state is fixed for the whole reaction.
          val toCancel =
            (state.screen as SeparateTenderScreen.ConfirmCancelSeparate).tenderToCancel
          val newCompletedTenders = state.completedTenders.minus(toCancel)
          val newCancelledTenders = state.cancelledTenders + toCancel
          // Cancelling gives the tender's amount back to both the remaining and the maximum split
          // amount. With 20 remaining, 30 max and a tender of 10, they become 30 and 40.
          val newAmountRemaining = MoneyMath.sum(state.amountRemaining, toCancel.amount)
          val newMaxSplitAmount = MoneyMath.sum(state.maxSplitAmount, toCancel.amount)

          // The seller screen runner is told to drop this tender's amount before the new state is
          // entered.
          x2SellerScreenRunner.removeCompletedTender(toCancel.amount)

          EnterState(
              state.copy(
                  amountRemaining = newAmountRemaining,
                  maxSplitAmount = newMaxSplitAmount,
                  completedTenders = newCompletedTenders,
                  cancelledTenders = newCancelledTenders,
                  screen = SeparateTenderScreen.CustomAmountSplit
              )
          )
        }
        // Declining the cancellation returns to amount entry with tenders and amounts left as they
        // were.
        onEvent<SeparateTenderEvent.CanceledCancelTender> {
          EnterState(state.copy(screen = SeparateTenderScreen.CustomAmountSplit))
        }
      }
    }
    return selectedReaction
  }
}
