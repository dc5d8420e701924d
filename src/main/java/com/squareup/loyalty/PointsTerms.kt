package com.squareup.loyalty

/** The merchant's words for one point and for several ("Star"/"Stars", "point"/"points"). */
data class PointsTerms(
  val singular: String,
  val plural: String
)
