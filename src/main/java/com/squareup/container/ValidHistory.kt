@file:JvmName("ValidHistory")

package com.squareup.container

import shadow.flow.Traversal

/**
 * The first step of the redirect pipeline: fails at once on a destination the container can't
 * show (empty, or holding a frame that is no [ContainerTreeKey], which no layer owns), else
 * lets the traversal go on.
 */
fun assertValidHistory(traversal: Traversal): RedirectStep.Result? {
  val destination = traversal.destination
  require(destination.size() > 0) { "Cannot traverse to an empty history" }
  destination.framesFromBottom<Any>().forEach {
    require(it is ContainerTreeKey) { "$it is not a ContainerTreeKey, in $destination" }
  }
  return null
}
