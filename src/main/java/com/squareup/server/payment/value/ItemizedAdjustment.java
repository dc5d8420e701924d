/*
 * Value pair of an item id and the Money an Adjustment applied to that item, held in Adjustment's
 * itemized list. Because equals and hashCode cover both fields, two itemized lists with the same
 * entries in the same order compare equal.
 */
package com.squareup.server.payment.value;

import com.squareup.protos.common.Money;
import java.util.Objects;

/** The part of an {@link Adjustment} applied to one item of a payment request. */
public final class ItemizedAdjustment {
  public final String item_id;
  public final Money applied;

  public ItemizedAdjustment(String item_id, Money applied) {
    this.item_id = item_id;
    this.applied = applied;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemizedAdjustment)) return false;
    ItemizedAdjustment that = (ItemizedAdjustment) o;
    return Objects.equals(item_id, that.item_id) && Objects.equals(applied, that.applied);
  }

  @Override public int hashCode() {
    return Objects.hash(item_id, applied);
  }

  @Override public String toString() {
    return "ItemizedAdjustment{item_id=" + item_id + ", applied=" + applied + "}";
  }
}
