package com.squareup.checkout;

import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;

/**
 * A modifier option chosen on a cart line (extra cheese, no onions), with its place in its
 * modifier list, its price per unit of the line and how many times it is chosen.
 */
public final class OrderModifier {
  /** Ordinal of the modifier list the option belongs to. */
  public final int modifierListOrdinal;
  /** Ordinal of the option within its list. */
  public final int ordinal;
  private final String name;
  private final Money basePrice;
  private final int modifierQuantity;
  private final boolean hideFromCustomer;

  public OrderModifier(int modifierListOrdinal, int ordinal, String name, Money basePrice,
      int modifierQuantity, boolean hideFromCustomer) {
    this.modifierListOrdinal = modifierListOrdinal;
    this.ordinal = ordinal;
    this.name = name;
    this.basePrice = basePrice;
    this.modifierQuantity = modifierQuantity;
    this.hideFromCustomer = hideFromCustomer;
  }

  public static OrderModifier fromModifierOptionLineItem(ModifierOptionLineItem option) {
    return new OrderModifier(
        option.modifier_list_ordinal == null ? 0 : option.modifier_list_ordinal,
        option.modifier_option_ordinal == null ? 0 : option.modifier_option_ordinal,
        option.name,
        option.price_money,
        option.modifier_quantity == null ? 1 : option.modifier_quantity,
        Boolean.TRUE.equals(option.hide_from_customer));
  }

  public ModifierOptionLineItem toModifierOptionLineItem() {
    return new ModifierOptionLineItem.Builder()
        .modifier_list_ordinal(modifierListOrdinal)
        .modifier_option_ordinal(ordinal)
        .name(name)
        .price_money(basePrice)
        .modifier_quantity(modifierQuantity)
        .hide_from_customer(hideFromCustomer)
        .build();
  }

  public String getDisplayName() {
    return name;
  }

  /** The name, with the count when the option is chosen more than once ("Extra shot x 2"). */
  public String getDisplayName(Res res) {
    return modifierQuantity > 1 ? name + " x " + modifierQuantity : name;
  }

  /** The option's price times how many times it is chosen; null when it has no price. */
  public Money getBasePriceTimesModifierQuantityOrNull() {
    if (basePrice == null || basePrice.amount == null) return null;
    return new Money(basePrice.amount * modifierQuantity, basePrice.currency_code);
  }

  public boolean isFreeModifier() {
    return basePrice == null || basePrice.amount == null || basePrice.amount == 0;
  }

  public boolean getHideFromCustomer() {
    return hideFromCustomer;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderModifier)) return false;
    OrderModifier that = (OrderModifier) o;
    return modifierListOrdinal == that.modifierListOrdinal && ordinal == that.ordinal
        && modifierQuantity == that.modifierQuantity && hideFromCustomer == that.hideFromCustomer
        && java.util.Objects.equals(name, that.name) && java.util.Objects.equals(basePrice, that.basePrice);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(modifierListOrdinal, ordinal, name, basePrice, modifierQuantity);
  }
}
