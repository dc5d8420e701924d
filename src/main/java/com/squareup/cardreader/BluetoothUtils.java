package com.squareup.cardreader;

import android.bluetooth.BluetoothDevice;

/** Utilities for checking status of device bluetooth */
public interface BluetoothUtils {

  /** Returns whether this device supports Bluetooth */
  boolean supportsBluetooth();

  /** Returns whether this device supports Bluetooth Low Energy */
  boolean supportsBle();

  /** If there is an active BLE connection to this device */
  boolean isConnectedBle(BluetoothDevice device);

  /** If this device's Bluetooth functionality is enabled */
  boolean isEnabled();

  /** Whether this device supplies a BLE advertiser */
  Boolean suppliesBleAdvertiser();

  /** Enable Bluetooth on this device */
  boolean enable();

  /** Disable Bluetooth on this device */
  boolean disable();

  /** The number of bonded Bluetooth devices containing the substring in their names, if any */
  int bondedDevicesCount(String containedSubstring);

  /** Remove a bond between this device and the other one */
  void unpairDevice(String deviceId);

  /** Whether multiple BLE advertisement is supported */
  Boolean isMultipleAdvertisementSupported();
}
