package com.squareup.checkoutflow.selecttender.tenderoption

/**
 * The e-money (FeliCa) brands a buyer can pay with. Callers map each brand in exhaustive whens, so
 * a new brand doesn't compile until every mapping knows it.
 */
sealed class EmoneyBrand {
  /** Transit IC cards (Suica and its interoperable cards). */
  object Suica : EmoneyBrand()

  /** iD. */
  object Id : EmoneyBrand()

  /** QUICPay. */
  object Quicpay : EmoneyBrand()
}
