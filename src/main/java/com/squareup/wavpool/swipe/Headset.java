/*
 * Tracks whether a headset is connected and whether it has mic input, holding the latest value in
 * a volatile field that starts as disconnected with no mic. initialize subscribes to the Android
 * connection stream and feeds each change into setState, and destroy drops that subscription.
 * setState ignores repeats and tells the listener only about real changes.
 */
package com.squareup.wavpool.swipe;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public class Headset {
  public interface Listener {
    void onHeadsetConnectionChanged(HeadsetConnectionState state);
  }

  private final AndroidHeadsetConnectionListener headsetConnectionListener;
  private final Provider<Listener> headsetListener;

  private final CompositeSubscription subs = new CompositeSubscription();

  @Inject public Headset(AndroidHeadsetConnectionListener headsetConnectionListener,
      Provider<Listener> headsetListener) {
    this.headsetConnectionListener = headsetConnectionListener;
    this.headsetListener = headsetListener;
  }

  public void initialize(Context context) {
    // Clearing first stops a repeated initialize from leaving two subscriptions feeding setState.
    subs.clear();
    subs.add(headsetConnectionListener.onHeadsetStateChanged().subscribe(state -> {
      setState(state.connected, state.hasMicInput);
    }));
  }

  public void destroy(Context context) {
    subs.clear();
  }

  private volatile HeadsetConnectionState currentState =
      new HeadsetConnectionState(/* connected */ false, /* hasMicInput */ false);

  public HeadsetConnectionState currentState() {
    return currentState;
  }

  public void setState(boolean connected, boolean hasMicInput) {
    if (currentState.connected == connected && currentState.hasMicInput == hasMicInput) {
      return;
    }

    currentState = new HeadsetConnectionState(connected, hasMicInput);
    headsetListener.get().onHeadsetConnectionChanged(currentState);
  }
}
