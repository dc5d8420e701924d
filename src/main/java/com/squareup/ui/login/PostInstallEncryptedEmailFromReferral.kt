package com.squareup.ui.login

/** The encrypted email of the referral that brought this install, as it is kept in a setting. */
data class PostInstallEncryptedEmailFromReferral(val encryptedEmail: String)
