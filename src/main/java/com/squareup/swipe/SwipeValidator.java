package com.squareup.swipe;

import com.squareup.wavpool.swipe.SwipeEvents;
import javax.inject.Inject;

/** Tells whether a swipe read enough of the card to pay with it. */
public class SwipeValidator {
  @Inject public SwipeValidator() {
  }

  /**
   * A swipe is usable when the reader got at least one whole track; with neither, the buyer is
   * asked to swipe again, straight.
   */
  public boolean swipeHasEnoughData(SwipeEvents.SuccessfulSwipe swipe) {
    return swipe.hasTrack1Data || swipe.hasTrack2Data;
  }
}
