package com.squareup.container

import java.util.ArrayDeque
import shadow.flow.Direction
import shadow.flow.Traversal
import shadow.mortar.MortarScope

/**
 * Keys implementing this interface are removed from the destination history by
 * [Companion.redirectToRemoveSelfAndOverrideDirection] once they have registered.
 */
interface BootstrapTreeKey : RegistersInScope {
  /**
   * If false, we will not redirect away from this key until it's registered.
   */
  val hasRegistered: Boolean get() = true

  /**
   * By default, BootstrapTreeKey redirects with the direction of the traversal. If you need
   * to set the direction, override this.
   */
  val directionOverride: Direction? get() = null

  override fun register(scope: MortarScope)

  companion object {
    /**
     * Redirects away from a registered [BootstrapTreeKey] at the top of the origin by removing
     * it from the destination history. Uses [BootstrapTreeKey.directionOverride] when set, else
     * the traversal's direction. Returns null when there is nothing to remove.
     */
    fun redirectToRemoveSelfAndOverrideDirection(traversal: Traversal): RedirectStep.Result? {
      val oldTop = traversal.origin.top<Any>()
      if (oldTop is BootstrapTreeKey) {
        // The key is still the destination's top, so removing it would leave no matching screen.
        if (oldTop === traversal.destination.top<Any>()) {
          return null
        }
        // An unregistered key stays in history until a later traversal finds it registered.
        if (!oldTop.hasRegistered) return null

        val newTraversal = traversal.destination.buildUpon()

        // Frames above the key are popped here and pushed back afterwards, so their order
        // survives. Destination [A, K, B, C] with C on top: pop C and B, pop K, push B then C,
        // giving [A, B, C].
        val seen = ArrayDeque<Any>(1)
        while (!newTraversal.isEmpty() && newTraversal.peek<Any>() != oldTop) {
          seen.push(newTraversal.pop())
        }

        // The destination never contained the key, so there is nothing to remove.
        if (newTraversal.isEmpty()) return null

        check(newTraversal.pop() === oldTop) {
          "Expected destination history to contain $oldTop.\n\t${newTraversal.framesFromBottom<Any>().joinToString(separator = "\n\t")}"
        }

        while (!seen.isEmpty()) {
          newTraversal.push(seen.pop())
        }

        val destination = newTraversal.build()
        if (oldTop.directionOverride == null) {
          return RedirectStep.Result(
              "Redirecting to remove BootstrapTreeKey",
              Command.setHistory(destination, traversal.direction)
          )
        } else {
          return RedirectStep.Result(
              "Redirecting to remove BootstrapTreeKey and override direction (s/${traversal.direction}/${oldTop.directionOverride}/)",
              Command.setHistory(destination, oldTop.directionOverride)
          )
        }
      }

      return null
    }
  }
}
