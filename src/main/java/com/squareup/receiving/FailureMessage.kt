package com.squareup.receiving

import com.squareup.protos.client.Status

/**
 * A failed call as the user is told of it: a title, a body, and whether trying the same call
 * again may help.
 */
data class FailureMessage(
  val title: String,
  val body: String,
  val retryable: Boolean
) {
  /**
   * The title and body read out of a server's answer. Either may be missing;
   * [FailureMessageFactory] fills in what is.
   */
  data class Parts @JvmOverloads constructor(
    val title: String? = null,
    val body: String? = null
  ) {
    /** The status's localized title and description. */
    constructor(status: Status) : this(status.localized_title, status.localized_description)

    fun withTitle(title: String?): Parts = copy(title = title)

    fun withBody(body: String?): Parts = copy(body = body)
  }
}
