package com.squareup.wavpool.swipe;

import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * The {@link SwipeBus} as a screen that takes swipes sees it: only while that screen is visible.
 * The EMV payment input handler hands it to its base class as its bus. A screen subscribes when it
 * shows and disposes when it goes, so it hears the swipes made while it is up.
 */
public class SwipeBusWhenVisible {
  private final SwipeBus swipeBus;

  @Inject public SwipeBusWhenVisible(SwipeBus swipeBus) {
    this.swipeBus = swipeBus;
  }

  public Observable<SwipeEvents.SuccessfulSwipe> successfulSwipes() {
    return swipeBus.successfulSwipes();
  }

  public Observable<SwipeEvents.FailedSwipe> failedSwipes() {
    return swipeBus.failedSwipes();
  }
}
