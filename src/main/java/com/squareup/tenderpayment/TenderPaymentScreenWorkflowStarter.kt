package com.squareup.tenderpayment

import com.squareup.container.ContainerLayering
import java.io.IOException
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow

/**
 * Starts the tender payment workflow, either fresh or from a snapshot.
 */
interface TenderPaymentScreenWorkflowStarter {
  /**
   * Where the workflow is started from scratch
   */
  fun start(
    args: TenderPaymentConfig
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult>

  /**
   * Where the workflow is started half way thru on restoration
   */
  @Throws(IOException::class)
  fun start(
    snapshot: Snapshot
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult>
}
