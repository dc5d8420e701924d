package com.squareup.scales

/** Whether a scale reading has settled. */
enum class Status {
  STABLE,
  UNSTABLE,
  OVERWEIGHT,
  UNDERWEIGHT
}
