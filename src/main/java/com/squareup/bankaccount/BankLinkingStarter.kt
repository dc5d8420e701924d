package com.squareup.bankaccount

import rx.Observable
import shadow.mortar.Scoped

/** Starts linking a bank account the way the account's onboarding does it. */
interface BankLinkingStarter : Scoped {
  /** How linking would start now: not at all, in the app, or on the web. */
  fun variant(): Observable<Variant>

  /** Starts linking by the current variant, if any. */
  fun maybeStartBankLinking()

  enum class Variant {
    NONE,
    NATIVE,
    WEB
  }
}
