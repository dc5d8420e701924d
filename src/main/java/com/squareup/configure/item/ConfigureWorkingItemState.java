package com.squareup.configure.item;

import com.squareup.checkout.CartItem;
import com.squareup.protos.common.Money;

/** A new line: committing adds it to the cart. */
public class ConfigureWorkingItemState extends ConfigureItemState {
  /** What gift cards one sale may sell, in the smallest unit of its currency. */
  static final long GIFT_CARD_SALE_MAXIMUM = 200_000L;

  private final ConfigureItemHost host;

  public ConfigureWorkingItemState(WorkingItem workingItem, ConfigureItemHost host) {
    super(workingItem);
    this.host = host;
  }

  /**
   * No variation, or a variable-priced one without a price, adds nothing. A gift card adds only
   * while the sale's gift cards stay within {@link #GIFT_CARD_SALE_MAXIMUM}.
   */
  @Override public CommitResult commit() {
    if (item.selectedVariation == null
        || (item.selectedVariation.isVariablePriced() && item.variablePrice == null)) {
      return CommitResult.NO_SELECTED_VARIATION;
    }
    CartItem line = item.toCartItem().build();
    if (isGiftCard()) {
      Money inCart = host.getGiftCardTotal();
      long already = inCart == null || inCart.amount == null ? 0 : inCart.amount;
      if (already + line.total().amount > GIFT_CARD_SALE_MAXIMUM) {
        return CommitResult.EXCEEDS_GIFT_CARD_MAX;
      }
    }
    host.commitCartItem(line);
    return CommitResult.SUCCESS;
  }

  @Override public boolean isConfigurable() {
    return true;
  }

  /** Not in the cart yet: nothing to delete, void or comp. */
  @Override public boolean isDeletable() {
    return false;
  }

  @Override public boolean isVoidable() {
    return false;
  }

  @Override public boolean isCompable() {
    return false;
  }

  @Override public boolean isUncompable() {
    return false;
  }

  @Override public void uncompItem() {
    throw new IllegalStateException("A new line isn't comped");
  }
}
