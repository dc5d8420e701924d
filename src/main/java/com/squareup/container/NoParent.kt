package com.squareup.container

/** Stands for the parent of a key that has none yet (see [WorkflowTreeKey.reparent]). */
object NoParent : ContainerTreeKey() {
  override val name: String
    get() = "NoParent"

  @JvmField val CREATOR = PathCreator.forSingleton(NoParent)
}
