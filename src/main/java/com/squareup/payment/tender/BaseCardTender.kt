package com.squareup.payment.tender

import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import shadow.com.squareup.Card

/**
 * A tender paid by card, however the card was read: its card, how the server is told about it
 * ([method], [paymentInstrument]) and the short message receipts show for it. The buyer signs and
 * tips on card tenders unless a subclass says otherwise.
 */
abstract class BaseCardTender protected constructor(builder: Builder<*>) : BaseTender(builder) {

  abstract val method: Tender.Method

  abstract val card: Card

  /** For example "Visa 1234". */
  abstract val shortTenderMessage: String

  abstract val paymentInstrument: PaymentInstrument

  override fun askForSignature(): Boolean = true

  override fun supportsPaperSigAndTip(): Boolean = true

  /** A card tender is captured only once the buyer has signed and tipped, if asked to. */
  override fun canQuickCapture(): Boolean = !askForSignature() && !askForTip()

  override fun askForTip(): Boolean = true

  abstract class Builder<T : BaseCardTender> protected constructor(
    factory: TenderFactory,
    clientId: String?
  ) : BaseTender.Builder(factory, clientId) {
    abstract override fun build(): T
  }
}
