package com.squareup.bankaccount

import javax.inject.Inject

/** Reports the steps of linking a debit card for instant deposits. */
interface InstantDepositAnalytics {
  /** A link request was answered; [serverAnswered] is false when it failed on the way. */
  fun tryToLinkCard(hasLinkedCard: Boolean, serverAnswered: Boolean)

  fun cardLinkSuccess(hasLinkedCard: Boolean)

  fun cardLinkFailure(hasLinkedCard: Boolean, title: String, body: String)

  fun resendEmailSuccess()

  fun resendEmailFailure(title: String, body: String)

  /** For builds that report none of it. */
  class NoInstantDepositAnalytics @Inject constructor() : InstantDepositAnalytics {
    override fun tryToLinkCard(hasLinkedCard: Boolean, serverAnswered: Boolean) {
    }

    override fun cardLinkSuccess(hasLinkedCard: Boolean) {
    }

    override fun cardLinkFailure(hasLinkedCard: Boolean, title: String, body: String) {
    }

    override fun resendEmailSuccess() {
    }

    override fun resendEmailFailure(title: String, body: String) {
    }
  }
}
