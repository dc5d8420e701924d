package com.squareup.scales

/**
 * Represents a weight reading and its metadata
 */
sealed class ScaleEvent {
  /**
   * A weight reading with its unit, status and number of decimal places
   */
  data class ScaleDataEvent(
    val unitOfMeasurement: UnitOfMeasurement,
    val status: Status,
    val weight: Double,
    val numberOfDecimalPlaces: Int
  ) : ScaleEvent()
}
