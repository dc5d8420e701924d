package com.squareup.logging;

/**
 * Keeps count of the Bluetooth devices the phone knows (bonded) and is connected to (GATT), for
 * the logs of reader connections; the counts start at {@link #initialize()} and follow pairings.
 */
public interface BluetoothDevicesCountInitializer {
  void initialize();

  /** Bonded devices, or 0 before {@link #initialize()} and on a phone without Bluetooth. */
  int getBondedDevicesCount();

  /** Devices connected over GATT (BLE), or 0 before {@link #initialize()}. */
  int getConnectedDevicesCount();
}
