package com.squareup.payment.tender

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.util.Res

/**
 * Creates the builders of the tenders a bill can be paid with, and gives them what they share: the
 * resources their messages come from and the seller's tip settings.
 */
interface TenderFactory {
  val res: Res

  /** Whether the seller asks buyers for tips at all. */
  val tippingEnabled: Boolean

  /** Whether the tip is asked for on a screen of its own rather than with the signature. */
  val separateTippingScreen: Boolean

  /** The tips offered on a tender of [amount]. */
  fun tipOptions(amount: Money): List<TipOption>

  /** The largest custom tip a buyer may type on a tender of [amount]. */
  fun customTipMaxMoney(amount: Money): Money

  /** Cash: the buyer hands over [tendered] to pay [amount]. */
  fun createCash(tendered: Money, amount: Money): CashTender.Builder

  /** A tender recorded by hand, of the seller's [otherTenderType], with an optional note. */
  fun createOther(
    otherTenderType: OtherTenderType,
    note: String?,
    amount: Money
  ): OtherTender.Builder

  /** A card on file (an instrument). */
  fun createInstrument(): InstrumentTender.Builder

  /** A card read by a reader: dipped, tapped or swiped on the chip reader (a SmartCardTenderBuilder). */
  fun createSmartCard(): BaseTender.Builder

  /** A swiped magnetic stripe card. */
  fun createMagStripe(): MagStripeTender.Builder

  /** An e-money (FeliCa) card (an EmoneyTender.Builder). */
  fun createEmoney(): BaseTender.Builder
}
