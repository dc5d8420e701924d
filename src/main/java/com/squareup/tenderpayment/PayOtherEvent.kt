package com.squareup.tenderpayment

/** Events handled by [PayOtherReactor]. */
sealed class PayOtherEvent {
  /**
   * Carries the note text, passed unchanged to payOtherTender.
   */
  data class OnRecord(val note: String) : PayOtherEvent()
  object OnCancel : PayOtherEvent()
}
