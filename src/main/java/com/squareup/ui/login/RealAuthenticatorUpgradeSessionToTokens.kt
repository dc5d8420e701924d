/*
 * Takes the session token and trusted device details out of an upgrade-session response, the same
 * pair that the enroll mapper builds.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse

internal object RealAuthenticatorUpgradeSessionToTokens :
  (UpgradeSessionTwoFactorResponse) -> RealAuthenticator.TokenAndDeviceDetails {
  override fun invoke(response: UpgradeSessionTwoFactorResponse) =
    RealAuthenticator.TokenAndDeviceDetails(
      response.session_token, response.trusted_device_details
    )
}
