package com.squareup.cardreader;

import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles the headset's events for the root graph: each change of the headset jack is passed on to
 * every listener added here, in the order they were added.
 */
@Singleton
public class HeadsetStateDispatcher implements Headset.Listener {
  private final Set<Headset.Listener> listeners = new CopyOnWriteArraySet<>();

  @Inject public HeadsetStateDispatcher() {
  }

  public void addListener(Headset.Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Headset.Listener listener) {
    listeners.remove(listener);
  }

  @Override public void onHeadsetConnectionChanged(HeadsetConnectionState state) {
    for (Headset.Listener listener : listeners) {
      listener.onHeadsetConnectionChanged(state);
    }
  }
}
