/*
 * Holds the screen key and data type for a titled status screen.
 */
package com.squareup.status

import shadow.com.squareup.workflow.legacy.Screen

object Status {
  @JvmField
  val KEY = Screen.Key<StatusData, StatusEvent>(Status)

  data class StatusData(
    val title: String
  )
}
