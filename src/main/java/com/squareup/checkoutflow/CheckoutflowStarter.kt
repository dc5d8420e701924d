package com.squareup.checkoutflow

import com.squareup.container.ContainerLayering
import com.squareup.tenderpayment.TenderPaymentConfig
import java.io.IOException
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow

/**
 * Types that implement this interface know how to create and restore checkout workflows.
 */
interface CheckoutflowStarter {

  /**
   * Starts a checkout workflow, using [CheckoutflowConfig] as workflow arguments.
   */
  fun start(args: CheckoutflowConfig)
      : Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, CheckoutResult>

  /**
   * Supports starting a process from a persisted [Snapshot].
   *
   * This method returns a Workflow that is in the state reflected by the given [snapshot].
   *
   * @throws IOException if the [snapshot] appears to be a valid format, but an error occurred
   * trying to restore the Workflow.
   *
   */
  @Throws(IOException::class) fun start(snapshot: Snapshot)
      : Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, CheckoutResult>

  /**
   * Required set of arguments for the checkout workflow.
   */
  data class CheckoutflowConfig(
    val tenderConfig: TenderPaymentConfig
  )
}
