package com.squareup.scales

/** The unit a scale reports its weight in. */
enum class UnitOfMeasurement {
  GRAM,
  KILOGRAM,
  OUNCE,
  POUND
}
