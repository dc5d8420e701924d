package com.squareup.securetouch

/** One secure touch analytics entry: its type, message, attempt number and optional value. */
abstract class SecureTouchAnalyticsLogEvent(
  val eventType: SecureTouchAnalyticsEventType,
  val eventMessage: String,
  val eventValue: String? = null,
  attempt: Int = 0
) {
  val attemptNumber: Int = attempt
}

/** Recorded when the secure touch flow finishes. */
object FinishFlow :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.READER, "Finish secure touch flow")

object BackButton :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.BUTTON, "Back button pressed")

object ClearButton :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.BUTTON, "Clear button pressed")

object CancelButton :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.BUTTON, "Cancel button pressed")

object DoneButton :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.BUTTON, "Done button pressed")
