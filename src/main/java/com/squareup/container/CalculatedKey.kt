package com.squareup.container

import shadow.flow.History

/**
 * A key that is never shown: set on the flow, it stands for a history that is worked out from
 * the current one when the traversal runs. [Companion.redirect] replaces it with the result of
 * [command].
 */
class CalculatedKey(
  private val description: String,
  private val command: (History) -> Command
) : ContainerTreeKey(), MaybePersistent {

  /** The command to run instead, given the history below this key. */
  fun command(history: History): Command = command.invoke(history)

  override val name: String
    get() = "CalculatedKey[$description]"

  /** Stands only for a traversal in progress, so it is never saved. */
  override val isPersistent: Boolean get() = false

  companion object {
    /**
     * Replaces a [CalculatedKey] at the top of the destination with the command it calculates
     * from the origin.
     */
    @JvmStatic fun redirect(traversal: shadow.flow.Traversal): RedirectStep.Result? {
      val top = traversal.destination.top<Any>()
      if (top !is CalculatedKey) return null
      return RedirectStep.Result(top.name, top.command(traversal.origin))
    }
  }
}
