package com.squareup.tenderpayment.separatetender

import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/**
 * The separate tender screens: the custom amount split, the even split, and the confirmation to
 * cancel a split already paid.
 */
object SeparateTender {
  @JvmField val KEY = Screen.Key<SeparateTenderData, SeparateTenderEvent>(SeparateTender::class.java.name, "SPLIT")
  @JvmField val EVEN_SPLIT_KEY =
    Screen.Key<SeparateTenderData, SeparateTenderEvent>(SeparateTender::class.java.name, "EVEN_SPLIT")
  @JvmField val CONFIRMING_CANCEL_SPLIT_KEY =
    Screen.Key<Unit, SeparateTenderEvent>(SeparateTender::class.java.name, "CONFIRMING_CANCEL_SPLIT")

  /** Which of the screens shows. */
  sealed class CustomScreenState {
    object Splitting : CustomScreenState()
    object EvenSplit : CustomScreenState()
    object ConfirmingSplit : CustomScreenState()
  }

  /**
   * [splitAmount] is the amount entered for the next split, [amountRemaining] what stays due once
   * it is paid; [amountEntered] tells whether anything above zero was entered, which the done
   * button needs. At most [maxSplitAmount] can be split off, in at most [maxSplits] parts.
   */
  data class SeparateTenderData(
    val customScreenState: CustomScreenState,
    val splitAmount: Money,
    val amountRemaining: Money,
    val billAmount: Money,
    val maxSplitAmount: Money,
    val amountEntered: Boolean,
    val maxSplits: Long,
    val completedSplits: List<BaseTender>
  )
}

fun createSeparateTenderScreen(
  data: SeparateTender.SeparateTenderData,
  workflow: WorkflowInput<SeparateTenderEvent>
): Screen<SeparateTender.SeparateTenderData, SeparateTenderEvent> =
  Screen(SeparateTender.KEY, data, workflow)

fun createSeparateTenderCustomEvenSplitScreen(
  data: SeparateTender.SeparateTenderData,
  workflow: WorkflowInput<SeparateTenderEvent>
): Screen<SeparateTender.SeparateTenderData, SeparateTenderEvent> =
  Screen(SeparateTender.EVEN_SPLIT_KEY, data, workflow)

fun createSeparateTenderConfirmCancelScreen(
  workflow: WorkflowInput<SeparateTenderEvent>
): Screen<Unit, SeparateTenderEvent> =
  Screen(SeparateTender.CONFIRMING_CANCEL_SPLIT_KEY, Unit, workflow)
