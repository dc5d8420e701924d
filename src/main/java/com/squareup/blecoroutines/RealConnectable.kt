package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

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
    this@RealConnectable.gatt = gatt
    this@RealConnectable.broker = broker
    broker.onConnection.await()
    RealConnection(gatt, broker, mainDispatcher)
  }

  override suspend fun disconnectWithTimeout(timeoutMs: Long) {
    withContext(mainDispatcher) {
      val gatt = gatt ?: return@withContext
      val broker = broker
      gatt.disconnect()
      if (broker != null) {
        withTimeoutOrNull(timeoutMs) { broker.onDisconnection.await() }
      }
      gatt.close()
      this@RealConnectable.gatt = null
      this@RealConnectable.broker = null
    }
  }
}
