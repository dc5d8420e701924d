/*
 * Wraps a workflow input into a quick-enable screen under the shared key, with Unit as its data.
 */
@file:JvmName("StoreAndForwardQuickEnableKt")

package com.squareup.ui.buyer.storeandforward

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun StoreAndForwardQuickEnableScreen(
  workflow: WorkflowInput<StoreAndForwardQuickEnable.Event>
): Screen<Unit, StoreAndForwardQuickEnable.Event> {
  return Screen(StoreAndForwardQuickEnable.KEY, Unit, workflow)
}
