/*
 * Runs a legacy workflow whose view factory and starter are built from a component looked up in
 * the Mortar scope being entered. Entering a scope fetches the component, builds the view factory
 * once, then hands off to the base runner.
 */
package com.squareup.container

import com.squareup.dagger.component
import com.squareup.util.BuckProofAndroidCoroutineDispatcher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.flow.History
import shadow.mortar.MortarScope
import kotlin.jvm.JvmStatic

/**
 * Runs a v1 workflow using a component looked up from the entered scope.
 */
@Deprecated(
  message = "Use this only if you need to run a legacy workflow. " +
    "Use ComponentWorkflowV2Runner for your v2 workflows."
)
open class ComponentWorkflowRunner<C : Any, E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  private val componentClass: Class<C>,
  private val viewFactoryFactory: (C) -> ScreenViewFactory,
  private val _starter: (C) -> PosWorkflowStarter<E, O>,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractV1PosWorkflowRunner<E, O>(serviceName, nextHistory, mainDispatcher) {
  private lateinit var component: C

  final override lateinit var viewFactory: ScreenViewFactory
    private set

  override fun onEnterScope(newScope: MortarScope) {
    component = newScope.component(componentClass)
    viewFactory = viewFactoryFactory(component)
    // Component and view factory are assigned before the base entry logic runs, so they are set if
    // it reads them; these lateinit fields throw if read before entry.
    super.onEnterScope(newScope)
  }

  /**
   * Calls the starter factory on each read, so reading it before onEnterScope throws.
   */
  override val starter: PosWorkflowStarter<E, O> get() = _starter(component)

  companion object {
    @JvmStatic operator fun <C : Any, I : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): ComponentWorkflowRunner<C, I, O> {
      return scope.getService(name)
    }
  }
}
