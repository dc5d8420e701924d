package com.squareup.tenderpayment

/** A card on file as the select method screen lists it. */
data class CardOnFileSummary(
  val cardNameAndNumber: String,
  val expired: Boolean,
  val instrumentToken: String
)
