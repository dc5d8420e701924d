/*
 * Picks the state to resume in after the authenticator input changes. It returns null if the
 * inputs are equal, if the flow is not Go, or if the resumeState is missing or already current.
 */
package com.squareup.ui.login

internal class RealAuthenticatorResumeStateSelector(
  private val oldInput: AuthenticatorInput,
  private val newInput: AuthenticatorInput
) : (AuthenticatorState) -> AuthenticatorState? {
  override fun invoke(currentState: AuthenticatorState): AuthenticatorState? {
    if (oldInput == newInput) {
      // Don't move unless the inputs changed.
      return null
    }
    return newInput.unitSelectionFlow
      .let { it as? UnitSelectionFlow.Go }
      ?.let { it.resumeState }
      ?.takeIf { it != currentState }
  }
}
