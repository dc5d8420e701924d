/*
 * Drives one BLE connection to a reader as a coroutine sequence. connect() launches
 * connectBlocking on the background scope. That opens GATT, lets the negotiator set up the link,
 * publishes Connected, then hands the connection to the connection manager until it ends. Callers'
 * writes and reads never touch the connection directly; they are queued as SendMessage values on a
 * shared channel that the manager receives. However the attempt ends, the code disconnects, stops
 * the RSSI loop and publishes one Disconnected state carrying the recorded error.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.squareup.blecoroutines.BleError
import com.squareup.blecoroutines.Connectable
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.Event
import io.reactivex.Single
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withTimeout
import shadow.timber.log.Timber

class BleConnectionStateMachineV2(
  private val context: Context,
  private val device: BluetoothDevice,
  override val events: RealConnectionEvents,
  private val autoConnect: Boolean,
  backgroundDispatcher: CoroutineDispatcher,
  internal val connectable: Connectable,
  internal val executionEnv: Timeouts = Timeouts(),
  private val negotiator: ConnectionNegotiator = RealConnectionNegotiator(),
  private val connectionManager: ConnectionManager = RealConnectionManager()
) : StateMachineV2 {
  /**
   * Unlimited capacity means offer never drops a message for lack of space, so requests queued
   * before the manager runs wait for it.
   */
  private val sendChannel = Channel<SendMessage>(Channel.UNLIMITED)
  private val scope = CoroutineScope(backgroundDispatcher)

  override fun writeData(data: ByteArray) {
    sendChannel.offer(SendMessage.WriteData(data))
  }

  override fun readAckVector(): Single<Int> {
    // The deferred travels inside the message, and the returned Single completes only when whoever
    // handles ReadAckVector completes it.
    val responseChannel = CompletableDeferred<Int>()
    sendChannel.offer(
        SendMessage.ReadAckVector(responseChannel)
    )
    return scope.rxSingle { responseChannel.await() }
  }

  override fun readMtu(): Single<Int> {
    val responseChannel = CompletableDeferred<Int>()
    sendChannel.offer(
        SendMessage.ReadMtu(responseChannel)
    )
    return scope.rxSingle { responseChannel.await() }
  }

  override fun forgetBond() {
    sendChannel.offer(
        SendMessage.ForgetBond()
    )
  }

  init {
    events.publishLoggingState(R12State.CREATED)
  }

  override fun connect() {
    scope.launch {
      connectBlocking()
    }
  }

  override fun disconnect() {
    scope.launch {
      connectable.disconnectWithTimeout(executionEnv.disconnectionTimeoutMs)
    }
  }

  /**
   * Returns the Deferred instead of awaiting it, so the caller can run the connection alongside
   * the loop and cancel it later.
   */
  internal suspend fun readRssiUntilCancelled(): Deferred<Unit> {
    return scope.async {
      this@BleConnectionStateMachineV2.readRssiLoop()
    }
  }

  /**
   * Kicks off the sequence of events on the state machine.
   */
  internal suspend fun connectBlocking() {
    // Set only after Connected is published, so Disconnected's first flag is true exactly when the
    // attempt failed before reaching READY.
    var connectionAttemptSuccess = false
    var bleError: BleError? = null
    var connectionError: ConnectionError? = null
    // RSSI polling starts before connecting and is cancelled only after the disconnect step, so it
    // spans the whole attempt.
    val rssiDeferred = readRssiUntilCancelled()
    try {
      events.publishState(ConnectionState.Connecting(autoConnect))
      val connection = establishConnection()
      val negotiatedConnection = negotiator.negotiateConnection(
        device,
        events,
        connection,
        context,
        executionEnv
      )
      events.publishState(
        ConnectionState.Connected(
          negotiatedConnection.connInterval,
          negotiatedConnection.commsVersion
        )
      )
      events.publishLoggingState(R12State.READY)
      connectionAttemptSuccess = true
      // Suspends for the life of the connection; anything it throws lands in the same catches as
      // setup failures.
      connectionManager.manageConnection(
        connection,
        negotiatedConnection,
        events,
        sendChannel,
        executionEnv
      )
    } catch (e: BleError) {
      Timber.i(e)
      bleError = e
    } catch (e: ConnectionError) {
      Timber.i(e)
      connectionError = e
    } catch (e: CancellationException) {
      Timber.i(e)
      // This is probably a timeout.
      bleError = BleError(Event.TIMEOUT)
    }
    // Read before WAITING_FOR_DISCONNECTION is published, so Disconnected reports the last stage
    // reached, e.g. READY after a dropped link.
    val lastConnectedState = events.lastLoggingState
    // Null if the disconnect itself times out; otherwise whatever status disconnectWithTimeout
    // returns.
    val gattStatus = try {
      events.publishLoggingState(R12State.WAITING_FOR_DISCONNECTION)
      connectable.disconnectWithTimeout(executionEnv.disconnectionTimeoutMs)
    } catch (e: CancellationException) {
      Timber.i("Timed out waiting for disconnection")
      null
    }
    rssiDeferred.cancel()
    events.publishLoggingState(R12State.DISCONNECTED)
    events.publishState(
        ConnectionState.Disconnected(
            !connectionAttemptSuccess,
            bleError,
            connectionError,
            gattStatus,
            lastConnectedState
        )
    )
  }

  /**
   * Establish BLE connection to the reader.
   */
  internal suspend fun establishConnection(): Connection {
    Timber.d("connectGatt autoConnect = $autoConnect")
    events.publishLoggingState(R12State.WAITING_FOR_CONNECTION_TO_READER)
    // Only direct connects are bounded by connectionTimeoutMs; expiry surfaces as a
    // CancellationException that connectBlocking maps to a TIMEOUT error. The autoConnect path
    // waits without a limit.
    return if (autoConnect) {
      connectable.connectGatt(context, autoConnect)
    } else {
      withTimeout(executionEnv.connectionTimeoutMs) { connectable.connectGatt(context, autoConnect) }
    }
  }
}
