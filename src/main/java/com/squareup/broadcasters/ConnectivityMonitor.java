package com.squareup.broadcasters;

import com.squareup.InternetState;
import rx.Observable;
import shadow.mortar.Scoped;

/** Whether the device has a network; listens for changes while its scope is entered. */
public interface ConnectivityMonitor extends Scoped {
  Observable<InternetState> internetState();

  boolean isConnected();
}
