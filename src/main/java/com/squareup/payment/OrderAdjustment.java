package com.squareup.payment;

import com.squareup.checkout.Discount;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Tax;
import com.squareup.protos.common.Money;

/**
 * One adjustment line between an order's subtotal and its total: a tax or discount applied to the
 * order, with its name and the amount it collected over all items.
 */
public final class OrderAdjustment {
  public final String name;
  public final SubtotalType subtotalType;
  public final Money appliedMoney;

  private OrderAdjustment(String name, SubtotalType subtotalType, Money appliedMoney) {
    this.name = name;
    this.subtotalType = subtotalType;
    this.appliedMoney = appliedMoney;
  }

  /** The tax and what it collected over the order. */
  public static OrderAdjustment fromTax(Tax tax, Money appliedMoney) {
    return new OrderAdjustment(tax.name, SubtotalType.TAX, appliedMoney);
  }

  /** The discount and what it took off the order (a negative amount). */
  public static OrderAdjustment fromDiscount(Discount discount, Money appliedMoney) {
    return new OrderAdjustment(discount.name, SubtotalType.DISCOUNT, appliedMoney);
  }

  @Override public String toString() {
    return "OrderAdjustment{" + subtotalType + " '" + name + "' " + appliedMoney + "}";
  }
}
