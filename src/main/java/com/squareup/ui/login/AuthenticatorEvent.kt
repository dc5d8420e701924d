package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails

/**
 * What the login screens send to [RealAuthenticator]: each is one user action on the screen on
 * top of the [AuthenticatorStack].
 */
sealed class AuthenticatorEvent {
  data class LoginWithEmail(
    val email: String,
    val password: SecretString
  ) : AuthenticatorEvent()

  data class PasswordTextChanged(val password: SecretString) : AuthenticatorEvent()

  data class LoginWithDeviceCode(val deviceCode: String) : AuthenticatorEvent()

  object CreateAccount : AuthenticatorEvent()

  /** Open the reset-password screen, prefilled with [emailForPrefill] when it isn't blank. */
  data class PromptToResetPassword(val emailForPrefill: String?) : AuthenticatorEvent()

  data class ResetPassword(val email: String) : AuthenticatorEvent()

  object RetryResetPassword : AuthenticatorEvent()

  object SwitchLoginPromptToDeviceCode : AuthenticatorEvent()

  object SkipTwoFactorEnrollment : AuthenticatorEvent()

  object EnrollInGoogleAuth : AuthenticatorEvent()

  data class EnrollInSms(val phoneNumber: String) : AuthenticatorEvent()

  object PromptToEnrollSms : AuthenticatorEvent()

  object PromptToVerifyGoogleAuthCode : AuthenticatorEvent()

  object ResendSmsCode : AuthenticatorEvent()

  object SwitchVerificationPromptToSms : AuthenticatorEvent()

  data class VerifyGoogleAuthCode(
    val code: String,
    val rememberDevice: Boolean
  ) : AuthenticatorEvent()

  data class VerifySmsCode(
    val code: String,
    val rememberDevice: Boolean
  ) : AuthenticatorEvent()

  data class SelectMerchant(val merchantToken: String) : AuthenticatorEvent()

  data class SelectUnit(val unitToken: String) : AuthenticatorEvent()

  object ShowGoogleAuthCodeInsteadOfQr : AuthenticatorEvent()

  /** The user picked the phone number of [twoFactorDetails] to get the code. */
  data class PromptToVerifySmsCode(
    val twoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorEvent()

  /** Back from [screen], which must be the screen on top. */
  data class GoBackFrom(val screen: Class<out AuthenticatorScreen>) : AuthenticatorEvent()

  data class WarningDialogDismissed(
    val warning: AuthenticatorScreen.ShowWarning.WarningText
  ) : AuthenticatorEvent()
}
