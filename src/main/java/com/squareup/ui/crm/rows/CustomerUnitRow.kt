package com.squareup.ui.crm.rows

import com.squareup.protos.client.rolodex.Contact
import java.util.Locale

/** Helpers of the customer list rows. */
object CustomerUnitRow {
  /**
   * Up to two initials, upper case in the locale: of the given name and surname, or else of the
   * first two words of the display name; empty when the contact has no name.
   */
  @JvmStatic fun getInitials(contact: Contact, locale: Locale): String {
    val profile = contact.profile
    var names = listOfNotNull(profile?.given_name, profile?.surname).filter { it.isNotBlank() }
    if (names.isEmpty()) {
      names = contact.display_name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
          ?: emptyList()
    }
    return names.take(2)
        .joinToString("") { String(Character.toChars(it.trim().codePointAt(0))) }
        .uppercase(locale)
  }
}
