package com.squareup.container

import shadow.flow.Direction
import shadow.flow.History

/** A request to move the container's flow to [history], in [direction]. */
data class Command(
  val history: History,
  val direction: Direction
) {
  companion object {
    @JvmStatic fun setHistory(history: History, direction: Direction): Command =
      Command(history, direction)
  }
}
