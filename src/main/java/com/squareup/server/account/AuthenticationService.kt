package com.squareup.server.account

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
import com.squareup.server.AcceptedResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.Header
import shadow.retrofit2.http.POST

/**
 * Logging in: email and password, two-factor enrollment and verification, and choosing the unit
 * (location) of a multi-unit account. Calls after the first carry the new session in the
 * Authorization header. The caller judges each answer (rejections come inside 2xx bodies), so
 * every 2xx body is accepted here.
 */
interface AuthenticationService {
  @POST("/1.0/multipass/login")
  fun login(@Body request: LoginRequest): AcceptedResponse<LoginResponse>

  @POST("/1.0/multipass/enroll-two-factor")
  fun enrollTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: EnrollTwoFactorRequest
  ): AcceptedResponse<EnrollTwoFactorResponse>

  @POST("/1.0/multipass/send-verification-code-two-factor")
  fun sendVerificationCodeTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: SendVerificationCodeTwoFactorRequest
  ): AcceptedResponse<SendVerificationCodeTwoFactorResponse>

  @POST("/1.0/multipass/upgrade-session-two-factor")
  fun upgradeSessionTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: UpgradeSessionTwoFactorRequest
  ): AcceptedResponse<UpgradeSessionTwoFactorResponse>

  @POST("/1.0/multipass/select-unit")
  fun selectUnit(
    @Header("Authorization") authorization: String,
    @Body request: SelectUnitRequest
  ): AcceptedResponse<SelectUnitResponse>
}
