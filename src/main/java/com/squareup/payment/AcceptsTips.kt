package com.squareup.payment

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.util.Percentage

/** A payment, or a tender being built, that the buyer may add a tip to. */
interface AcceptsTips {
  /** The tip set so far, or null when none was chosen yet. */
  val tip: Money?

  /** Sets the tip, and the percentage of the tender amount it was chosen as (null if typed in). */
  fun setTip(tip: Money?, percentage: Percentage?)

  /** Whether the buyer is asked for a tip on this payment. */
  fun askForTip(): Boolean

  /** Whether the tip is asked for on a screen of its own rather than on the signature screen. */
  fun useSeparateTippingScreen(): Boolean

  /** The largest custom tip the buyer may type. */
  val customTipMaxMoney: Money

  /** The tip amounts offered to the buyer. */
  val tipOptions: List<TipOption>
}
