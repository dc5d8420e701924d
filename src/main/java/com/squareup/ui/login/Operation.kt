package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.server.account.ForgotPasswordBody

/**
 * The server call the login flow is waiting for, if any ([NONE]). While one runs the screens take
 * no input; [loadingMessage] (a string resource, or null) is shown over them when [showSpinner].
 */
data class Operation(
  val loadingMessage: Int?,
  val type: OperationType,
  val showSpinner: Boolean = true
) {
  companion object {
    @JvmField val NONE = Operation(null, OperationType.None, false)
  }
}

/** Which call an [Operation] makes, with what it sends. */
sealed class OperationType {
  object None : OperationType()

  data class ResetPassword(val request: ForgotPasswordBody) : OperationType()

  data class LoginWithEmail(val request: LoginRequest) : OperationType()

  data class LoginWithDeviceCode(val request: LoginRequest) : OperationType()

  data class SelectUnit(val request: SelectUnitRequest) : OperationType()

  /** The session token is already known: the flow only has to hand it out. */
  object ResumeAutomaticUnitSelection : OperationType()

  data class VerifyTwoFactorByEnroll(val request: TwoFactorDetails) : OperationType()

  data class VerifyTwoFactorByUpgradeSession(val request: TwoFactorDetails) : OperationType()

  data class EnrollTwoFactor(val request: TwoFactorDetails) : OperationType()

  data class SendVerificationCode(
    val sessionToken: String,
    val twoFactorDetails: TwoFactorDetails,
    val throttle: Boolean
  ) : OperationType()
}
