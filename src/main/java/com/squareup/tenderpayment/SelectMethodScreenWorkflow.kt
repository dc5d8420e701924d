package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.Workflow

/** The select method workflow: its screens, ending in the tender payment's result. */
interface SelectMethodScreenWorkflow :
    Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, Void, TenderPaymentResult> {

  /**
   * What the select method workflow starts with: the tenders offered, whether readers and split
   * tender may be used, the amount due, where to pick up again after a split was paid, and whether
   * a split amount was edited.
   */
  data class StartArgs(
    val tenderOptions: TenderOptionLists,
    val readerPaymentsEnabled: Boolean,
    val splitTenderEnabled: Boolean,
    val amountDue: Money,
    val restartSelectMethodData: RestartSelectMethodWorkflowData?,
    val hasEditedSplit: Boolean
  )

  interface Starter {
    fun start(startArgs: StartArgs): SelectMethodScreenWorkflow

    fun start(snapshot: Snapshot): SelectMethodScreenWorkflow
  }
}
