package com.squareup.server.account

/** Asks the server to send a password-reset email to [email]. */
data class ForgotPasswordBody(@JvmField val email: String)
