package com.squareup.securetouch

/** Where a secure touch analytics event comes from. */
enum class SecureTouchAnalyticsEventType {
  READER,
  BUTTON
}
