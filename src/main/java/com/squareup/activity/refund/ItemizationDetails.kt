/*
 * Builds the display label for a refunded tender's tip. Card tenders get a localized phrase that
 * names the card brand and last four digits, and other tenders get the plain tip string. The brand
 * name comes from mapping the proto brand enum to the Card brand type, then looking up that
 * brand's short name resource.
 */
package com.squareup.activity.refund

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card.Brand.*
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.sdk.reader.api.R
import com.squareup.text.CardBrandResources
import com.squareup.util.Res

import shadow.com.squareup.Card

fun tipName(
  residualTender: GetResidualBillResponse.ResidualTender,
  res: Res
): String {
  val method = residualTender.tender.method
  return if (method.card_tender != null) {
    val card = method.card_tender.card
    res.phrase(R.string.tip_for_card)
        .put("card_brand",
            res.getString(CardBrandResources.forBrand(brandForProto(card.brand)).shortBrandNameId))
        .put("last_four", card.pan_suffix)
        .format()
        .toString()
  } else {
    res.getString(R.string.tip)
  }
}

/**
 * FELICA, SQUARE_CAPITAL_CARD and UNKNOWN_BRAND all map to UNKNOWN. Because this when is an
 * exhaustive expression, any new proto brand needs its own branch here.
 */
fun brandForProto(protoBrand: CardTender.Card.Brand): Card.Brand {
  return when (protoBrand) {
    VISA -> Card.Brand.VISA
    MASTERCARD -> Card.Brand.MASTER_CARD
    FELICA -> Card.Brand.UNKNOWN
    DISCOVER -> Card.Brand.DISCOVER
    DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    EFTPOS -> Card.Brand.EFTPOS
    AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    JCB -> Card.Brand.JCB
    CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    SQUARE_CAPITAL_CARD -> Card.Brand.UNKNOWN
    SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD_V2
    INTERAC -> Card.Brand.INTERAC
    UNKNOWN_BRAND -> Card.Brand.UNKNOWN
    ALIPAY -> Card.Brand.ALIPAY
    CASH_APP -> Card.Brand.CASH_APP
  }
}
