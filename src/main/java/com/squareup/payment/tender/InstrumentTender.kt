/*
 * Builds a card-on-file tender from its builder, where setInstrument supplies the instrument
 * details the tender's constructor requires. The card and payment instrument are blank builds, so
 * method and shortTenderMessage are both worked out from that blank card, with entry method
 * ON_FILE.
 */
package com.squareup.payment.tender

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import shadow.com.squareup.Card

/**
 * A card on file (an instrument) of the bill's customer, charged without the card present: the
 * buyer neither signs nor is asked for a tip.
 */
class InstrumentTender(builder: Builder) : BaseCardTender(builder) {
  /**
   * Fails with IllegalArgumentException when setInstrument was never called, so build never yields
   * a tender without its instrument.
   */
  val instrumentDetails: Cart.FeatureDetails.InstrumentDetails =
    requireNotNull(builder.instrumentDetails) { "A card on file tender needs its instrument." }

  override val card: Card = Card.Builder().build()

  override val paymentInstrument: PaymentInstrument
    get() = PaymentInstrument.Builder().build()

  override val method: Tender.Method
    get() = cardMethod(card, CardTender.Card.EntryMethod.ON_FILE)

  override val shortTenderMessage: String
    get() = shortMessage(card)

  /**
   * With this and askForTip both false, the inherited canQuickCapture returns true, so the tender
   * may be captured as soon as it is authorized.
   */
  override fun askForSignature(): Boolean = false

  override fun supportsPaperSigAndTip(): Boolean = false

  override fun askForTip(): Boolean = false

  class Builder(factory: TenderFactory, clientId: String?) :
      BaseCardTender.Builder<InstrumentTender>(factory, clientId) {
    var instrumentDetails: Cart.FeatureDetails.InstrumentDetails? = null
      private set

    fun setInstrument(instrumentDetails: Cart.FeatureDetails.InstrumentDetails) {
      this.instrumentDetails = instrumentDetails
    }

    override fun build(): InstrumentTender = InstrumentTender(this)
  }
}
