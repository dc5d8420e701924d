package com.squareup.cardreader.ui.api

/**
 * A request, from the reader side of a payment, to show the merchant a screen about a reader issue.
 */
sealed class ReaderIssueScreenRequest {
  /** Show the reader warning screen that [readerWarningParameters] describes. */
  data class ShowWarningScreen(
    val readerWarningParameters: ReaderWarningParameters
  ) : ReaderIssueScreenRequest()
}
