package com.squareup.cardreader.ble;

/** Connects again, without being asked, to the Bluetooth readers this device was paired with. */
public interface BleAutoConnector {
}
