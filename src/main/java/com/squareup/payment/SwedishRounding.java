package com.squareup.payment;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import java.util.EnumMap;
import java.util.Map;

/**
 * Cash rounding: where the smallest coins are out of use, a cash amount is rounded to the nearest
 * amount that can be paid in coins. A half rounds away from zero. Amounts in other currencies are
 * returned as they are.
 */
public final class SwedishRounding {
  /** The smallest cash step, in the currency's minor units. */
  private static final Map<CurrencyCode, Long> CASH_STEPS = new EnumMap<>(CurrencyCode.class);

  static {
    CASH_STEPS.put(CurrencyCode.CAD, 5L);
    CASH_STEPS.put(CurrencyCode.AUD, 5L);
    CASH_STEPS.put(CurrencyCode.CHF, 5L);
    CASH_STEPS.put(CurrencyCode.NZD, 10L);
    CASH_STEPS.put(CurrencyCode.DKK, 50L);
    CASH_STEPS.put(CurrencyCode.SEK, 100L);
    CASH_STEPS.put(CurrencyCode.NOK, 100L);
  }

  private SwedishRounding() {
  }

  /** {@code money} rounded to its currency's cash step; null stays null. */
  public static Money apply(Money money) {
    if (money == null || money.amount == null) return money;
    Long step = CASH_STEPS.get(money.currency_code);
    if (step == null) return money;

    long amount = money.amount;
    long magnitude = Math.abs(amount);
    long remainder = magnitude % step;
    long rounded = magnitude - remainder + (2 * remainder >= step ? step : 0);
    long result = amount < 0 ? -rounded : rounded;
    return result == amount ? money : new Money(result, money.currency_code);
  }
}
