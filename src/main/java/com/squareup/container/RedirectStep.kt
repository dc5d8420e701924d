package com.squareup.container

import shadow.flow.Traversal

/**
 * One step of the container's redirect pipeline: looks at a traversal before it is dispatched and
 * either leaves it alone (null) or asks for another history instead.
 */
fun interface RedirectStep {
  fun maybeRedirect(traversal: Traversal): Result?

  /** The history to go to instead, with a line for the log saying why. */
  class Result(
    @JvmField val logString: String,
    @JvmField val command: Command
  ) {
    override fun toString(): String = "Redirect($logString: $command)"
  }
}
