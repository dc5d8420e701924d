package com.squareup.cardreader;

import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

/**
 * Dagger module that makes {@link Headset} part of the root graph.
 * Declare dependencies in this module only if you need them outside
 * the card reader graph.
 */
@Module public class GlobalHeadsetModule {
  /**
   * The listener is passed as a Provider, so it is resolved when Headset asks for it rather than
   * at construction.
   */
  @Provides Headset provideHeadset(AndroidHeadsetConnectionListener platformListener,
      Provider<Headset.Listener> headsetListener) {
    return new Headset(platformListener, headsetListener);
  }

  @Provides HeadsetConnectionState provideHeadsetConnectionState(Headset headset) {
    // The state at injection time, not a live view.
    return headset.currentState();
  }

  /** Headset events are handled by the {@link HeadsetStateDispatcher}. */
  @Provides Headset.Listener provideHeadsetListener(HeadsetStateDispatcher dispatcher) {
    return dispatcher;
  }
}
