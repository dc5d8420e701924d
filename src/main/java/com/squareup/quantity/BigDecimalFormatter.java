package com.squareup.quantity;

import com.squareup.text.Formatter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import javax.inject.Provider;

/** Writes decimal quantities in the current locale, at a given number of decimal places. */
public class BigDecimalFormatter implements Formatter<BigDecimal> {
  public enum Format {
    /** Rounds (half up) to exactly the precision's number of decimal places. */
    ROUNDING_SCALE
  }

  private final Provider<Locale> localeProvider;
  private final Format format;
  private final int precision;

  public BigDecimalFormatter(Provider<Locale> localeProvider, Format format, int precision) {
    this.localeProvider = localeProvider;
    this.format = format;
    this.precision = precision;
  }

  /** Null gives an empty text. */
  @Override public String format(BigDecimal value) {
    if (value == null) return "";
    DecimalFormat decimalFormat = new DecimalFormat();
    decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(localeProvider.get()));
    decimalFormat.setGroupingUsed(false);
    decimalFormat.setMinimumFractionDigits(precision);
    decimalFormat.setMaximumFractionDigits(precision);
    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    return decimalFormat.format(value.setScale(precision, RoundingMode.HALF_UP));
  }

  /** The number of decimal places. */
  public int getPrecision() {
    return precision;
  }

  public char getDecimalSeparator() {
    return DecimalFormatSymbols.getInstance(localeProvider.get()).getDecimalSeparator();
  }
}
