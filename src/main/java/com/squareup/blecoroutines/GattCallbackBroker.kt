package com.squareup.blecoroutines

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicChanged
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicRead
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnConnectionStateChange
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnDescriptorWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnServicesDiscovered
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.SendChannel

/**
 * Turns the callbacks of one GATT connection into suspending results. GATT runs one operation at a
 * time, so one operation waits for its callback at a time; connection changes and characteristic
 * changes are handled apart from it.
 */
class GattCallbackBroker {
  private val connected = CompletableDeferred<BluetoothGatt>()
  private val disconnected = CompletableDeferred<Int>()
  private val subscriptions = ConcurrentHashMap<UUID, SendChannel<BluetoothGattCharacteristic>>()

  @Volatile private var pendingOperation: CompletableDeferred<CallbackData>? = null

  /** Completes with the GATT once it is connected. Fails with the status if it disconnects first. */
  val onConnection: Deferred<BluetoothGatt>
    get() = connected

  /** Completes with the GATT status when the device disconnects. */
  val onDisconnection: Deferred<Int>
    get() = disconnected

  /** Sends every later change of the characteristic [uuid] to [channel]. */
  fun addSubscription(
    uuid: UUID,
    channel: SendChannel<BluetoothGattCharacteristic>
  ) {
    subscriptions[uuid] = channel
  }

  /**
   * Starts a GATT operation with [start] and suspends until its callback arrives, which must be a
   * [T]. Throws [BleError] when the platform refuses to start the operation.
   */
  suspend inline fun <reified T : CallbackData> runAndWaitForCallback(
    noinline start: () -> Boolean
  ): T {
    val data = runAndWait(T::class.java, start)
    return data as? T
        ?: throw IllegalStateException("Expected ${T::class.java.simpleName} but got $data")
  }

  /** The non-inline part of [runAndWaitForCallback]. */
  suspend fun runAndWait(
    expected: Class<out CallbackData>,
    start: () -> Boolean
  ): CallbackData = runAndWaitOrNull(start) ?: throw BleError(failureEventFor(expected))

  /**
   * Like [runAndWait], for an operation whose refusal is no error: returns null when the platform
   * refuses to start it.
   */
  suspend fun runAndWaitOrNull(start: () -> Boolean): CallbackData? {
    val result = CompletableDeferred<CallbackData>()
    pendingOperation = result
    if (!start()) {
      pendingOperation = null
      return null
    }
    return result.await()
  }

  /** Takes every callback of the connection; [DelegatingGattCallback] calls it. */
  fun onCallback(data: CallbackData) {
    when (data) {
      is OnConnectionStateChange -> onConnectionStateChange(data)
      is OnCharacteristicChanged -> {
        subscriptions[data.characteristic.uuid]?.offer(data.characteristic)
      }
      else -> {
        val pending = pendingOperation
        pendingOperation = null
        pending?.complete(data)
      }
    }
  }

  private fun onConnectionStateChange(data: OnConnectionStateChange) {
    if (data.newState == BluetoothProfile.STATE_CONNECTED &&
        data.status == BluetoothGatt.GATT_SUCCESS
    ) {
      connected.complete(data.gatt)
    } else if (data.newState == BluetoothProfile.STATE_DISCONNECTED) {
      if (!connected.isCompleted) {
        connected.completeExceptionally(IllegalStateException("Disconnected, status ${data.status}"))
      }
      disconnected.complete(data.status)
      // The waiting operation gets no callback after a disconnect. Cancelling it ends the wait the
      // way callers already handle (a timeout, or the cancel on disconnection).
      val pending = pendingOperation
      pendingOperation = null
      pending?.cancel()
      for (channel in subscriptions.values) channel.close()
      subscriptions.clear()
    }
  }

  private fun failureEventFor(expected: Class<out CallbackData>): Event = when (expected) {
    OnServicesDiscovered::class.java -> Event.SERVICE_DISCOVERY_FAILED
    OnCharacteristicRead::class.java -> Event.CHARACTERISTIC_READ_FAILED
    OnCharacteristicWrite::class.java -> Event.CHARACTERISTIC_WRITE_FAILED
    OnDescriptorWrite::class.java -> Event.DESCRIPTOR_WRITE_FAILED
    else -> throw IllegalArgumentException("Not an operation callback: $expected")
  }
}
