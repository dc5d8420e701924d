/*
 * Stands in as a workflow with no behavior: subscribing to its state and sending it an event both
 * throw notSupported(), while every Deferred member is forwarded to the delegate.
 */
package com.squareup.container

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow

internal class NullWorkflow<BaseRendering: Any, Output> private constructor(
  private val delegate: Deferred<Output>
) : Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, BaseRendering, Output>,
    Deferred<Output> by delegate {
  /**
   * The public no-arg constructor is the only way to build one, and it passes
   * notImplementedDeferred() as the delegate.
   */
  @Suppress("DEPRECATION")
  constructor() : this(notImplementedDeferred())

  override fun openSubscriptionToState(): ReceiveChannel<ScreenState<Map<ContainerLayering, Screen<*, *>>>> = throw notSupported()
  override fun sendEvent(event: BaseRendering) = throw notSupported()
}
