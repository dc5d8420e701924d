package com.squareup.address

/**
 * A postal address as the app shows and edits it: street, apartment, city, state and postal code.
 * Missing parts are null.
 */
data class Address(
  val street: String? = null,
  val apartment: String? = null,
  val city: String? = null,
  val state: String? = null,
  val postalCode: String? = null
)
