/*
 * Maps a refund reason option to display text, read from localized resources for the fixed options
 * and taken from the caller's reason for free-form ones.
 */
package com.squareup.util

import com.squareup.protos.client.bills.Refund.ReasonOption
import com.squareup.sdk.reader.api.R

fun ReasonOption.getReasonName(
  reason: String,
  res: Res,
  forPrintedReceipt: Boolean
): String {
  return when (this) {
    ReasonOption.RETURNED_GOODS -> res.getString(
        R.string.refund_reason_returned_goods)
    ReasonOption.ACCIDENTAL_CHARGE ->
        res.getString(R.string.refund_reason_accidental_charge)
    ReasonOption.CANCELED_ORDER ->
        res.getString(R.string.refund_reason_canceled_order)
    // Printed receipts get the refund_string resource instead of the fraudulent-charge text.
    ReasonOption.FRAUDULENT_CHARGE -> if (forPrintedReceipt) res.getString(R.string.refund_string)
    else res.getString(R.string.refund_reason_fraudulent_charge)
    // These options ignore res and return reason unchanged.
    ReasonOption.OTHER_REASON, ReasonOption.UNKNOWN_REASON -> reason
  }
}
