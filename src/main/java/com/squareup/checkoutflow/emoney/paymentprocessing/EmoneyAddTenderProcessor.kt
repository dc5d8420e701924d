/*
 * Runs an e-money charge on a bill. addTender promotes an e-money tender built from the raw card
 * bytes, amount and brand, then starts authorization. Each authorization response is pushed into a
 * relay that callers observe through getServerResponse. dropTender removes the last added tender,
 * and resetTender puts a fresh e-money tender for the given amount into edit.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.payment.BillPayment
import com.squareup.payment.TenderInEdit
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.Money
import com.squareup.receiving.StandardReceiver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import shadow.okio.ByteString
import shadow.okio.ByteString.Companion.toByteString

class EmoneyAddTenderProcessor @Inject constructor(
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit
) {
  /**
   * A PublishRelay replays nothing, so a subscriber sees only responses that arrive after it
   * subscribes.
   */
  private val _serverResponse =
    PublishRelay.create<StandardReceiver.SuccessOrFailure<AddTendersResponse>>()

  fun addTender(billPayment: BillPayment, cardData: ByteArray, amount: Money, brand: EmoneyBrand) {
    billPayment.promoteEmoneyTender(
        convertCardData(cardData), amount, getServerEmoneyBrand(brand), EmoneyBrandUtil.getDisplayNameForBrand(brand)
    )
    // The response source is taken before authorize() starts the request, and each response it
    // emits is then forwarded into the relay.
    val prepareToAuthorize = billPayment.prepareToAuthorize()
    billPayment.authorize()
    prepareToAuthorize.subscribe(Consumer { _serverResponse.accept(it) })
  }

  fun dropTender(billPayment: BillPayment) {
    billPayment.dropLastAddedTender(false)
  }

  fun resetTender(amount: Money) {
    val builder = tenderFactory.createEmoney()
    builder.setAmount(amount)
    tenderInEdit.editTender(builder)
  }

  fun getServerResponse(): Observable<StandardReceiver.SuccessOrFailure<AddTendersResponse>> =
    _serverResponse

  /**
   * Suica maps to the transportation Felica brand, while Id and Quicpay map to their own brands.
   */
  private fun getServerEmoneyBrand(brand: EmoneyBrand): CardTender.Card.FelicaBrand {
    return when (brand) {
      EmoneyBrand.Suica -> CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION
      EmoneyBrand.Id -> CardTender.Card.FelicaBrand.FELICA_ID
      EmoneyBrand.Quicpay -> CardTender.Card.FelicaBrand.FELICA_QP
    }
  }

  private fun convertCardData(cardData: ByteArray): ByteString {
    // The bytes are copied from offset 0 through the full array length, so the whole card payload
    // is kept.
    return cardData.toByteString(0, cardData.size)
  }
}
