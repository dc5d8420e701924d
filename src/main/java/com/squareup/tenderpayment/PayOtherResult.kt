/*
 * Either a recorded tender with the completer's result, or a cancel.
 */
package com.squareup.tenderpayment

/** Results from running [PayOtherReactor]. */
sealed class PayOtherResult {
  data class Recorded(val result: TenderCompleter.CompleteTenderResult) : PayOtherResult()
  object Canceled : PayOtherResult()
}
