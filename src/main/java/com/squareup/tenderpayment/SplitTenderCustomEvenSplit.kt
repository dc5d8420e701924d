package com.squareup.tenderpayment

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/** The custom even split: the seller splits what is due into a number of equal parts. */
object SplitTenderCustomEvenSplit {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(SplitTenderCustomEvenSplit)

  /** [amountRemaining] is what is split; at most [maxSplits] parts. */
  class ScreenData(
    val amountRemaining: Money,
    val maxSplits: Long
  )

  sealed class Event {
    class DoneCustomEvenSplit(val numSplits: Long) : Event()
    object CancelCustomEvenSplit : Event()
  }
}

fun SplitTenderCustomEvenSplitScreen(
  data: SplitTenderCustomEvenSplit.ScreenData,
  input: WorkflowInput<SplitTenderCustomEvenSplit.Event>
) = Screen(SplitTenderCustomEvenSplit.KEY, data, input)
