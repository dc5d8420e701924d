package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.multipass.mobile.Alert
import com.squareup.protos.register.api.Unit as SqUnit
import com.squareup.receiving.FailureMessage

/**
 * One screen of the login flow and what it shows. The flow keeps them in an [AuthenticatorStack];
 * a snapshot stores each screen under its class name (see AuthenticatorStateSerialization).
 */
abstract class AuthenticatorScreen {

  /** Email and password; the first screen unless the flow starts with a device code. */
  data class EmailPassword(
    val asLandingScreen: Boolean = false,
    val supportsDeviceCode: Boolean = false,
    val emailForPrefill: String? = null,
    val email: String? = emailForPrefill,
    val password: SecretString = SecretString.EMPTY
  ) : AuthenticatorScreen() {
    /** The first screen of a new flow, as RealAuthenticator names its arguments. */
    constructor(asLandingScreen: Boolean, supportsDeviceCodeLogin: Boolean) :
        this(asLandingScreen = asLandingScreen, supportsDeviceCode = supportsDeviceCodeLogin)
  }

  /** Sign in with a device code instead of an email. */
  class DeviceCode : AuthenticatorScreen() {
    override fun equals(other: Any?) = other is DeviceCode
    override fun hashCode() = javaClass.hashCode()
  }

  data class ForgotPassword(val emailForPrefill: String?) : AuthenticatorScreen()

  data class ForgotPasswordFailed(
    val title: String,
    val body: String
  ) : AuthenticatorScreen() {
    constructor(message: FailureMessage) : this(message.title, message.body)
  }

  /**
   * Pick one of the [units] of the merchant (filled in from the state when shown; snapshots keep
   * only the token).
   */
  data class PickUnit(
    val merchantToken: String,
    val units: List<SqUnit> = emptyList()
  ) : AuthenticatorScreen()

  /** Pick one of the merchants the user's units belong to (one unit of each, as [merchants]). */
  data class PickMerchant(val merchants: List<SqUnit> = emptyList()) : AuthenticatorScreen()

  /** A dialog of its own (not kept in snapshots). */
  data class ShowWarning(val warning: WarningText) : AuthenticatorScreen() {
    sealed class WarningText {
      /** The session ended: dismissing it goes back to the first screen. */
      object SessionExpired : WarningText()

      /** A call failed: dismissing it goes back to the screen below. */
      data class Failure(
        val title: String,
        val body: String
      ) : WarningText()
    }
  }

  /** An alert the server sent with a login answer. */
  data class ShowLoginAlert(val alert: Alert) : AuthenticatorScreen()

  data class PickTwoFactorMethod(
    val methods: List<TwoFactorDetailsMethod>,
    val canSkipEnroll: Boolean
  ) : AuthenticatorScreen()

  /** Pick which of the account's phone numbers gets the code. */
  data class PickSms(val smsTwoFactorDetails: List<TwoFactorDetails>) : AuthenticatorScreen()

  data class EnrollSms(val canSkipEnroll: Boolean) : AuthenticatorScreen()

  data class EnrollGoogleAuthQr(val twoFactorDetails: TwoFactorDetails) : AuthenticatorScreen()

  data class EnrollGoogleAuthCode(val twoFactorDetails: TwoFactorDetails) : AuthenticatorScreen()

  /**
   * Enter the code sent by SMS. [requestedVerificationCodeStatus] tells whether a code request is
   * in flight and who asked for it; each manual resend that succeeds counts up
   * [showResendSuccessToastCounter].
   */
  data class VerifyCodeSms(
    val smsTwoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint,
    val resendCodeLinkEnabled: Boolean,
    val resendSuccessToast: Boolean = false,
    val showResendSuccessToastCounter: Int = 0,
    val requestedVerificationCodeStatus: RequestedVerificationCode = RequestedVerificationCode.NONE
  ) : AuthenticatorScreen() {
    enum class RequestedVerificationCode {
      NONE,
      AUTO,
      MANUAL
    }
  }

  /** Enter the code of the authenticator app; [allTwoFactorDetails] lets the user switch to SMS. */
  data class VerifyCodeGoogleAuth(
    val allTwoFactorDetails: List<TwoFactorDetails>,
    val googleAuthTwoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorScreen()
}
