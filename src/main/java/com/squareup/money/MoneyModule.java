package com.squareup.money;

import android.app.Application;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.protos.common.Money;
import com.squareup.text.ForPercentage;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import dagger.Provides;
import java.util.Locale;

/**
 * The money formatting bindings of the app scope: amounts and percentages written the current
 * locale's way. Each amount is written in its own currency, so none of these needs the merchant's.
 */
@dagger.Module
public abstract class MoneyModule {
  @Provides static Formatter<Money> provideMoneyFormatter(Application application, Locale locale) {
    return new LocaleOverrideFactory(application, locale).getMoneyFormatter();
  }

  @Provides static Formatter<Percentage> providePercentageFormatter(Application application,
      Locale locale) {
    return new LocaleOverrideFactory(application, locale).getPercentageFormatter();
  }

  /** The same percentage formatter, for the consumers that ask for it by qualifier. */
  @Provides @ForPercentage
  static Formatter<Percentage> provideForPercentageFormatter(Formatter<Percentage> formatter) {
    return formatter;
  }

  /** Tax rates have at most three decimals ("8.875%"), which the percentage formatter keeps. */
  @Provides @ForTaxPercentage
  static Formatter<Percentage> provideTaxPercentageFormatter(Formatter<Percentage> formatter) {
    return formatter;
  }
}
