/*
 * Runs a workflow that renders screens keyed by container layer, with its view factory and
 * workflow built from a component looked up in the Mortar scope being entered. On entry it
 * resolves the component, then creates the view factory and workflow before deferring to the base
 * runner. Unlike the legacy runner, the workflow is built once per entry rather than on each read.
 */
package com.squareup.container

import com.squareup.dagger.component
import com.squareup.util.BuckProofAndroidCoroutineDispatcher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen
import shadow.flow.History
import shadow.mortar.MortarScope
import kotlin.jvm.JvmStatic

/**
 * Runs a workflow using a component looked up from the entered scope.
 */
abstract class ComponentWorkflowV2Runner<C : Any, I : Any, O : Any>
constructor(
  serviceName: String,
  nextHistory: Observable<History>,
  private val componentClass: Class<C>,
  private val viewFactoryFactory: (C) -> ScreenViewFactory,
  private val workflowFactory: (C) -> Workflow<I, O, Map<ContainerLayering, Screen<*, *>>>,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractPosWorkflowRunner<I, O>(serviceName, nextHistory, mainDispatcher) {
  private lateinit var component: C

  final override lateinit var viewFactory: ScreenViewFactory
    private set
  final override lateinit var workflow: Workflow<I, O, Map<ContainerLayering, Screen<*, *>>>
    private set

  override fun onEnterScope(newScope: MortarScope) {
    component = newScope.component(componentClass)
    viewFactory = viewFactoryFactory(component)
    workflow = workflowFactory(component)
    // All three lateinit fields are set first, so the base runner's entry logic can read
    // viewFactory or workflow; reading them before entry throws.
    super.onEnterScope(newScope)
  }

  companion object {
    /**
     * Looks up a runner registered in the scope under this service name.
     */
    @JvmStatic operator fun <C : Any, I : Any, O : Any> get(
      scope: MortarScope,
      name: String
    ): ComponentWorkflowV2Runner<C, I, O> {
      return scope.getService(name)
    }
  }
}
