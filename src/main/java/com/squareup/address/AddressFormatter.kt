package com.squareup.address

/** Formats an [Address] for display. */
object AddressFormatter {
  /**
   * The address as shown on a shipping label, one line per entry: street, apartment, then
   * "City, State PostalCode". Blank parts are left out; a null address gives no lines.
   */
  @JvmStatic fun formatForShippingDisplay(address: Address?): List<String> {
    if (address == null) return emptyList()
    val lines = mutableListOf<String>()
    address.street.nonBlank()?.let { lines += it }
    address.apartment.nonBlank()?.let { lines += it }

    val city = address.city.nonBlank()
    val stateAndPostal = listOfNotNull(address.state.nonBlank(), address.postalCode.nonBlank())
        .joinToString(" ")
        .ifEmpty { null }
    val lastLine = listOfNotNull(city, stateAndPostal).joinToString(", ")
    if (lastLine.isNotEmpty()) lines += lastLine
    return lines
  }

  private fun String?.nonBlank(): String? = this?.trim()?.ifEmpty { null }
}
