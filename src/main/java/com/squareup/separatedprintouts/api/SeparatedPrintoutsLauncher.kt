package com.squareup.separatedprintouts.api

import com.squareup.separatedprintouts.SeparatedPrintoutsState
import com.squareup.ui.buyer.BuyerScope
import shadow.com.squareup.workflow.legacy.WorkflowPool

/**
 * Launches the separated printouts workflow: from the buyer flow's bootstrap screen, or as a child
 * workflow whose first state is built from the start args.
 */
interface SeparatedPrintoutsLauncher :
    WorkflowPool.Launcher<SeparatedPrintoutsState, Nothing, SeparatedPrintoutsWorkflowResult> {

  /** The state the workflow starts in for [args]. */
  fun startState(args: SeparatedPrintoutsStartArgs): SeparatedPrintoutsState

  /** Shows the bootstrap screen that starts the printouts inside [buyerPath]. */
  fun launchViaBootstrapScreen(buyerPath: BuyerScope, args: SeparatedPrintoutsStartArgs)
}
