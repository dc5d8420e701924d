/*
 * Tells the linking workflow how to start: either prepare to link a card from a recorded entry
 * point, or resend the email.
 */
package com.squareup.debitcard

sealed class LinkDebitCardWorkflowStartArg {
  class StartWithPrepareToLinkCard(
    val startedFrom: StartedFrom
  ) : LinkDebitCardWorkflowStartArg()

  object StartWithResendingEmail : LinkDebitCardWorkflowStartArg()

  enum class StartedFrom {
    SETTINGS_APPLET,
    TRANSACTIONS_APPLET,
    DEPOSITS_APPLET,
    TRANSFER_TO_BANK_SCREEN
  }
}
