package com.squareup.cardreader.ble;

/** Hears of Bluetooth being turned on and off on this device. */
public interface BluetoothStatusListener {
  void onBluetoothEnabled();

  void onBluetoothDisabled();
}
