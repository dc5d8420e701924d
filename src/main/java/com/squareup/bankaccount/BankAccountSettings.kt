package com.squareup.bankaccount

import io.reactivex.Observable
import shadow.mortar.Scoped

/** The seller's bank account as far as the app knows it, to offer linking one when none is. */
interface BankAccountSettings : Scoped {
  /** The current state, then each change. */
  fun state(): Observable<State>

  /**
   * @param hasLinkedBankAccount whether the account has a bank account linked; null while (or
   * where) that is not known.
   */
  data class State(val hasLinkedBankAccount: Boolean?) {
    /** Linking is offered only when the account is known to have no bank account. */
    fun showLinkBankAccount(): Boolean = hasLinkedBankAccount == false
  }
}
