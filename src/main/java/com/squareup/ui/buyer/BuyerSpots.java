package com.squareup.ui.buyer;

import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;

/** The spots of the buyer's screens (the same ones the container knows as Spots.BUYER_*). */
public final class BuyerSpots {
  private BuyerSpots() {
  }

  /** Slides in from the right; back reverses it. */
  public static final Spot BUYER_RIGHT = Spots.BUYER_RIGHT;
  /** Fades in while rising a little, over the screen before. */
  public static final Spot BUYER_TWEEN_Y = Spots.BUYER_TWEEN_Y;
}
