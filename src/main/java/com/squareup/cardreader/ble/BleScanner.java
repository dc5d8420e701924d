package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.AndroidMainThreadEnforcer;
import rx.Observable;
import rx.subjects.ReplaySubject;
import shadow.timber.log.Timber;

/**
 * Searches for Bluetooth LE readers through the platform scanner. Readers the
 * {@link SystemBleScanner} reports are emitted once each, on the main thread.
 */
public class BleScanner implements WirelessSearcher {
  private final Handlers handlers;
  private final BluetoothUtils bluetoothUtils;
  private final SystemBleScanner systemBleScanner;
  private final BleScanFilter bleScanFilter;
  /** Non-null exactly while a search runs. */
  private ReplaySubject<WirelessConnection> results;

  public BleScanner(Handlers handlers, BluetoothUtils bluetoothUtils,
      SystemBleScanner systemBleScanner, BleScanFilter bleScanFilter) {
    this.handlers = handlers;
    this.bluetoothUtils = bluetoothUtils;
    this.systemBleScanner = systemBleScanner;
    this.bleScanFilter = bleScanFilter;
  }

  @Override public Observable<WirelessConnection> startSearch() {
    AndroidMainThreadEnforcer.checkMainThread();
    if (isSearching()) {
      throw new IllegalStateException("Scan already started.");
    }
    if (!bluetoothUtils.isEnabled()) {
      throw new IllegalStateException("Bluetooth not enabled.");
    }
    if (!bluetoothUtils.supportsBle()) {
      throw new IllegalStateException("BLE not supported.");
    }
    Timber.d("Started BLE Scan");
    results = ReplaySubject.create();
    systemBleScanner.startScan();
    return results.distinct(WirelessConnection::getAddress);
  }

  @Override public void stopSearch() {
    AndroidMainThreadEnforcer.checkMainThread();
    systemBleScanner.stopScan();
    if (results != null) {
      results.onCompleted();
      results = null;
    }
  }

  @Override public boolean isSearching() {
    return results != null;
  }

  /** A reader was found; ignored when no search runs. */
  public void onBleDeviceFound(RealBleScanResult scanResult) {
    if (!isSearching()) return;
    results.onNext(scanResult);
  }

  /** The platform refused to scan; the search ends with an error. */
  public void onScanFailed() {
    handlers.executeOnMain(() -> {
      if (results == null) return;
      results.onError(new IllegalStateException("BLE scan failed"));
      results = null;
    });
  }
}
