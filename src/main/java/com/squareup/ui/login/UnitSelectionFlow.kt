package com.squareup.ui.login

/**
 * Whether unit selection should [Go] ahead, optionally resuming at [Go.resumeState], or [Pause].
 */
sealed class UnitSelectionFlow {
  /**
   * A null resumeState leaves Go without a state to resume at.
   */
  data class Go(val resumeState: AuthenticatorState? = null) : UnitSelectionFlow()
  /**
   * Pause carries no data, so one shared instance serves every use.
   */
  object Pause : UnitSelectionFlow()
}
