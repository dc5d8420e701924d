package com.squareup.tenderpayment

import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

/** The split tender screen: the seller enters the next split's amount or splits evenly. */
object SplitTenderAmount {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(SplitTenderAmount)

  /**
   * [enteredAmount] is the next split's amount, [amountRemainingAfterEntered] what is still due
   * once it is paid, [totalAmountRemaining] what is due now of [billAmount]; [completedTenders]
   * are the splits already paid, each of which can still be cancelled.
   */
  class ScreenData(
    val enteredAmount: Money,
    val amountRemainingAfterEntered: Money,
    val billAmount: Money,
    val totalAmountRemaining: Money,
    val maxSplits: Long,
    val doneEnabled: Boolean,
    val completedTenders: List<BaseTender>
  )

  sealed class Event {
    class AmountUpdated(val amount: Money) : Event()
    object DoneEnteringSplitTenderAmount : Event()
    class DoneEvenSplit(val numSplits: Long) : Event()
    object InitiateCustomSplit : Event()
    object CancelSplitTender : Event()
    class CancelTender(val tender: BaseTender) : Event()
  }
}

/** A split tender amount screen. */
fun SplitTenderAmountScreen(
  data: SplitTenderAmount.ScreenData,
  input: shadow.com.squareup.workflow.legacy.WorkflowInput<SplitTenderAmount.Event>
) = Screen(SplitTenderAmount.KEY, data, input)
