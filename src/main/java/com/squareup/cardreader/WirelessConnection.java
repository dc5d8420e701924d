package com.squareup.cardreader;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth reader found nearby or bonded to this device. */
public interface WirelessConnection {
  String getName();

  /** The reader's MAC address. */
  String getAddress();

  BluetoothDevice getBluetoothDevice();
}
