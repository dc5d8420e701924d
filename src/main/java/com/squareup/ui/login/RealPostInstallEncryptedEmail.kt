/*
 * Reads, clears and decrypts the encrypted email saved in a local setting from a referral.
 * decryptEmail asks the public service and returns a Maybe, which is empty if the call times out,
 * fails, or gives an invalid address.
 */
package com.squareup.ui.login

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.protos.client.multipass.DecryptEmailRequest
import com.squareup.protos.client.multipass.DecryptEmailResponse
import com.squareup.server.PublicApiService
import com.squareup.settings.LocalSetting
import com.squareup.text.Emails
import com.squareup.util.Main
import com.squareup.util.toV2Observable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RealPostInstallEncryptedEmail @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  private val publicService: PublicApiService,
  private val postInstallEncryptedEmailSetting: LocalSetting<PostInstallEncryptedEmailFromReferral>,
  private val analytics: Analytics
) : PostInstallEncryptedEmail {
  /**
   * This is null when no referral email is stored.
   */
  override val encryptedEmail: String?
    get() = postInstallEncryptedEmailSetting.get()?.encryptedEmail

  override fun clearEncryptedEmail() {
    postInstallEncryptedEmailSetting.remove()
  }

  override fun decryptEmail(encryptedEmail: String): Maybe<DecryptEmailResponse> {
    val request = DecryptEmailRequest.Builder()
      .encrypted_email(encryptedEmail)
      .build()
    // Waits up to 3 seconds for one reply; onErrorComplete turns a timeout or error into an empty
    // result. Each reply that arrives is logged as shown or as a decrypt failure, and invalid
    // replies are then dropped. A timeout logs nothing.
    return publicService.decryptEmail(request)
      .toV2Observable()
      .singleElement()
      .timeout(3, TimeUnit.SECONDS)
      .onErrorComplete()
      .filter { isValid(it).also(::logAnalytics) }
      .observeOn(mainScheduler)
  }

  private fun isValid(it: DecryptEmailResponse) =
    Emails.isValid(it.decrypted_email)

  private fun logAnalytics(isValid: Boolean) {
    analytics.logAction(
      if (isValid) RegisterActionName.SIGN_IN_SHOWED_EMAIL else RegisterActionName.SIGN_IN_DECRYPT_FAIL
    )
  }
}
