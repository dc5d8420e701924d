package com.squareup.cardreader;

/**
 * A wireless reader this device has paired with, as saved between runs: what it is called, how to
 * reach it and what was last known of it. lastConnectionSuccessUtcMillis is null until it has
 * connected once.
 */
public final class SavedCardReader {
  public final String name;
  public final String serialNumberLast4;
  public final String macAddress;
  public final boolean isBluetoothClassic;
  public final Long lastConnectionSuccessUtcMillis;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;

  public SavedCardReader(String name, String serialNumberLast4, String macAddress,
      boolean isBluetoothClassic, Long lastConnectionSuccessUtcMillis, String firmwareVersion,
      String hardwareSerialNumber) {
    this.name = name;
    this.serialNumberLast4 = serialNumberLast4;
    this.macAddress = macAddress;
    this.isBluetoothClassic = isBluetoothClassic;
    this.lastConnectionSuccessUtcMillis = lastConnectionSuccessUtcMillis;
    this.firmwareVersion = firmwareVersion;
    this.hardwareSerialNumber = hardwareSerialNumber;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SavedCardReader)) return false;
    SavedCardReader that = (SavedCardReader) o;
    return isBluetoothClassic == that.isBluetoothClassic
        && equal(name, that.name)
        && equal(serialNumberLast4, that.serialNumberLast4)
        && equal(macAddress, that.macAddress)
        && equal(lastConnectionSuccessUtcMillis, that.lastConnectionSuccessUtcMillis)
        && equal(firmwareVersion, that.firmwareVersion)
        && equal(hardwareSerialNumber, that.hardwareSerialNumber);
  }

  @Override public int hashCode() {
    Object[] values = { name, serialNumberLast4, macAddress, isBluetoothClassic,
        lastConnectionSuccessUtcMillis, firmwareVersion, hardwareSerialNumber };
    return java.util.Arrays.hashCode(values);
  }

  @Override public String toString() {
    return "SavedCardReader{" + name + ", ****" + serialNumberLast4 + ", " + macAddress
        + (isBluetoothClassic ? ", classic" : ", ble") + ", lastConnection="
        + lastConnectionSuccessUtcMillis + ", firmware=" + firmwareVersion + "}";
  }

  private static boolean equal(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
