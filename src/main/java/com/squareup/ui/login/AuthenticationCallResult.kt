package com.squareup.ui.login

/**
 * What a call of [AuthenticationServiceEndpoint] came back with: the server's [Success.response],
 * or a [Failure] whose title and body the login screens show.
 */
sealed class AuthenticationCallResult<out T> {
  data class Success<out T>(val response: T) : AuthenticationCallResult<T>()

  data class Failure(
    val title: String,
    val body: String
  ) : AuthenticationCallResult<Nothing>()
}
