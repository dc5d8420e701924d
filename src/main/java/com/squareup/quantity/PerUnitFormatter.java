package com.squareup.quantity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import java.math.BigDecimal;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Writes prices and quantities of items sold by a unit: "$4.99/lb", "2.50 lb",
 * "($4.99/lb) 2.50 lb", "×2". Each chain starts fresh from this formatter and ends in
 * {@link Format#format()}.
 */
public class PerUnitFormatter {
  private final Formatter<Money> moneyFormatter;
  private final Provider<Locale> localeProvider;

  @Inject public PerUnitFormatter(Formatter<Money> moneyFormatter, Provider<Locale> localeProvider) {
    this.moneyFormatter = moneyFormatter;
    this.localeProvider = localeProvider;
  }

  /** The money alone; empty for null. */
  public CharSequence format(Money money) {
    return money(money).format();
  }

  /** The money per unit ("$4.99/lb"), or the money alone without a unit. */
  public CharSequence format(Money money, String unitAbbreviation) {
    return money(money).unit(unitAbbreviation).format();
  }

  public Format money(Money money) {
    return new Format().money(money);
  }

  public Format unit(String unitAbbreviation) {
    return new Format().unit(unitAbbreviation);
  }

  /** The quantity written as given, without trailing zeros. */
  public Format quantity(BigDecimal quantity) {
    return new Format().quantity(quantity);
  }

  /** The quantity at exactly {@code precision} decimal places. */
  public Format quantityAndPrecision(BigDecimal quantity, int precision) {
    return new Format().quantityAndPrecision(quantity, precision);
  }

  /** One text being put together. */
  public final class Format {
    private Money money;
    private String unit;
    private BigDecimal quantity;
    private Integer precision;
    private boolean inParentheses;
    private boolean asSuffix;

    public Format money(Money money) {
      this.money = money;
      return this;
    }

    public Format unit(String unitAbbreviation) {
      this.unit = unitAbbreviation;
      return this;
    }

    public Format quantity(BigDecimal quantity) {
      this.quantity = quantity;
      this.precision = null;
      return this;
    }

    public Format quantityAndPrecision(BigDecimal quantity, int precision) {
      this.quantity = quantity;
      this.precision = precision;
      return this;
    }

    /** Puts the price part in parentheses. */
    public Format inParentheses() {
      this.inParentheses = true;
      return this;
    }

    /** Writes the quantity as a multiplier ("×2"), to follow a name. */
    public Format asSuffix() {
      this.asSuffix = true;
      return this;
    }

    public CharSequence format() {
      boolean hasUnit = unit != null && !unit.isEmpty();
      StringBuilder text = new StringBuilder();
      if (money != null) {
        StringBuilder price = new StringBuilder(moneyFormatter.format(money));
        if (hasUnit) price.append('/').append(unit);
        if (inParentheses) price.insert(0, '(').append(')');
        text.append(price);
      }
      if (quantity != null) {
        if (text.length() > 0) text.append(' ');
        if (asSuffix) text.append('×');
        text.append(formatQuantity());
        if (hasUnit) text.append(' ').append(unit);
      } else if (money == null && hasUnit) {
        text.append(unit);
      }
      return text.toString();
    }

    private String formatQuantity() {
      if (precision != null) {
        return new BigDecimalFormatter(localeProvider, BigDecimalFormatter.Format.ROUNDING_SCALE, precision)
            .format(quantity);
      }
      BigDecimal stripped = quantity.stripTrailingZeros();
      int scale = Math.max(0, stripped.scale());
      return new BigDecimalFormatter(localeProvider, BigDecimalFormatter.Format.ROUNDING_SCALE, scale)
          .format(stripped);
    }
  }
}
