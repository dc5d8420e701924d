package com.squareup.ui.main

import javax.inject.Inject

/** Shows the printer error popups on the main activity. */
interface PrintErrorPopupViewBinder {
  /** For hosts that do not print: there are no printer errors to show. */
  class NoOp @Inject constructor() : PrintErrorPopupViewBinder
}
