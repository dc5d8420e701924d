/*
 * Copies the session token and trusted device details from an enroll-two-factor response into a
 * TokenAndDeviceDetails, without changing either field.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.EnrollTwoFactorResponse

internal object RealAuthenticatorEnrollTwoFactorToTokens :
  (EnrollTwoFactorResponse) -> RealAuthenticator.TokenAndDeviceDetails {
  override fun invoke(response: EnrollTwoFactorResponse) =
    RealAuthenticator.TokenAndDeviceDetails(
      response.session_token, response.trusted_device_details
    )
}
