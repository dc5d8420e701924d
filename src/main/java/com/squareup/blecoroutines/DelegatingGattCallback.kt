/*
 * Wraps each platform GATT callback and its arguments in a CallbackData value and passes it to the
 * one onCallback function, so a single receiver sees connection changes, operation results and
 * notifications in one stream. Only the seven callbacks overridden here reach onCallback; the rest
 * keep the base class's behavior. The platform calls these on its own thread, so onCallback runs
 * there and must not block.
 */
package com.squareup.blecoroutines

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * A [BluetoothGattCallback] that hands every callback the platform makes, as [CallbackData], to
 * [onCallback]. The platform calls it on a binder thread.
 */
class DelegatingGattCallback(
  private val onCallback: (CallbackData) -> Unit
) : BluetoothGattCallback() {

  /** One GATT callback and its arguments. */
  sealed class CallbackData {
    /**
     * The broker counts only STATE_CONNECTED with GATT_SUCCESS as a connection, and any
     * STATE_DISCONNECTED, whatever its status, as the end of the link.
     */
    data class OnConnectionStateChange(
      val gatt: BluetoothGatt,
      val status: Int,
      val newState: Int
    ) : CallbackData()

    data class OnServicesDiscovered(
      val gatt: BluetoothGatt,
      val status: Int
    ) : CallbackData()

    data class OnCharacteristicRead(
      val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic,
      val status: Int
    ) : CallbackData()

    data class OnCharacteristicWrite(
      val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic,
      val status: Int
    ) : CallbackData()

    /**
     * Has no status; the broker sends it by characteristic UUID to a subscription channel instead
     * of completing the pending operation.
     */
    data class OnCharacteristicChanged(
      val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic
    ) : CallbackData()

    data class OnDescriptorWrite(
      val gatt: BluetoothGatt,
      val descriptor: BluetoothGattDescriptor,
      val status: Int
    ) : CallbackData()

    /**
     * rssi is in dBm; RealConnectable.readRssi uses it only when status is GATT_SUCCESS.
     */
    data class OnReadRemoteRssi(
      val gatt: BluetoothGatt,
      val rssi: Int,
      val status: Int
    ) : CallbackData()
  }

  override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
    onCallback(CallbackData.OnConnectionStateChange(gatt, status, newState))
  }

  override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
    onCallback(CallbackData.OnServicesDiscovered(gatt, status))
  }

  override fun onCharacteristicRead(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    status: Int
  ) {
    onCallback(CallbackData.OnCharacteristicRead(gatt, characteristic, status))
  }

  override fun onCharacteristicWrite(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    status: Int
  ) {
    onCallback(CallbackData.OnCharacteristicWrite(gatt, characteristic, status))
  }

  override fun onCharacteristicChanged(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic
  ) {
    onCallback(CallbackData.OnCharacteristicChanged(gatt, characteristic))
  }

  override fun onDescriptorWrite(
    gatt: BluetoothGatt,
    descriptor: BluetoothGattDescriptor,
    status: Int
  ) {
    onCallback(CallbackData.OnDescriptorWrite(gatt, descriptor, status))
  }

  override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
    onCallback(CallbackData.OnReadRemoteRssi(gatt, rssi, status))
  }
}
