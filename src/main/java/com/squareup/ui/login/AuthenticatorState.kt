/*
 * Immutable authenticator state whose fields all have defaults, so a no-argument instance starts
 * empty and changes go through copy().
 */
package com.squareup.ui.login

/**
 * JvmOverloads lets Java callers pass any leading prefix of these parameters and default the rest.
 */
data class AuthenticatorState @JvmOverloads constructor(
  val isWorldEnabled: Boolean = false,
  val temporarySessionToken: String = "",
  val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY,
  val screens: AuthenticatorStack = AuthenticatorStack.EMPTY,
  val operation: Operation = Operation.NONE
)
