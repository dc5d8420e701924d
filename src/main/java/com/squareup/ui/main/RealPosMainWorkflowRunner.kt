/*
 * Runs the main workflow for one main activity. A start arg notifies the payment event sink, then
 * fixes the parent scope, then starts or reuses the workflow and sends it the arg. Screens the
 * workflow emits are reparented under that scope and pushed onto the container while the runner's
 * scope lives. The parent scope is written to and read from the saved Bundle, so reparenting still
 * applies after state is restored. It also tells callers whether a key belongs to the payment
 * screens by asking the PaymentViewFactory.
 */
package com.squareup.ui.main

import android.os.Bundle
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.container.ContainerTreeKey
import com.squareup.container.SimpleWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.SingleInMainActivity
import com.squareup.tenderpayment.PaymentViewFactory
import com.squareup.util.disposeOnExit
import com.squareup.ui.main.PosMainWorkflowStartArg.StartCheckoutWorkflow
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.BundlerAdapter
import shadow.flow.path.Path
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler

@SingleInMainActivity
class RealPosMainWorkflowRunner @Inject constructor(
  workflowStarter: PosMainScreenWorkflowStarter,
  posMainViewFactory: PosMainViewFactory,
  private val paymentViewFactory: PaymentViewFactory,
  private val parentScopeFinder: PosMainWorkflowRunner.ParentScopeFinder,
  private val container: PosContainer,
  private val paymentProcessingEventSink: PaymentProcessingEventSink
) : SimpleWorkflowRunner<PosMainWorkflowStartArg, PosMainWorkflowResult>(
    PosMainWorkflowRunner.NAME,
    container.nextHistory(),
    posMainViewFactory,
    workflowStarter
), PosMainWorkflowRunner {

  /**
   * The parent scope for the workflow, obtained from the start arg via
   * the [PosMainWorkflowRunner.ParentScopeFinder] at [start] time.
   * The [WorkflowTreeKey]s emitted by [onUpdateScreens] are reparented to it.
   */
  private var parentScope: RegisterTreeKey? = null

  /**
   * While parentScope is null, before any start or after restoring a bundle without it, keys pass
   * through unchanged.
   */
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
    return super.onUpdateScreens()
        .map {
          workflowTreeKeys ->
          parentScope?.let { parentScope ->
            workflowTreeKeys.map { it.reparent(parentScope) }
          } ?: workflowTreeKeys
        }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Tied to newScope, so the workflow's screens reach the container only while the scope lives.
    // The scope is entered before the container has a flow; until the workflow renders there is
    // nothing to push.
    onUpdateScreens()
        .filter { it.isNotEmpty() }
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)
  }

  /**
   * The order matters: parentScope must be set before the workflow renders for this event, or its
   * first screens would be pushed under the old parent or none.
   */
  override fun start(startArg: PosMainWorkflowStartArg) {
    when (startArg) {
      is StartCheckoutWorkflow -> {
        // Fires only for checkout start args, before the workflow receives the arg.
        paymentProcessingEventSink.paymentStarted()
      }
    }

    parentScope = parentScopeFinder.getParentScope(startArg)

    ensureWorkflow()

    sendEvent(startArg)
  }

  override val bundler: Bundler = object : BundlerAdapter(PosMainWorkflowRunner.NAME) {
    override fun onLoad(savedInstanceState: Bundle?) {
      // A null bundle resets parentScope to null, which turns reparenting off.
      parentScope = savedInstanceState?.getParcelable<RegisterTreeKey>(KEY_SCOPE)
    }

    override fun onSave(outState: Bundle) {
      outState.putParcelable(KEY_SCOPE, parentScope)
    }
  }

  /**
   * Only WorkflowTreeKey screens can match; null and every other key type give false.
   */
  override fun isSelectMethodScreen(screen: ContainerTreeKey?) = when (screen) {
    null -> false
    is WorkflowTreeKey -> paymentViewFactory.matchesSelectMethodKey(screen.screenKey)
    else -> false
  }

  /**
   * True when the key's screen is in either the select-method or the buyer-checkout workflow; any
   * Path that is not a WorkflowTreeKey gives false.
   */
  override fun isPaymentWorkflowScreen(key: Path): Boolean {
    if (key is WorkflowTreeKey) {
      if (paymentViewFactory.isInSelectMethodWorkflow(key.screenKey)) return true
      if (paymentViewFactory.isInBuyerCheckoutWorkflow(key.screenKey)) return true
    }
    return false
  }

  companion object {
    /**
     * Bundle key under which the parent scope is saved and restored.
     */
    private const val KEY_SCOPE = "posMainWorkflowRunnerParentScope"
  }
}
