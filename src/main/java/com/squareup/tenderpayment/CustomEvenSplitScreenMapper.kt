/*
 * Turns custom even-split screen data into a layering map that holds only the card layer, built
 * through the workflow's onlyCard. The screen's input sends a Done event, with the number of
 * splits the seller picked, to onDoneCustomEvenSplit. It sends a Cancel event to
 * onCancelCustomEvenSplit.
 */
package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.tenderpayment.SplitTenderCustomEvenSplit.Event.CancelCustomEvenSplit
import com.squareup.tenderpayment.SplitTenderCustomEvenSplit.Event.DoneCustomEvenSplit
import rx.functions.Func1
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

internal class CustomEvenSplitScreenMapper(
  private val workflow: RealSelectMethodWorkflow
) : Func1<SplitTenderCustomEvenSplit.ScreenData, Map<PosLayering, Screen<*, *>>> {
  override fun call(data: SplitTenderCustomEvenSplit.ScreenData): Map<PosLayering, Screen<*, *>> =
      workflow.onlyCard(SplitTenderCustomEvenSplitScreen(data, WorkflowInput { event ->
        when (event) {
          is DoneCustomEvenSplit -> workflow.onDoneCustomEvenSplit(event.numSplits)
          CancelCustomEvenSplit -> workflow.onCancelCustomEvenSplit()
        }
      }))
}
