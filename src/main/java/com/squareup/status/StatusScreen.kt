/*
 * Wraps status data and its workflow input in a Screen keyed by Status.KEY.
 */
package com.squareup.status

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun StatusScreen(
  screenData: Status.StatusData,
  workflow: WorkflowInput<StatusEvent>
) = Screen(Status.KEY, screenData, workflow)
