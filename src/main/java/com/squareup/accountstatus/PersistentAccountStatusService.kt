package com.squareup.accountstatus

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.account.LogInResponseCache
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.server.SquareCallback
import com.squareup.server.account.AuthorizationHeaders
import com.squareup.server.account.protos.AccountStatusResponse
import com.squareup.server.account.protos.Preferences
import com.squareup.server.account.protos.PreferencesRequest
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.util.Clock
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import io.reactivex.Observable
import io.reactivex.Single
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The account status of the logged-in session, kept in the [LogInResponseCache] so that it
 * survives process death, and refreshed from the server. [latest] emits the current status (absent
 * while logged out) and each new one. A fetch with another session's token (a login being
 * checked) does not touch the cached status; the login itself stores it, through
 * [onLoginResponseReceived].
 */
@Singleton
class PersistentAccountStatusService @Inject constructor(
  private val cache: LogInResponseCache,
  private val service: AccountStatusService,
  private val clock: Clock
) : AccountStatusProvider, QuietServerPreferences {

  private val latest = BehaviorRelay.createDefault<Optional<AccountStatusResponse>>(Optional.empty())

  @Volatile private var serverTimeMinusElapsedRealtime = 0L

  fun init() {
    cache.init(this)
    if (cache.sessionToken.isNotBlank()) {
      publish(cache.canonicalStatus)
    }
  }

  fun getStatus(): AccountStatusResponse = cache.canonicalStatus

  fun accountStatusResponse(): Observable<AccountStatusResponse> = latest.mapIfPresent()

  override fun latest(): Observable<Optional<AccountStatusResponse>> = latest

  override fun fetch(sessionToken: String?): Single<SuccessOrFailure<AccountStatusResponse>> {
    val ownSession = sessionToken == null
    val header = AuthorizationHeaders.authorizationHeaderValueFrom(
        sessionToken ?: cache.sessionToken
    )
    return service.getAccountStatus(header)
        .successOrFailure()
        .doOnSuccess { result ->
          if (ownSession && result is HandleSuccess && cache.sessionToken.isNotBlank()) {
            onStatusFetched(result.response)
          }
        }
  }

  /** Fetches the status of the current session and hands the outcome to [callback]. */
  fun status(callback: SquareCallback<AccountStatusResponse>) {
    fetch().subscribe { result -> callback.accept(result) }
  }

  override fun updatePreferences(preferencesRequest: PreferencesRequest) {
    val saved = cache.setPreferences(preferencesRequest)
    publish(cache.canonicalStatus)
    saved.subscribe { _ -> }
  }

  override fun setPreferencesQuietly(
    request: PreferencesRequest
  ): Single<SuccessOrFailure<Preferences>> = service.setPreferences(request).successOrFailure()

  fun onLoginResponseReceived(response: AccountStatusResponse) {
    onStatusFetched(response)
  }

  /** A session has just begun: its status is fetched again, fresh. */
  fun onLoggedIn() {
    cache.onLoggedIn()
    fetch().subscribe { _ -> }
  }

  fun clearCache() {
    serverTimeMinusElapsedRealtime = 0L
    latest.accept(Optional.empty())
  }

  /**
   * The server's clock minus this device's elapsed realtime at the last status that carried a
   * server time; 0 when none did.
   */
  fun serverTimeMinusElapsedRealtime(): Long = serverTimeMinusElapsedRealtime

  private fun onStatusFetched(response: AccountStatusResponse) {
    @Suppress("DEPRECATION")
    cache.replaceCache(cache.sessionToken, response)
    publish(response)
  }

  private fun publish(response: AccountStatusResponse) {
    response.server_time?.let { serverTime ->
      try {
        val serverMillis = OffsetDateTime.parse(serverTime).toInstant().toEpochMilli()
        serverTimeMinusElapsedRealtime = serverMillis - clock.elapsedRealtime
      } catch (e: DateTimeParseException) {
        // A server time this device cannot read leaves the last known offset.
      }
    }
    latest.accept(Optional.of(response))
  }
}
