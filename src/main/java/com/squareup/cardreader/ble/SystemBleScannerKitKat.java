package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.squareup.squarewave.util.Handlers;

import javax.inject.Provider;

/**
 * Scanner built on the pre-Lollipop startLeScan API. This object is itself the scan callback, so
 * stopScan must pass the same instance that startScan registered.
 */
class SystemBleScannerKitKat implements SystemBleScanner, BluetoothAdapter.LeScanCallback {
  private final Provider<BluetoothAdapter> bluetoothAdapter;
  private final Provider<BleScanner> bleScanner;
  private final BleScanFilter bleScanFilter;
  private final Handlers handlers;

  SystemBleScannerKitKat(Provider<BluetoothAdapter> bluetoothAdapter,
      Provider<BleScanner> bleScanner, BleScanFilter bleScanFilter, Handlers handlers) {
    this.bluetoothAdapter = bluetoothAdapter;
    this.bleScanner = bleScanner;
    this.bleScanFilter = bleScanFilter;
    this.handlers = handlers;
  }

  @Override
  public synchronized void startScan() {
    // The adapter is fetched from the provider on each use. With no adapter, the call returns
    // quietly and no failure is reported.
    if (bluetoothAdapter.get() == null) {
      return;
    }
    // A refused start is reported to BleScanner as a failed scan.
    if (!bluetoothAdapter.get().startLeScan(this)) {
      bleScanner.get().onScanFailed();
    }
  }

  @Override
  public synchronized void stopScan() {
    if (bluetoothAdapter.get() == null) {
      return;
    }
    bluetoothAdapter.get().stopLeScan(this);
  }

  // Index of the scan record byte that flags square key compatibility.
  private static final int SQUARE_KEY_OFFSET = 25;

  @Override public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
    // The filter must only accept records long enough to include the square key byte, or the index
    // below throws.
    if (bleScanFilter.isCompatibleDevice(scanRecord)) {
      // We found a device that identifies itself as a reader!
      // Note whether the reader conforms to the square key format.
      boolean squareKeyCompatible = scanRecord[SQUARE_KEY_OFFSET] == 1;
      final RealBleScanResult scanResult = new RealBleScanResult(device, squareKeyCompatible);
      handlers.executeOnMain(() -> {
        // Deliver discovery updates on the main thread.
        bleScanner.get().onBleDeviceFound(scanResult);
      });
    }
  }
}
