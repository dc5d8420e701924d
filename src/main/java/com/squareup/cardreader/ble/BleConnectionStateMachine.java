package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.ThreadEnforcer;

import java.util.UUID;

import shadow.timber.log.Timber;

/**
 * The first Bluetooth connection state machine (the V2 one is {@link StateMachineV2}). It runs on
 * the main thread and walks one reader through:
 * CONNECTING (GATT connect) -> DISCOVERING_SERVICES -> ENABLING_NOTIFICATIONS (reader data) ->
 * READING_COMMS_VERSION -> READING_CONNECTION_INTERVAL -> BONDING (only if not bonded yet) ->
 * CONNECTED, where the LCR backend gets the link's parameters and the card reader is initialized.
 * A GATT error, a failed step, a failed bonding or the timeout end the connection and tear the
 * reader's graph down; so does a disconnect while connected. {@link #disconnect()} (the graph
 * being torn down) closes the link without tearing the graph down again.
 */
public class BleConnectionStateMachine
    implements BleSender.InitializeHelper, BleReceiverFactory.GattEvents,
    BleBondingBroadcastReceiver.Listener {

  enum State {
    DISCONNECTED,
    CONNECTING,
    DISCOVERING_SERVICES,
    ENABLING_NOTIFICATIONS,
    READING_COMMS_VERSION,
    READING_CONNECTION_INTERVAL,
    BONDING,
    CONNECTED
  }

  /** From connect() until CONNECTED; a reader that takes longer is given up on. */
  static final long CONNECTION_TIMEOUT_MS = 30_000;

  private final Application application;
  private final BleBackend bleBackend;
  private final BleBondingBroadcastReceiver bleBondingBroadcastReceiver;
  private final BluetoothUtils bluetoothUtils;
  private final Handler handler;
  private final BleReceiverFactory bleReceiverFactory;
  private final BleSender bleSender;
  private final BluetoothDevice bluetoothDevice;
  private final CardReaderFactory cardReaderFactory;
  private final CardReader.Id cardReaderId;
  private final RealCardReaderListeners cardReaderListeners;
  private final Handlers handlers;
  private final ThreadEnforcer threadEnforcer;
  private final Runnable timeout = () -> fail(BleErrorType.TIMEOUT, "timed out");

  private State state = State.DISCONNECTED;
  private boolean autoConnect;
  private byte[] commsVersion;
  private int connectionInterval;

  public BleConnectionStateMachine(Application application, BleBackend bleBackend,
      BleBondingBroadcastReceiver bleBondingBroadcastReceiver, BluetoothUtils bluetoothUtils,
      Handler handler, BleReceiverFactory bleReceiverFactory, BleSender bleSender,
      BluetoothDevice bluetoothDevice, CardReaderFactory cardReaderFactory,
      CardReader.Id cardReaderId, RealCardReaderListeners cardReaderListeners, Handlers handlers,
      ThreadEnforcer threadEnforcer) {
    this.application = application;
    this.bleBackend = bleBackend;
    this.bleBondingBroadcastReceiver = bleBondingBroadcastReceiver;
    this.bluetoothUtils = bluetoothUtils;
    this.handler = handler;
    this.bleReceiverFactory = bleReceiverFactory;
    this.bleSender = bleSender;
    this.bluetoothDevice = bluetoothDevice;
    this.cardReaderFactory = cardReaderFactory;
    this.cardReaderId = cardReaderId;
    this.cardReaderListeners = cardReaderListeners;
    this.handlers = handlers;
    this.threadEnforcer = threadEnforcer;
  }

  State getState() {
    return state;
  }

  /** Starts connecting; ignored unless disconnected. */
  public void connect(boolean autoConnect) {
    threadEnforcer.confine();
    if (state != State.DISCONNECTED) {
      Timber.d("Reader %s: connect ignored in %s", cardReaderId, state);
      return;
    }
    if (!bluetoothUtils.isEnabled()) {
      Timber.d("Reader %s: Bluetooth is off", cardReaderId);
      cardReaderFactory.destroy(cardReaderId);
      return;
    }
    this.autoConnect = autoConnect;
    moveTo(State.CONNECTING);
    handler.postDelayed(timeout, CONNECTION_TIMEOUT_MS);
    // The sender runs initialize() below as its first action.
    bleSender.initialize(this);
  }

  /** Closes the link because the reader's graph is going away. */
  public void disconnect() {
    threadEnforcer.confine();
    if (state == State.DISCONNECTED) {
      return;
    }
    close();
  }

  // BleSender.InitializeHelper: runs as the sender's CreateConnection action.
  @Override public BluetoothGatt initialize() {
    return bluetoothDevice.connectGatt(application, autoConnect,
        bleReceiverFactory.create(this));
  }

  @Override public void onBleAction(BleAction bleAction) {
    if (bleAction instanceof BleAction.ReconnectDueToGattError) {
      String message = ((BleAction.ReconnectDueToGattError) bleAction).getMessage();
      handlers.executeOnMain(() -> fail(BleErrorType.GATT_ERROR, message));
    }
  }

  // BleReceiverFactory.GattEvents
  @Override public void onGattConnected() {
    if (expect(State.CONNECTING)) {
      moveTo(State.DISCOVERING_SERVICES);
      bleSender.discoverServices();
    }
  }

  @Override public void onServicesDiscovered(boolean success) {
    if (!expect(State.DISCOVERING_SERVICES)) return;
    if (!success) {
      fail(BleErrorType.GATT_ERROR, "service discovery failed");
      return;
    }
    moveTo(State.ENABLING_NOTIFICATIONS);
    bleSender.enableNotifications(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_READ_DATA);
  }

  @Override public void onNotificationsEnabled(boolean success) {
    if (!expect(State.ENABLING_NOTIFICATIONS)) return;
    if (!success) {
      fail(BleErrorType.GATT_ERROR, "enabling notifications failed");
      return;
    }
    moveTo(State.READING_COMMS_VERSION);
    bleSender.readCharacteristic(R12Gatt.UUID_LCR_SERVICE,
        R12Gatt.UUID_CHARACTERISTIC_COMMS_VERSION);
  }

  @Override public void onCommsVersionRead(byte[] commsVersion) {
    if (!expect(State.READING_COMMS_VERSION)) return;
    this.commsVersion = commsVersion;
    moveTo(State.READING_CONNECTION_INTERVAL);
    bleSender.readCharacteristic(R12Gatt.UUID_LCR_SERVICE,
        R12Gatt.UUID_CHARACTERISTIC_READ_CONN_INTERVAL);
  }

  @Override public void onConnectionIntervalRead(int connectionInterval) {
    if (!expect(State.READING_CONNECTION_INTERVAL)) return;
    this.connectionInterval = connectionInterval;
    if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
      onConnected();
      return;
    }
    moveTo(State.BONDING);
    bleBondingBroadcastReceiver.register(application, bluetoothDevice, this);
    if (!bluetoothDevice.createBond()) {
      fail(BleErrorType.BONDING_FAILED, "bonding could not start");
    }
  }

  @Override public void onReadFailed(UUID characteristicUuid) {
    if (state == State.READING_COMMS_VERSION || state == State.READING_CONNECTION_INTERVAL) {
      fail(BleErrorType.GATT_ERROR, "read of " + characteristicUuid + " failed");
    }
  }

  @Override public void onGattDisconnected(int status) {
    if (state == State.DISCONNECTED) {
      return;
    }
    Timber.d("Reader %s disconnected in %s (status %d)", cardReaderId, state, status);
    close();
    cardReaderFactory.destroy(cardReaderId);
  }

  // BleBondingBroadcastReceiver.Listener
  @Override public void onBonded() {
    if (expect(State.BONDING)) {
      bleBondingBroadcastReceiver.unregister(application);
      onConnected();
    }
  }

  @Override public void onBondingFailed() {
    if (expect(State.BONDING)) {
      fail(BleErrorType.BONDING_FAILED, "bonding failed");
    }
  }

  private void onConnected() {
    handler.removeCallbacks(timeout);
    moveTo(State.CONNECTED);
    bleBackend.onConnectionIntervalReceived(connectionInterval);
    bleBackend.setCommsVersion(commsVersion);
    bleBackend.initializeCardReader();
  }

  /** Ends a connection attempt or a connection on an error and tears the reader's graph down. */
  private void fail(BleErrorType errorType, String detail) {
    if (state == State.DISCONNECTED) {
      return;
    }
    Timber.d("Reader %s: %s in %s (%s)", cardReaderId, errorType, state, detail);
    close();
    cardReaderFactory.destroy(cardReaderId);
  }

  private void close() {
    handler.removeCallbacks(timeout);
    bleBondingBroadcastReceiver.unregister(application);
    bleSender.closeConnection();
    moveTo(State.DISCONNECTED);
  }

  /** True when in {@code expected}; a late event of an earlier step is dropped. */
  private boolean expect(State expected) {
    threadEnforcer.confine();
    if (state != expected) {
      Timber.d("Reader %s: event for %s ignored in %s", cardReaderId, expected, state);
      return false;
    }
    return true;
  }

  private void moveTo(State next) {
    Timber.d("Reader %s: %s -> %s", cardReaderId, state, next);
    state = next;
  }
}
