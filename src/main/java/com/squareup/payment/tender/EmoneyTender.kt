/*
 * Represents a contactless e-money card payment as a card tender. The Builder collects the brand,
 * a string resource id for the brand's display name, and the raw card bytes, and the constructor
 * requires all three. Each overridden property builds a new object on every read from those three
 * values. The signature, tip, paper-signature and quick-capture checks all return false.
 */
package com.squareup.payment.tender

import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType
import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType.EMONEY
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.ReaderType.R12
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.CONTACTLESS
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import shadow.com.squareup.Card
import shadow.okio.ByteString

/**
 * A value object for an e-money payment, which is made by putting an NFC-enabled card or phone
 * near the R12.
 */
class EmoneyTender(builder: Builder) : BaseCardTender(builder) {

  /**
   * The !! here and on the next two lines make construction throw if brand, brandDisplay or
   * cardData was left null on the Builder.
   */
  private val brand: CardTender.Card.FelicaBrand = builder.brand!!
  private val brandShortCode: Int = builder.brandDisplay!!
  private val cardData: ByteString = builder.cardData!!

  /**
   * Records the entry method as contactless and includes the FeliCa brand, but no card number or
   * other card details.
   */
  override val method: Tender.Method
    get() = Tender.Method.Builder()
        .card_tender(
            CardTender.Builder()
                .card(CardTender.Card.Builder()
                    .entry_method(CONTACTLESS)
                    .felica_brand(brand)
                    .build())
                .build())
        .build()

  override val card: Card
    get() = Card.Builder().brand(Card.Brand.FELICA).build()

  /**
   * Converts the stored resource id into the brand's display text each time it is read.
   */
  override val shortTenderMessage: String
    get() = res.getString(brandShortCode)

  /**
   * Passes the raw cardData bytes unchanged as the second argument of an R12Card, with null as the
   * first argument.
   */
  override val paymentInstrument: PaymentInstrument
    get() = PaymentInstrument.Builder()
        .card_data(
            CardData.Builder()
                .reader_type(R12)
                .r12_card(
                    CardData.R12Card(null, cardData))
                .build())
        .build()

  override val tenderTypeForLogging: TenderType
    get() = EMONEY

  /**
   * Always false, so no signature step is requested for this tender.
   */
  override fun askForSignature(): Boolean {
    return false
  }

  override fun supportsPaperSigAndTip(): Boolean {
    return false
  }

  override fun canQuickCapture(): Boolean {
    return false
  }

  override fun askForTip(): Boolean {
    return false
  }

  class Builder constructor(factory: TenderFactory, clientId: String?)
    : BaseCardTender.Builder<EmoneyTender>(factory, clientId) {
    var brand: CardTender.Card.FelicaBrand? = null

    // String resource id of the brand's display name
    var brandDisplay: Int? = null
    var cardData: ByteString? = null

    /**
     * Passes the Builder itself to the constructor, which is where missing required fields cause
     * the failure.
     */
    override fun build(): EmoneyTender {
      return EmoneyTender(this)
    }
  }
}
