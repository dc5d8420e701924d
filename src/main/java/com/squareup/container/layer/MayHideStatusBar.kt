package com.squareup.container.layer

/** A screen that may hide the status bar while it is on top. */
interface MayHideStatusBar {
  fun hideStatusBar(): Boolean
}
