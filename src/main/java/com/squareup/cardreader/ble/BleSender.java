/*
 * Runs Bluetooth LE GATT operations for a card reader one at a time. Each public request is
 * wrapped as a GattAction and either posted to the handlers at once or queued behind the action in
 * flight. The shared state is the actionPending flag and the queue, both guarded by this object's
 * lock. An action stays in flight until onActionCompleted is called from outside, and that call
 * starts the next queued one. initialize must come first: it installs the helper and queues
 * CreateConnection, which stores the BluetoothGatt that every later action uses. Alongside the
 * queue, a runnable that reschedules itself polls remote RSSI while started.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.ReaderEventLogger;
import com.squareup.squarewave.util.Handlers;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import shadow.timber.log.Timber;

/**
 * Also serves as the BleBackend listener, so backend requests for data writes, ack-vector and MTU
 * reads, and bond removal become queued GATT actions on fixed R12Gatt service and characteristic
 * UUIDs.
 */
public class BleSender implements CardReaderPauseAndResumer.StartsAndStops, BleBackend.Listener {

  @SuppressWarnings("WeakerAccess")
  interface InitializeHelper {
    BluetoothGatt initialize();

    void onBleAction(BleAction bleAction);
    /**
     * Placeholder used until a real helper is supplied through initialize(); every call throws.
     */
    InitializeHelper explodingInitializeHelper = new InitializeHelper() {
      @Override public BluetoothGatt initialize() {
        throw new IllegalStateException("Not initialized with an InitializeHelper!");
      }

      @Override public void onBleAction(BleAction bleAction) {
        throw new IllegalStateException("Not initialized with an InitializeHelper!");
      }
    };
  }

  /**
   * Delay passed to handlers.executeDelayed both for the first RSSI read and for each reschedule
   * after a read.
   */
  private static final long RSSI_POLL_INTERVAL = 1000;

  private final Queue<GattAction> queue; // For managing the queue of commands to perform

  private final CardReaderPauseAndResumer cardReaderPauseAndResumer;
  private final Handlers handlers;
  private final CardReaderListeners cardReaderListener;

  /**
   * True from the moment an action is posted until onActionCompleted runs; while it is set, new
   * actions wait in the queue instead of starting.
   */
  private boolean actionPending;
  /**
   * Kept in a field so the same instance can be both scheduled and cancelled through the handlers.
   */
  private Runnable readRemoteRssiRunnable;
  /**
   * Set only by CreateConnection.perform and null until that runs, so RSSI polling skips the read
   * and Disconnect does nothing before then.
   */
  private BluetoothGatt gatt;
  /**
   * Used by every failure path to report reconnect requests; holds the exploding placeholder until
   * initialize replaces it.
   */
  private InitializeHelper initializeHelper;

  public BleSender(
      CardReaderPauseAndResumer cardReaderPauseAndResumer,
      Handlers handlers,
      CardReaderListeners cardReaderListener) {
    this.cardReaderPauseAndResumer = cardReaderPauseAndResumer;
    this.handlers = handlers;
    this.cardReaderListener = cardReaderListener;
    queue = new LinkedList<>(); // Do init queue

    actionPending = false;
    readRemoteRssiRunnable = this::readRemoteRssi;
    // Any action failure reported before initialize therefore ends in an IllegalStateException.
    setInitializeHelper(InitializeHelper.explodingInitializeHelper);
  }

  @Override public void onStop() {
    // Stops RSSI polling while paused; onStart schedules it again.
    handlers.cancel(readRemoteRssiRunnable);
  }

  @Override public void onStart() {
    beginMonitoringRemoteRssi();
  }

  public void initialize(InitializeHelper initializeHelper) {
    Timber.d("Clearing the queue and adding create connection");
    setInitializeHelper(initializeHelper);
    // Registration is what makes onStart and onStop get called as the reader pauses and resumes;
    // closeConnection removes it again.
    cardReaderPauseAndResumer.addStartsAndStops(this);
    // Holding the lock across clear, reset and queue keeps any other caller from slipping an
    // action in ahead of CreateConnection. Leftovers from an earlier connection are discarded, and
    // with the queue empty and nothing pending, queueAction runs CreateConnection right away.
    synchronized (this) {
      queue.clear();
      actionPending = false;
      queueAction(new CreateConnection(initializeHelper));
    }
  }

  /**
   * Must complete before any characteristic action, because getCharacteristic throws while the
   * gatt's service list is still empty.
   */
  public void discoverServices() {
    Timber.d("Queueing discover services");
    queueAction(new DiscoverServices());
  }

  public void readCharacteristic(final UUID serviceUuid, final UUID characteristicUuid) {
    Timber.d("Queueing read on characteristic: %s", characteristicUuid);
    queueAction(new ReadCharacteristic(
        serviceUuid,
        characteristicUuid));
  }

  /**
   * The array is held by reference in the action and only set on the characteristic when the
   * action runs, so changes made to it before then are what gets written.
   */
  public void writeData(final UUID serviceUuid, final UUID characteristicUuid, byte[] data) {
    Timber.d("Queueing write data on characteristic: %s", characteristicUuid);
    queueAction(new WriteCharacteristic(
        serviceUuid,
        characteristicUuid,
        data));
  }

  public void enableNotifications(final UUID serviceUuid, final UUID characteristicUuid) {
    Timber.d("Queueing enable notifications on characteristic: %s", characteristicUuid);
    queueAction(new EnableNotifications(
        serviceUuid,
        characteristicUuid));
  }

  /**
   * Schedules the first read one interval out; readRemoteRssi then reschedules itself after each
   * read.
   */
  public void beginMonitoringRemoteRssi() {
    handlers.executeDelayed(readRemoteRssiRunnable, RSSI_POLL_INTERVAL);
  }

  /**
   * RSSI polling is cancelled and pause and resume callbacks are dropped at once. Disconnect is
   * only queued, so it runs after every pending and queued action has completed.
   */
  public void closeConnection() {
    Timber.d("Queuing close connection");
    handlers.cancel(readRemoteRssiRunnable);
    cardReaderPauseAndResumer.removeStartsAndStops(this);
    queueAction(new Disconnect());
  }

  /**
   * Must be called once per finished action, from outside this class. Without that call
   * actionPending stays true and every later request waits in the queue. If the queue is empty,
   * the sender goes idle and the next queueAction runs immediately.
   */
  public synchronized void onActionCompleted() {
    actionPending = false;
    GattAction gattAction = queue.poll();
    if (gattAction != null) {
      performAction(gattAction);
    }
  }

  /**
   * BleBackend callbacks: each fixes the service to UUID_LCR_SERVICE, picks the characteristic,
   * and goes through the same queue as the public methods.
   */
  @Override public void writeData(byte[] data) {
    writeData(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_WRITE_DATA, data);
  }

  @Override public void readAckVector() {
    readCharacteristic(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_READ_ACK_VECTOR);
  }

  @Override public void readMtu() {
    readCharacteristic(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_READ_MTU);
  }

  /**
   * Removing the bond is an ordinary queued write of the FORGET_BOND command bytes to the
   * connection-control characteristic.
   */
  @Override public void forgetBond() {
    writeData(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL,
        R12Gatt.ConnectionControlCommands.FORGET_BOND.value());
  }

  /**
   * Example: while one action is in flight, two writes are queued. Each later onActionCompleted
   * call polls and starts one of them, in FIFO order.
   */
  private synchronized void queueAction(GattAction gattAction) {
    if (queue.isEmpty() && !actionPending) {
      performAction(gattAction);
    } else {
      queue.add(gattAction);
    }
  }

  /**
   * Called only with this object's lock held, from queueAction or onActionCompleted. perform runs
   * later through handlers.execute, so actionPending is set here, before the lock is released,
   * rather than when perform starts.
   */
  private void performAction(GattAction action) {
    actionPending = true;
    Timber.d("perform action %s", action.getClass());
    handlers.execute(action::perform);
  }

  /**
   * Returns null after logging which lookup failed when the service or the characteristic is
   * absent, and callers turn that null into a reconnect request. An empty service list throws
   * instead, with the message that discovery must be done first.
   */
  private BluetoothGattCharacteristic getCharacteristic(
      final UUID serviceUuid,
      final UUID characteristicUuid) {
    if (gatt.getServices().isEmpty()) {
      throw new IllegalStateException("Services haven't been discovered yet, must do that first!");
    }

    BluetoothGattService service = gatt.getService(serviceUuid);
    if (service == null) {
      cardReaderListener.getReaderEventLogger()
          .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
              GattConnectionEventName.SERVICE_NOT_SUPPORTED, serviceUuid, characteristicUuid));
      return null;
    } else {
      BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
      if (characteristic == null) {
        cardReaderListener.getReaderEventLogger()
            .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                GattConnectionEventName.CHARACTERISTIC_GET_FAILED, serviceUuid, characteristicUuid));
        return null;
      }
      return characteristic;
    }
  }

  /**
   * Reads the field once into a local so the null check and the call see the same object. The
   * reschedule happens even when gatt is null, so polling continues until cancelled.
   */
  private void readRemoteRssi() {
    BluetoothGatt gatt = this.gatt;
    if (gatt != null) {
      gatt.readRemoteRssi();
    }
    handlers.executeDelayed(readRemoteRssiRunnable, RSSI_POLL_INTERVAL);
  }

  private void setInitializeHelper(InitializeHelper initializeHelper) {
    this.initializeHelper = initializeHelper;
  }

  /**
   * Shared by the three characteristic actions when a lookup returns null; it logs the failure and
   * asks the helper to reconnect, naming both UUIDs in the message.
   */
  private void reconnectDueToGetCharacteristicFailure(UUID serviceUuid, UUID characteristicUuid) {
    cardReaderListener.getReaderEventLogger()
        .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
            GattConnectionEventName.CHARACTERISTIC_GET_FAILED, serviceUuid, characteristicUuid));
    initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
        String.format("Failed to get service %s or characteristic %s",
            serviceUuid, characteristicUuid)));
  }

  /**
   * Unit of work for the queue. perform only starts an operation, and completion is signalled
   * separately through onActionCompleted.
   */
  private interface GattAction {
    void perform();
  }

  /**
   * Captures the helper passed to initialize instead of reading the field when it runs.
   */
  private class CreateConnection implements GattAction {

    final InitializeHelper initializeHelper;

    private CreateConnection(final InitializeHelper initializeHelper) {
      this.initializeHelper = initializeHelper;
    }

    @Override public void perform() {
      Timber.d("Starting to initialize connection");
      // Whatever initialize returns becomes the gatt used by all later actions and by RSSI
      // polling.
      gatt = initializeHelper.initialize();
    }
  }

  private class Disconnect implements GattAction {

    @Override public void perform() {
      Timber.d("Starting to close connection");
      if (gatt != null) {
        gatt.disconnect();
        gatt.close();
      }
    }
  }

  private class DiscoverServices implements GattAction {
    DiscoverServices() {
    }

    @Override public void perform() {
      Timber.d("Starting to discover services");
      // A false return is only logged as SERVICE_DISCOVERY_FAILED_UNKNOWN; unlike the
      // characteristic actions, no reconnect request is sent.
      if (!gatt.discoverServices()) {
        cardReaderListener.getReaderEventLogger()
            .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                GattConnectionEventName.SERVICE_DISCOVERY_FAILED_UNKNOWN));
      }
    }
  }

  private class ReadCharacteristic implements GattAction {

    final UUID serviceUuid;
    final UUID characteristicUuid;

    private ReadCharacteristic(final UUID serviceUuid, final UUID characteristicUuid) {
      this.serviceUuid = serviceUuid;
      this.characteristicUuid = characteristicUuid;
    }

    @Override public void perform() {
      Timber.d("Starting characteristic read on %s", characteristicUuid.toString());
      BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid,
          characteristicUuid);
      if (characteristic == null) {
        reconnectDueToGetCharacteristicFailure(serviceUuid, characteristicUuid);
      } else {
        // A false return means the read was not started; that is logged as
        // CHARACTERISTIC_READ_INIT_FAILED and turned into a reconnect request.
        if (!gatt.readCharacteristic(characteristic)) {
          cardReaderListener.getReaderEventLogger()
              .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                  GattConnectionEventName.CHARACTERISTIC_READ_INIT_FAILED, characteristic));
          initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
              String.format("Failed to initiate read on characteristic %s",
                  characteristic.getUuid())));
        } else {
          Timber.d("reading characteristic: %s", characteristic.getUuid());
        }
      }
    }
  }

  private class WriteCharacteristic implements GattAction {

    final UUID serviceUuid;
    final UUID characteristicUuid;
    final byte[] data;

    private WriteCharacteristic(
        final UUID serviceUuid,
        final UUID characteristicUuid,
        byte[] data) {
      this.serviceUuid = serviceUuid;
      this.characteristicUuid = characteristicUuid;
      this.data = data;
    }

    @Override public void perform() {
      Timber.d("Starting characteristic write on %s", characteristicUuid.toString());
      BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid,
          characteristicUuid);
      if (characteristic == null) {
        reconnectDueToGetCharacteristicFailure(serviceUuid, characteristicUuid);
      } else {
        // Two stages can fail, first setting the value locally and then starting the write over
        // the gatt. Each has its own event name and reconnect message.
        if (!characteristic.setValue(data)) {
          cardReaderListener.getReaderEventLogger()
              .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                  GattConnectionEventName.CHARACTERISTIC_SET_VALUE_FAILED, characteristic));
          initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
              String.format("Failed to initiate local write on characteristic %s",
                  characteristic.getUuid())));
        } else {
          if (!gatt.writeCharacteristic(characteristic)) {
            cardReaderListener.getReaderEventLogger()
                .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                    GattConnectionEventName.CHARACTERISTIC_WRITE_INIT_FAILED, characteristic));
            initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
                String.format("Failed to initiate write on characteristic %s",
                    characteristic.getUuid())));
          } else {
            Timber.d("sending characteristic: %s", characteristic.getUuid());
          }
        }
      }
    }
  }

  private class EnableNotifications implements GattAction {

    final UUID serviceUuid;
    final UUID characteristicUuid;

    private EnableNotifications(
        final UUID serviceUuid,
        final UUID characteristicUuid) {
      this.serviceUuid = serviceUuid;
      this.characteristicUuid = characteristicUuid;
    }

    @Override public void perform() {
      Timber.d("Starting enable notifications on %s", characteristicUuid.toString());
      BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid,
          characteristicUuid);
      if (characteristic == null) {
        reconnectDueToGetCharacteristicFailure(serviceUuid, characteristicUuid);
      } else {
        // After notifications are enabled locally, the client characteristic configuration
        // descriptor is written as well. Each step that returns false is logged and, apart from a
        // missing descriptor, triggers a reconnect.
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
          cardReaderListener.getReaderEventLogger()
              .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                  GattConnectionEventName.CHARACTERISTIC_SET_NOTIFICATION_FAILED, characteristic));
          initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
              String.format("Failed initiating notifications on characteristic %s",
                  characteristic.getUuid())));
        } else {
          BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
              R12Gatt.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR);
          // A missing descriptor is only logged; no reconnect request is sent and the action ends
          // here.
          if (descriptor == null) {
            cardReaderListener.getReaderEventLogger()
                .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                    GattConnectionEventName.DESCRIPTOR_GET_FAILED, characteristic));
          } else {
            // ENABLE_INDICATION_VALUE is written, so the characteristic is set up for indications.
            if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
              cardReaderListener.getReaderEventLogger()
                  .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                      GattConnectionEventName.DESCRIPTOR_SET_VALUE_FAILED,
                      characteristic, descriptor));
              initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
                  String.format("Failed setting value on descriptor for characteristic %s",
                      descriptor.getCharacteristic().getUuid())));
            } else {
              if (!gatt.writeDescriptor(descriptor)) {
                cardReaderListener.getReaderEventLogger()
                    .logGattConnectionEvent(ReaderEventLogger.GattConnectionEvent.of(
                        GattConnectionEventName.DESCRIPTOR_WRITE_INIT_FAILED,
                        characteristic, descriptor));
                initializeHelper.onBleAction(new BleAction.ReconnectDueToGattError(
                    String.format("Failed initiating write of descriptor on characteristic %s",
                        characteristic.getUuid())));
              } else {
                Timber.d("Did set indications on characteristic: %s", characteristic.getUuid());
              }
            }
          }
        }
      }
    }
  }
}
