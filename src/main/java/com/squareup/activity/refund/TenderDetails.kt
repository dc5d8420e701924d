/*
 * Holds the refund view model for one tender and builds it from a residual bill tender plus the
 * source bill history. The factory works out the refundable amount, a starting refund amount and
 * the card details. The copy helpers return updated instances as the refund amount or captured
 * card data change. Card authorization data starts empty, and that empty value marks a tender
 * whose required card presence has not been established yet.
 */
package com.squareup.activity.refund

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.CreditCardTenderHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.billhistory.model.TenderHistory.Type
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.money.MoneyMath
import com.squareup.payment.SwedishRounding
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.util.Res

import kotlin.jvm.JvmStatic

import shadow.okio.ByteString

/**
 * View model for a single tender's refund data.
 */
data class TenderDetails(
  val sourceTenderToken: String,
  val glyph: Glyph,
  val name: CharSequence,
  val type: Type,
  val residualRefundableMoney: Money,
  val refundMoney: Money,
  val editable: Boolean,
  val cardBrand: String,
  val cardLastFour: String,
  val cardEntryMethod: EntryMethod,
  val cardReaderType: ReaderType,
  val cardAuthorizationData: ByteString,

  /**
   * Not required, but defined for card tenders.
   */
  val accountType: CardTender.AccountType?,

  /**
   * This tender originally required a card presence be established
   */
  private val cardAuthorizationRequired: Boolean
) {

  /**
   * This is computed at construction from the two amounts, so copies with a new refundMoney
   * recompute it. For example, 10.00 refundable with a 3.00 refund leaves 7.00.
   */
  val residualAfterThisRefund: Money =
    MoneyMath.subtract(residualRefundableMoney, refundMoney)

  fun copyWithRefundAmount(refundMoney: Money) = copy(
      refundMoney = refundMoney
  )

  fun copyWithCardData(
    readerType: ReaderType,
    cardData: ByteString
  ) = copy(
      cardReaderType = readerType,
      cardAuthorizationData = cardData
  )

  fun copyClearingCardData() = copy(
      cardAuthorizationData = ByteString.EMPTY
  )

  fun hasCardAuthorizationData() = cardAuthorizationData != ByteString.EMPTY

  /**
   * This is true only while the tender needed card presence and no card data has been captured.
   * copyWithCardData with non-empty data ends it, and copyClearingCardData brings it back.
   */
  fun requiresCardAuthorization() =
    cardAuthorizationRequired && cardAuthorizationData == ByteString.EMPTY

  companion object {

    /**
     * Creates a populated [TenderDetails] from the moving parts.
     */
    @JvmStatic
    fun of(
      residualTender: GetResidualBillResponse.ResidualTender,
      sourceBillHistory: BillHistory,
      res: Res,
      editable: Boolean
    ): TenderDetails {
      val tender = residualTender.tender
      val tenderHistory = TenderHistory.fromTender(
          tender, BillHistoryUtils.getSourceBillIdForTender(sourceBillHistory, tender),
          tender.amounts.tip_money, tender.amounts.total_money, null
      )
      val residualRefundableMoney = when (tender.type) {
        // Cash refundable amounts pass through SwedishRounding, while other tender types use the
        // total unchanged.
        Tender.Type.CASH -> SwedishRounding.apply(tender.amounts.total_money)
        else -> tender.amounts.total_money
      }
      // Editable tenders start at zero in the tender's currency so the user can enter an amount,
      // and fixed ones refund the whole total.
      val refundMoney =
        if (editable) Money(0, tender.amounts.total_money.currency_code) else tender.amounts.total_money
      var entryMethod = EntryMethod.UNKNOWN_ENTRY_METHOD
      var refundCardPresenceRequired = false
      var cardBrand = ""
      var cardLastFour = ""
      // first throws if no related tender has the residual's source token. A match that is not a
      // credit card tender leaves the defaults, so brand and last four stay empty.
      sourceBillHistory.allRelatedTenders.first {
        it.id == residualTender.source_tender_server_token
      }.let {
        if (it is CreditCardTenderHistory) {
          refundCardPresenceRequired = it.isRefundCardPresenceRequired
          cardBrand = it.brand
              .humanName
          cardLastFour = it.cardSuffix
          entryMethod = it.entryMethod
        }
      }
      return TenderDetails(residualTender.source_tender_server_token,
          tenderHistory.brandedTenderGlyphGlyph,
          tenderHistory.getDescription(res),
          tenderHistory.type, residualRefundableMoney, refundMoney, editable,
          cardBrand, cardLastFour,
          entryMethod, CardData.ReaderType.UNKNOWN, ByteString.EMPTY,
          tender.method.card_tender?.account_type,
          refundCardPresenceRequired
      )
    }
  }
}
