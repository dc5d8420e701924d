/*
 * Declares a workflow rendering one screen state that accepts an InitEvent carrying tender option
 * lists and completes with Unit. Its Starter creates instances, optionally restored from a
 * snapshot, and declares IOException.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import java.io.IOException
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.Workflow

interface PreviewSelectMethodScreenWorkflow :
    Workflow<ScreenState<out Screen<*, *>>, PreviewSelectMethodScreenWorkflow.InitEvent, Unit> {
  interface Starter {
    @Throws(IOException::class)
    fun start(snapshot: Snapshot? = null): PreviewSelectMethodScreenWorkflow
  }

  data class InitEvent(val tenderOptions: TenderOptionLists)
}
