package com.squareup.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import java.math.BigDecimal;
import java.util.Locale;
import org.junit.Test;

/**
 * What the receipt prints for money and quantities: a zero or absent amount gives no line, an
 * amount taken off always prints negative, and a whole quantity prints without decimals.
 */
public class ReceiptFormatterTest {
  private final ReceiptFormatter formatter = new ReceiptFormatter(null,
      money -> String.format(Locale.US, "%s%.2f", money.currency_code, money.amount / 100.0),
      null, Locale.US);

  private static Money usd(long cents) {
    return new Money(cents, CurrencyCode.USD);
  }

  @Test public void moneyLines() {
    assertEquals("USD12.34", formatter.formatMoneyOrNullIfZero(usd(1234)));
    assertNull(formatter.formatMoneyOrNullIfZero(usd(0)));
    assertNull(formatter.formatMoneyOrNullIfZero(new Money(null, CurrencyCode.USD)));
    assertNull(formatter.formatMoneyOrNullIfZero(null));

    assertEquals("USD-2.00", formatter.formatNegativeMoney(usd(200)));
    assertEquals("USD-2.00", formatter.formatNegativeMoney(usd(-200)));
  }

  @Test public void quantities() {
    assertEquals("2", formatter.quantity(new BigDecimal("2.000")));
    assertEquals("100", formatter.quantity(new BigDecimal("100")));
    assertEquals("1.5", formatter.quantity(new BigDecimal("1.50")));
  }
}
