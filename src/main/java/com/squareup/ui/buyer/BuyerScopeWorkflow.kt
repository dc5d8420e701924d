/*
 * Chooses and renders one buyer-facing child workflow per render pass, depending on which
 * BuyerScopeInput case is active, and turns that child's output into a BuyerWorkflowResult. Three
 * children are given as legacy launcher and renderer pairs, and they are adapted once at
 * construction into workflows held in fields. The other three are injected as workflows already.
 * Each render returns a map from container layer to screen; most children are placed on the BODY
 * layer, and the map is empty when a child yields no rendering. Results only flow upward through
 * emitOutput, and no state is kept here between renders.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingInput
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingResult
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.receipt.ReceiptInput
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptWorkflow
import com.squareup.container.ContainerLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.api.SeparatedPrintoutsRenderer
import com.squareup.ui.buyer.BuyerScopeInput.RunningCardProcessing
import com.squareup.ui.buyer.BuyerScopeInput.RunningEmoneyPaymentProcessing
import com.squareup.ui.buyer.BuyerScopeInput.RunningReceipt
import com.squareup.ui.buyer.BuyerScopeInput.RunningSeparatedPrintouts
import com.squareup.ui.buyer.BuyerScopeInput.RunningStoreAndForwardQuickEnable
import com.squareup.ui.buyer.BuyerScopeInput.RunningTip
import com.squareup.ui.buyer.auth.CardProcessingEvent
import com.squareup.ui.buyer.auth.CardProcessingReactor
import com.squareup.ui.buyer.auth.CardProcessingRenderer
import com.squareup.ui.buyer.auth.CardProcessingResult
import com.squareup.ui.buyer.auth.CardProcessingState
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableReactor
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableScreen
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableState
import com.squareup.ui.buyer.tip.TipResult
import com.squareup.ui.buyer.tip.TipWorkflow
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowTipResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyFailure
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.SelectingLanguage
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.SeparatedPrintoutsFinished
import javax.inject.Inject
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatelessWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacyintegration.asV2Workflow
import shadow.com.squareup.workflow.renderChild

/**
 * Guides the BuyerScope in tender flows. All children are launched directly from here.
 */
class BuyerScopeWorkflow private constructor(
  storeAndForwardQuickEnableLauncher: WorkflowPool.Launcher<
   StoreAndForwardQuickEnableState,
    StoreAndForwardQuickEnable.Event,
    BuyerWorkflowResult.StoreAndForwardQuickEnableResult
    >,
  cardProcessingLauncher: WorkflowPool.Launcher<
    CardProcessingState,
    CardProcessingEvent,
    CardProcessingResult
    >,
  private val receiptWorkflow: ReceiptWorkflow,
  private val tipWorkflow: TipWorkflow,
  private val emoneyWorkflow: EmoneyPaymentProcessingWorkflow,
  cardProcessingRenderer: Renderer<
    CardProcessingState,
    CardProcessingEvent,
    Screen<*, *>
    >,
  private val separatedPrintoutsLauncher: SeparatedPrintoutsLauncher,
  separatedPrintoutsRenderer: SeparatedPrintoutsRenderer
) : StatelessWorkflow<
  BuyerScopeInput,
  BuyerWorkflowResult,
  Map<ContainerLayering, Screen<*, *>>>() {
  /**
   * Injected entry point that takes the concrete reactor and renderer types; the two reactors are
   * passed where the private constructor expects launchers. forTest reaches the same private
   * constructor with any launcher or renderer instead.
   */
  @Inject constructor(
    storeAndForwardQuickEnableReactor: StoreAndForwardQuickEnableReactor,
    cardProcessingReactor: CardProcessingReactor,
    receiptWorkflow: ReceiptWorkflow,
    tipWorkflow: TipWorkflow,
    emoneyWorkflow: EmoneyPaymentProcessingWorkflow,
    cardProcessingRenderer: CardProcessingRenderer,
    separatedPrintoutsLauncher: SeparatedPrintoutsLauncher,
    separatedPrintoutsRenderer: SeparatedPrintoutsRenderer
  ) : this(
      // Named, so this calls the private constructor rather than itself.
      storeAndForwardQuickEnableLauncher = storeAndForwardQuickEnableReactor,
      cardProcessingLauncher = cardProcessingReactor,
      receiptWorkflow,
      tipWorkflow,
      emoneyWorkflow,
      cardProcessingRenderer,
      separatedPrintoutsLauncher,
      separatedPrintoutsRenderer
  )

  /**
   * Adapts the store-and-forward launcher to the newer workflow API. Its renderer ignores the
   * state and the pool and only wraps the event sink in a StoreAndForwardQuickEnableScreen, so
   * every state gets the same kind of screen. Snapshots are always empty.
   */
  private val storeAndForwardQuickEnableWorkflow = asV2Workflow(
      launcher = storeAndForwardQuickEnableLauncher,
      renderer = object :
        Renderer<
            StoreAndForwardQuickEnableState,
            StoreAndForwardQuickEnable.Event,
            Screen<Unit, StoreAndForwardQuickEnable.Event>
            > {
        override fun render(
          state: StoreAndForwardQuickEnableState,
          workflow: WorkflowInput<StoreAndForwardQuickEnable.Event>,
          workflows: WorkflowPool
        ): Screen<Unit, StoreAndForwardQuickEnable.Event> =
          StoreAndForwardQuickEnableScreen(workflow)
      },
      snapshot = { Snapshot.EMPTY },
      startState = { StoreAndForwardQuickEnableState.start() }
  )

  /**
   * Adapts card processing with its injected renderer. Snapshots are always empty, and the start
   * state is CardProcessingState.Starting, the same state that render passes as props.
   */
  private val cardProcessingWorkflow = asV2Workflow(
      launcher = cardProcessingLauncher,
      renderer = cardProcessingRenderer,
      snapshot = { Snapshot.EMPTY },
      startState = { CardProcessingState.Starting }
  )

  /**
   * Here the startState lambda throws UnsupportedOperationException, whose message says
   * snapshotting is unsupported. Render instead supplies the starting state as props, built by
   * separatedPrintoutsLauncher.startState from the input's args.
   */
  private val separatedPrintoutsWorkflow = asV2Workflow(
      launcher = separatedPrintoutsLauncher,
      renderer = separatedPrintoutsRenderer,
      snapshot = { Snapshot.EMPTY },
      startState = { throw UnsupportedOperationException("Snapshotting unsupported for Separated Printouts.") }
  )

  /**
   * Each BuyerScopeInput case maps to exactly one child. Because this when is used as an
   * expression, the compiler requires it to cover every case, so a new input case needs a branch
   * here. The branch value is turned into the layer map by toMap. A null value, from a child whose
   * rendering is absent, gives an empty map instead.
   */
  override fun render(
    input: BuyerScopeInput,
    context: RenderContext<Nothing, BuyerWorkflowResult>
  ): Map<ContainerLayering, Screen<*, *>> = (
      when (input) {
        is RunningStoreAndForwardQuickEnable -> {
          // Passes the start state as props on every pass and forwards the child's result
          // unchanged, since it is already a BuyerWorkflowResult. The rendering can be null, hence
          // the safe call before it is placed on BODY.
          context.renderChild(
              storeAndForwardQuickEnableWorkflow,
              StoreAndForwardQuickEnableState.start(),
              handler = { WorkflowAction.emitOutput(it) }
          ).rendering?.toPosLayer(BODY)
        }

        is RunningCardProcessing -> {
          context.renderChild(
              cardProcessingWorkflow,
              CardProcessingState.Starting,
              handler = {
                WorkflowAction.emitOutput(
                    when (it) {
                      // Canceled is the only case handled. Since this when is an expression with
                      // no else branch, it stops compiling if CardProcessingResult gains another
                      // case.
                      CardProcessingResult.Canceled -> BuyerWorkflowResult.CardProcessingResult.Canceled
                    }
                )
              }
          ).rendering?.toPosLayer(BODY)
        }

        is RunningTip -> {
          // The tip child gets no props here. Tip entered and exit map to tip results, while a
          // language request becomes the shared SelectingLanguage result that the receipt branch
          // also emits. The rendering goes onto BODY with no null check.
          context.renderChild(
              child = tipWorkflow,
              handler = {
                WorkflowAction.emitOutput(
                    when (it) {
                      TipResult.TipEntered -> BuyerWorkflowTipResult.TipEntered
                      TipResult.ExitTip -> BuyerWorkflowTipResult.ExitTip
                      TipResult.SelectingLanguage -> SelectingLanguage
                    }
                )
              }
          ).toPosLayer(BODY)
        }

        is RunningEmoneyPaymentProcessing -> {
          // Builds the e-money props from the input's bill payment, money and brand. Success and
          // failure map one to one onto the buyer-level e-money results.
          context.renderChild(
              child = emoneyWorkflow,
              props = EmoneyPaymentProcessingInput(
                  billPayment = input.billPayment,
                  money = input.money,
                  brand = input.brand
              ),
              handler = {
                WorkflowAction.emitOutput(
                    when (it) {
                      EmoneyPaymentProcessingResult.EmoneySuccess -> EmoneySuccess
                      EmoneyPaymentProcessingResult.EmoneyFailure -> EmoneyFailure
                    }
                )
              }
          ).toPosLayer(BODY)
        }

        is RunningReceipt -> {
          // The receipt child's rendering is handed to toMap without toPosLayer, so the BODY
          // placement used by the other branches does not apply here.
          context.renderChild(
              child = receiptWorkflow,
              props = ReceiptInput(
                  receipt = input.receipt,
                  countryCode = input.countryCode,
                  showLanguageSelection = input.showLanguageSelection,
                  displayName = input.displayName,
                  mostRecentActiveCardReaderId = input.mostRecentActiveCardReaderId,
                  supportsSms = input.supportsSms
              ),
              handler = {
                WorkflowAction.emitOutput(
                    when (it) {
                      // The handler reads uniqueKey from the input of the render pass that created
                      // it, and tags new-sale and selection results with that key. The remaining
                      // receipt results carry no key.
                      ReceiptResult.NewSaleClicked -> BuyerWorkflowReceiptResult.NewSaleClicked(input.uniqueKey)
                      is ReceiptResult.ReceiptSelectionMade -> BuyerWorkflowReceiptResult.ReceiptSelectionMade(
                          input.uniqueKey, it.receiptSelectionType
                      )
                      // The language, customer and card clicks pass up without data. The language
                      // click reuses SelectingLanguage, the same result the tip branch emits.
                      ReceiptResult.BuyerLanguageClicked -> SelectingLanguage
                      ReceiptResult.UpdateCustomerClicked -> BuyerWorkflowReceiptResult.UpdateCustomerClicked
                      ReceiptResult.AddCardClicked -> BuyerWorkflowReceiptResult.AddCardClicked
                    }
                )
              }
          )
        }

        is RunningSeparatedPrintouts -> {
          // The handler ignores whatever value the printouts child emits and always emits
          // SeparatedPrintoutsFinished. The rendering goes straight to toMap rather than through
          // toPosLayer, and a null rendering gives an empty map.
          context.renderChild(
              child = separatedPrintoutsWorkflow,
              props = separatedPrintoutsLauncher.startState(input.args),
              handler = { WorkflowAction.emitOutput(SeparatedPrintoutsFinished) }
          ).rendering
        }
      }
      )?.toMap() ?: emptyMap()

  /**
   * Besides the injected constructor, this is the only way to reach the private constructor, and
   * it passes its arguments through in the same order. Callers may pass any launcher or renderer
   * rather than the concrete reactor and renderer types.
   */
  companion object {

    /**
     * Builds an instance from plain launchers and renderers, for tests.
     */
    fun forTest(
      storeAndForwardQuickEnableReactor: WorkflowPool.Launcher<
          StoreAndForwardQuickEnableState,
          StoreAndForwardQuickEnable.Event,
          BuyerWorkflowResult.StoreAndForwardQuickEnableResult
          >,
      cardProcessingReactor: WorkflowPool.Launcher<
          CardProcessingState,
          CardProcessingEvent,
          CardProcessingResult
          >,
      receiptWorkflow: ReceiptWorkflow,
      tipWorkflow: TipWorkflow,
      emoneyWorkflow: EmoneyPaymentProcessingWorkflow,
      cardProcessingRenderer: Renderer<
          CardProcessingState,
          CardProcessingEvent,
          Screen<*, *>
          >,
      separatedPrintoutsLauncher: SeparatedPrintoutsLauncher,
      separatedPrintoutsRenderer: SeparatedPrintoutsRenderer
    ) = BuyerScopeWorkflow(
        storeAndForwardQuickEnableReactor,
        cardProcessingReactor,
        receiptWorkflow,
        tipWorkflow,
        emoneyWorkflow,
        cardProcessingRenderer,
        separatedPrintoutsLauncher,
        separatedPrintoutsRenderer
    )
  }
}
