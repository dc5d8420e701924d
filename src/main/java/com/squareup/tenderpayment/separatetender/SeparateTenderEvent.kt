package com.squareup.tenderpayment.separatetender

import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money

/**
 * Events sent from the separate tender screens to the workflow through its WorkflowInput. Tender
 * cancellation is two-step: a tender is selected first, then the user confirms or backs out.
 */
sealed class SeparateTenderEvent {
  /** The custom split was cancelled */
  object CancelSelected : SeparateTenderEvent()

  /** Custom split amount changed */
  data class CustomAmountChanged(val newAmount: Money) : SeparateTenderEvent()

  /** Custom split amount is final */
  object CustomAmountDoneSelected : SeparateTenderEvent()

  /** A custom split was requested */
  object CustomSplitSelected : SeparateTenderEvent()

  /** An even split was requested */
  data class EvenSplitSelected(val numberOfSplits: Long) : SeparateTenderEvent()

  /** Cancel a tender */
  data class TenderToCancelSelected(val cancelledTender: BaseTender) : SeparateTenderEvent()

  /** User wants to cancel the specified tender */
  object ConfirmedCancelTender : SeparateTenderEvent()

  /** User backed out of the confirmation for cancelling the tender */
  object CanceledCancelTender : SeparateTenderEvent()
}
