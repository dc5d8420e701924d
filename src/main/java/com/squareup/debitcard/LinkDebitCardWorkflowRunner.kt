/*
 * Runs the debit-card linking workflow inside the main container. startNewWorkflow looks up the
 * runner by name in a scope, pushes a start argument into its input relay and then ensures the
 * workflow is running. On entering its scope, the runner pushes each screen update onto the
 * container's stack. On any result, it goes back past LinkDebitCardScope. Both subscriptions are
 * disposed when that scope exits.
 */
package com.squareup.debitcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.container.SimpleWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import com.squareup.util.disposeOnExit
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import shadow.mortar.MortarScope

class LinkDebitCardWorkflowRunner @Inject constructor(
  viewFactory: LinkDebitCardViewFactory,
  override val workflow: LinkDebitCardWorkflow,
  private val container: PosContainer
) : SimpleWorkflowV2Runner<LinkDebitCardWorkflowStartArg, Unit>(
    name = NAME,
    container = container.nextHistory(),
    viewFactory = viewFactory
) {

  /**
   * A BehaviorRelay keeps the latest start argument, so a subscriber that arrives after accept
   * still receives it.
   */
  private val _inputs = BehaviorRelay.create<LinkDebitCardWorkflowStartArg>()

  override val inputs: BehaviorRelay<LinkDebitCardWorkflowStartArg>
    get() = _inputs

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)

    // The result value is ignored; any result makes the container go back past LinkDebitCardScope.
    onResult()
        .subscribe {
          container.goBackPast(LinkDebitCardScope::class.java)
        }
        .disposeOnExit(newScope)
  }

  companion object {
    private val NAME = LinkDebitCardWorkflowRunner::class.jvmName
    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      startArg: LinkDebitCardWorkflowStartArg
    ) {
      val runner = getWorkflowRunner<LinkDebitCardWorkflowRunner>(scope, NAME)
      // The argument is accepted before ensureWorkflow, so the input is already present when the
      // workflow is ensured.
      runner._inputs.accept(startArg)
      runner.ensureWorkflow()
    }
  }
}
