package com.squareup.configure.item;

import com.squareup.checkout.Discount;
import java.util.Map;

/** Discounts as the configure-item card puts them on, and takes them off, one line. */
public final class ConfigureItemDiscountUtils {
  private ConfigureItemDiscountUtils() {
  }

  /**
   * The discount with {@code id} to apply to the line or take off it. Taking off gives the copy
   * on the line when there is one. Applying gives the cart's discount at item scope: a percentage
   * applies once to the line, an amount once per unit of its quantity; a discount already at item
   * scope is given as it is.
   */
  public static Discount getItemScopedDiscount(Map<String, Discount> availableDiscounts,
      Map<String, Discount> appliedDiscounts, String id, boolean applied) {
    if (!applied && appliedDiscounts.containsKey(id)) return appliedDiscounts.get(id);
    Discount discount = availableDiscounts.get(id);
    if (discount == null) {
      throw new IllegalArgumentException("No discount " + id + " to apply");
    }
    if (discount.getScope().atItemScope) return discount;
    return new Discount.Builder(discount)
        .scope(discount.isAmountDiscount()
            ? Discount.Scope.ITEMIZATION_PER_QUANTITY
            : Discount.Scope.ITEMIZATION)
        .build();
  }
}
