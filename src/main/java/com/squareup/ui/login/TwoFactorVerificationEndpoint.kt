package com.squareup.ui.login

/**
 * Which two-factor endpoint a verification code goes to: [LOGIN] verifies a method the account
 * already has (the server sends the code at once); [ENROLL] verifies a method being added.
 */
enum class TwoFactorVerificationEndpoint {
  LOGIN,
  ENROLL
}
