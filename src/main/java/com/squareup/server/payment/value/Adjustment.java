package com.squareup.server.payment.value;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import java.util.List;
import java.util.Objects;

/**
 * One adjustment (a discount, a tax...) of a payment as the payment request sends it: what it is,
 * the money it {@link #applied} to the sale, in which {@link #phase} of the calculation, and the
 * rate or amount it was defined with. The cart's adjustments build these
 * (checkout.Adjustment#asRequestAdjustment).
 */
public final class Adjustment {
  public final String id;
  /** What kind of adjustment: "discount", "tax"... */
  public final String type;
  /** The adjustment this one is part of, if any. */
  public final String parent_id;
  public final Money applied;
  public final int phase;
  /** Whether the amount is included in the prices or added to them (taxes); null when neither. */
  public final String inclusion_type;
  public final String name;
  public final Percentage percentage;
  public final Money amount;
  /** The applied amount split by item, when the request itemizes it. */
  public final List<ItemizedAdjustment> itemized;
  public final String coupon_token;

  public Adjustment(String id, String type, String parent_id, Money applied, int phase,
      String inclusion_type, String name, Percentage percentage, Money amount,
      List<ItemizedAdjustment> itemized, String coupon_token) {
    this.id = id;
    this.type = type;
    this.parent_id = parent_id;
    this.applied = applied;
    this.phase = phase;
    this.inclusion_type = inclusion_type;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.itemized = itemized;
    this.coupon_token = coupon_token;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Adjustment)) return false;
    Adjustment that = (Adjustment) o;
    return phase == that.phase
        && Objects.equals(id, that.id)
        && Objects.equals(type, that.type)
        && Objects.equals(parent_id, that.parent_id)
        && Objects.equals(applied, that.applied)
        && Objects.equals(inclusion_type, that.inclusion_type)
        && Objects.equals(name, that.name)
        && Objects.equals(percentage, that.percentage)
        && Objects.equals(amount, that.amount)
        && Objects.equals(itemized, that.itemized)
        && Objects.equals(coupon_token, that.coupon_token);
  }

  @Override public int hashCode() {
    return Objects.hash(id, type, parent_id, applied, phase, inclusion_type, name, percentage,
        amount, itemized, coupon_token);
  }

  @Override public String toString() {
    return "Adjustment{id=" + id + ", type=" + type + ", applied=" + applied + ", phase=" + phase
        + ", name=" + name + "}";
  }
}
