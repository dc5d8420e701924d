package com.squareup.payment;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.badbus.BadBus;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.settings.server.AccountStatusSettings;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * Whether payments are taken offline (store and forward): while the seller has offline payments
 * enabled and the device has no connection, or once the seller chose to take them offline right
 * away. Mode changes are posted on the bus as {@link OfflineModeChangeEvent}.
 */
@SingleIn(LoggedInScope.class)
public class OfflineModeMonitor {
  /** Posted when offline mode is entered or left. */
  public static final class OfflineModeChangeEvent {
    public final boolean inOfflineMode;

    public OfflineModeChangeEvent(boolean inOfflineMode) {
      this.inOfflineMode = inOfflineMode;
    }
  }

  private final ConnectivityMonitor connectivityMonitor;
  private final AccountStatusSettings settings;
  private final BadBus bus;
  private final BehaviorRelay<Boolean> offlineMode = BehaviorRelay.createDefault(false);
  private boolean forcedOffline;

  @Inject public OfflineModeMonitor(ConnectivityMonitor connectivityMonitor,
      AccountStatusSettings settings, BadBus bus) {
    this.connectivityMonitor = connectivityMonitor;
    this.settings = settings;
    this.bus = bus;
    connectivityMonitor.internetState().subscribe(this::onInternetState);
  }

  public boolean isInOfflineMode() {
    return offlineMode.getValue();
  }

  /** The mode now and on every change. */
  public Observable<Boolean> offlineMode() {
    return offlineMode.distinctUntilChanged();
  }

  /** The seller turned offline payments on to take this payment offline: enter offline mode now. */
  public void enterOfflineMode() {
    forcedOffline = true;
    update(true);
  }

  /** The app came back: connectivity may have changed while it was away. */
  public void activityResumed() {
    onInternetState(connectivityMonitor.isConnected()
        ? InternetState.CONNECTED : InternetState.NOT_CONNECTED);
  }

  private void onInternetState(InternetState state) {
    boolean connected = state == InternetState.CONNECTED;
    // A connection ends offline mode, also one the seller entered by hand.
    if (connected) forcedOffline = false;
    boolean enabled = settings.getStoreAndForwardSettings().isStoreAndForwardEnabled();
    update(forcedOffline || (enabled && !connected));
  }

  private void update(boolean inOfflineMode) {
    if (offlineMode.getValue() == inOfflineMode) return;
    offlineMode.accept(inOfflineMode);
    bus.post(new OfflineModeChangeEvent(inOfflineMode));
  }
}
