package com.squareup.payment.tender

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import shadow.com.squareup.Card

/** A card swiped through a magnetic stripe reader. */
class MagStripeTender(builder: Builder) : BaseCardTender(builder) {
  override val card: Card = requireNotNull(builder.card) { "A swiped tender needs its card." }

  override val paymentInstrument: PaymentInstrument =
    requireNotNull(builder.paymentInstrument) { "A swiped tender needs the card data read." }

  override val method: Tender.Method
    get() = cardMethod(card, CardTender.Card.EntryMethod.SWIPED)

  override val shortTenderMessage: String
    get() = shortMessage(card)

  class Builder(factory: TenderFactory, clientId: String?) :
      BaseCardTender.Builder<MagStripeTender>(factory, clientId) {
    var card: Card? = null

    /** The encrypted card data the reader sent. */
    var paymentInstrument: PaymentInstrument? = null

    override fun build(): MagStripeTender = MagStripeTender(this)
  }
}

/** The server's view of a card read by [entryMethod]: its entry method and last four digits. */
internal fun cardMethod(
  card: Card,
  entryMethod: CardTender.Card.EntryMethod
): Tender.Method = Tender.Method.Builder()
    .card_tender(
        CardTender.Builder()
            .card(
                CardTender.Card.Builder()
                    .entry_method(entryMethod)
                    .pan_suffix(card.pan?.takeLast(4))
                    .build()
            )
            .build()
    )
    .build()

/** "Visa 1234", or just the brand when the number isn't known. */
internal fun shortMessage(card: Card): String {
  val brand = card.brand?.name?.lowercase()?.replaceFirstChar { it.uppercase() } ?: "Card"
  val lastFour = card.pan?.takeLast(4)
  return if (lastFour.isNullOrEmpty()) brand else "$brand $lastFour"
}
