package com.squareup.container

import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow

/**
 * Starts a legacy workflow whose state is the screens it shows, by layer; from [snapshot] when
 * one was saved.
 */
interface PosWorkflowStarter<E : Any, out O : Any> {
  fun start(
    snapshot: Snapshot?
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, E, O>
}
