/*
 * Bridges a BLE connection state machine to the card reader backend and its listeners. connect()
 * subscribes to each of the machine's event streams, which feed data, MTU and connection states
 * into BleBackend and publish Dipper events and logs, and then calls the machine's connect(). On
 * Connected it sets up the backend and reports pairing success. On Disconnected it drops every
 * subscription, reports pre-connection failures, destroys the reader and may ask the factory for a
 * fresh auto-connect reader. disconnect() sets a flag that the Disconnected handler reads to rule
 * out reconnecting.
 */
package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Event
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.BleDevice
import com.squareup.dipper.events.DipperEvent
import io.reactivex.disposables.CompositeDisposable
import shadow.timber.log.Timber

internal class BleBackendListenerV2(
  private val bleConnectionStateMachineV2: StateMachineV2,
  private val bleBackend: BleBackend,
  private val cardReaderListeners: RealCardReaderListeners,
  private val wirelessConnection: WirelessConnection,
  private val cardReaderFactory: CardReaderFactory,
  private val cardReaderId: CardReader.Id,
  private val bluetoothUtils: BluetoothUtils,
  private val autoConnect: Boolean
) : BleBackend.Listener {
  /** Collections of subscriptions while connected. */
  val disposable = CompositeDisposable()
  /**
   * Set only by disconnect() and never cleared here; the Disconnected handler reads it to pick
   * REQUESTED_DISCONNECTION.
   */
  var disconnectRequested = false

  fun connect() {
    if (bluetoothUtils.isConnectedBle(wirelessConnection.bluetoothDevice)) {
      // This only publishes an event; the subscriptions and the connect attempt below still go
      // ahead.
      cardReaderListeners.publishDipperEvent(DipperEvent.BleAlreadyConnected(bleDevice))
    }

    disposable.add(bleConnectionStateMachineV2.events.connectionState.subscribe({ state ->
      Timber.d("state: $state")
      if (state is ConnectionState.Connecting) {
        cardReaderListeners.readerEventLogger
            .logBleConnectionEnqueued(wirelessConnection, BleConnectType.fromAutoConnect(state.autoconnect))
      } else if (state is ConnectionState.Connected) {
        // The connection interval and comms version reach the backend before
        // initializeCardReader() runs.
        bleBackend.onConnectionIntervalReceived(state.connInterval)
        bleBackend.setCommsVersion(state.commsVersion)
        bleBackend.initializeCardReader()
        for (listener in cardReaderListeners.blePairingListeners) listener.onPairingSuccess(wirelessConnection)
        cardReaderListeners.publishDipperEvent(DipperEvent.BleConnectionSuccess(bleDevice))
      } else if (state is ConnectionState.Disconnected) {
        // Disconnected could be from not having paired before.
        val connectionRequested = disconnectRequested
        // The flag is copied first, then every subscription added in connect() is disposed, this
        // one included; the rest of this block still runs for the current state.
        disposable.dispose()
        val connectionError = state.connectionError
        val ignorePreConnectionError = connectionError?.getConnectionEvent() == Error.REMOVED_BOND
        // With autoConnect true every pre-connection error is reported; with it false a
        // REMOVED_BOND error is passed over, so a user pairing that ends in REMOVED_BOND publishes
        // no failure.
        if (state.errorBeforeConnection && (autoConnect || !ignorePreConnectionError)) {
          val errorType = decodeErrorType(state)
          val event = DipperEvent.BleConnectionFailure(bleDevice, errorType, 1, true, state)
          cardReaderListeners.publishDipperEvent(event)

          for (listener in cardReaderListeners.blePairingListeners)
            listener.onPairingFailed(wirelessConnection, errorType)
        }

        // A disconnect status of 19 makes the pairing listeners treat the reader as force-unpaired
        // and logs it.
        if (state.disconnectStatus == 19) {
          for (listener in cardReaderListeners.blePairingListeners) listener.onReaderForceUnPair(wirelessConnection)
          cardReaderListeners.readerEventLogger.logBleReaderForceUnpaired(wirelessConnection)
        }
        // The reader is destroyed before forBleAutoConnect below may create its replacement.
        cardReaderFactory.destroy(cardReaderId)
        val reconnectMode = reconnectMode(connectionRequested, state)
        cardReaderListeners.readerEventLogger
            .logBleDisconnectedEvent(cardReaderId, wirelessConnection, state, connectionRequested, reconnectMode)
        if (reconnectMode.shouldReconnect) {
          cardReaderFactory.forBleAutoConnect(wirelessConnection)
        }
      }
    }))

    disposable.add(bleConnectionStateMachineV2.events.data.subscribe(bleBackend::onDataReceived))
    disposable.add(bleConnectionStateMachineV2.events.mtu.subscribe(bleBackend::onMtuReceived))
    // Logs every transition between consecutive connection states.
    disposable.add(bleConnectionStateMachineV2.events.loggingState
        .map(::toBleConnectionState)
        .scan { prevState, currentState ->
          cardReaderListeners.readerEventLogger
              .logBleConnectionStateChange(cardReaderId, wirelessConnection, prevState, currentState, null)
          currentState
        }
        .subscribe())
    disposable.add(
        bleConnectionStateMachineV2.events.deviceInfo.ofType(DeviceInfo.Serial::class.java).subscribe {
          cardReaderListeners.readerEventLogger.logSerialNumberReceived(wirelessConnection, it.serial)
        })

    disposable.add(bleConnectionStateMachineV2.events.rssi.subscribe {
      cardReaderListeners.publishDipperEvent(DipperEvent.RssiReceived(bleDevice, it))
    })

    bleConnectionStateMachineV2.connect()
  }

  fun disconnect() {
    disconnectRequested = true
    bleConnectionStateMachineV2.disconnect()
  }

  override fun writeData(data: ByteArray) {
    bleConnectionStateMachineV2.writeData(data)
  }

  override fun forgetBond() {
    bleConnectionStateMachineV2.forgetBond()
  }

  override fun readAckVector() {
    // Ack vector and MTU reads finish asynchronously and hand their results to bleBackend.
    bleConnectionStateMachineV2.readAckVector()
        .subscribe(bleBackend::onAckVectorReceived)
  }

  override fun readMtu() {
    bleConnectionStateMachineV2.readMtu()
        .subscribe(bleBackend::onMtuReceived)
  }

  /**
   * Checks run in a fixed order and the first match wins: with Bluetooth off and a requested
   * disconnect, the result is BLUETOOTH_DISABLED. Reconnecting is allowed only when no check
   * matches.
   */
  private fun reconnectMode(
    disconnectRequested: Boolean,
    disconnected: ConnectionState.Disconnected
  ): ReconnectMode {
    if (!bluetoothUtils.isEnabled) {
      return ReconnectMode(NoReconnectReason.BLUETOOTH_DISABLED)
    }

    if (disconnectRequested) {
      return ReconnectMode(NoReconnectReason.REQUESTED_DISCONNECTION)
    }

    if (!autoConnect) {
      val connectionError = disconnected.connectionError
      val ignorePreConnectionError = connectionError?.getConnectionEvent() == Error.REMOVED_BOND
      // This is the same REMOVED_BOND exception used when publishing failures, so a failure
      // reported in pairing mode never reconnects.
      if (!ignorePreConnectionError && disconnected.errorBeforeConnection) {
        // A failed user-initiated pairing doesn't reconnect.
        return ReconnectMode(NoReconnectReason.PAIRING_MODE)
      }
    }

    // Don't reconnect after a bonding failure.
    val bleError = disconnected.bleError
    if (bleError?.event == Event.CREATE_BOND_FAILED) {
      return ReconnectMode(NoReconnectReason.ERROR_BONDING)
    }

    // Regardless of autoconnect, don't attempt to auto-reconnect if the service version is wrong.
    val connectionError = disconnected.connectionError
    if (connectionError?.getConnectionEvent() == Error.SERVICE_CHARACTERISTIC_VERSION) {
      return ReconnectMode(NoReconnectReason.SERVICE_VERSION)
    }

    return ReconnectMode(null, true)
  }

  /**
   * A new BleDevice is built from the connection's name and address on each access.
   */
  private val bleDevice: BleDevice
    get() = BleDevice(
        deviceName = wirelessConnection.name, deviceAddress = wirelessConnection.address
    )

  /**
   * reconnectMode() leaves reason null only in its final case, where shouldReconnect is true.
   */
  internal data class ReconnectMode(
    val reason: NoReconnectReason?,
    val shouldReconnect: Boolean = false
  )

  internal enum class NoReconnectReason {
    REQUESTED_DISCONNECTION,
    PAIRING_MODE,
    ERROR_BONDING,
    SERVICE_VERSION,
    BLUETOOTH_DISABLED
  }
}
