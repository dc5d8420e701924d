/*
 * Everything is built once in the constructor from a copy of the app's configuration with the
 * locale swapped, and the getters hand out those objects. The money and percentage formatters are
 * lambdas that make a new NumberFormat for the fixed locale on each call, so calls share no format
 * state.
 */
package com.squareup.locale;

import android.content.Context;
import android.content.res.Configuration;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Resources and formatters for one locale, which may differ from the device's (the buyer may
 * pick their own language).
 */
public class LocaleOverrideFactory {
  private final Locale locale;
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Money> shortMoneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final LocaleFormatter localeFormatter;

  public LocaleOverrideFactory(Context application, Locale locale) {
    this.locale = locale;
    // Copying leaves the app's own configuration, and so its resources, on the device locale.
    Configuration configuration = new Configuration(application.getResources().getConfiguration());
    configuration.setLocale(locale);
    Context localized = application.createConfigurationContext(configuration);
    this.res = new Res.RealRes(localized.getResources());
    this.moneyFormatter = money -> formatMoney(money, false);
    this.shortMoneyFormatter = money -> formatMoney(money, true);
    this.percentageFormatter = percentage -> {
      if (percentage == null) return null;
      NumberFormat format = NumberFormat.getPercentInstance(locale);
      // The percent format multiplies by 100, so a rate of 0.08875 prints as 8.875% in US English,
      // and further decimals are rounded.
      format.setMaximumFractionDigits(3);
      return format.format(percentage.bigDecimalRate());
    };
    this.localeFormatter = new LocaleFormatter(locale);
  }

  /**
   * The amount in the currency's major unit with its symbol, as the locale writes it. Short form
   * leaves out a fraction of zero ("$5" for 500 cents).
   */
  private CharSequence formatMoney(Money money, boolean shortForm) {
    if (money == null) return null;
    Currency currency = Currency.getInstance(money.currency_code.name());
    // Java reports -1 for currencies without a minor unit, which would make movePointLeft multiply
    // instead. Clamping to 0 keeps the amount as it is.
    int digits = Math.max(currency.getDefaultFractionDigits(), 0);
    // The amount is in minor units: 1234 with USD becomes 12.34, while 500 with JPY stays 500.
    BigDecimal amount = BigDecimal.valueOf(money.amount).movePointLeft(digits);
    NumberFormat format = NumberFormat.getCurrencyInstance(locale);
    format.setCurrency(currency);
    // 500 cents gives 5.00, which strips to 5 with scale 0, so it is whole. 550 gives 5.50, which
    // strips to 5.5 with scale 1, so both digits stay even in short form.
    boolean whole = amount.stripTrailingZeros().scale() <= 0;
    int shown = shortForm && whole ? 0 : digits;
    format.setMinimumFractionDigits(shown);
    format.setMaximumFractionDigits(shown);
    return format.format(amount);
  }

  public Locale getLocale() {
    return locale;
  }

  public Res getRes() {
    return res;
  }

  public Formatter<Money> getMoneyFormatter() {
    return moneyFormatter;
  }

  public Formatter<Money> getShortMoneyFormatter() {
    return shortMoneyFormatter;
  }

  public Formatter<Percentage> getPercentageFormatter() {
    return percentageFormatter;
  }

  public LocaleFormatter getLocaleFormatter() {
    return localeFormatter;
  }
}
