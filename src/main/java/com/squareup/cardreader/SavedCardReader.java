/*
 * Holds a saved reader's values in final fields set once by the constructor. Equality and hashing
 * cover all seven fields, and toString prints a shortened form.
 */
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
  /**
   * Boxed so it can be null, which is why equals compares it with Objects.equals rather than ==.
   */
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
    // Two saved readers are equal only if every field matches, with nulls equal to nulls. The same
    // reader with a newer lastConnectionSuccessUtcMillis or firmwareVersion therefore counts as
    // different.
    return isBluetoothClassic == that.isBluetoothClassic
        && java.util.Objects.equals(name, that.name)
        && java.util.Objects.equals(serialNumberLast4, that.serialNumberLast4)
        && java.util.Objects.equals(macAddress, that.macAddress)
        && java.util.Objects.equals(lastConnectionSuccessUtcMillis, that.lastConnectionSuccessUtcMillis)
        && java.util.Objects.equals(firmwareVersion, that.firmwareVersion)
        && java.util.Objects.equals(hardwareSerialNumber, that.hardwareSerialNumber);
  }

  @Override public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hashes.
    return java.util.Objects.hash(name, serialNumberLast4, macAddress, isBluetoothClassic,
        lastConnectionSuccessUtcMillis, firmwareVersion, hardwareSerialNumber);
  }

  @Override public String toString() {
    // Puts **** before the last four serial characters and leaves out hardwareSerialNumber. For
    // example, name R, last4 1234, not classic, never connected prints SavedCardReader{R,
    // ****1234, <mac>, ble, lastConnection=null, firmware=<version>}.
    return "SavedCardReader{" + name + ", ****" + serialNumberLast4 + ", " + macAddress
        + (isBluetoothClassic ? ", classic" : ", ble") + ", lastConnection="
        + lastConnectionSuccessUtcMillis + ", firmware=" + firmwareVersion + "}";
  }
}
