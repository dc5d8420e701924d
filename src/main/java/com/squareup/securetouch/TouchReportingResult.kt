/*
 * The outcome carried by each TouchReportingEvent confirming a reporting change.
 */
package com.squareup.securetouch

enum class TouchReportingResult {
  SUCCESS,
  FAILURE
}
