package com.squareup.cardreader.ui.api

/**
 * Chooses how reader errors are shown to the merchant.
 */
sealed class DipperUiErrorDisplayTypeSelector {
  /** Every reader error is shown the default way. */
  object UseDefaultDisplayType : DipperUiErrorDisplayTypeSelector()
}
