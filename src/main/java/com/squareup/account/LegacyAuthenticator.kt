/*
 * Contract for the older login flow: query and record login state, log out locally or fully, and
 * observe logout events, on top of three inherited interfaces.
 */
package com.squareup.account

import com.squareup.server.account.protos.AccountStatusResponse
import io.reactivex.Observable
import shadow.mortar.Scoped

interface LegacyAuthenticator : SessionIdPIIProvider, LoggedInStatusProvider, Scoped {

  fun isLoggedIn(): Boolean

  fun logOutLocally(reason: String)

  fun logOut()

  fun onLoggingOut(): Observable<Unit>

  fun loggedIn(sessionToken: String, status: AccountStatusResponse)

}
