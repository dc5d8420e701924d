package com.squareup.cardreader;

import com.squareup.wavpool.swipe.SwipeEvents;
import dagger.Module;
import dagger.Provides;

/** Decides whether a failed magnetic-stripe swipe is kept from the app. */
public interface MagSwipeFailureFilter {
  boolean shouldFilter(SwipeEvents.FailedSwipe failedSwipe);

  /** Binds a filter that lets every failed swipe through. */
  @Module class NeverFilterMagSwipeFailuresModule {
    @Provides static MagSwipeFailureFilter provideMagSwipeFailureFilter() {
      return failedSwipe -> false;
    }
  }
}
