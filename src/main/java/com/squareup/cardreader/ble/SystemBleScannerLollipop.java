package com.squareup.cardreader.ble;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import javax.inject.Provider;

/**
 * Scanner built on the Lollipop BluetoothLeScanner API. Results arrive on the main thread, and the
 * ones the filter accepts go to the {@link BleScanner}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class SystemBleScannerLollipop extends ScanCallback implements SystemBleScanner {
  // Index of the scan record byte that flags square key compatibility.
  private static final int SQUARE_KEY_OFFSET = 25;

  private final Provider<BluetoothLeScanner> bluetoothLeScanner;
  private final Provider<BleScanner> bleScanner;
  private final BleScanFilter bleScanFilter;

  SystemBleScannerLollipop(Provider<BluetoothLeScanner> bluetoothLeScanner,
      Provider<BleScanner> bleScanner, BleScanFilter bleScanFilter) {
    this.bluetoothLeScanner = bluetoothLeScanner;
    this.bleScanner = bleScanner;
    this.bleScanFilter = bleScanFilter;
  }

  @Override public synchronized void startScan() {
    // With no scanner (Bluetooth off), the call returns quietly.
    BluetoothLeScanner scanner = bluetoothLeScanner.get();
    if (scanner == null) {
      return;
    }
    scanner.startScan(this);
  }

  @Override public synchronized void stopScan() {
    BluetoothLeScanner scanner = bluetoothLeScanner.get();
    if (scanner == null) {
      return;
    }
    scanner.stopScan(this);
  }

  @Override public void onScanResult(int callbackType, ScanResult result) {
    ScanRecord record = result.getScanRecord();
    if (record == null) {
      return;
    }
    byte[] scanRecord = record.getBytes();
    if (bleScanFilter.isCompatibleDevice(scanRecord)) {
      boolean squareKeyCompatible = scanRecord[SQUARE_KEY_OFFSET] == 1;
      bleScanner.get().onBleDeviceFound(new RealBleScanResult(result.getDevice(),
          squareKeyCompatible));
    }
  }

  @Override public void onScanFailed(int errorCode) {
    bleScanner.get().onScanFailed();
  }
}
