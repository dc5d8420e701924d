/*
 * Builds the pay-other screen from state, picking the helper and disclaimer text by the tender's
 * proto type. It also adapts the screen's events into PayOtherEvents for the reactor. The screen
 * is shown alone on the card layer.
 */
package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.client.bills.OtherTender

import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool

/** Renders a [PayOtherTenderScreen]. */
object PayOtherRenderer : Renderer<PayOtherState, PayOtherEvent, Map<PosLayering, Screen<*, *>>> {
  override fun render(
    state: PayOtherState,
    workflow: WorkflowInput<PayOtherEvent>,
    workflows: WorkflowPool
  ): Map<PosLayering, Screen<*, *>> {

    val otherTenderOptionId = state.tender.legacy_other_tender_type_id
    // The !! throws if the legacy id maps to no OtherTenderType.
    val otherTenderType = OtherTender.OtherTenderType.fromValue(otherTenderOptionId)!!

    @PayOtherTender.HelperId val helperId = helperIdForPayOtherTenderScreen(otherTenderType)

    @PayOtherTender.DisclaimerText val disclaimerTextId = disclaimerTextForPayOtherTenderScreen(otherTenderType)

    val screenData = PayOtherTender.ScreenData(
        state.amount,
        state.displayName,
        disclaimerTextId,
        helperId
    )

    // ChargeClicked passes its note text on as OnRecord, and CancelOtherTender becomes OnCancel;
    // any other screen event is dropped.
    val input = WorkflowInput<PayOtherTender.Event> { event ->
      if (event is PayOtherTender.Event.ChargeClicked) {
        workflow.sendEvent(PayOtherEvent.OnRecord(event.noteText))
      } else if (event == PayOtherTender.Event.CancelOtherTender) {
        workflow.sendEvent(PayOtherEvent.OnCancel)
      }
    }

    return PayOtherTenderScreen(
        screenData,
        input
    ).toPosLayer(PosLayering.CARD)
  }
}
