/*
 * Gathers connected peripheral data from every injected logging provider and packages it, with the
 * app's release name, version code and installation id, into a PeripheralMetadata proto.
 * getPeripheralMetaData asks getConnectedPeripheralsProto for the peripheral list, which in turn
 * calls getAllConnectedPeripherals. That method reads the providers on the main thread, running
 * the read there and blocking the caller when it comes from another thread. Each
 * ConnectedPeripheralData entry is then copied field by field into a ConnectedPeripheral proto.
 */
package com.squareup.connectedperipherals

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.payment.ConnectedPeripheral
import com.squareup.protos.common.payment.PeripheralMetadata
import com.squareup.util.InstallationId
import com.squareup.util.Main
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import com.squareup.util.ThreadEnforcer
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provides connected peripherals logging.
 */
@SingleIn(LoggedInScope::class)
open class ConnectedPeripheralsLogger @Inject constructor(
  private val providers: Set<@JvmSuppressWildcards ConnectedPeripheralsLoggingProvider>,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  @ProductVersionName private val versionName: String,
  @ProductVersionCode private val versionCode: Int,
  @InstallationId private val installationId: String
) {

  fun getAllConnectedPeripherals(): List<ConnectedPeripheralData> {
    // When the caller is already on the target thread, the providers are read directly; running
    // the blocking path from there would wait on the thread that must do the work.
    return if (threadEnforcer.isTargetThread) {
      mapProvidersToList()
    } else {
      // blockingGet suspends the calling thread until the main scheduler runs the callable, and
      // rethrows any exception a provider raises.
      Single.fromCallable { mapProvidersToList() }
          .subscribeOn(mainScheduler)
          .blockingGet()
    }
  }

  /**
   * Creates the PeripheralMetadata proto using the app's version and installation information
   * and the device's list of connected peripherals
   */
  open fun getPeripheralMetaData(): PeripheralMetadata =
      PeripheralMetadata.Builder()
          .app_release(versionName)
          .app_version(versionCode.toString())
          .source_device_installation_id(installationId)
          .connected_peripherals(getConnectedPeripheralsProto())
          .build()

  /**
   * Produces one proto per data entry, in the same order getAllConnectedPeripherals returns them.
   */
  private fun getConnectedPeripheralsProto(): List<ConnectedPeripheral> =
    getAllConnectedPeripherals()
      .map { peripheral ->
        ConnectedPeripheral.Builder()
          .connection_type(
            connectedPeripheralTypeToProto(peripheral.connectionType)
          )
          .device_type(peripheral.deviceType)
          .manufacturer_name(peripheral.manufacturer)
          .model_name(peripheral.model)
          .unique_identifier(peripheral.uniqueId)
          .build()
      }

  /**
   * A null connection type maps to null rather than UNKNOWN, so the builder receives null for that
   * field.
   */
  private fun connectedPeripheralTypeToProto(type: ConnectedPeripheralType?)
    : ConnectedPeripheral.ConnectionType? = when (type) {
    ConnectedPeripheralType.NETWORK -> ConnectedPeripheral.ConnectionType.NETWORK
    ConnectedPeripheralType.USB -> ConnectedPeripheral.ConnectionType.USB
    ConnectedPeripheralType.BLUETOOTH -> ConnectedPeripheral.ConnectionType.BLUETOOTH
    ConnectedPeripheralType.BLE -> ConnectedPeripheral.ConnectionType.BLE
    ConnectedPeripheralType.AUDIO -> ConnectedPeripheral.ConnectionType.AUDIO
    ConnectedPeripheralType.UNKNOWN -> ConnectedPeripheral.ConnectionType.UNKNOWN
    null -> null
  }

  /**
   * Concatenates each provider's list in the set's iteration order; an empty provider set yields
   * an empty list, and entries repeated across providers are kept.
   */
  private fun mapProvidersToList() = mutableListOf<ConnectedPeripheralData>().apply {
    providers.forEach {
      addAll(it.connectedPeripherals)
    }
  }
}
