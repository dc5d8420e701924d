package com.squareup.wavpool.swipe;

import javax.inject.Inject;

/**
 * The {@link SwipeBus} as a screen that takes swipes sees it: only while that screen is visible.
 * The EMV payment input handler hands it to its base class as its bus.
 */
public class SwipeBusWhenVisible {
  private final SwipeBus swipeBus;

  @Inject public SwipeBusWhenVisible(SwipeBus swipeBus) {
    this.swipeBus = swipeBus;
  }
}
