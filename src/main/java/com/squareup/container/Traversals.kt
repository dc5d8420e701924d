package com.squareup.container

import shadow.flow.Traversal

object Traversals {
  /**
   * A traversal with the same origin, destination and direction whose histories are fixed now:
   * the dispatch steps all see the chain as it was when the traversal started, even if the flow
   * moves on while a step waits.
   */
  @JvmStatic fun withPreCalcChainOrigin(traversal: Traversal): Traversal =
    Traversal(
        traversal.origin.buildUpon().build(),
        traversal.destination.buildUpon().build(),
        traversal.direction
    )
}
