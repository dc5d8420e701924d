/*
 * Converts card brands in both directions through CardBrandMapping by a linear search, falling
 * back to the unknown brand when no entry matches.
 */
@file:JvmName("CardBrands")

package com.squareup.card

import com.squareup.protos.client.bills.CardTender
import shadow.com.squareup.Card

fun Card.Brand.toBillsBrand(): CardTender.Card.Brand {
  return CardBrandMapping.values()
      .find { it.cardBrand == this }
      ?.billsBrand
      ?: CardTender.Card.Brand.UNKNOWN_BRAND
}

fun CardTender.Card.Brand.toCardBrand(): Card.Brand {
  return CardBrandMapping.values()
      .find { it.billsBrand == this }
      ?.cardBrand
      ?: Card.Brand.UNKNOWN
}
