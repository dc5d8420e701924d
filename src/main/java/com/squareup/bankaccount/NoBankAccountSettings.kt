package com.squareup.bankaccount

import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope

/** For builds that don't handle bank accounts: the state stays unknown, so linking is never offered. */
class NoBankAccountSettings @Inject constructor() : BankAccountSettings {
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }

  override fun state(): Observable<BankAccountSettings.State> =
      Observable.just(BankAccountSettings.State(hasLinkedBankAccount = null))
}
