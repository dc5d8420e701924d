/*
 * Keeps successful and failed swipes on two separate PublishRelays. The overloaded post picks the
 * relay by event type, and each accessor exposes one relay as an Observable. A PublishRelay holds
 * no history, so a subscriber sees only the swipes posted after it subscribes.
 */
package com.squareup.wavpool.swipe;

import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Carries the swipes the audio reader's decoder reports to whoever is taking a payment. */
@Singleton
public class SwipeBus {
  private final PublishRelay<SwipeEvents.SuccessfulSwipe> successfulSwipes = PublishRelay.create();
  private final PublishRelay<SwipeEvents.FailedSwipe> failedSwipes = PublishRelay.create();

  @Inject public SwipeBus() {
  }

  public void post(SwipeEvents.SuccessfulSwipe swipe) {
    successfulSwipes.accept(swipe);
  }

  public void post(SwipeEvents.FailedSwipe swipe) {
    failedSwipes.accept(swipe);
  }

  public Observable<SwipeEvents.SuccessfulSwipe> successfulSwipes() {
    return successfulSwipes;
  }

  public Observable<SwipeEvents.FailedSwipe> failedSwipes() {
    return failedSwipes;
  }
}
