package com.squareup.checkoutflow.selecttender

/** How choosing a tender ended: back out of it, or split the tender. */
sealed class SelectTenderResult {
  object BackSelected : SelectTenderResult()
  object SplitTenderSelected : SelectTenderResult()
}
