/*
 * Declares the calls a login flow makes, each returning an RxJava Single that emits one wrapped
 * result. Login and password reset take only a request body, while the two-factor, session-upgrade
 * and unit-selection calls also take a session token string the caller already holds.
 */
package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.StandardReceiver
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import io.reactivex.Single

interface AuthenticationServiceEndpoint {

  companion object{
    /**
     * Shared 750-millisecond constant; being in the companion, it is reachable as
     * AuthenticationServiceEndpoint.MIN_DELAY_MS without an instance.
     */
    const val MIN_DELAY_MS = 750L
  }

  fun login(
    loginRequest: LoginRequest
  ): Single<out AuthenticationCallResult<LoginResponse>>

  /**
   * Unlike every other call here, its result is wrapped in StandardReceiver.SuccessOrFailure
   * rather than AuthenticationCallResult.
   */
  fun resetPassword(
    resetPasswordRequest: ForgotPasswordBody
  ): Single<out StandardReceiver.SuccessOrFailure<ForgotPasswordResponse>>

  fun enrollTwoFactor(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>>

  /**
   * Callers that pass only the token and details get throttle set to false.
   */
  fun sendVerificationCode(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean = false
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>>

  fun upgradeSession(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>>

  fun selectUnit(
    sessionToken: String,
    selectUnitRequest: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>>
}
