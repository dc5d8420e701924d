package com.squareup.shared.catalog.utils;

import com.squareup.protos.common.Money;

/**
 * Converts between the catalog's dinero amounts and the app's money. Both hold an amount in the
 * currency's smallest unit and its currency; a null amount converts to null.
 */
public final class Dineros {
  private Dineros() {
  }

  public static Money toMoney(com.squareup.protos.common.dinero.Money dinero) {
    if (dinero == null) return null;
    return new Money(dinero.cents, dinero.currency_code);
  }

  public static com.squareup.protos.common.dinero.Money toDinero(Money money) {
    if (money == null) return null;
    return new com.squareup.protos.common.dinero.Money.Builder()
        .cents(money.amount)
        .currency_code(money.currency_code)
        .build();
  }
}
