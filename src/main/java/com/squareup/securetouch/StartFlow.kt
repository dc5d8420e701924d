package com.squareup.securetouch

/** Recorded when the secure touch flow starts. */
data class StartFlow(val attempt: Int) :
    SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.READER, "Start secure touch flow", attempt = attempt)
