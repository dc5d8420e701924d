/*
 * Redirects a traversal through a list of redirect steps. processOnce tries the steps in order and
 * rebuilds the traversal from the first step whose command differs from it, keeping the original
 * origin. process repeats that until a full pass changes nothing.
 */
@file:JvmName("RedirectPipelineFactoryKt")

package com.squareup.container

import shadow.flow.Traversal
import shadow.timber.log.Timber

/** Returns [traversal] redirected by the steps until none of them changes it any more. */
internal fun List<RedirectStep>.process(traversal: Traversal): Traversal {
  var currentTraversal = traversal

  // Has no cap on passes: the loop ends only once every step either returns null or returns the
  // traversal unchanged.
  while (true) {
    val redirectPipelineResult = processOnce(currentTraversal)
    currentTraversal = redirectPipelineResult.traversal
    if (!redirectPipelineResult.redirected) {
      return currentTraversal
    }
  }
}
/**
 * Applies the first step whose redirect changes [traversal], if any.
 */
private fun List<RedirectStep>.processOnce(traversal: Traversal): RedirectPipelineResult {
  for (step in this) {
    val modificationOrNull: RedirectStep.Result? = step.maybeRedirect(traversal)
    // A command equal to the current destination and direction counts as no redirect; without this
    // check, process would never see redirected as false.
    if (modificationOrNull != null && !modificationOrNull.command.matches(traversal)) {
      Timber.d("redirect: %s", modificationOrNull.logString)
      return RedirectPipelineResult(
          Traversal(
              traversal.origin, modificationOrNull.command.history, modificationOrNull.command.direction),
          redirected = true)
    }
  }
  return RedirectPipelineResult(traversal, redirected = false)
}

private fun Command.matches(traversal: Traversal): Boolean {
  return history == traversal.destination && direction === traversal.direction
}
