package com.squareup.cardreader.ble;

/** The platform's Bluetooth LE scan; results go to the {@link BleScanner}. */
public interface SystemBleScanner {
  void startScan();

  void stopScan();

  /** For devices without Bluetooth LE: scans nothing. */
  SystemBleScanner NO_OP = new SystemBleScanner() {
    @Override public void startScan() {
    }

    @Override public void stopScan() {
    }
  };
}
