/*
 * Wraps handleSessionExpired in a function object. This lets a worker's session-expired output, or
 * its finished signal, be passed around as a value that yields an authenticator state action.
 */
package com.squareup.ui.login

import com.squareup.account.AccountEvents
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction

/**
 * Passes session-expired worker output on to [handleSessionExpired].
 */
internal object RealAuthenticatorSessionExpiredHandler :
  (Worker.OutputOrFinished<AccountEvents.SessionExpired>) -> WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
  override fun invoke(
    outputOrFinished: Worker.OutputOrFinished<AccountEvents.SessionExpired>
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> = handleSessionExpired(outputOrFinished)
}
