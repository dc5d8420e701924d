/*
 * Turns secure-touch PIN entry steps and keypad button presses into analytics events. Each event
 * carries the seller country code, a session id and a keypad version number. The Factory builds a
 * logger from account settings and a feature flag. logStart, logKeyPressEvent and logFinish all go
 * through logEvent, which sends the event to Analytics.
 */
package com.squareup.securetouch

import com.squareup.analytics.Analytics
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_SECURE_TOUCH_KEYPAD_V2
import java.util.UUID
import javax.inject.Inject

class SecureTouchAnalyticsLogger(
  private val analytics: Analytics,
  private val countryCode: String,
  private val sessionToken: String,
  private val versionNumber: Int
) {
  fun logStart(pinEntryState: SecureTouchPinEntryState) {
    // The when needs no else branch because it covers every pin entry state: a first try is
    // attempt 1, a retry is 2 and a last try is 3.
    val attempt = when (pinEntryState) {
      PinFirstTry -> 1
      PinRetry -> 2
      PinLastTry -> 3
    }
    logEvent(StartFlow(attempt))
  }

  fun logFinish() {
    logEvent(FinishFlow)
  }

  fun logKeyPressEvent(keyPressEvent: SecureTouchKeyPressEvent) {
    when (keyPressEvent) {
      // Digit presses send no event, so the PIN itself never reaches analytics.
      KeypadDigitPressed -> {
        // No events for digits.
      }
      KeypadDeletePressed -> logEvent(BackButton)
      KeypadClearPressed -> logEvent(ClearButton)
      SecureTouchUserCancelled -> logEvent(CancelButton)
      SecureTouchUserDone -> logEvent(DoneButton)
    }
  }

  /**
   * Fills the shared columns from the constructor fields and the event's type string, applies
   * copyWith(event), and passes the result to Analytics.
   */
  private fun logEvent(event: SecureTouchAnalyticsLogEvent) {
    analytics.logEvent(
        SecureTouchAnalyticsEvent(
            squid_secure_touch_events_event_type = event.eventType.toString(),
            squid_secure_touch_events_seller_locale = countryCode,
            squid_secure_touch_events_session_id = sessionToken,
            squid_secure_touch_events_version = versionNumber
        ).copyWith(event)
    )
  }

  companion object {
    private const val NO_STRING = "<unknown>"
  }

  class Factory @Inject constructor(
      private val analytics: Analytics,
      private val accountStatusSettings: AccountStatusSettings,
      private val features: Features
  ) {
    /**
     * The default argument gives each call a fresh random session id. A null country code is
     * logged as "<unknown>". The version is 2 when USE_SECURE_TOUCH_KEYPAD_V2 is enabled, and 1
     * otherwise.
     */
    fun create(sessionToken: String = UUID.randomUUID().toString()): SecureTouchAnalyticsLogger {
      return SecureTouchAnalyticsLogger(
          analytics = analytics,
          sessionToken = sessionToken,
          countryCode = accountStatusSettings.userSettings.locale.country_code ?: NO_STRING,
          versionNumber = if (features.isEnabled(USE_SECURE_TOUCH_KEYPAD_V2)) 2 else 1
      )
    }
  }
}
