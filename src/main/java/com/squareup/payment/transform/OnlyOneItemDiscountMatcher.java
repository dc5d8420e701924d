package com.squareup.payment.transform;

import com.squareup.checkout.Cart;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.payment.Order;

/**
 * Places a discount that may go on only one item (a coupon for one item of some categories or
 * variations): scanning the cart finds the eligible line with the highest unit price (modifiers
 * included), and {@link #apply} leaves the discount on that line alone. Among lines of the same
 * price, the one already carrying the discount keeps it, else the first one gets it. With no
 * eligible line, the discount comes off every line.
 */
public class OnlyOneItemDiscountMatcher implements Cart.ItemScanner {
  private final Discount discount;
  private int bestIndex = -1;
  private long bestPrice;
  private boolean bestHasDiscount;

  public OnlyOneItemDiscountMatcher(Discount discount) {
    this.discount = discount;
  }

  @Override public void scan(int index, CartItem item) {
    if (!discount.isItemEligible(item)) return;
    long price = item.unitPriceWithModifiers();
    boolean hasDiscount = item.appliedDiscounts.containsKey(discount.id);
    if (bestIndex == -1 || price > bestPrice
        || (price == bestPrice && hasDiscount && !bestHasDiscount)) {
      bestIndex = index;
      bestPrice = price;
      bestHasDiscount = hasDiscount;
    }
  }

  /**
   * Puts the discount on the line the scan chose and takes it off every other line of {@code cart}
   * (the order's working cart, as scanned). It changes the lines in place, not through the order,
   * so the order's item hooks (which call the matcher) don't run again; like any other item change
   * it leaves invalidating the order's totals to the order's caller.
   */
  public void apply(Order order, Cart.Builder cart) {
    int size = cart.itemsView().size();
    for (int index = 0; index < size; index++) {
      CartItem item = cart.itemsView().get(index);
      boolean has = item.appliedDiscounts.containsKey(discount.id);
      if (index == bestIndex && !has) {
        cart.replaceItem(index, item.buildUpon().addAppliedDiscount(discount).build());
      } else if (index != bestIndex && has) {
        cart.replaceItem(index, item.buildUpon().removeAppliedDiscount(discount.id).build());
      }
    }
  }
}
