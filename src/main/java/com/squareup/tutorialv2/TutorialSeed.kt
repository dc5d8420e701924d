package com.squareup.tutorialv2

/**
 * A tutorial that may start: its [priority] against the running one, whether it is [isAvailable]
 * now, and how to [plant] it (make the tutorial). [NONE] stands for no tutorial.
 */
open class TutorialSeed(val priority: Int) {
  open fun isAvailable(): Boolean = false

  open fun plant(): Tutorial = throw IllegalStateException("$this plants no tutorial")

  companion object {
    /** No tutorial: never available, and outranked by every real seed. */
    @JvmField val NONE = TutorialSeed(Int.MIN_VALUE)
  }
}
