/*
 * Exposes the login, password reset, two-factor and unit-selection server calls as RxJava Singles.
 * Each authentication call follows the same path: build the proto request, turn the session token
 * into an authorization header, convert the raw reply with receivedResponse or successOrFailure,
 * map it to an AuthenticationCallResult with a named mapper, and deliver it on mainScheduler. The
 * services and scheduler are not held here; they come through Kotlin delegation to the
 * dependencies object passed to the constructor.
 */
package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorRequest
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorRequest
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.StandardReceiver
import com.squareup.server.account.AuthorizationHeaders
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.util.rx2.delayEmission
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RealAuthenticationServiceEndpoint(
  dependencies: RealAuthenticationServiceEndpointDependencies
) : AuthenticationServiceEndpoint, RealAuthenticationServiceEndpointDependencies by dependencies {

  /**
   * Before conversion, rejectIfNot applies loginRejectionCheck to the received response, so a
   * reply can be treated as rejected before loginToCallResult sees it.
   */
  override fun login(loginRequest: LoginRequest)
    : Single<out AuthenticationCallResult<LoginResponse>> =
    authenticationService.login(loginRequest)
      .receivedResponse()
      .map { ReceivedResponse.rejectIfNot(it, loginRejectionCheck) }
      .map(loginToCallResult)
      .observeOn(mainScheduler)

  /**
   * This method has no observeOn, so its result arrives on whatever thread the password service
   * emits on, and it stays a SuccessOrFailure rather than an AuthenticationCallResult.
   */
  override fun resetPassword(resetPasswordRequest: ForgotPasswordBody)
    : Single<out StandardReceiver.SuccessOrFailure<ForgotPasswordResponse>> =
    passwordService.forgotPassword(resetPasswordRequest).successOrFailure()

  override fun enrollTwoFactor(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>> {
    val request = EnrollTwoFactorRequest.Builder()
      .two_factor_details(twoFactorDetails)
      .build()
    val sessionHeader = sessionToken.asSessionHeader()
    return authenticationService.enrollTwoFactor(sessionHeader, request)
      .receivedResponse()
      .map(enrollTwoFactorResultMapper)
      .observeOn(mainScheduler)
  }

  override fun sendVerificationCode(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>> {
    val request = SendVerificationCodeTwoFactorRequest.Builder()
      .two_factor_details(twoFactorDetails)
      .build()
    val sessionHeader = sessionToken.asSessionHeader()

    // Two mapping steps run in order: sendVerificationCodeResponseMapper first, then
    // sendVerificationCodeResultMapper on its output.
    val response: Single<AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>> =
      authenticationService.sendVerificationCodeTwoFactor(sessionHeader, request)
        .receivedResponse()
        .map(sendVerificationCodeResponseMapper)
        .map(sendVerificationCodeResultMapper)
        .observeOn(mainScheduler)

    // The Single becomes an Observable because delayEmission is applied to an Observable here;
    // firstOrError then turns it back into a Single, which fails if nothing is emitted.
    return if (throttle) {
      response
        .toObservable()
        .delayEmission(AuthenticationServiceEndpoint.MIN_DELAY_MS, TimeUnit.MILLISECONDS, mainScheduler)
        .firstOrError()
    } else {
      response
    }
  }

  override fun upgradeSession(
    sessionToken: String,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>> {
    val request = UpgradeSessionTwoFactorRequest.Builder()
      .two_factor_details(twoFactorDetails)
      .build()
    val sessionHeader = sessionToken.asSessionHeader()
    return authenticationService.upgradeSessionTwoFactor(sessionHeader, request)
      .receivedResponse()
      .map(upgradeSessionResultMapper)
      .observeOn(mainScheduler)
  }

  /**
   * Unlike the two-factor calls, this one uses successOrFailure and then
   * toAuthenticationCallResult with selectUnitResultCheck.
   */
  override fun selectUnit(
    sessionToken: String,
    selectUnitRequest: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>> =
    authenticationService.selectUnit(sessionToken.asSessionHeader(), selectUnitRequest)
      .successOrFailure()
      .map { it.toAuthenticationCallResult(selectUnitResultCheck) }
      .observeOn(mainScheduler)

  /**
   * The extension is private, so only this class can turn a raw token into a header value.
   */
  private fun String.asSessionHeader() =
    AuthorizationHeaders.authorizationHeaderValueFrom(this)

  class Error(var title: String, var message: String)
}
