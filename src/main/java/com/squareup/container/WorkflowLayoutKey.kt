/*
 * Gives workflow layout keys a default spot and a way to build their view. View building looks up
 * the rendering runner in the Mortar scope of the new view's context under runnerServiceName and
 * lets it make the view for this key.
 */
package com.squareup.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.mortar.MortarScope

/**
 * Base class for keys that build their views using a nested workflow.
 */
abstract class WorkflowLayoutKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint
) : WorkflowTreeKey(runnerServiceName, key, screenKey, snapshot, hint), HasSpot {

  public override fun getSpot(context: Context): Spot {
    // Subclasses whose hint sets no spot land at Spots.RIGHT_STABLE_ACTION_BAR; WorkflowBodyKey
    // overrides this default.
    return hint.spot ?: Spots.RIGHT_STABLE_ACTION_BAR
  }

  fun buildView(
    contextForNewView: Context,
    containerView: ViewGroup
  ): View {
    return runnerFor(contextForNewView)
        .buildView(this, contextForNewView, containerView)
  }

  private fun runnerFor(context: Context): AbstractRenderingWorkflowRunner<*, *, *> {
    return MortarScope.getScope(context).getService<AbstractRenderingWorkflowRunner<*, *, *>>(runnerServiceName)
  }
}
