/*
 * Contract for reading and refreshing account status. latest() streams the current status, which
 * may be absent. fetch requests a new one as a SuccessOrFailure, and updatePreferences sends
 * preference changes.
 */
package com.squareup.accountstatus

import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.server.account.protos.AccountStatusResponse
import com.squareup.server.account.protos.PreferencesRequest
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

interface AccountStatusProvider {
  fun latest(): Observable<Optional<AccountStatusResponse>>

  /**
   * A call with no arguments resolves to this overload, because Kotlin prefers a candidate that
   * needs no default values, so this one forwards an explicit null.
   */
  fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> = fetch(sessionToken = null)

  fun fetch(sessionToken: String? = null): Single<SuccessOrFailure<AccountStatusResponse>>

  fun updatePreferences(preferencesRequest: PreferencesRequest)
}
