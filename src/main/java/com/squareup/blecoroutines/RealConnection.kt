/*
 * Wraps a BluetoothGatt so each GATT request is a suspend call on the main dispatcher: the
 * platform call goes to the broker's runAndWaitForCallback, and the matching callback data it
 * returns is checked. A status other than GATT_SUCCESS becomes a BleError carrying the event and
 * whatever UUIDs are known. Service, characteristic and descriptor lookups throw instead of
 * returning null, so later steps never handle a missing object. A subscription enables local
 * notification, writes the indication descriptor, then registers a channel with the broker.
 */
package com.squareup.blecoroutines

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicRead
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnDescriptorWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnServicesDiscovered
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** Default implementation of [Connection]. */
internal class RealConnection(
  internal val bluetoothGatt: BluetoothGatt,
  internal val gattCallbackBroker: GattCallbackBroker,
  private val mainDispatcher: CoroutineDispatcher
) : Connection {

  /**
   * Read from the broker on every access rather than stored here.
   */
  override val onDisconnection: Deferred<Int>
    get() = gattCallbackBroker.onDisconnection

  /**
   * The characteristic is written as passed, so its value must already be set; the error takes its
   * service UUID from characteristic.service.
   */
  override suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic) {
    withContext(mainDispatcher) {
      gattCallbackBroker.runAndWaitForCallback<OnCharacteristicWrite> {
        bluetoothGatt.writeCharacteristic(characteristic)
      }.let {
        if (it.status != BluetoothGatt.GATT_SUCCESS) {
          throw BleError(
            event = Event.CHARACTERISTIC_WRITE_FAILED,
            serviceUuid = characteristic.service.uuid,
            characteristicUuid = characteristic.uuid,
            status = it.status
          )
        }
      }
    }
  }

  override suspend fun discoverServices() {
    withContext(mainDispatcher) {
      gattCallbackBroker.runAndWaitForCallback<OnServicesDiscovered> {
        bluetoothGatt.discoverServices()
      }.let {
        if (it.status != BluetoothGatt.GATT_SUCCESS) {
          // Discovery failure carries only the event, without the status or any UUID.
          throw BleError(Event.SERVICE_DISCOVERY_FAILED)
        }
      }
    }
  }

  override suspend fun readCharacteristic(
    serviceUuid: UUID,
    uuid: UUID
  ): BluetoothGattCharacteristic = withContext(mainDispatcher) {
    // The lookup comes before the request, so a missing service or characteristic throws without
    // any GATT call being made.
    val characteristic = findCharacteristic(serviceUuid, uuid)

    gattCallbackBroker.runAndWaitForCallback<OnCharacteristicRead> {
      bluetoothGatt.readCharacteristic(characteristic)
    }.let {
      if (it.status != BluetoothGatt.GATT_SUCCESS) {
        throw BleError(
          event = Event.CHARACTERISTIC_READ_FAILED,
          serviceUuid = serviceUuid,
          characteristicUuid = uuid,
          status = it.status
        )
      }

      // Returns the characteristic delivered with the callback data, not the one found by the
      // lookup.
      it.characteristic
    }
  }

  override suspend fun subscribeToCharacteristic(
    serviceUuid: UUID,
    uuid: UUID,
    descriptorUuid: UUID
  ): ReceiveChannel<BluetoothGattCharacteristic> = withContext(mainDispatcher) {
    val characteristic = findCharacteristic(serviceUuid, uuid)

    // Tell Android to deliver changes if successful.
    if (!bluetoothGatt.setCharacteristicNotification(characteristic, true)) {
      // A false return stops here, before any descriptor write reaches the remote device.
      throw BleError(Event.CHARACTERISTIC_SUBSCRIBE_FAILED)
    }

    // Write the descriptor to tell the remote to enable indications.
    writeDescriptor(serviceUuid, uuid, descriptorUuid, ENABLE_INDICATION_VALUE)

    // Registered only after the descriptor write succeeded, keyed by the characteristic UUID
    // alone; unlimited capacity means the channel never fills however slowly the caller receives.
    Channel<BluetoothGattCharacteristic>(Channel.UNLIMITED).also {
      gattCallbackBroker.addSubscription(uuid, it)
    }
  }

  internal suspend fun writeDescriptor(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    descriptorUuid: UUID,
    value: ByteArray
  ) = withContext(mainDispatcher) {
    val descriptor = findDescriptor(serviceUuid, characteristicUuid, descriptorUuid)
    // The value is stored on the descriptor object itself, which is where the following write
    // takes it from.
    descriptor.value = value

    gattCallbackBroker.runAndWaitForCallback<OnDescriptorWrite> {
      bluetoothGatt.writeDescriptor(descriptor)
    }.let {
      if (it.status != BluetoothGatt.GATT_SUCCESS) {
        throw BleError(
          event = Event.DESCRIPTOR_WRITE_FAILED,
          serviceUuid = serviceUuid,
          characteristicUuid = characteristicUuid,
          descriptorUuid = descriptorUuid,
          status = it.status
        )
      }
    }
  }

  /**
   * Builds on findCharacteristic, so a missing service or characteristic is reported before
   * DESCRIPTOR_MISSING.
   */
  internal fun findDescriptor(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    descriptorUuid: UUID
  ): BluetoothGattDescriptor = findCharacteristic(serviceUuid, characteristicUuid)
      .getDescriptor(descriptorUuid)
      ?: throw BleError(
          Event.DESCRIPTOR_MISSING,
          serviceUuid = serviceUuid,
          characteristicUuid = characteristicUuid,
          descriptorUuid = descriptorUuid
      )

  /**
   * Neither suspending nor moved to the main dispatcher; it only reads the services bluetoothGatt
   * already holds, so discoverServices should have succeeded first or this throws SERVICE_MISSING.
   */
  override fun findCharacteristic(
    service: UUID,
    characteristic: UUID
  ): BluetoothGattCharacteristic {
    val gattService = bluetoothGatt.getService(service)
        ?: throw BleError(Event.SERVICE_MISSING, service)

    return gattService.getCharacteristic(characteristic) ?: throw BleError(
        event = Event.CHARACTERISTIC_MISSING,
        serviceUuid = service,
        characteristicUuid = characteristic
    )
  }
}
