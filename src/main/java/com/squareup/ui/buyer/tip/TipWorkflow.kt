package com.squareup.ui.buyer.tip

import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacyintegration.LegacyState

/**
 * The buyer's tip screens, as a workflow and, for the legacy buyer checkout, as a launcher that
 * runs in a workflow pool.
 */
interface TipWorkflow : Workflow<Unit, TipResult, Screen<*, *>> {
  fun asLegacyLauncher(): WorkflowPool.Launcher<LegacyState<Unit, Screen<*, *>>, Unit, TipResult>

  companion object {
    /**
     * The handle of the tip workflow in a pool: the same id for every launch, starting from the
     * given snapshot (fresh without one).
     */
    fun legacyHandle(
      snapshot: Snapshot? = null
    ): WorkflowPool.Handle<LegacyState<Unit, Screen<*, *>>, Unit, TipResult> =
      WorkflowPool.Handle(
          WorkflowPool.Type<LegacyState<Unit, Screen<*, *>>, Unit, TipResult>(
              LegacyState::class, Unit::class, TipResult::class
          ).makeWorkflowId(TipWorkflow::class.java.name),
          LegacyState(Unit, null, snapshot)
      )
  }
}
