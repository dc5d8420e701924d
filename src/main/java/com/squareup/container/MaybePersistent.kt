package com.squareup.container

/**
 * A history entry that may or may not be saved with the history. The container drops the first
 * entry that is not persistent, and everything above it, when it saves.
 * An entry that implements this is not persistent unless it says so.
 */
interface MaybePersistent {
  val isPersistent: Boolean get() = false
}
