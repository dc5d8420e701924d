package com.squareup.ui.buyer;

import com.squareup.dagger.SingleIn;
import javax.inject.Inject;

/**
 * Whether the buyer saw any screen of this buyer flow meant for them (a tip screen or one that
 * {@link RequiresBuyerInteraction}). A payment the buyer never saw a screen of may skip its
 * receipt screen (fast checkout).
 */
@SingleIn(BuyerScope.class)
public final class BuyerFacingScreensState {
  private boolean anyBuyerFacingScreenShown;

  @Inject public BuyerFacingScreensState() {
  }

  public void buyerFacingScreenShown() {
    anyBuyerFacingScreenShown = true;
  }

  public boolean isAnyBuyerFacingScreenShown() {
    return anyBuyerFacingScreenShown;
  }
}
