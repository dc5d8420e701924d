/*
 * Runs classic Bluetooth discovery and publishes the devices it finds through an Observable. A
 * non-null ReplaySubject is the only marker that a search is active. startSearch and stopSearch
 * must run on the main thread. onDeviceFound and the discovery callbacks are fed from outside this
 * class. While a search is active, each finished discovery round is restarted after RESTART_DELAY.
 * getBondedDevices works independently of any search and lists the paired devices that pass the
 * receiver's device check.
 */
package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.RealBleScanResult;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.AndroidMainThreadEnforcer;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import rx.Observable;
import rx.subjects.ReplaySubject;

import shadow.timber.log.Timber;

/**
 * Searches for classic Bluetooth devices that could be readers.
 */
public class BluetoothDiscoverer implements WirelessSearcher {
  private static final int RESTART_DELAY = 5000;
  private ReplaySubject<WirelessConnection> bluetoothDeviceReplaySubject;
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  private final BluetoothUtils bluetoothUtils;
  private final Handlers mainThread;

  public BluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      BluetoothUtils bluetoothUtils, Handlers mainThread) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtils = bluetoothUtils;
    this.mainThread = mainThread;
  }

  @Override public void stopSearch() {
    AndroidMainThreadEnforcer.checkMainThread();
    // Cancels a pending delayed restart first, so a round that finished just before the stop
    // cannot start discovery again.
    mainThread.cancel(runnable);

    bluetoothAdapterProvider.get().cancelDiscovery();
    if (bluetoothDeviceReplaySubject != null) {
      // Completing the subject ends subscribers' streams. Nulling it makes isSearching false, so
      // later onDeviceFound and onDiscoveryFinished calls are ignored and startSearch may run
      // again.
      bluetoothDeviceReplaySubject.onCompleted();
      bluetoothDeviceReplaySubject = null;
    }
  }

  @Override public boolean isSearching() {
    return bluetoothDeviceReplaySubject != null;
  }

  void onDiscoveryStarted() {
    // No op
  }

  void onDiscoveryFinished() {
    // Restart discovery if we're still running.
    if (isSearching()) {
      // Discovery rounds end on their own, so restarting here keeps the search going until
      // stopSearch cancels it.
      mainThread.executeDelayed(runnable, RESTART_DELAY);
    }
  }

  @Override public Observable<WirelessConnection> startSearch() {
    AndroidMainThreadEnforcer.checkMainThread();
    if (isSearching()) {
      throw new IllegalStateException("Scan already started.");
    }

    if (!bluetoothUtils.isEnabled()) {
      throw new IllegalStateException("Bluetooth not enabled.");
    }

    if (!bluetoothUtils.supportsBluetooth()) {
      throw new IllegalStateException("Bluetooth not supported.");
    }

    Timber.d("Started Bluetooth Scan");
    bluetoothAdapterProvider.get().startDiscovery();
    // Late observers get caught up on every device found so far.
    bluetoothDeviceReplaySubject = ReplaySubject.create();

    // Report each device address only once.
    return bluetoothDeviceReplaySubject.distinct(WirelessConnection::getAddress);
  }

  public Set<WirelessConnection> getBondedDevices() {
    Set<WirelessConnection> bondedDevices = new HashSet<>();
    // Returns an empty set rather than null when Bluetooth is off or unsupported.
    if (!bluetoothUtils.isEnabled()) {
      return bondedDevices;
    }

    if (!bluetoothUtils.supportsBluetooth()) {
      return bondedDevices;
    }
    for (BluetoothDevice device : bluetoothAdapterProvider.get().getBondedDevices()) {
      if (BluetoothDiscoveryBroadcastReceiver.deviceIsMiuraDevice(device)) {
        WirelessConnection connection = new RealBleScanResult(device, false);
        bondedDevices.add(connection);
      }
    }
    return bondedDevices;
  }

  void onDeviceFound(WirelessConnection connection) {
    if (!isSearching()) return;
    // The ReplaySubject keeps every item, so later subscribers also see this device; repeats of
    // the same address are dropped by the distinct operator returned from startSearch.
    bluetoothDeviceReplaySubject.onNext(connection);
  }

  /**
   * The same instance is passed to executeDelayed and to cancel, which lets stopSearch remove a
   * pending restart.
   */
  private Runnable runnable = new Runnable() {
    @Override public void run() {
      bluetoothAdapterProvider.get().startDiscovery();
    }
  };
}
