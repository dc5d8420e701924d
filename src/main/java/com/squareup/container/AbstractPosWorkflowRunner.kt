/*
 * Specializes AbstractRenderingWorkflowRunner for workflows whose rendering is already the
 * layering-to-screen map, forwarding the service name, history stream and dispatcher unchanged.
 */
package com.squareup.container

import com.squareup.util.BuckProofAndroidCoroutineDispatcher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.legacy.Screen
import shadow.flow.History

/**
 * Workflow runner whose rendering is already a map of [ContainerLayering] to [Screen].
 */
abstract class AbstractPosWorkflowRunner<InputT : Any, OutputT : Any>(
  private val serviceName: String,
  private val nextHistory: Observable<History>,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractRenderingWorkflowRunner<InputT, OutputT, Map<ContainerLayering, Screen<*, *>>>(
  serviceName,
  nextHistory,
  mainDispatcher
) {
  /**
   * The identity mapping returns the same map instance it receives.
   */
  override fun renderingToLayering(
    rendering: Map<ContainerLayering, Screen<*, *>>
  ): Map<ContainerLayering, Screen<*, *>> = rendering
}
