package com.squareup.ui.buyer.loyalty;

import com.squareup.container.MaybePersistent;
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/**
 * Shows the buyer what the payment's {@link LoyaltyEvent} brought: points earned, or the offer to
 * enroll. Not kept with the saved history, as the event is not parceled.
 */
public final class LoyaltyScreen extends InBuyerScope implements MaybePersistent {
  public final LoyaltyEvent loyaltyEvent;

  public LoyaltyScreen(BuyerScope buyerPath, LoyaltyEvent loyaltyEvent) {
    super(buyerPath);
    this.loyaltyEvent = loyaltyEvent;
  }

  @Override public boolean isPersistent() {
    return false;
  }
}
