package com.squareup.shared.pricing.engine.rules;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A run of one cart item's quantity to which the same pricing-rule discounts apply: it starts
 * {@link #getOffset() offset} units into the item and covers {@link #getQuantity() quantity}
 * units. An item of 5 whose first 2 units get a rule's discount has a block (0, 2) with that
 * discount's id, then a block (2, 3) without it.
 */
public final class ApplicationBlock {
  private final BigDecimal offset;
  private final BigDecimal quantity;
  private final Set<String> discountIds;

  public ApplicationBlock(BigDecimal offset, BigDecimal quantity, Set<String> discountIds) {
    this.offset = offset;
    this.quantity = quantity;
    this.discountIds = Collections.unmodifiableSet(new LinkedHashSet<>(discountIds));
  }

  public BigDecimal getOffset() {
    return offset;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  /** The ids of the catalog discounts applied to this block's units. */
  public Set<String> getDiscountIds() {
    return discountIds;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ApplicationBlock)) return false;
    ApplicationBlock that = (ApplicationBlock) o;
    return offset.compareTo(that.offset) == 0
        && quantity.compareTo(that.quantity) == 0
        && discountIds.equals(that.discountIds);
  }

  @Override public int hashCode() {
    int result = offset.stripTrailingZeros().hashCode();
    result = 31 * result + quantity.stripTrailingZeros().hashCode();
    return 31 * result + discountIds.hashCode();
  }

  @Override public String toString() {
    return "ApplicationBlock{offset=" + offset + ", quantity=" + quantity
        + ", discountIds=" + discountIds + "}";
  }
}
