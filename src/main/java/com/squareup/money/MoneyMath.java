package com.squareup.money;

import com.squareup.protos.common.Money;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;

/**
 * Arithmetic on {@link Money}. Amounts are whole units of the currency's smallest denomination;
 * both operands of a binary operation must be in the same currency, or IllegalArgumentException
 * is thrown.
 */
public final class MoneyMath {
  private MoneyMath() {
  }

  /** Orders by amount; the two must share a currency. */
  public static final Comparator<Money> COMPARATOR = new Comparator<Money>() {
    @Override public int compare(Money a, Money b) {
      checkSameCurrency(a, b);
      return Long.compare(a.amount, b.amount);
    }
  };

  public static Money sum(Money a, Money b) {
    checkSameCurrency(a, b);
    return new Money(Math.addExact(a.amount, b.amount), a.currency_code);
  }

  /** A null operand counts as zero; null when both are null. */
  public static Money sumNullSafe(Money a, Money b) {
    if (a == null) return b;
    if (b == null) return a;
    return sum(a, b);
  }

  public static Money subtract(Money a, Money b) {
    checkSameCurrency(a, b);
    return new Money(Math.subtractExact(a.amount, b.amount), a.currency_code);
  }

  /** A null subtrahend counts as zero; a null minuend gives the negated subtrahend. */
  public static Money subtractNullSafe(Money a, Money b) {
    if (b == null) return a;
    if (a == null) return negate(b);
    return subtract(a, b);
  }

  public static Money negate(Money money) {
    return new Money(Math.negateExact(money.amount), money.currency_code);
  }

  /** Multiplies by {@code factor}, rounding the result to a whole amount with {@code rounding}. */
  public static Money multiply(Money money, BigDecimal factor, RoundingMode rounding) {
    BigDecimal product = BigDecimal.valueOf(money.amount).multiply(factor);
    return new Money(product.setScale(0, rounding).longValueExact(), money.currency_code);
  }

  /** Divides by {@code divisor}, rounding the result to a whole amount with {@code rounding}. */
  public static Money divide(Money money, BigDecimal divisor, RoundingMode rounding) {
    BigDecimal quotient = BigDecimal.valueOf(money.amount).divide(divisor, 0, rounding);
    return new Money(quotient.longValueExact(), money.currency_code);
  }

  public static boolean isZero(Money money) {
    return money.amount == 0;
  }

  public static boolean isPositive(Money money) {
    return money.amount > 0;
  }

  public static boolean greaterThanZero(Money money) {
    return money.amount > 0;
  }

  public static boolean isEqual(Money a, Money b) {
    return COMPARATOR.compare(a, b) == 0;
  }

  public static boolean greaterThan(Money a, Money b) {
    return COMPARATOR.compare(a, b) > 0;
  }

  public static boolean greaterThanOrEqualTo(Money a, Money b) {
    return COMPARATOR.compare(a, b) >= 0;
  }

  private static void checkSameCurrency(Money a, Money b) {
    if (a.currency_code != b.currency_code) {
      throw new IllegalArgumentException(
          "Currencies differ: " + a.currency_code + " and " + b.currency_code);
    }
  }
}
