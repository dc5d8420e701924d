/*
 * Keeps the current readers map in a BehaviorRelay and a copy in a LocalSetting. Each update
 * method reads the current map from the relay, builds a new SavedCardReader that keeps the old
 * fields it has no news for, and hands it to put, which copies the map and goes through publish.
 * Pairing start and pairing success add entries. The other update methods only change readers
 * already stored and do nothing otherwise.
 */
package com.squareup.ui.settings.paymentdevices;

import android.bluetooth.BluetoothDevice;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.settings.LocalSetting;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;
import rx.Observable;

/**
 * The wireless readers this device has paired with, by MAC address, kept in a device setting so
 * that the reader settings list them while they are away. Every change is stored and emitted
 * (a new map each time, in pairing order).
 */
public class StoredCardReaders {
  private final LocalSetting<LinkedHashMap<String, SavedCardReader>> setting;
  private final BehaviorRelay<Map<String, SavedCardReader>> readers;

  @Inject public StoredCardReaders(LocalSetting<LinkedHashMap<String, SavedCardReader>> setting) {
    this.setting = setting;
    // The empty map passed here is the fallback for a setting never written, so the relay always
    // starts with a map and never with null.
    LinkedHashMap<String, SavedCardReader> saved = setting.get(new LinkedHashMap<>());
    // Subscribers get a read-only view, so changes to the state can only happen through put or
    // removeStoredReader, which copy the map first.
    this.readers = BehaviorRelay.create(Collections.unmodifiableMap(saved));
  }

  public Observable<Map<String, SavedCardReader>> savedCardReaders() {
    return readers;
  }

  /** Pairing started: keep the reader under its name (what was known of it stays). */
  public void addOrUpdateStoredWirelessReader(WirelessConnection connection) {
    SavedCardReader old = readers.getValue().get(connection.getAddress());
    BluetoothDevice device = connection.getBluetoothDevice();
    // With no BluetoothDevice this is false, and only DEVICE_TYPE_CLASSIC counts, so a dual-mode
    // device is stored as not classic.
    boolean classic = device != null && device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC;
    // The name comes from the connection. Serial, last connection time, firmware and hardware
    // serial are kept from an earlier entry, or are null for a new reader.
    put(new SavedCardReader(connection.getName(), old == null ? null : old.serialNumberLast4,
        connection.getAddress(), classic,
        old == null ? null : old.lastConnectionSuccessUtcMillis,
        old == null ? null : old.firmwareVersion, old == null ? null : old.hardwareSerialNumber));
  }

  /** Pairing succeeded: keep what the reader told about itself. */
  public void addOrUpdateStoredReader(CardReaderInfo info) {
    SavedCardReader old = readers.getValue().get(info.getAddress());
    String serial = info.getHardwareSerialNumber();
    // For serial "ABC12345" this gives "2345". A null serial, or one shorter than four characters,
    // keeps the stored last four, or null.
    String last4 = serial != null && serial.length() >= 4
        ? serial.substring(serial.length() - 4) : old == null ? null : old.serialNumberLast4;
    // CardReaderInfo gives no name here, so the name from pairing start is kept. Any connection
    // type other than BLE is stored as Bluetooth classic.
    put(new SavedCardReader(old == null ? null : old.name, last4, info.getAddress(),
        info.getConnectionType() != CardReaderInfo.ConnectionType.BLE,
        old == null ? null : old.lastConnectionSuccessUtcMillis,
        info.getFirmwareVersion() != null ? info.getFirmwareVersion()
            : old == null ? null : old.firmwareVersion,
        serial != null ? serial : old == null ? null : old.hardwareSerialNumber));
  }

  public void updateLastConnectionSuccess(String macAddress, long utcMillis) {
    SavedCardReader old = readers.getValue().get(macAddress);
    // A connection alone never creates an entry; only a reader already stored gets its time
    // updated.
    if (old == null) return;
    put(new SavedCardReader(old.name, old.serialNumberLast4, old.macAddress,
        old.isBluetoothClassic, utcMillis, old.firmwareVersion, old.hardwareSerialNumber));
  }

  public void updateFirmwareVersionIfDifferent(String macAddress, String firmwareVersion) {
    SavedCardReader old = readers.getValue().get(macAddress);
    // A null version or one equal to the stored version changes nothing, so neither the setting is
    // written nor subscribers notified.
    if (old == null || firmwareVersion == null || firmwareVersion.equals(old.firmwareVersion)) {
      return;
    }
    put(new SavedCardReader(old.name, old.serialNumberLast4, old.macAddress,
        old.isBluetoothClassic, old.lastConnectionSuccessUtcMillis, firmwareVersion,
        old.hardwareSerialNumber));
  }

  public void updateHardwareSerialNumberIfNull(String macAddress, String hardwareSerialNumber) {
    SavedCardReader old = readers.getValue().get(macAddress);
    // Only fills a missing serial: once one is stored, a later, different serial is ignored.
    if (old == null || old.hardwareSerialNumber != null || hardwareSerialNumber == null) return;
    put(new SavedCardReader(old.name, old.serialNumberLast4, old.macAddress,
        old.isBluetoothClassic, old.lastConnectionSuccessUtcMillis, old.firmwareVersion,
        hardwareSerialNumber));
  }

  /** Forgets the reader (its pairing failed or it was removed). */
  public void removeStoredReader(String macAddress) {
    // An unknown address returns early, so an unchanged map is neither written nor emitted.
    if (!readers.getValue().containsKey(macAddress)) return;
    LinkedHashMap<String, SavedCardReader> next = new LinkedHashMap<>(readers.getValue());
    next.remove(macAddress);
    publish(next);
  }

  private void put(SavedCardReader reader) {
    LinkedHashMap<String, SavedCardReader> next = new LinkedHashMap<>(readers.getValue());
    // LinkedHashMap keeps an existing key in its place when its value is replaced, and puts a new
    // key last, so pairing order holds.
    next.put(reader.macAddress, reader);
    publish(next);
  }

  private void publish(LinkedHashMap<String, SavedCardReader> next) {
    // The setting is written before the relay emits, so a subscriber reacting to the change finds
    // it already stored.
    setting.set(next);
    readers.call(Collections.unmodifiableMap(next));
  }
}
