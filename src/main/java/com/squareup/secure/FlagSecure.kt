package com.squareup.secure

/**
 * A screen that may show what must not appear in screenshots or the recent-apps list: while it is
 * shown and [isSecure], its window gets FLAG_SECURE.
 */
interface FlagSecure {
  val isSecure: Boolean
}
