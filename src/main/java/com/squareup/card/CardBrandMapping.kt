package com.squareup.card

import com.squareup.protos.client.bills.CardTender
import shadow.com.squareup.Card

/**
 * This enum takes care of mapping between the cards-sdk [Card.Brand] enum, and the bills-proto
 * [CardTender.Card.Brand] enum.
 *
 * As it stands, the two values to this enum must be declared even if they're equal (as in they share
 * the same string value).
 */
internal enum class CardBrandMapping(
  internal val cardBrand: Card.Brand,
  internal val billsBrand: CardTender.Card.Brand
) {
  VISA(Card.Brand.VISA, CardTender.Card.Brand.VISA),
  AMEX(Card.Brand.AMERICAN_EXPRESS, CardTender.Card.Brand.AMERICAN_EXPRESS),
  MASTERCARD(Card.Brand.MASTER_CARD, CardTender.Card.Brand.MASTERCARD),
  ALIPAY(Card.Brand.ALIPAY, CardTender.Card.Brand.ALIPAY),
  CASH_APP(Card.Brand.CASH_APP, CardTender.Card.Brand.CASH_APP),
  DISCOVER(Card.Brand.DISCOVER, CardTender.Card.Brand.DISCOVER),
  DISCOVER_DINERS(Card.Brand.DISCOVER_DINERS, CardTender.Card.Brand.DISCOVER_DINERS),
  JCB(Card.Brand.JCB, CardTender.Card.Brand.JCB),
  /**
   * Names differ between the two enums here, so lookups compare the paired values, never the entry
   * names.
   */
  UNION_PAY(Card.Brand.UNION_PAY, CardTender.Card.Brand.CHINA_UNIONPAY),
  SQUARE_GIFT_CARD_V2(Card.Brand.SQUARE_GIFT_CARD_V2, CardTender.Card.Brand.SQUARE_GIFT_CARD_V2),
  INTERAC(Card.Brand.INTERAC, CardTender.Card.Brand.INTERAC),
  SQUARE_CAPITAL_CARD(Card.Brand.SQUARE_CAPITAL_CARD, CardTender.Card.Brand.SQUARE_CAPITAL_CARD),
  EFTPOS(Card.Brand.EFTPOS, CardTender.Card.Brand.EFTPOS),
  // There is no Felica bills brand, so it maps to UNKNOWN_BRAND.
  FELICA(Card.Brand.FELICA, CardTender.Card.Brand.UNKNOWN_BRAND),
  /**
   * FELICA and UNKNOWN both map to UNKNOWN_BRAND. The reverse lookup takes the first match in
   * declaration order, so UNKNOWN_BRAND converts back to FELICA. Reordering these entries changes
   * that result.
   */
  UNKNOWN(Card.Brand.UNKNOWN, CardTender.Card.Brand.UNKNOWN_BRAND)
}
