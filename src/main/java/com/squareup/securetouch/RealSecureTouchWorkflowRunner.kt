/*
 * Runs the secure-touch PIN workflow inside the POS container and hands its result back through a
 * relay. A bootstrap key starts the run: when its scope is registered, it makes sure the workflow
 * exists, sends it the PIN request, and then destroys its own scope. Starter builds the workflow
 * so that every screen it emits lands in the card-over-sheet layer. Scope registers the runner's
 * services into its Mortar scope. Entering that scope wires the screen updates into the container
 * stack and turns on fullscreen mode. When the result arrives, the container goes back past the
 * workflow key and the result is passed on.
 */
package com.squareup.securetouch

import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerLayering
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowStarter
import com.squareup.container.SimpleWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.toPosLayer
import com.squareup.dagger.component
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.completeOnExit
import com.squareup.util.disposeOnExit
import javax.inject.Inject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.mapScreen
import shadow.com.squareup.workflow.rx1.toCoreWorkflow
import shadow.mortar.MortarScope

class RealSecureTouchWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val secureTouchWorkflowResultRelay: SecureTouchWorkflowResultRelay,
  private val tenderInEdit: TenderInEdit,
  private val statusBarEventManager: StatusBarEventManager,
  private val transaction: Transaction,
  starter: RealSecureTouchWorkflowRunner.Starter,
  viewFactory: SecureTouchViewFactory
) : SimpleWorkflowRunner<SecureTouchEvent, SecureTouchResult>(
    SecureTouchWorkflowRunner.NAME, container.nextHistory(), viewFactory, starter
), SecureTouchWorkflowRunner {

  /**
   * Acts only as a trigger: its scope lives just long enough to send one event.
   */
  @CardOverSheetScreen
  class SecureTouchBootstrapScreen(
    private val parentScope: RegisterTreeKey,
    private val secureTouchPinRequestData: SecureTouchPinRequestData
  ) : ContainerTreeKey(), MaybePersistent, BootstrapTreeKey {
    /**
     * Nests the bootstrap scope under Scope, whose buildScope registers the runner's services that
     * SecureTouchWorkflowRunner.get looks up.
     */
    override val parentKey
      get() = Scope(parentScope)

    override fun register(scope: MortarScope) {
      // The cast assumes the registered runner is this concrete class, and it fails with
      // ClassCastException otherwise.
      val runner = SecureTouchWorkflowRunner.get(scope) as RealSecureTouchWorkflowRunner
      // The workflow must exist before sendEvent, or the pin request would have no receiver.
      runner.ensureWorkflow()
      runner.sendEvent(OnPinRequest(secureTouchPinRequestData))
      scope.destroy()
    }
  }

  class Starter @Inject constructor(
    private val workflowStarter: SecureTouchScreenWorkflowStarter
  ) : PosWorkflowStarter<SecureTouchEvent, SecureTouchResult> {
    override fun start(
      snapshot: Snapshot?
    ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, SecureTouchEvent, SecureTouchResult> {
      // Wraps each legacy screen into a map keyed by CARD_OVER_SHEET, then adapts the legacy
      // workflow to the core workflow type.
      return workflowStarter.start().mapScreen {
        it.toPosLayer(PosLayering.CARD_OVER_SHEET)
      }.toCoreWorkflow()
    }
  }

  class Scope(private val parentScope: RegisterTreeKey) : ContainerTreeKey(), MaybePersistent {
    override val parentKey: RegisterTreeKey
      get() = parentScope

    override fun buildScope(
      parentScope: MortarScope
    ): MortarScope.Builder {
      return super.buildScope(parentScope).apply {
        // The parent scope's component must implement ParentComponent for this lookup to succeed.
        val parentScopeComponent = parentScope.component(ParentComponent::class.java)
        parentScopeComponent.secureTouchWorkflowRunner()
            .registerServices(this)
      }
    }

    interface ParentComponent {
      fun secureTouchWorkflowRunner(): SecureTouchWorkflowRunner
    }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Each screen update is pushed onto the container, and the subscription ends when the scope
    // exits.
    onUpdateScreens()
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)

    // The tender is cleared only when all of these hold: a tender is being edited, it is
    // contactless, no tip is set, and the bill is not a split-tender payment. A contactless tender
    // that already has a tip is kept.
    if (tenderInEdit.isEditingTender) {
      tenderInEdit.requireSmartCardTender().run {
        if (isContactless && tenderInEdit.asAcceptsTips().tip == null) {
          if (!transaction.hasSplitTenderBillPayment()) {
            tenderInEdit.clearSmartCardTender()
          }
        }
      }
    }

    // Fullscreen lasts until the scope exits, because the completable passed here finishes at that
    // point.
    statusBarEventManager.enterFullscreenMode(newScope.completeOnExit())

    // When the workflow finishes, pop our WorkflowTreeKey and hand the result on.
    onResult().subscribe {
      container.goBackPast(WorkflowTreeKey::class.java)
      secureTouchWorkflowResultRelay.finishWithResult(it)
    }
        .disposeOnExit(newScope)
  }
}
