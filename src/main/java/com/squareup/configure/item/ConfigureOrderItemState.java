package com.squareup.configure.item;

import com.squareup.checkout.CartItem;

/**
 * A line already in the cart, at {@code itemIndex}: committing replaces it. A line sent to the
 * kitchen on a ticket (a locked configuration) is voided rather than deleted, and can be comped.
 */
public class ConfigureOrderItemState extends ConfigureItemState {
  private final ConfigureItemHost host;
  private final int itemIndex;
  private final CartItem original;

  public ConfigureOrderItemState(int itemIndex, ConfigureItemHost host) {
    this(itemIndex, host, host.getOrderItemCopy(itemIndex));
  }

  private ConfigureOrderItemState(int itemIndex, ConfigureItemHost host, CartItem original) {
    super(WorkingItem.fromCartItem(original));
    this.host = host;
    this.itemIndex = itemIndex;
    this.original = original;
  }

  public int getItemIndex() {
    return itemIndex;
  }

  @Override public CommitResult commit() {
    if (item.selectedVariation == null) return CommitResult.NO_SELECTED_VARIATION;
    host.replaceItem(itemIndex, item.toCartItem().build());
    return CommitResult.SUCCESS;
  }

  @Override public boolean isConfigurable() {
    return !original.lockConfiguration;
  }

  @Override public boolean isDeletable() {
    return !original.lockConfiguration;
  }

  @Override public boolean isVoidable() {
    return original.lockConfiguration && !original.isVoided();
  }

  @Override public boolean isCompable() {
    return host.hasTicket() && !original.isVoided() && !original.isComped();
  }

  @Override public boolean isUncompable() {
    return original.isComped();
  }

  @Override public void uncompItem() {
    host.uncompItem(itemIndex);
  }
}
