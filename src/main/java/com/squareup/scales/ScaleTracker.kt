package com.squareup.scales

import io.reactivex.Observable

/**
 * Tracks connected hardware scales and provides access to them
 */
interface ScaleTracker {
  /**
   * The connection protocol of a [Scale]
   */
  enum class ConnectionType {
    BLE,
    USB,
    /**
     * A HardwareScale can carry this value, so connected scales need not be BLE or USB.
     */
    INVALID,
  }

  /**
   * The manufacturer of a [Scale]
   */
  enum class Manufacturer {
    /**
     * With this as the only constant, every HardwareScale reports this manufacturer.
     */
    STARMICRONICS,
  }

  /**
   * Hardware information describing the corresponding [Scale]
   */
  data class HardwareScale(
    val deviceName: String,
    val macAddress: String?,
    val manufacturer: Manufacturer,
    val connectionType: ConnectionType
  )

  /**
   * Connected scales keyed by their hardware information
   */
  val connectedScales: Observable<Map<HardwareScale, Scale>>
}
