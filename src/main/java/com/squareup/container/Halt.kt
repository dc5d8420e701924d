package com.squareup.container

/**
 * The key the container puts on an otherwise empty history. A traversal to it changes no layer;
 * the activity treats it as leaving.
 */
object Halt : ContainerTreeKey() {
  @JvmField val CREATOR = PathCreator.forSingleton(Halt)
}
