/*
 * Maps split-tender amount data to a layering map that holds only the card layer. The screen's
 * input sends each of its six events to the matching select-method workflow handler. Events that
 * carry a value (the amount, the number of splits, the tender to cancel) pass it along, and the
 * rest call handlers with no arguments.
 */
package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.tenderpayment.SplitTenderAmount.Event.AmountUpdated
import com.squareup.tenderpayment.SplitTenderAmount.Event.CancelSplitTender
import com.squareup.tenderpayment.SplitTenderAmount.Event.CancelTender
import com.squareup.tenderpayment.SplitTenderAmount.Event.DoneEnteringSplitTenderAmount
import com.squareup.tenderpayment.SplitTenderAmount.Event.DoneEvenSplit
import com.squareup.tenderpayment.SplitTenderAmount.Event.InitiateCustomSplit
import rx.functions.Func1
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

internal class SplitTenderAmountScreenMapper(
  private val workflow: RealSelectMethodWorkflow
) : Func1<SplitTenderAmount.ScreenData, Map<PosLayering, Screen<*, *>>> {
  override fun call(data: SplitTenderAmount.ScreenData): Map<PosLayering, Screen<*, *>> =
      workflow.onlyCard(SplitTenderAmountScreen(data, WorkflowInput { event ->
        when (event) {
          is AmountUpdated -> workflow.onAmountUpdated(event.amount)
          DoneEnteringSplitTenderAmount -> workflow.onDoneEnteringSplitTenderAmount()
          is DoneEvenSplit -> workflow.onDoneEvenSplit(event.numSplits)
          InitiateCustomSplit -> workflow.onInitiateCustomSplit()
          // CancelSplitTender leaves split tender as a whole, while CancelTender targets the
          // single tender carried by the event.
          CancelSplitTender -> workflow.onCancelSplitTender()
          is CancelTender -> workflow.onCancelTender(event.tender)
        }
      }))
}
