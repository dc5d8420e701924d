package com.squareup.tenderpayment.separatetender

import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money

/**
 * Sealed result of separating a tender.
 */
sealed class SeparateTenderResult(
  val cancelledTenders: List<BaseTender>
) {
  /** A split amount was entered */
  class CustomSplitEntered(
    cancelledTenders: List<BaseTender>,
    val amount: Money
  ) : SeparateTenderResult(cancelledTenders)

  /** The current split tender was cancelled */
  class CancelSplitTender(cancelledTenders: List<BaseTender>) : SeparateTenderResult(
    cancelledTenders
  )

  /** Evenly split the remaining amount the given number of times */
  class EvenSplitSelected(
    cancelledTenders: List<BaseTender>,
    val numberOfSplits: Long
  ) : SeparateTenderResult(cancelledTenders)
}
