package com.squareup.shared.pricing.models;

import java.util.Currency;
import java.util.Objects;

/**
 * An amount in the smallest unit of its currency (cents for USD). The amount may be null when it
 * is unknown, and the currency may be null when the source money carried none.
 */
public class MonetaryAmount {
  private final Long amount;

  private final Currency currency;

  public MonetaryAmount(Long amount, Currency currency) {
    this.amount = amount;
    this.currency = currency;
  }

  public Long getAmount() {
    return amount;
  }

  public Currency getCurrency() {
    return currency;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MonetaryAmount)) return false;
    MonetaryAmount that = (MonetaryAmount) o;
    return Objects.equals(amount, that.amount) && Objects.equals(currency, that.currency);
  }

  @Override public int hashCode() {
    return Objects.hash(amount, currency);
  }

  @Override public String toString() {
    return "MonetaryAmount{amount=" + amount + ", currency=" + currency + "}";
  }
}
