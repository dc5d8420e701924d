package com.squareup.sdk.reader.internal;

import com.squareup.sdk.reader.checkout.Money;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Formats money in the current locale with its currency's symbol and number of fraction digits
 * (Money amounts are in the currency's smallest unit).
 */
public class MoneyLocaleFormatterDelegate implements MoneyFormatHelper {
  private final Provider<Locale> localeProvider;

  @Inject public MoneyLocaleFormatterDelegate(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override public String format(Money money) {
    Currency currency = Currency.getInstance(money.getCurrencyCode().name());
    NumberFormat format = NumberFormat.getCurrencyInstance(localeProvider.get());
    format.setCurrency(currency);
    int digits = Math.max(currency.getDefaultFractionDigits(), 0);
    format.setMinimumFractionDigits(digits);
    format.setMaximumFractionDigits(digits);
    return format.format(BigDecimal.valueOf(money.getAmount(), digits));
  }
}
