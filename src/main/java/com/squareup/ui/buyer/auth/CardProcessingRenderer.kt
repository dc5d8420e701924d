/*
 * Renders every card processing state as the same status screen, titled with the buyer's formatted
 * total amount, and turns the screen's cancel event into a Cancel event for the card processing
 * workflow.
 */
package com.squareup.ui.buyer.auth

import com.squareup.status.Status
import com.squareup.status.StatusEvent
import com.squareup.status.StatusScreen
import com.squareup.ui.buyer.BuyerAmountTextProvider
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.adaptEvents

class CardProcessingRenderer @Inject constructor(private val buyerAmountTextProvider: BuyerAmountTextProvider) :
  Renderer<CardProcessingState, CardProcessingEvent, Screen<*, *>> {
  override fun render(
    state: CardProcessingState,
    workflow: WorkflowInput<CardProcessingEvent>,
    workflows: WorkflowPool
  ): Screen<*, *> {
    return StatusScreen(
        Status.StatusData(title = buyerAmountTextProvider.formattedTotalAmount),
        workflow.adaptEvents{
          when (it) {
            StatusEvent.CancelEvent -> CardProcessingEvent.Cancel
          }
        })
  }
}
