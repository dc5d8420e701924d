package com.squareup.ui.buyer.workflow

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.buyer.BuyerScopeInput
import shadow.mortar.MortarScope
import kotlin.reflect.jvm.jvmName

interface BuyerFlowWorkflowRunner : PosWorkflowRunner<BuyerWorkflowResult> {

  interface ParentComponent {
    fun buyerScopeWorkflowRunner(): BuyerFlowWorkflowRunner
  }

  /** True when a workflow exists and is running (meaning it was started and has not finished). */
  val isWorkflowRunning: Boolean

  fun start(initEvent: BuyerScopeInput)

  companion object {
    // The interface's JVM name is the key that get looks the runner up by.
    val NAME = BuyerFlowWorkflowRunner::class.jvmName
    // The unchecked cast throws if the runner under NAME is some other type.
    fun get(scope: MortarScope) = scope.getWorkflowRunner(NAME) as BuyerFlowWorkflowRunner
  }
}
