package com.squareup.ui.login

/** The two-factor methods a user can pick to enroll in. */
enum class TwoFactorDetailsMethod {
  SMS,
  GOOGLE_AUTH
}
