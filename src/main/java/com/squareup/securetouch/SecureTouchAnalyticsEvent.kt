/*
 * Holds one analytics record for the secure-touch catalog, with every field named after its
 * catalog column. copyWith takes an existing record and overwrites its attempt number, event type,
 * value and message from a log event. Locale, session id and version stay as they were.
 */
package com.squareup.securetouch

import com.squareup.eventstream.v2.AppEvent

/**
 * Analytics event logged to the squid_secure_touch_events catalog.
 */
data class SecureTouchAnalyticsEvent(
  val squid_secure_touch_events_attempt_number: Int = 0,
  val squid_secure_touch_events_event_type: String,
  val squid_secure_touch_events_event_value: String? = null,
  val squid_secure_touch_events_message: String? = null,
  val squid_secure_touch_events_seller_locale: String,
  val squid_secure_touch_events_session_id: String,
  val squid_secure_touch_events_version: Int
) : AppEvent(CATALOG) {
  /**
   * Calls toString on eventType and stores the result, and it also copies a null value or message
   * straight through.
   */
  fun copyWith(baseLogEvent: SecureTouchAnalyticsLogEvent): SecureTouchAnalyticsEvent =
    copy(
        squid_secure_touch_events_attempt_number = baseLogEvent.attemptNumber,
        squid_secure_touch_events_event_type = baseLogEvent.eventType.toString(),
        squid_secure_touch_events_event_value = baseLogEvent.eventValue,
        squid_secure_touch_events_message = baseLogEvent.eventMessage
    )

  companion object {
    // hardcoded for specific catalog
    private const val CATALOG = "squid_secure_touch_events"
  }
}
