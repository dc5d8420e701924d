package com.squareup.ui.login

sealed class AuthenticatorOutput {
  /**
   * IntermediateValue and FinalResult are nested sealed classes, so a when over either branch, or
   * over AuthenticatorOutput itself, can be exhaustive.
   */
  sealed class IntermediateValue : AuthenticatorOutput() {
    /**
     * Certain authentication requests will result in an authenticated but unverified session that
     * needs to be verified in order to later select a unit.
     *
     * The 'sessionToken' authorizes and tracks a user's current session.
     */
    data class UnitSelectionReady(
      val sessionToken: SessionToken,
      val resumeState: AuthenticatorState
    ) : IntermediateValue() {

      /**
       * Indicates if a session which is currently being verified may or may not
       * already have a merchant previously associated.
       */
      sealed class SessionToken {
        /**
         * The token is abstract here so callers can read it without checking which merchant
         * subtype they hold.
         */
        abstract val token: String

        /**
         * Indicates the workflow is for an account that already has a merchant.
         */
        data class WithMerchant(override val token: String) : SessionToken()

        /**
         * Indicates the workflow is for an account that does not have a merchant yet.
         */
        data class WithoutMerchant(override val token: String) : SessionToken()
      }
    }
  }

  sealed class FinalResult : AuthenticatorOutput() {
    /**
     * Canceled and CreateAccount carry no data. Only SessionTokenFetched returns a token, together
     * with how it was obtained.
     */
    object Canceled : FinalResult()

    object CreateAccount : FinalResult()

    data class SessionTokenFetched(
      val token: String,
      val authenticationMethod: AuthenticationMethod
    ) : FinalResult() {

      /**
       * Represents the different ways a user can authenticate.
       */
      enum class AuthenticationMethod {
        /**
         * The user logged in using their email and password.
         */
        EMAIL_PASSWORD,
        /**
         * The user logged in using a device code.
         */
        DEVICE_CODE
      }
    }
  }
}
