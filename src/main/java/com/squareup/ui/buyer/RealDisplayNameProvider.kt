package com.squareup.ui.buyer

import com.squareup.payment.Transaction
import javax.inject.Inject

/** The transaction's ticket name when it has one, else its customer's name. */
class RealDisplayNameProvider @Inject constructor(
  private val transaction: Transaction
) : DisplayNameProvider {
  override val shouldShowDisplayName: Boolean
    get() = displayNameText.isNotBlank()

  override val displayNameText: String
    get() = transaction.displayName?.takeUnless { it.isBlank() }
        ?: transaction.customerDisplayNameOrBlank
}
