/*
 * Test double for the connectivity monitor: the reported state is set by hand through
 * setInternetState instead of being read from the device. It starts as CONNECTED, and its scope
 * callbacks do nothing.
 */
package com.squareup.broadcasters;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.util.Main;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;

import shadow.mortar.MortarScope;

public class MockConnectivityMonitor implements ConnectivityMonitor {
  private final Scheduler mainScheduler;
  private final BehaviorRelay<InternetState> internetState =
      BehaviorRelay.create(InternetState.CONNECTED);

  @Inject public MockConnectivityMonitor(@Main Scheduler mainScheduler) {
    this.mainScheduler = mainScheduler;
  }

  /**
   * Switches the internet state reported by this monitor, delivered on the main scheduler.
   */
  public void setInternetState(InternetState internetState) {
    // The new value reaches the relay only after the main scheduler runs it, so isConnected called
    // right after this may still return the previous state.
    Observable.just(internetState).observeOn(mainScheduler).subscribe(this.internetState);
  }

  @Override public Observable<InternetState> internetState() {
    return internetState.distinctUntilChanged();
  }

  @Override public boolean isConnected() {
    return internetState.getValue() == InternetState.CONNECTED;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }
}
