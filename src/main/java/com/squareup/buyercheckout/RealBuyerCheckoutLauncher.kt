/*
 * Runs buyer checkout as a legacy reactor workflow that moves from an optional buyer cart, through
 * optional pre-auth tipping, to a payment prompt, and finishes with a TenderPaymentResult. launch
 * registers the tip workflow in the pool, obtains one PaymentInputHandler, and starts the reactor.
 * Card swipes, dips, taps and reader issues reach the reactor as OnPaymentEvent, and most of them
 * end the flow through a Stopping state. Each cancel or back action first passes through
 * WaitingForCancelPermission, which enters the target state only if permission is granted. The
 * reactor and the launch hooks share the same payment input handler, and launch tears it down once
 * the workflow completes.
 */
package com.squareup.buyercheckout

import com.squareup.analytics.Analytics
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.ConfirmAndPayClicked
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.EnterBuyerCheckout
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.ExitBuyerCart
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.ExitPaymentPrompt
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.ViewBuyerCart
import com.squareup.buyercheckout.BuyerCheckoutEventStreamEvent.ViewPaymentPrompt
import com.squareup.buyercheckout.BuyerCheckoutState.InBuyerCart
import com.squareup.buyercheckout.BuyerCheckoutState.InPaymentPrompt
import com.squareup.buyercheckout.BuyerCheckoutState.InTipping
import com.squareup.buyercheckout.BuyerCheckoutState.StartTipping
import com.squareup.buyercheckout.BuyerCheckoutState.Starting
import com.squareup.buyercheckout.BuyerCheckoutState.Stopping
import com.squareup.buyercheckout.BuyerCheckoutState.WaitingForCancelPermission
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkout.CartItem
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.payment.AcceptsTips
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.Permission.CANCEL_BUYER_FLOW
import com.squareup.permissions.PermissionGatekeeper
import com.squareup.permissions.seekPermission
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.common.Money
import com.squareup.register.widgets.HudToaster
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResult.ExitWithReaderIssue
import com.squareup.tenderpayment.TenderPaymentResult.ExitWithReaderNfcTimeout
import com.squareup.tenderpayment.TenderPaymentResult.Paid
import com.squareup.tenderpayment.TenderPaymentResult.PaidNeedToAuthorize
import com.squareup.tenderpayment.TenderPaymentResult.ProcessContactless
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSingleTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSplitTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSplitTenderEmvDipWithTipApplied
import com.squareup.tenderpayment.TenderPaymentResult.ShowBuyerLanguageSelectionScreen
import com.squareup.tenderpayment.TenderPaymentResult.ShowSelectMethod
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.ui.buyer.tip.TipResult
import com.squareup.ui.buyer.tip.TipResult.ExitTip
import com.squareup.ui.buyer.tip.TipResult.SelectingLanguage
import com.squareup.ui.buyer.tip.TipResult.TipEntered
import com.squareup.ui.buyer.tip.TipWorkflow
import com.squareup.ui.cardreader.HudToasts
import com.squareup.ui.cart.BuyerCartFormatter
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentError
import com.squareup.ui.main.errors.PaymentEvent
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.PaymentOutOfRange
import com.squareup.ui.main.errors.PaymentOutOfRangeGiftCard
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.TryAgain
import com.squareup.wavpool.swipe.SwipeEvents

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

import kotlin.Unit

import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.Finished
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.Running
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.WorkflowPool.Type
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor
import shadow.com.squareup.workflow.legacy.rx2.switchMapState
import shadow.com.squareup.workflow.legacy.rx2.toCompletable
import shadow.com.squareup.workflow.legacyintegration.LegacyState

import timber.log.Timber

class RealBuyerCheckoutLauncher @Inject constructor(
  private val paymentInputHandlerProvider: Provider<PaymentInputHandler>,
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderCompleter: TenderCompleter,
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val analytics: Analytics,
  private val buyerCartFormatter: BuyerCartFormatter,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val permissionGatekeeper: PermissionGatekeeper,
  private val statusBarEventManager: StatusBarEventManager,
  private val tutorialCore: TutorialCore,
  private val paymentHudToaster: PaymentHudToaster,
  private val settings: AccountStatusSettings,
  private val hudToaster: HudToaster,
  private val features: Features,
  tipWorkflow: TipWorkflow,
  private val tenderFactory: TenderFactory,
  private val swipeValidator: SwipeValidator
) : BuyerCheckoutLauncher {

  /**
   * Built once per launcher and registered again into each pool passed to launch, so InTipping can
   * start the tip workflow through onWorkflowUpdate.
   */
  private val tipLauncher: WorkflowPool.Launcher<LegacyState<Unit, Screen<*, *>>, Unit, TipResult> =
    tipWorkflow.asLegacyLauncher()

  override fun launch(
    initialState: BuyerCheckoutState,
    workflows: WorkflowPool
  ): Workflow<BuyerCheckoutState, BuyerCheckoutEvent, TenderPaymentResult> {
    // Register TipWorkflow in the same workflow pool.
    workflows.register(
        tipLauncher,
        Type(LegacyState::class, Unit::class, TipResult::class)
    )

    // One handler serves the whole run: the reactor starts and cancels its sessions, and the code
    // below forwards its events and destroys it at the end.
    val paymentInputHandler = paymentInputHandlerProvider.get()

    val buyerCheckoutWorkflow: Workflow<BuyerCheckoutState, BuyerCheckoutEvent, TenderPaymentResult> =
      BuyerCheckoutReactor(paymentInputHandler).launch(initialState, workflows)
          .switchMapState { Observable.just(it) }

    // The Completable completes when the workflow finishes, so both fullscreen mode and the
    // cleanup below end at the same moment.
    val completion = buyerCheckoutWorkflow.toCompletable()
    // Stay in fullscreen mode until the workflow completes.
    statusBarEventManager.enterFullscreenMode(completion)

    // The subscription is made after the workflow is launched, so sendEvent always has a running
    // workflow to deliver to.
    paymentInputHandler.also { handler ->
      // Forward payment events to the workflow.
      val paymentInputSub = handler.events
          .subscribe { buyerCheckoutWorkflow.sendEvent(OnPaymentEvent(it)) }

      // Once the flow is complete, stop accepting new card and NFC information.
      completion.subscribe {
        // Disposing before cancelPaymentAndDestroy keeps any events emitted during teardown from
        // reaching the finished workflow.
        paymentInputSub.dispose()
        handler.cancelPaymentAndDestroy()
      }
    }

    return buyerCheckoutWorkflow
  }

  /**
   * True only if every cart item is custom and exactly one has a variable price above zero, with
   * no additive taxes or discounts applied. Example: one custom item at 500 plus one with a null
   * price leaves one priced item, so the taxes and discounts decide. An empty cart passes the
   * all() check but has no priced item, so it returns false.
   */
  fun onlyHaveOneCustomItemInCart(): Boolean {
    if (!transaction.items.all(CartItem::isCustomItem)) return false
    val customItemsWithAmounts = transaction.items
        .filter { (it.variablePrice?.amount ?: 0) > 0 }
    if (customItemsWithAmounts.isEmpty()) return false
    if (customItemsWithAmounts.size > 1) return false
    return customItemsWithAmounts.single()
        .run { !hasAppliedAdditiveTaxes() && !hasAppliedDiscounts() }
  }

  private inner class BuyerCheckoutReactor(
    val paymentInputHandler: PaymentInputHandler
  ) : Reactor<BuyerCheckoutState, BuyerCheckoutEvent, TenderPaymentResult> {

    /**
     * Called on every state entry, including re-entry of the same state. Each branch returns a
     * Single that resolves to the next EnterState or to a FinishWith that ends the workflow.
     */
    override fun onReact(
      state: BuyerCheckoutState,
      events: EventChannel<BuyerCheckoutEvent>,
      workflows: WorkflowPool
    ): Single<out Reaction<BuyerCheckoutState, TenderPaymentResult>> {
      val nextState = when (state) {
        is Starting -> {
          analytics.logEvent(
              EnterBuyerCheckout.of(
                  customerCheckoutSettings,
                  buyerCartFormatter.getDisplayItems()
              )
          )

          val inOfflineMode = offlineModeMonitor.isInOfflineMode
          // Order matters: the cart wins over tipping, and tipping wins over the payment prompt.
          // The offline flag is captured once here and carried through every later state.
          val enterState = when {
            shouldShowBuyerCart(state) -> InBuyerCart(inOfflineMode = inOfflineMode)
            shouldPromptForTip() -> StartTipping(inOfflineMode = inOfflineMode)
            else -> InPaymentPrompt(inOfflineMode = inOfflineMode)
          }

          Single.just(EnterState(enterState))
        }
        is Stopping -> {
          // Only a return to tender selection cancels the card session and drops the payment made
          // for pre-auth tipping. Other results leave the handler running until the completion
          // hook in launch destroys it.
          if (state.result is ShowSelectMethod) {
            paymentInputHandler.cancelPayment()
            maybeDropPaymentForPreAuthTipping()
          }
          Single.just(FinishWith(state.result))
        }
        is WaitingForCancelPermission -> permissionGatekeeper.seekPermission(CANCEL_BUYER_FLOW)
            .map { granted ->
              if (granted) {
                // The event is logged only when permission is granted, so a denied cancel is not
                // recorded as an exit.
                state.log?.let(analytics::logEvent)
                EnterState(state.toState)
              } else EnterState(state.fromState)
            }

        is InBuyerCart -> {
          // Drop a payment that was added for pre-auth tipping, if any.
          maybeDropPaymentForPreAuthTipping()

          // Start an EMV session without NFC
          initializePaymentEventHandlerWithoutNfc()

          // Log the buyer cart viewing.
          analytics.logEvent(ViewBuyerCart)

          // Entering the cart drops any pre-auth tipping payment. After tipping and a back press,
          // shouldPromptForTip therefore sees no payment and asks for a tip again.
          tutorialCore.post("Shown BuyerCartScreen")

          events.select {
            onEvent<OnPaymentEvent> { onPaymentEvent(state, it.paymentEvent) }

            onEvent<OnConfirmAndPayClicked> {
              analytics.logEvent(ConfirmAndPayClicked)
              // Uses the same tip-or-prompt rule as Starting, but skips the cart check because the
              // buyer is already in the cart.
              val newState =
                if (shouldPromptForTip()) StartTipping(state.inOfflineMode) else InPaymentPrompt(
                    state.inOfflineMode
                )
              EnterState(newState)
            }

            onEvent<OnCancelPaymentClicked> {
              // A cancel logs ExitBuyerCart if permission is granted, while a back press below
              // reaches the same Stopping result without logging.
              enterStateWaitingForCancelPermission(
                  state, Stopping(ShowSelectMethod),
                  ExitBuyerCart
              )
            }

            onEvent<OnBackPressed> {
              enterStateWaitingForCancelPermission(state, Stopping(ShowSelectMethod))
            }
          }
        }
        is InPaymentPrompt -> {
          // Begin an EMV session. This may result in an error which we can forward.
          val inputHandlerResult = initializePaymentEventHandler(state.inOfflineMode)

          analytics.logEvent(ViewPaymentPrompt)

          events.select {
            onEvent<OnPaymentEvent> { onPaymentEvent(state, it.paymentEvent) }

            onEvent<OnCancelPaymentClicked> {
              enterStateWaitingForCancelPermission(
                  state, Stopping(ShowSelectMethod), ExitPaymentPrompt
              )
            }

            // Go back to the buyer cart
            onEvent<OnBackPressed> {
              // Even going back to the cart needs cancel permission. If it is denied, the prompt
              // is re-entered and a fresh card session starts.
              enterStateWaitingForCancelPermission(
                  state, InBuyerCart(inOfflineMode = state.inOfflineMode)
              )
            }

            onEvent<OnBuyerLanguageClicked> {
              // Opening language selection ends the workflow at once, with no permission check.
              EnterState(Stopping(ShowBuyerLanguageSelectionScreen))
            }

            onSuccess(
                inputHandlerResult,
                { nfcStatusDisplayResult ->
                  when (nfcStatusDisplayResult) {
                    // A timeout asks for permission before stopping. If it is denied,
                    // InPaymentPrompt is entered again, which re-runs initialization and starts a
                    // new NFC session with a new emitter.
                    NfcReaderTimedOut -> enterStateWaitingForCancelPermission(
                        state,
                        Stopping(ExitWithReaderNfcTimeout)
                    )
                  }
                }
            )
          }
        }
        is StartTipping -> {
          // No card can be read while the buyer is tipping. InPaymentPrompt starts a new session
          // once a tip is entered.
          paymentInputHandler.cancelPaymentAndDestroy()

          // Unless a split tender payment is in progress, start a single tender bill payment
          // with a smart card tender for the remaining amount due.
          if (!transaction.hasSplitTenderBillPayment()) {
            // This creates the payment that shouldPromptForTip inspects for a tip.
            // maybeDropPaymentForPreAuthTipping later drops it if the buyer returns to the cart.
            transaction.startSingleTenderBillPayment()

            tenderInEdit.editTender(tenderFactory.createSmartCard())
            tenderInEdit.requireSmartCardTender()
                .setAmount(transaction.asBillPayment().remainingAmountDue)
          }

          Single.just(EnterState(InTipping(inOfflineMode = state.inOfflineMode)))
        }
        is InTipping -> events.select {
          // A Running update re-enters InTipping with the pool's handle, so the next reaction
          // keeps following the same tip workflow instance.
          onWorkflowUpdate(workflows, state.tipWorkflowHandle) { update ->
            when (update) {
              is Running -> EnterState(
                  InTipping(
                      inOfflineMode = state.inOfflineMode,
                      tipWorkflowHandle = update.handle
                  )
              )
              is Finished -> when (update.result) {
                TipEntered -> EnterState(InPaymentPrompt(inOfflineMode = state.inOfflineMode))
                SelectingLanguage -> EnterState(Stopping(ShowBuyerLanguageSelectionScreen))
                // Leaving tipping is treated as a cancel. If permission is denied, the buyer goes
                // back to InTipping.
                ExitTip -> enterStateWaitingForCancelPermission(state, Stopping(ShowSelectMethod))
              }
            }
          }
        }
      }

      // Only state changes are logged. A FinishWith ends the flow without a log line.
      return nextState.doOnSuccess { reaction ->
        if (reaction is EnterState) {
          Timber.d(
              "Buyer checkout: %s -> %s",
              state.javaClass.simpleName,
              reaction.state.javaClass.simpleName
          )
        }
      }
    }

    private fun shouldShowBuyerCart(state: Starting): Boolean {
      // All three conditions must hold. Example: skipCart false and the setting off, with the
      // feature off and a cart of a single untaxed custom item at 1000, gives false, so Starting
      // goes straight to tipping or the payment prompt.
      return !state.skipCart &&
        !customerCheckoutSettings.isSkipCartScreenEnabled &&
        (features.isEnabled(
            Feature.ALWAYS_SHOW_ITEMIZED_CART
        ) || !onlyHaveOneCustomItemInCart())
    }

    private fun tipScreenEnabled(): Boolean {
      // Both the feature flag and the transaction's tip settings must be on for pre-auth tipping.
      val tipBeforeAuthEnabled = features.isEnabled(Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED)
      val tipsEnabled = transaction.tipSettings.isEnabled
      return tipBeforeAuthEnabled && tipsEnabled
    }

    fun shouldPromptForTip(): Boolean {
      // True with no payment, or with a payment whose tip is still null. After TipEntered the tip
      // is set, so a later Confirm and Pay skips tipping unless the payment has been dropped.
      val noTipYet = !transaction.hasPayment() || // No payment yet.
        // A payment exists, but no tip has been entered yet.
        (transaction.hasPayment() && transaction.requireTippingPayment().tip == null)
      return tipScreenEnabled() && noTipYet
    }

    private fun maybeDropPaymentForPreAuthTipping() {
      // A split tender bill payment is kept, because dropping it would discard tenders already
      // recorded for the bill.
      if (tipScreenEnabled() && transaction.hasBillPayment() && !transaction.hasSplitTenderBillPayment()) {
        // Drop the payment added for pre-auth tipping. Only cancel if we are NOT in a
        // split tender payment.
        transaction.dropPayment(CancelBillType.CANCEL_BILL_OTHER)
      }
    }

    /**
     * Here we figure out what to do with the payment event that we received from our `PaymentInputHandler`.
     * Swipes, dips and taps stop the workflow with the matching payment result, reader issues
     * stop it with the issue, and card failures show a toast and stay in the current state.
     */
    fun onPaymentEvent(
      state: BuyerCheckoutState,
      paymentEvent: PaymentEvent
    ): Reaction<BuyerCheckoutState, TenderPaymentResult> = when (paymentEvent) {
      is TakeSwipePayment -> processSwipeAndChangeState(state, paymentEvent.swipe)
      is TakeDipPayment -> stopWithProcessEmvDip(paymentEvent.cardReaderInfo)
      is TakeTapPayment -> stopWithProcessContactless(paymentEvent.smartPaymentResult)
      is ReportReaderIssue -> stopWithReaderIssue(paymentEvent.issue)
      is CardFailed -> updateToast(state, paymentEvent.failureReason)
      else -> throw IllegalStateException("Cannot process event $paymentEvent")
    }

    /**
     * Process a swipe and transition to [Stopping] if it contains valid card
     * data. If it is not considered a valid swipe, stay in the current state and
     * show the error. See [updateToast].
     */
    private fun processSwipeAndChangeState(
      state: BuyerCheckoutState,
      swipe: SwipeEvents.SuccessfulSwipe
    ): EnterState<BuyerCheckoutState> =
      when {
        // A swipe with too little data is not an error. The buyer stays in the current state and
        // sees the swipe-straight toast.
        swipeValidator.swipeHasEnoughData(swipe) -> EnterState(Stopping(handleSwipeSuccess(swipe)))
        else -> updateToast(state, SwipeStraight)
      }

    /** Display the correct toast based on the provided [PaymentError]. */
    private fun updateToast(
      state: BuyerCheckoutState,
      failureReason: PaymentError
    ): EnterState<BuyerCheckoutState> {
      // PaymentError kinds not listed here show no toast, but the state is still re-entered.
      when (failureReason) {
        is PaymentOutOfRange -> paymentHudToaster.toastPaymentOutOfRange(transaction)
        is PaymentOutOfRangeGiftCard -> {
          val minimumBalance: Money =
            settings.giftCardSettings.giftCardTransactionMinimum
          paymentHudToaster.toastOutOfRangeGiftCard(minimumBalance)
        }
        is SwipeStraight -> hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)
        is TryAgain -> hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_TRY_AGAIN)
      }
      // Re-entering the same state runs its branch in onReact again, which restarts the card
      // session in the cart and payment prompt states.
      return EnterState(state)
    }

    /**
     * Waits for permission to cancel: enters [ifGranted] when granted, logging [log] if given,
     * and goes back to [from] otherwise.
     */
    fun enterStateWaitingForCancelPermission(
      from: BuyerCheckoutState,
      ifGranted: BuyerCheckoutState,
      log: EventStreamEvent? = null
    ) = EnterState(
        WaitingForCancelPermission(
            fromState = from,
            toState = ifGranted, log = log
        )
    )

    private fun initializePaymentEventHandlerWithoutNfc() {
      // The returned Single is ignored here, because without NFC it never emits.
      initializePaymentEventHandler(true)
    }

    private fun initializePaymentEventHandler(enableWithoutNfc: Boolean): Single<PaymentInputHandlerResult> {
      // Any earlier session is torn down first, so re-entering a state never leaves two sessions
      // running at once.
      paymentInputHandler.cancelPaymentAndDestroy()

      return if (enableWithoutNfc) {
        paymentInputHandler.initializeWithoutNfc()
        // Without NFC there is no timeout callback, so a never-completing Single keeps the
        // onSuccess branch in InPaymentPrompt silent.
        Single.never<PaymentInputHandlerResult>()
      } else Single.create<PaymentInputHandlerResult> { single ->
        paymentInputHandler.initializeWithNfc(NfcStatusDisplayEmitter(single))
      }
    }

    /**
     * In split-tender situations:
     * - if we are currently editing a tender, we have selected a payment amount already - use it
     * - otherwise, we are selecting a tender, so send the current payment amount due
     *
     * Otherwise, send the current transaction amount.
     */
    private fun amountDue(): Money = when {
      transaction.hasSplitTenderBillPayment() -> when {
        // Example: a bill of 3000 with 1000 already paid, and no tender in edit, gives 2000. A
        // tender being edited for 800 gives 800.
        tenderInEdit.isEditingTender -> tenderInEdit.amount
        else -> transaction.requireBillPayment().remainingAmountDue
      }
      else -> transaction.amountDue
    }

    /**
     * In split-tender situations, store the card reader info in the smart card tender.
     * Either way, stop with the matching EMV dip result.
     */
    private fun stopWithProcessEmvDip(cardReaderInfo: CardReaderInfo): EnterState<Stopping> =
      EnterState(
          Stopping(
              when {
                transaction.hasSplitTenderBillPayment() -> {
                  // The reader info is stored on the tender in edit before the result is built, so
                  // later split-tender processing can find it there.
                  tenderInEdit.requireSmartCardTender()
                      .cardReaderInfo = cardReaderInfo
                  when {
                    // A tip already on the smart card tender selects the tip-applied variant,
                    // which also carries the reader info.
                    tenderInEdit.requireSmartCardTender().tip != null ->
                      ProcessSplitTenderEmvDipWithTipApplied(
                          cardReaderInfo
                      )
                    else -> ProcessSplitTenderEmvDip
                  }
                }
                else -> ProcessSingleTenderEmvDip(cardReaderInfo)
              }
          )
      )

    private fun stopWithProcessContactless(result: SmartPaymentResult): EnterState<Stopping> =
      EnterState(Stopping(ProcessContactless(result)))

    private fun stopWithReaderIssue(request: ReaderIssueScreenRequest): EnterState<Stopping> =
      EnterState(Stopping(ExitWithReaderIssue(request)))

    /**
     * Split tender payments are completed here, so payCardTender's result picks Paid or
     * PaidNeedToAuthorize. A single tender passes the swipe on unchanged as SuccessfulSwipe.
     */
    private fun handleSwipeSuccess(successfulSwipe: SwipeEvents.SuccessfulSwipe): TenderPaymentResult =
      when {
        transaction.hasSplitTenderBillPayment() -> {
          // amountDue() reads tenderInEdit, so it is taken before clearBaseTender is called on it.
          val amountDue = amountDue()
          val builder = tenderInEdit.clearBaseTender()
          // Only a tender builder that accepts tips supplies one; any other builder gives a null
          // tip.
          val tip = (builder as? AcceptsTips)?.tip

          when (tenderCompleter.payCardTender(
              successfulSwipe.card,
              amountDue,
              tip
          )) {
            START_BUYER_FLOW -> Paid
            else -> PaidNeedToAuthorize
          }
        }
        else -> TenderPaymentResult.SuccessfulSwipe(successfulSwipe)
      }
  }
}
