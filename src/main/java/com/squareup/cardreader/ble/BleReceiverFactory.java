/*
 * Turns the platform's GATT callbacks for one reader address into work for three parties. Each
 * callback that answers a queued request first tells the BleSender its action completed, so the
 * next one can go. Ack vector and MTU values go straight to the BleBackend on the callback thread.
 * Connection steps are posted to the main thread through the GattEvents passed to create. Every
 * Receiver shares the factory's backend, sender, listeners and handlers.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.ReaderEventLogger;
import com.squareup.squarewave.util.Handlers;

import java.util.UUID;

import shadow.timber.log.Timber;

/**
 * Builds the GATT callback of the first Bluetooth state machine. The callback finishes each
 * {@link BleSender} action it answers, hands what the reader sends (data, ack vector, MTU) to
 * {@link BleBackend}, and passes the connection steps on to the state machine on the main thread.
 */
public class BleReceiverFactory {
  /** The connection steps the state machine waits for, delivered on the main thread. */
  public interface GattEvents {
    void onGattConnected();

    void onGattDisconnected(int status);

    void onServicesDiscovered(boolean success);

    void onNotificationsEnabled(boolean success);

    void onCommsVersionRead(byte[] commsVersion);

    void onConnectionIntervalRead(int connectionInterval);

    /** A read the connection sequence needs failed. */
    void onReadFailed(UUID characteristicUuid);
  }

  private final BleBackend bleBackend;
  private final BleSender bleSender;
  private final String address;
  private final RealCardReaderListeners cardReaderListeners;
  private final Handlers handlers;

  public BleReceiverFactory(BleBackend bleBackend, BleSender bleSender, String address,
      RealCardReaderListeners cardReaderListeners, Handlers handlers) {
    this.bleBackend = bleBackend;
    this.bleSender = bleSender;
    this.address = address;
    this.cardReaderListeners = cardReaderListeners;
    this.handlers = handlers;
  }

  public BluetoothGattCallback create(GattEvents events) {
    return new Receiver(events);
  }

  private class Receiver extends BluetoothGattCallback {
    private final GattEvents events;

    Receiver(GattEvents events) {
      this.events = events;
    }

    @Override public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      Timber.d("Reader %s: GATT status %d, state %d", address, status, newState);
      // Only a connected state with success counts as connected. A connected state with a failing
      // status falls to the disconnect branch, and any other state reported with success is only
      // logged.
      if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
        // Finishes the sender's CreateConnection action.
        bleSender.onActionCompleted();
        handlers.executeOnMain(events::onGattConnected);
      } else if (newState == BluetoothProfile.STATE_DISCONNECTED
          || status != BluetoothGatt.GATT_SUCCESS) {
        // The raw status goes with the event, so a plain disconnect arrives as GATT_SUCCESS and a
        // failed connect arrives as its error code.
        handlers.executeOnMain(() -> events.onGattDisconnected(status));
      }
    }

    @Override public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      // The action is completed before the status is checked, so the sender is freed even when
      // discovery failed.
      bleSender.onActionCompleted();
      if (status != BluetoothGatt.GATT_SUCCESS) {
        cardReaderListeners.getReaderEventLogger().logGattConnectionEvent(
            ReaderEventLogger.GattConnectionEvent.of(
                GattConnectionEventName.SERVICE_DISCOVERY_FAILED_UNKNOWN));
      }
      // The result is fixed in a local before posting because the lambda runs later, on the main
      // thread.
      boolean success = status == BluetoothGatt.GATT_SUCCESS;
      handlers.executeOnMain(() -> events.onServicesDiscovered(success));
    }

    @Override public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
        int status) {
      // Every descriptor write, whichever descriptor it targets, is reported as the
      // notification-enable step.
      bleSender.onActionCompleted();
      boolean success = status == BluetoothGatt.GATT_SUCCESS;
      handlers.executeOnMain(() -> events.onNotificationsEnabled(success));
    }

    @Override public void onCharacteristicWrite(BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic, int status) {
      // A write only frees the sender; its status, failed or not, is not passed on.
      bleSender.onActionCompleted();
    }

    @Override public void onCharacteristicRead(BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic, int status) {
      bleSender.onActionCompleted();
      UUID uuid = characteristic.getUuid();
      // A failed read stops here, so neither the backend nor the connection steps see the failed
      // value.
      if (status != BluetoothGatt.GATT_SUCCESS) {
        handlers.executeOnMain(() -> events.onReadFailed(uuid));
        return;
      }
      // Reads of any characteristic not matched below only complete the action.
      if (R12Gatt.UUID_CHARACTERISTIC_READ_ACK_VECTOR.equals(uuid)) {
        bleBackend.onAckVectorReceived(uint16(characteristic));
      } else if (R12Gatt.UUID_CHARACTERISTIC_READ_MTU.equals(uuid)) {
        bleBackend.onMtuReceived(uint16(characteristic));
      } else if (R12Gatt.UUID_CHARACTERISTIC_COMMS_VERSION.equals(uuid)) {
        // The comms version bytes are handed over unparsed.
        byte[] commsVersion = characteristic.getValue();
        handlers.executeOnMain(() -> events.onCommsVersionRead(commsVersion));
      } else if (R12Gatt.UUID_CHARACTERISTIC_READ_CONN_INTERVAL.equals(uuid)) {
        int interval = uint16(characteristic);
        handlers.executeOnMain(() -> events.onConnectionIntervalRead(interval));
      }
    }

    @Override public void onCharacteristicChanged(BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic) {
      // Notifications are not sender actions, so nothing is completed here. Notifications from any
      // other characteristic are dropped.
      if (R12Gatt.UUID_CHARACTERISTIC_READ_DATA.equals(characteristic.getUuid())) {
        bleBackend.onDataReceived(characteristic.getValue());
      }
    }

    /**
     * Reads an unsigned little-endian 16-bit value at offset 0, so bytes 0x14 0x00 give 20. When
     * the platform returns null, for example for a value shorter than two bytes, 0 is used.
     */
    private int uint16(BluetoothGattCharacteristic characteristic) {
      Integer value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0);
      return value == null ? 0 : value;
    }
  }
}
