package com.squareup.ui.buyer;

import com.squareup.ui.main.InMainActivityScope;

/** The scope of the buyer flow's screens (authorizing, tip, signature, receipt), under the main activity. */
public final class BuyerScope extends InMainActivityScope {
  public static final BuyerScope INSTANCE = new BuyerScope();

  public static final Creator<BuyerScope> CREATOR = PathCreator.forSingleton(INSTANCE);

  private BuyerScope() {
  }
}
