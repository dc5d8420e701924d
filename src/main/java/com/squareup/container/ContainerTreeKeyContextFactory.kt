package com.squareup.container

import android.content.Context
import shadow.flow.Flow
import shadow.flow.path.Path
import shadow.flow.path.PathContextFactory
import shadow.mortar.MortarScope

/**
 * Gives each [ContainerTreeKey] shown a context in a mortar scope of its own. A key's scope is a
 * child of its parent key's scope, so screens nested in a scope key share that key's services;
 * scopes already made for a parent are found again by name.
 */
object ContainerTreeKeyContextFactory {

  /** Supplies the container's flow when a scope is set up (it may not exist yet when asked for). */
  fun interface FlowProvider {
    fun flow(): Flow?
  }

  @JvmStatic fun forContainerPresenter(flowProvider: FlowProvider): PathContextFactory =
    object : PathContextFactory {
      override fun setUpContext(path: Path, parentContext: Context): Context {
        var scope = MortarScope.getScope(parentContext)
        if (path is ContainerTreeKey) {
          // Root-most key first, so each scope is built under its parent key's scope.
          for (element in path.elements().asReversed()) {
            if (element !is ContainerTreeKey) continue
            scope = scope.findChild(element.name) ?: buildScope(scope, element, flowProvider)
          }
        }
        return scope.createContext(parentContext)
      }

      override fun tearDownContext(context: Context) {
        val scope = MortarScope.getScope(context)
        if (!scope.isDestroyed) scope.destroy()
      }
    }

  private fun buildScope(
    parent: MortarScope,
    key: ContainerTreeKey,
    flowProvider: FlowProvider
  ): MortarScope {
    val builder = key.buildScope(parent)
    flowProvider.flow()?.let { builder.withService(FLOW_SERVICE, it) }
    val scope = builder.build(key.name)
    if (key is RegistersInScope) key.register(scope)
    return scope
  }

  /** The service name under which each key scope holds the container's flow. */
  const val FLOW_SERVICE = "com.squareup.container.Flow"
}
