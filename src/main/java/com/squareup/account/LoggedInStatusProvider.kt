package com.squareup.account

import com.squareup.server.account.protos.AccountStatusResponse
import io.reactivex.Observable

/** Whether a user is logged in: the current state, then each change. */
interface LoggedInStatusProvider {

  fun loggedInStatus(): Observable<LoggedInStatus>

  /** The current state, without waiting. */
  fun lastLoggedInStatus(): LoggedInStatus

  sealed class LoggedInStatus {
    val isLoggedIn: Boolean
      get() = this is LoggedIn

    /** Logged in with this session, whose account status was [statusResponse] at login. */
    data class LoggedIn(
      val sessionToken: String,
      val statusResponse: AccountStatusResponse
    ) : LoggedInStatus()

    object LoggedOut : LoggedInStatus()
  }
}
