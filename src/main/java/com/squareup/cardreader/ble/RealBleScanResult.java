/*
 * Wraps a platform BluetoothDevice with the square key flag found when it was discovered. Two
 * results count as the same reader only when both the address and the flag match.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothDevice;
import com.squareup.cardreader.WirelessConnection;

/** A reader found by a Bluetooth scan or among the bonded devices. */
public class RealBleScanResult implements WirelessConnection {
  private final BluetoothDevice device;
  private final boolean squareKeyCompatible;

  public RealBleScanResult(BluetoothDevice device, boolean squareKeyCompatible) {
    this.device = device;
    this.squareKeyCompatible = squareKeyCompatible;
  }

  @Override public String getName() {
    // May be null when the platform does not know the device's name.
    return device.getName();
  }

  @Override public String getAddress() {
    return device.getAddress();
  }

  @Override public BluetoothDevice getBluetoothDevice() {
    return device;
  }

  /** Whether the reader advertised itself in the square key format. */
  public boolean isSquareKeyCompatible() {
    return squareKeyCompatible;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RealBleScanResult)) return false;
    RealBleScanResult that = (RealBleScanResult) o;
    // Compares by address rather than by device object, so results from separate callbacks for one
    // reader match.
    return squareKeyCompatible == that.squareKeyCompatible
        && device.getAddress().equals(that.device.getAddress());
  }

  @Override public int hashCode() {
    // Agrees with equals: for the same address, the flagged result's hash is 1 higher.
    return 31 * device.getAddress().hashCode() + (squareKeyCompatible ? 1 : 0);
  }

  @Override public String toString() {
    return "RealBleScanResult{" + device.getAddress() + ", squareKey=" + squareKeyCompatible + "}";
  }
}
