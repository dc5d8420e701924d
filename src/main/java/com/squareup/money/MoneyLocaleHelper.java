package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Reads amounts of the merchant's currency out of text written the current locale's way: "$1,234.50"
 * (en_US) and "1.234,50 €" (de_DE) both give 123450 cents. Everything but the digits and the
 * locale's decimal separator is ignored; fraction digits beyond the currency's are dropped.
 */
public class MoneyLocaleHelper implements MoneyExtractor {
  private final Provider<Locale> localeProvider;
  private final CurrencyCode currencyCode;

  @Inject public MoneyLocaleHelper(Provider<Locale> localeProvider, CurrencyCode currencyCode) {
    this.localeProvider = localeProvider;
    this.currencyCode = currencyCode;
  }

  @Override public Money extractMoney(CharSequence text) {
    if (text == null) return null;
    char separator = DecimalFormatSymbols.getInstance(localeProvider.get())
        .getMonetaryDecimalSeparator();
    int digits = Math.max(Currency.getInstance(currencyCode.name()).getDefaultFractionDigits(), 0);

    StringBuilder whole = new StringBuilder();
    StringBuilder fraction = new StringBuilder();
    boolean inFraction = false;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (Character.isDigit(c)) {
        (inFraction ? fraction : whole).append(Character.forDigit(Character.digit(c, 10), 10));
      } else if (c == separator) {
        // A later separator starts the fraction again: "1.2.3" reads as 12.3.
        whole.append(fraction);
        fraction.setLength(0);
        inFraction = true;
      }
    }
    if (whole.length() == 0 && fraction.length() == 0) return null;
    if (fraction.length() > digits) fraction.setLength(digits);
    BigDecimal amount = new BigDecimal((whole.length() == 0 ? "0" : whole.toString())
        + (fraction.length() == 0 ? "" : "." + fraction));
    return new Money(amount.movePointRight(digits).longValueExact(), currencyCode);
  }
}
