/*
 * Runs BuyerScopeWorkflow inside the POS container. Inputs reach the workflow through a
 * BehaviorRelay, and each layered set of screens it renders is pushed onto the container's stack
 * while the Mortar scope is alive. There is one runner per main activity, keyed by the
 * BuyerFlowWorkflowRunner class name.
 */
package com.squareup.ui.buyer.workflow

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.container.ContainerLayering
import com.squareup.container.SimpleWorkflowV2Runner
import com.squareup.dagger.SingleInMainActivity
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.BuyerScopeWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.util.disposeOnExit
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen
import shadow.mortar.MortarScope

@SingleInMainActivity
class RealBuyerFlowWorkflowRunner @Inject constructor(
  private val buyerScopeWorkflow: BuyerScopeWorkflow,
  private val container: PosContainer,
  viewFactory: BuyerScopeViewFactory
) : BuyerFlowWorkflowRunner,
  SimpleWorkflowV2Runner<BuyerScopeInput, BuyerWorkflowResult>(
      BuyerFlowWorkflowRunner::class.jvmName, container.nextHistory(), viewFactory
    ) {

  override val inputs: BehaviorRelay<BuyerScopeInput> = BehaviorRelay.create()
  override val workflow: Workflow<BuyerScopeInput, BuyerWorkflowResult, Map<ContainerLayering,
    Screen<*, *>>> = buyerScopeWorkflow

  override fun start(initEvent: BuyerScopeInput) {
    // The input is accepted before the restart because a BehaviorRelay replays its latest value to
    // new subscribers, so the restarted workflow sees it.
    inputs.accept(initEvent)
    restartWorkflow()
  }

  override val isWorkflowRunning: Boolean
    get() = isRunning()

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // This subscription is disposed when newScope exits, so screens stop being pushed once that
    // scope is gone.
    onUpdateScreens().subscribe(container::pushStack).disposeOnExit(newScope)
  }
}
