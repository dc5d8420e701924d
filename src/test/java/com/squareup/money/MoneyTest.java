/*
 * Exercises the money helpers on USD and a few other currencies. It covers MoneyMath's arithmetic
 * and comparisons on minor-unit amounts, and the formatters a LocaleOverrideFactory hands out for
 * one locale. It also covers MoneyLocaleHelper parsing typed text into money, MaxMoneyScrubber
 * capping typed text at a maximum, and QuickCashCalculator's list of cash amounts to offer. The
 * Robolectric runner supplies the Android application that the locale factories need, and each
 * test builds its own objects.
 */
package com.squareup.money;

import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.squareup.money.MoneyBuilder.of;
import static com.squareup.protos.common.CurrencyCode.USD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Money arithmetic in minor units, and money as a buyer's locale shows it. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
  @Test public void arithmeticKeepsTheCurrencyAndRoundsAsAsked() {
    assertEquals(of(1750, USD), MoneyMath.sum(of(1000, USD), of(750, USD)));
    assertEquals(of(-250, USD), MoneyMath.subtract(of(500, USD), of(750, USD)));
    assertEquals(of(500, USD), MoneyMath.sumNullSafe(null, of(500, USD)));
    assertNull(MoneyMath.sumNullSafe(null, null));
    // A null first operand counts as zero: 0 − 300 gives −300.
    assertEquals(of(-300, USD), MoneyMath.subtractNullSafe(null, of(300, USD)));
    assertEquals(of(-5, USD), MoneyMath.negate(of(5, USD)));
    // 12.5% of 1,001 cents is 125.125 cents.
    assertEquals(of(126, USD),
        MoneyMath.multiply(of(1001, USD), Percentage.fromString("12.5").bigDecimalRate(),
            RoundingMode.UP));
    // 1000 / 3 is 333.33…, which rounds down to 333 because the fraction is below a half.
    assertEquals(of(333, USD), MoneyMath.divide(of(1000, USD), BigDecimal.valueOf(3),
        RoundingMode.HALF_DOWN));
    assertTrue(MoneyMath.greaterThan(of(2, USD), of(1, USD)));
    assertTrue(MoneyMath.greaterThanOrEqualTo(of(2, USD), of(2, USD)));
    assertFalse(MoneyMath.isPositive(of(0, USD)));
    assertTrue(MoneyMath.isZero(MoneyMath.subtract(of(99, USD), of(99, USD))));

    try {
      // Both amounts are 1, so only the differing currency can cause the rejection.
      MoneyMath.sum(of(1, USD), of(1, CurrencyCode.XXX));
      fail("Mixed currencies must not add up.");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test public void formattersFollowTheOverriddenLocale() {
    LocaleOverrideFactory us = new LocaleOverrideFactory(RuntimeEnvironment.getApplication(),
        Locale.US);
    assertEquals("$12.50", us.getMoneyFormatter().format(of(1250, USD)).toString());
    assertEquals("$5", us.getShortMoneyFormatter().format(of(500, USD)).toString());
    // The short formatter drops the cents only when they are zero.
    assertEquals("$5.25", us.getShortMoneyFormatter().format(of(525, USD)).toString());
    assertEquals("12.5%", us.getPercentageFormatter().format(Percentage.fromString("12.5"))
        .toString());
    assertEquals("Español", new LocaleOverrideFactory(RuntimeEnvironment.getApplication(),
        new Locale("es", "US")).getLocaleFormatter().displayLanguage());
  }

  @Test public void typedMoneyIsReadTheLocalesWayAndCappedByTheScrubber() {
    // The locale is passed as a supplier, and the currency fixes how many fraction digits are
    // kept.
    MoneyLocaleHelper us = new MoneyLocaleHelper(() -> Locale.US, USD);
    assertEquals(of(123450, USD), us.extractMoney("$1,234.50"));
    // Fraction digits beyond the currency's are dropped, not rounded.
    assertEquals(of(1234, USD), us.extractMoney("12.345"));
    assertNull(us.extractMoney("no amount"));
    // The German locale groups with "." and marks decimals with ",", so 1.234,50 € reads as
    // 1,234.50 euros, or 123450 cents.
    assertEquals(of(123450, CurrencyCode.EUR),
        new MoneyLocaleHelper(() -> Locale.GERMANY, CurrencyCode.EUR).extractMoney("1.234,50 €"));
    // The yen has no minor unit: digits after its decimal separator are dropped.
    MoneyLocaleHelper yen = new MoneyLocaleHelper(() -> Locale.JAPAN, CurrencyCode.JPY);
    assertEquals(of(1200, CurrencyCode.JPY), yen.extractMoney("¥1,200"));
    assertEquals(of(1200, CurrencyCode.JPY), yen.extractMoney("1200.5"));
    try {
      MoneyExtractorKt.requireMoney(us, " ");
      fail("Blank text holds no money.");
    } catch (IllegalArgumentException expected) {
    }

    Formatter<Money> formatter = new LocaleOverrideFactory(RuntimeEnvironment.getApplication(),
        Locale.US).getMoneyFormatter();
    // The cap is 1000 cents. Text worth more is replaced by the cap as the formatter prints it,
    // text within the cap comes back unchanged, and text with no amount passes through as typed.
    MaxMoneyScrubber scrubber = new MaxMoneyScrubber(us, formatter, of(1000, USD));
    assertEquals("$10.00", scrubber.scrub("$25.00"));
    assertEquals("$9.99", scrubber.scrub("$9.99"));
    assertEquals("abc", scrubber.scrub("abc"));
  }

  @Test public void quickCashOffersTheTotalThenEachRoundUpOnce() {
    QuickCashCalculator calculator = new QuickCashCalculator();
    // From 13.40 the options are the exact total, then the next whole dollar, five, twenty, fifty
    // and hundred above it.
    assertEquals(java.util.Arrays.asList(of(1340, USD), of(1400, USD), of(1500, USD),
        of(2000, USD), of(5000, USD), of(10000, USD)),
        calculator.buildQuickCashOptions(of(1340, USD)));
    // A total already on a bill's boundary is not offered again.
    assertEquals(java.util.Arrays.asList(of(2000, USD), of(5000, USD), of(10000, USD)),
        calculator.buildQuickCashOptions(of(2000, USD)));
    // The yen has no minor unit: 1,203 yen is already whole, so the next option is 1,205.
    assertEquals(of(1203, CurrencyCode.JPY),
        calculator.buildQuickCashOptions(of(1203, CurrencyCode.JPY)).get(0));
    assertEquals(of(1205, CurrencyCode.JPY),
        calculator.buildQuickCashOptions(of(1203, CurrencyCode.JPY)).get(1));
  }
}
