/*
 * Bridges headset plug events to the TalkBack setting. After initialize, each headset state change
 * from the listener turns TalkBack on when connected and off when not. The one subscription lives
 * in subs until destroy clears it.
 */
package com.squareup.accessibility;

import android.content.Context;

import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Turns on TalkBack when the headset is plugged in. Turns off TalkBack when
 * the headset is removed.
 */
public final class AccessibilityHeadset {
  private final AccessibilitySettings accessibilitySettings;
  private final AndroidHeadsetConnectionListener headsetConnectionListener;
  private final CompositeSubscription subs = new CompositeSubscription();

  @Inject
  AccessibilityHeadset(AccessibilitySettings accessibilitySettings,
      AndroidHeadsetConnectionListener headsetConnectionListener) {
    this.accessibilitySettings = accessibilitySettings;
    this.headsetConnectionListener = headsetConnectionListener;
  }

  public void initialize(Context context) {
    // Clearing first means calling initialize twice leaves one subscription, not two.
    subs.clear();
    subs.add(headsetConnectionListener.onHeadsetStateChanged()
        .subscribe((state) -> accessibilitySettings.setTalkBackEnabled(state.connected)));
  }

  public void destroy(Context context) {
    subs.clear();
  }
}
