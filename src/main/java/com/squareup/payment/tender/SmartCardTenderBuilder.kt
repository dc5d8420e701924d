package com.squareup.payment.tender

import com.squareup.cardreader.CardReaderInfo
import com.squareup.payment.AcceptsTips
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.util.Percentage
import shadow.com.squareup.Card

/**
 * A tender paid with a card on the chip reader, being edited: the reader it is on, how the card
 * is read (dip or tap), whether the reader already started the payment, and the buyer's tip.
 */
class SmartCardTenderBuilder(
  factory: TenderFactory,
  clientId: String?
) : BaseCardTender.Builder<SmartCardTenderBuilder.SmartCardTender>(factory, clientId), AcceptsTips {

  /** The reader the card is on. */
  var cardReaderInfo: CardReaderInfo? = null

  var entryMethod: CardTender.Card.EntryMethod = CardTender.Card.EntryMethod.EMV
    private set

  private var startedPaymentOnReader = false

  override var tip: Money? = null
    private set

  /** The percentage the tip was chosen as, when it was picked from the options. */
  var tipPercentage: Percentage? = null
    private set

  /** The card as the reader reported it, once read. */
  var card: Card? = null

  /** The encrypted card data the reader sent. */
  var paymentInstrument: PaymentInstrument? = null

  fun setSmartCardEntryMethod(entryMethod: CardTender.Card.EntryMethod) {
    this.entryMethod = entryMethod
  }

  /** The reader started the payment: the card can no longer be swapped for another tender. */
  fun paymentStartedOnReader() {
    startedPaymentOnReader = true
  }

  fun hasStartedPaymentOnReader(): Boolean = startedPaymentOnReader

  val isContactless: Boolean
    get() = entryMethod == CardTender.Card.EntryMethod.CONTACTLESS

  override fun setTip(tip: Money?, percentage: Percentage?) {
    this.tip = tip
    this.tipPercentage = percentage
  }

  override fun askForTip(): Boolean = factory.tippingEnabled

  override fun useSeparateTippingScreen(): Boolean = factory.separateTippingScreen

  override val customTipMaxMoney: Money
    get() = factory.customTipMaxMoney(requireNotNull(amount) { "No amount yet." })

  override val tipOptions: List<TipOption>
    get() = factory.tipOptions(requireNotNull(amount) { "No amount yet." })

  override fun build(): SmartCardTender = SmartCardTender(this)

  /** A card paid on the chip reader. */
  class SmartCardTender internal constructor(builder: SmartCardTenderBuilder) : BaseCardTender(builder) {
    val cardReaderInfo: CardReaderInfo? = builder.cardReaderInfo
    val entryMethod: CardTender.Card.EntryMethod = builder.entryMethod

    override val tip: Money? = builder.tip

    override val card: Card = builder.card ?: Card.Builder().build()

    override val paymentInstrument: PaymentInstrument =
      builder.paymentInstrument ?: PaymentInstrument.Builder().build()

    override val method: Tender.Method
      get() = cardMethod(card, entryMethod)

    override val shortTenderMessage: String
      get() = shortMessage(card)

    /** A tapped card is usually below the signature limit; a dipped card is verified by PIN. */
    override fun askForSignature(): Boolean = false
  }
}
