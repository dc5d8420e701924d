package com.squareup.payment.tender

import com.squareup.server.account.protos.OtherTenderType

/**
 * A tender the seller took some other way (a check, a card on another terminal, a voucher) and
 * records here, with the seller's own name for the type and an optional note.
 */
class OtherTender(builder: Builder) : BaseTender(builder) {
  val otherTenderType: OtherTenderType =
    requireNotNull(builder.otherTenderType) { "An other tender needs its type." }
  val note: String? = builder.note

  class Builder(factory: TenderFactory, clientId: String?) : BaseTender.Builder(factory, clientId) {
    var otherTenderType: OtherTenderType? = null
    var note: String? = null

    override fun build(): OtherTender = OtherTender(this)
  }
}
