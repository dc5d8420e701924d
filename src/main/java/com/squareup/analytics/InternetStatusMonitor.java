/*
 * Reports the active network's state through Analytics.log as a "Network Connection Status" event,
 * with the keys connected and network_type.
 */
package com.squareup.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import javax.inject.Inject;

/** Logs the device's network state to analytics. */
public class InternetStatusMonitor {
  private final Analytics analytics;
  private final ConnectivityManager connectivityManager;

  @Inject public InternetStatusMonitor(Analytics analytics,
      ConnectivityManager connectivityManager) {
    this.analytics = analytics;
    this.connectivityManager = connectivityManager;
  }

  public void logNetworkConnectionStatus() {
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    // With no active network the info is null, so the event logs false and NONE. A network that
    // exists but is not connected logs false with its type name.
    boolean connected = info != null && info.isConnected();
    analytics.log("Network Connection Status",
        "connected", String.valueOf(connected),
        "network_type", info == null ? "NONE" : info.getTypeName());
  }
}
