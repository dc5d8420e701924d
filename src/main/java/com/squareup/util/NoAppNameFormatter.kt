package com.squareup.util

import javax.inject.Inject

/**
 * Simple [AppNameFormatter] that does not do any app name formatting for the specified message id.
 */
class NoAppNameFormatter @Inject constructor(private val res: Res) : AppNameFormatter {
  /**
   * Returns the plain resource string with no app name substituted.
   */
  override fun getStringWithAppName(messageId: Int): CharSequence {
    return res.getString(messageId)
  }
}
