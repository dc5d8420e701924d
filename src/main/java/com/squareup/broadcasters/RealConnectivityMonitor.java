/*
 * Reports whether the device has an active network, using ConnectivityManager's active network
 * info. The state is read once at construction to seed a relay, then read again each time a
 * connectivity broadcast arrives. Those broadcasts arrive only between onEnterScope and
 * onExitScope, which register and unregister the single receiver. Subscribers see the relay with
 * repeats removed, while isConnected reads its latest value directly.
 */
package com.squareup.broadcasters;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.analytics.InternetStatusMonitor;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;

import javax.inject.Inject;

import rx.Observable;

import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

/** One per app scope: it registers one receiver for connectivity changes. */
@SingleIn(AppScope.class)
public final class RealConnectivityMonitor implements ConnectivityMonitor {
  private final Application context;
  private final ConnectivityManager connectivityManager;
  private final InternetStatusMonitor internetStatusMonitor;

  private final BroadcastReceiver connectivityChangeReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Reads the state again instead of parsing the intent, pushes it into the relay, then logs
      // the connection status through the analytics monitor.
      internetState.call(getInternetState());
      internetStatusMonitor.logNetworkConnectionStatus();
    }
  };

  private final BehaviorRelay<InternetState> internetState;

  @Inject public RealConnectivityMonitor(Application context,
      ConnectivityManager connectivityManager, InternetStatusMonitor internetStatusMonitor) {
    this.context = context;
    this.connectivityManager = connectivityManager;
    this.internetStatusMonitor = internetStatusMonitor;
    // Seed the relay with the current state so getValue() has a value before any broadcast.
    this.internetState = BehaviorRelay.create(getInternetState());
  }

  @Override public Observable<InternetState> internetState() {
    // Consecutive equal states, such as two broadcasts that both yield CONNECTED, reach
    // subscribers once.
    return internetState.distinctUntilChanged();
  }

  @Override public boolean isConnected() {
    return internetState.getValue() == InternetState.CONNECTED;
  }

  @Override public void onEnterScope(MortarScope scope) {
    context.registerReceiver(connectivityChangeReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override public void onExitScope() {
    // Needs a matching onEnterScope first, since the receiver is registered only there.
    context.unregisterReceiver(connectivityChangeReceiver);
  }

  private InternetState getInternetState() {
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    Timber.d("NetworkInfo is %s", activeNetworkInfo);
    // A missing active network counts as not connected, while a network that is still connecting
    // counts as connected.
    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    return connected ? InternetState.CONNECTED : InternetState.NOT_CONNECTED;
  }
}
