/*
 * Describes one workflow screen shown as a dialog rather than a layout, and is never persistent.
 * Building the dialog is handed to the runner registered in the context's Mortar scope under
 * runnerServiceName.
 */
package com.squareup.container

import android.app.Dialog
import android.content.Context
import com.squareup.container.layer.WorkflowDialogScreen
import io.reactivex.Single
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.mortar.MortarScope

/**
 * Models one screen in a workflow, where [screenKey] is that
 * screen's type and [snapshot] is its serialized working
 * memory.
 */
@WorkflowDialogScreen class WorkflowDialogKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint
) : WorkflowTreeKey(runnerServiceName, key, screenKey, snapshot, hint) {

  fun buildDialog(contextForNewDialog: Context): Single<out Dialog> {
    // The runner is looked up on every call from the dialog context's scope, so that context must
    // belong to a scope holding the runner service.
    val runner = MortarScope.getScope(contextForNewDialog)
        .getService<AbstractPosWorkflowRunner<*, *>>(runnerServiceName)
    return runner.buildDialog(this, contextForNewDialog)
  }

  override fun reparent(newParent: ContainerTreeKey): WorkflowDialogKey {
    return WorkflowDialogKey(runnerServiceName, newParent, screenKey, snapshot, hint)
  }

  override val isPersistent = false
}
