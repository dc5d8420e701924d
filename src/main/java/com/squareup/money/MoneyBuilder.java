package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

public final class MoneyBuilder {
  private MoneyBuilder() {
  }

  /** {@code amount} in the currency's smallest unit (cents for USD). */
  public static Money of(long amount, CurrencyCode currency) {
    return new Money(amount, currency);
  }
}
