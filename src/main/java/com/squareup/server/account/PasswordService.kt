package com.squareup.server.account

import com.squareup.server.StandardResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.POST

/** Password resets, before anyone is logged in. */
interface PasswordService {
  @POST("/1.0/account/forgot-password")
  fun forgotPassword(@Body body: ForgotPasswordBody): ForgotPasswordStandardResponse

  /** Accepted only when the server says the email was sent. */
  class ForgotPasswordStandardResponse(
    factory: StandardResponse.Factory<ForgotPasswordResponse>
  ) : StandardResponse<ForgotPasswordResponse>(factory) {
    override fun isSuccessful(response: ForgotPasswordResponse) = response.isSuccessful
  }
}
