package com.squareup.ui.crm.rows

import com.squareup.crm.RolodexProtoHelper
import com.squareup.protos.client.rolodex.Contact
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res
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

  /**
   * What a customer row shows: the initials badge, the name, and the email or else the formatted
   * phone number under it. [rowNumber] counts rows from 1; a checkbox shows only in lists that
   * pick several customers.
   */
  data class ViewData(
    val rowNumber: Int,
    val initials: String,
    val title: String,
    val subtitle: String?,
    val showCheckBox: Boolean,
    val isChecked: Boolean
  )

  @JvmStatic fun getViewDataFromContact(
    contact: Contact,
    rowNumber: Int,
    res: Res,
    phoneNumberHelper: PhoneNumberHelper,
    locale: Locale,
    showCheckBox: Boolean,
    isChecked: Boolean
  ): ViewData {
    val name = RolodexProtoHelper.getContactFullName(contact, res, false)
    val email = RolodexProtoHelper.getEmail(contact)?.takeIf { it.isNotBlank() }
    val phone = RolodexProtoHelper.getPhone(contact)?.takeIf { it.isNotBlank() }
        ?.let { phoneNumberHelper.format(it) ?: it }
    // A customer without a name is listed by its email or phone, which then is not repeated below.
    val title = name.ifBlank { email ?: phone ?: "" }
    val subtitle = (email ?: phone)?.takeIf { it != title }
    return ViewData(rowNumber, getInitials(contact, locale), title, subtitle, showCheckBox, isChecked)
  }
}
