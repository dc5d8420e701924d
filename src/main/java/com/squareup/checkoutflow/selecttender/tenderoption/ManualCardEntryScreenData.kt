/*
 * Immutable holder pairing a title and link span data with the ignoreTransactionLimits flag.
 */
package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.cnp.LinkSpanData

data class ManualCardEntryScreenData(
  val title: String,
  val linkSpanData: LinkSpanData,
  val ignoreTransactionLimits: Boolean
)
