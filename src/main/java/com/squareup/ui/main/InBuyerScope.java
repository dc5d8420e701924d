package com.squareup.ui.main;

import com.squareup.ui.buyer.BuyerScope;

/** A screen of the buyer flow, nested in its {@link BuyerScope}. */
public abstract class InBuyerScope extends RegisterTreeKey {
  public final BuyerScope buyerPath;

  protected InBuyerScope(BuyerScope buyerPath) {
    this.buyerPath = buyerPath;
  }

  @Override public BuyerScope getParentKey() {
    return buyerPath;
  }
}
