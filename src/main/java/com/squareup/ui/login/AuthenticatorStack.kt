package com.squareup.ui.login

/**
 * The screens of the login flow, bottom first; the last one is shown ([top]). A state change
 * builds a new stack: [pop] gives the screens without the top one.
 */
data class AuthenticatorStack(
  val screens: List<AuthenticatorScreen>
) : List<AuthenticatorScreen> by screens {

  /** The screen shown now, or null when the stack is empty. */
  val top: AuthenticatorScreen? get() = screens.lastOrNull()

  fun pop(): List<AuthenticatorScreen> = screens.dropLast(1)

  companion object {
    @JvmField val EMPTY = AuthenticatorStack(emptyList())
  }
}
