package com.squareup.ui.login

import com.squareup.protos.client.multipass.DecryptEmailResponse
import io.reactivex.Maybe

/**
 * The email a referral link carried into a new install (encrypted), used to fill in the sign-in
 * screen once the server has decrypted it.
 */
interface PostInstallEncryptedEmail {
  /** The encrypted email kept since install; null when there is none. */
  val encryptedEmail: String?

  fun clearEncryptedEmail()

  /** The decrypted email, or nothing when it cannot be had quickly or is not valid. */
  fun decryptEmail(encryptedEmail: String): Maybe<DecryptEmailResponse>
}
