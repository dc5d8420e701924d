/*
 * Turns a separate-tender state into a one-entry map from a layer to the screen to show. The
 * state's screen kind picks a custom screen state. That value is bundled with the state's amounts,
 * limits and completed tenders into one data object. The same value then picks which screen
 * builder runs and whether the screen sits on the card or the dialog layer.
 */
package com.squareup.tenderpayment.separatetender

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.tenderpayment.separatetender.SeparateTender.CustomScreenState.ConfirmingSplit
import com.squareup.tenderpayment.separatetender.SeparateTender.CustomScreenState.EvenSplit
import com.squareup.tenderpayment.separatetender.SeparateTender.CustomScreenState.Splitting
import com.squareup.tenderpayment.separatetender.SeparateTender.SeparateTenderData
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.ConfirmCancelSeparate
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.CustomAmountSplit
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.CustomEvenSplit

import javax.inject.Inject

import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool

/**
 * The renderer takes no dependencies and keeps no fields, so each render depends only on its
 * arguments.
 */
class SeparateTenderRenderer @Inject constructor(
) : Renderer<SeparateTenderState, SeparateTenderEvent, Map<PosLayering, Screen<*, *>>> {
  override fun render(
    state: SeparateTenderState,
    workflow: WorkflowInput<SeparateTenderEvent>,
    workflows: WorkflowPool
  ): Map<PosLayering, Screen<*, *>> {
    // Each screen kind maps to exactly one custom screen state; the expression has no else branch,
    // so a new screen kind must be handled here.
    val customScreenState = when (state.screen) {
      is CustomAmountSplit -> Splitting
      is CustomEvenSplit -> EvenSplit
      is ConfirmCancelSeparate -> ConfirmingSplit
    }

    // The amountEntered flag is true only for a positive entered amount, for example false at 0
    // and true at 1.
    val data = SeparateTenderData(
        customScreenState,
        state.amountEntered,
        state.amountRemaining,
        billAmount = state.billAmount,
        maxSplitAmount = state.maxSplitAmount,
        amountEntered = state.amountEntered.amount > 0,
        maxSplits = state.maxSplits,
        completedSplits = state.completedTenders
    )
    return when (customScreenState) {
      is Splitting -> {
        createSeparateTenderScreen(data, workflow)
            .toPosLayer(PosLayering.CARD)
      }

      is EvenSplit -> {
        createSeparateTenderCustomEvenSplitScreen(data, workflow = workflow)
            .toPosLayer(PosLayering.CARD)
      }

      is ConfirmingSplit -> {
        // Confirming the cancel takes no split data, only the workflow input, and is layered as a
        // dialog rather than a card.
        createSeparateTenderConfirmCancelScreen(workflow)
            .toPosLayer(PosLayering.DIALOG)
      }

      else -> throw RuntimeException("Unknown state $customScreenState")
    }
  }
}
