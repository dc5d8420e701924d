package com.squareup.dagger

/**
 * For a child component that is not a subcomponent of its parent: builds the generated component
 * with the parent component as its one dependency.
 */
internal class ComponentWithDependenciesFactory(
  private val childComponentClass: Class<*>
) : ComponentFactory {
  override fun create(parentComponent: Any): Any =
    createGeneratedComponent(loadGeneratedComponentClass(childComponentClass), listOf(parentComponent))
}
