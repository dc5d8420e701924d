/*
 * Opens one GATT link to a device and keeps its GATT and broker as state, so disconnectWithTimeout
 * and readRssi act only after connectGatt; before that, or after a disconnect, they return
 * GATT_SUCCESS or null. Every call switches to mainDispatcher, so these fields are read and
 * written there.
 */
package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnReadRemoteRssi
import kotlinx.coroutines.withTimeout

/** Connects to [device] through the platform's GATT, running every GATT call on [mainDispatcher]. */
class RealConnectable(
  private val mainDispatcher: CoroutineDispatcher,
  private val device: BluetoothDevice
) : Connectable {
  private var gatt: BluetoothGatt? = null
  private var broker: GattCallbackBroker? = null

  override suspend fun connectGatt(
    context: Context,
    autoConnect: Boolean
  ): Connection = withContext(mainDispatcher) {
    val broker = GattCallbackBroker()
    val callback = DelegatingGattCallback { broker.onCallback(it) }
    val gatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      device.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE)
    } else {
      device.connectGatt(context, autoConnect, callback)
    }
    // Stored before waiting for the connection, so a disconnectWithTimeout that runs while this
    // call is suspended can still close the GATT.
    this@RealConnectable.gatt = gatt
    this@RealConnectable.broker = broker
    // If the device disconnects first, this throws and the fields stay set, so
    // disconnectWithTimeout still closes the GATT.
    broker.onConnection.await()
    RealConnection(gatt, broker, mainDispatcher)
  }

  override suspend fun disconnectWithTimeout(timeoutMs: Long): Int =
    withContext(mainDispatcher) {
      val gatt = gatt ?: return@withContext BluetoothGatt.GATT_SUCCESS
      val broker = broker!!
      try {
        gatt.disconnect()
        // Returns the disconnection's GATT status; on a timeout the exception leaves here, but the
        // finally block still closes the GATT and clears both fields.
        withTimeout(timeoutMs) { broker.onDisconnection.await() }
      } finally {
        gatt.close()
        this@RealConnectable.gatt = null
        this@RealConnectable.broker = null
      }
    }

  override suspend fun readRssi(): Int? = withContext(mainDispatcher) {
    val gatt = gatt ?: return@withContext null
    val broker = broker ?: return@withContext null
    // Null when readRemoteRssi refuses to start, and the safe cast also gives null if a different
    // callback ends the wait.
    val data = broker.runAndWaitOrNull { gatt.readRemoteRssi() } as? OnReadRemoteRssi
    if (data != null && data.status == BluetoothGatt.GATT_SUCCESS) data.rssi else null
  }
}
