package com.squareup.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import org.junit.Test;

/** Cash amounts are rounded to the smallest coin still in use; a half rounds away from zero. */
public class SwedishRoundingTest {
  private static long round(long amount, CurrencyCode currency) {
    return SwedishRounding.apply(new Money(amount, currency)).amount;
  }

  @Test public void roundsToTheCurrencysCashStep() {
    // Canada: 1, 2 down and 3, 4 up to the nickel.
    assertEquals(1000, round(1001, CurrencyCode.CAD));
    assertEquals(1000, round(1002, CurrencyCode.CAD));
    assertEquals(1005, round(1003, CurrencyCode.CAD));
    assertEquals(1010, round(1008, CurrencyCode.CAD));
    // New Zealand: to the 10 cents, 5 goes up.
    assertEquals(1010, round(1005, CurrencyCode.NZD));
    assertEquals(1000, round(1004, CurrencyCode.NZD));
    // Sweden: to the krona.
    assertEquals(1000, round(1049, CurrencyCode.SEK));
    assertEquals(1100, round(1050, CurrencyCode.SEK));
    // Refunds round the same way on the other side of zero.
    assertEquals(-1005, round(-1003, CurrencyCode.AUD));
  }

  @Test public void leavesOtherCurrenciesAndNullAlone() {
    Money dollars = new Money(1003L, CurrencyCode.USD);
    assertSame(dollars, SwedishRounding.apply(dollars));
    assertNull(SwedishRounding.apply(null));
  }
}
