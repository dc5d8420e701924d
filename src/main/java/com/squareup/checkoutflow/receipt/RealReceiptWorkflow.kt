/*
 * Runs the receipt step after a payment as a state machine over ReceiptState, and renders each
 * state as one screen placed on a PosLayering. Event handlers made with context.onEvent move
 * between these states: selection, email or SMS input, an invalid-input dialog and a completion
 * screen. Actions the parent handles, such as new sale, language, customer changes and add card,
 * are emitted as ReceiptResult outputs. Two workers, one for card reader ids and one for payment
 * customer changes, re-enter ReceiptSelection while already in it, which forces a fresh render.
 * customerListenerWorker must be assigned in initialState before the first render, and it is
 * rebuilt whenever the input changes.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.log.CheckoutInformationEventLogger
import com.squareup.payment.Payment
import com.squareup.print.payload.ReceiptPayload
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.util.equal
import com.squareup.util.toV2Observable

import javax.inject.Inject

import shadow.com.squareup.workflow.LifecycleWorker
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.WorkflowAction.Companion.noAction
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.runningWorker
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey
import shadow.com.squareup.workflow.rx2.asWorker

class RealReceiptWorkflow
@Inject constructor(
  private val receiptScreenDataHelper: ReceiptScreenDataHelper,
  private val receiptReaderHandler: ReceiptReaderHandler,
  private val cardReaderHub: CardReaderHub,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger
) : StatefulWorkflow<ReceiptInput, ReceiptState, ReceiptResult, Map<PosLayering, Screen<*, *>>>(),
  ReceiptWorkflow {

  // Keeps the reader handler registered with the hub while this worker is running.
  private val receiptReaderRegistrar = object : LifecycleWorker() {
    override fun onStarted() {
      receiptReaderHandler.register(cardReaderHub)
    }

    // Render starts this worker on every pass, so onCancelled runs only when this workflow is no
    // longer rendered. That keeps register and unregister paired once per lifetime.
    override fun onCancelled() {
      receiptReaderHandler.unregister(cardReaderHub)
    }
  }

  // Built once when the object is constructed from the handler's relay, so every render listens to
  // the same worker instance.
  private val cardListenerWorker: Worker<CardReader.Id> =
    receiptReaderHandler.cardListenerRelay
        .asWorker()

  // Left unset until initialState runs, so render must not run first. It is replaced in
  // onInputChanged because the payment it listens to comes from the input.
  private lateinit var customerListenerWorker: Worker<Unit>

  override fun initialState(
    input: ReceiptInput,
    snapshot: Snapshot?
  ): ReceiptState {
    // Logs the tentative end time and whether an email is on file once, when the workflow starts.
    // The complete state logs the end time again later.
    checkoutInformationEventLogger.updateTentativeEndTime()
    checkoutInformationEventLogger.setEmailOnFile(input.receipt.hasDefaultEmail())
    customerListenerWorker = input.receipt.payment.onCustomerChanged().toV2Observable().asWorker()
    // The starting state depends on the snapshot, the manager's skip-selection flag and the
    // auto-send destination, which is null unless the payment auto-sends.
    return ReceiptState.start(
        snapshot,
        buyerFlowReceiptManager.shouldReceiptScreenSkipSelection(),
        getDesintationIfAutoSendReceipt(input)
    )
  }

  override fun onInputChanged(
    old: ReceiptInput,
    new: ReceiptInput,
    state: ReceiptState
  ): ReceiptState {
    // A new worker is built from the new input's payment on every input change, even when the
    // payment is the same. The state itself is returned unchanged.
    customerListenerWorker = new.receipt.payment.onCustomerChanged().toV2Observable().asWorker()
    return state
  }

  override fun render(
    input: ReceiptInput,
    state: ReceiptState,
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): Map<PosLayering, Screen<*, *>> {
    // Calling this on every render keeps the same lifecycle worker running rather than starting it
    // again.
    context.runningWorker(receiptReaderRegistrar)
    // Re-enters the selection screen when the most recently active reader reports in.
    context.onWorkerOutput(cardListenerWorker) { readerId: CardReader.Id ->
      if (state is ReceiptState.ReceiptSelection &&
          equal(input.mostRecentActiveCardReaderId, readerId)
      ) {
        // Suppose the most recent reader is A. Output from reader A while in selection re-enters
        // selection, so the call-to-action is rebuilt. Output from reader B, or from A while in
        // email input, does nothing.
        enterState(ReceiptState.ReceiptSelection)
      } else {
        noAction()
      }
    }
    context.onWorkerOutput(customerListenerWorker) {
      // Re-entering the current state only triggers a re-render. The selection screen then chooses
      // between EditCustomer and AddCustomer from hasCustomer() again.
      if (state is ReceiptState.ReceiptSelection) enterState(ReceiptState.ReceiptSelection) else noAction()
    }
    return when (state) {
      ReceiptState.ReceiptSelection -> {
        val screen = ReceiptSelectionScreen(
            input.countryCode,
            input.receipt,
            receiptScreenDataHelper.getTitleAndSubtitleState(input.receipt),
            input.displayName,
            input.receipt.payment.isComplete,
            receiptScreenDataHelper.getCallToActionState(
                cardReaderHub, input.mostRecentActiveCardReaderId),
            getReceiptOptionsState(input, context),
            when {
              input.showLanguageSelection -> ReceiptSelectionScreen.BuyerLanguageState.Showing(
                  context.onEvent {
                    emitOutput(ReceiptResult.BuyerLanguageClicked)
                  }
              )
              else -> ReceiptSelectionScreen.BuyerLanguageState.Hidden
            },
            when {
              input.receipt.payment.hasCustomer() -> ReceiptSelectionScreen.UpdateCustomerState.EditCustomer(
                  context.onEvent { emitOutput(ReceiptResult.UpdateCustomerClicked) }
              )
              else -> ReceiptSelectionScreen.UpdateCustomerState.AddCustomer(
                  context.onEvent { emitOutput(ReceiptResult.UpdateCustomerClicked) }
              )
            },
            getAddCardState(input.receipt.payment, context),
            context.onEvent { emitOutput(ReceiptResult.NewSaleClicked) },
            context.onEvent {
              // The decline is attempted inside the handler before the state changes. The complete
              // screen then shows NO_RECEIPT, and the parent gets ReceiptSelectionMade with the
              // same type.
              receiptScreenDataHelper.tryDeclineReceipt(input.receipt)
              enterState(
                  ReceiptState.ReceiptComplete(ReceiptResult.ReceiptSelectionType.NO_RECEIPT),
                  ReceiptResult.ReceiptSelectionMade(ReceiptResult.ReceiptSelectionType.NO_RECEIPT)
              )
            }
        )
        Screen(ReceiptSelectionScreen::class.asLegacyScreenKey(""), screen, WorkflowInput.disabled())
            .toPosLayer(PosLayering.BODY)
      }
      ReceiptState.InputState.EmailInput -> {
        val screen = ReceiptInputScreen(
            ReceiptInputScreen.ScreenState.EmailInput(
                receiptScreenDataHelper.getPrefilledEmail(input.receipt),
                context.onEvent {
                  // Three outcomes come from the typed text. A null destination opens the
                  // invalid-input dialog, which remembers EmailInput. A valid destination whose
                  // send returns false keeps the user on this screen. A successful send logs the
                  // amount and server bill id, then completes as DIGITAL with the destination. The
                  // logging requires tenderAmount to be non-null, because !! throws otherwise.
                  receiptScreenDataHelper.getEmailDestination(it, input.receipt)?.let { emailDestination ->
                    if (receiptScreenDataHelper.trySendEmailReceipt(it, input.receipt)) {
                      checkoutInformationEventLogger.userProvideEmail(
                          input.receipt.tenderAmount!!.amount, input.receipt.payment.billId.server_id
                      )
                      enterState(
                          ReceiptState.ReceiptComplete(
                              ReceiptResult.ReceiptSelectionType.DIGITAL, emailDestination
                          ),
                          ReceiptResult.ReceiptSelectionMade(ReceiptResult.ReceiptSelectionType.DIGITAL)
                      )
                    } else {
                      noAction()
                    }
                  } ?: enterState(ReceiptState.InvalidInput(ReceiptState.InputState.EmailInput))
                },
                context.onEvent { enterState(ReceiptState.ReceiptSelection) }
            )
        )
        Screen(ReceiptInputScreen::class.asLegacyScreenKey(""), screen, WorkflowInput.disabled())
            .toPosLayer(PosLayering.BODY)
      }
      is ReceiptState.InputState.SmsInput -> {
        val screen = ReceiptInputScreen(
            ReceiptInputScreen.ScreenState.SmsInput(
                receiptScreenDataHelper.getPrefilledSms(input.receipt),
                context.onEvent {
                  // This follows the email branch: a null destination opens the dialog remembering
                  // SmsInput, a failed send stays here, and success completes as DIGITAL. No
                  // logger call is made on this path.
                  receiptScreenDataHelper.getSmsDestination(it, input.receipt)?.let { smsDestination ->
                    if (receiptScreenDataHelper.trySendSmsReceipt(it, input.receipt)) {
                      enterState(
                          ReceiptState.ReceiptComplete(
                              ReceiptResult.ReceiptSelectionType.DIGITAL, smsDestination
                          ),
                          ReceiptResult.ReceiptSelectionMade(ReceiptResult.ReceiptSelectionType.DIGITAL)
                      )
                    } else {
                      noAction()
                    }
                  } ?: enterState(ReceiptState.InvalidInput(ReceiptState.InputState.SmsInput))
                },
                context.onEvent { enterState(ReceiptState.ReceiptSelection) }
            )
        )
        Screen(ReceiptInputScreen::class.asLegacyScreenKey(""), screen, WorkflowInput.disabled())
            .toPosLayer(PosLayering.BODY)
      }
      is ReceiptState.ReceiptComplete -> {
        // This runs on every render pass while in this state, not just once on entry, so each
        // re-render moves the tentative end time forward.
        checkoutInformationEventLogger.updateTentativeEndTime()
        // The customer and add-card controls are rebuilt here as on the selection screen, so they
        // stay available after a receipt has been chosen.
        val screen = ReceiptCompleteScreen(
            receiptScreenDataHelper.getReceiptCompleteState(
                state.receiptSelectionType,
                state.receiptDestination
            ),
            input.receipt.payment.isComplete,
            input.displayName,
            when {
              input.receipt.payment.hasCustomer() ->
                ReceiptSelectionScreen.UpdateCustomerState.EditCustomer(
                    context.onEvent { emitOutput(ReceiptResult.UpdateCustomerClicked) }
                )
              else ->
                ReceiptSelectionScreen.UpdateCustomerState.AddCustomer(
                    context.onEvent { emitOutput(ReceiptResult.UpdateCustomerClicked) }
                )
            },
            getAddCardState(input.receipt.payment, context),
            context.onEvent { emitOutput(ReceiptResult.NewSaleClicked) }
        )
        Screen(ReceiptCompleteScreen::class.asLegacyScreenKey(""), screen, WorkflowInput.disabled())
            .toPosLayer(PosLayering.BODY)
      }
      is ReceiptState.InvalidInput -> {
        // Shown on the dialog layer rather than the body. Dismissing it re-enters the input state
        // that produced the bad value, either EmailInput or SmsInput.
        val screen = ReceiptErrorDialogScreen(
            state.previousInputState,
            context.onEvent { enterState(state.previousInputState) }
        )
        Screen(ReceiptErrorDialogScreen::class.asLegacyScreenKey(""), screen, WorkflowInput.disabled())
            .toPosLayer(PosLayering.DIALOG)
      }
    }
  }

  // Serialization is left to ReceiptState, which also reads it back in ReceiptState.start.
  override fun snapshotState(state: ReceiptState): Snapshot {
    return state.toSnapshot()
  }

  // Email is always enabled, SMS follows input.supportsSms, and both paper options follow the
  // helper. Every call makes new onEvent handlers, so the options are rebuilt on each selection
  // render.
  private fun getReceiptOptionsState(
    input: ReceiptInput,
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): ReceiptSelectionScreen.ReceiptOptionsState {
    val emailState = ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled(
        receiptScreenDataHelper.getPrefilledEmail(input.receipt),
        context.onEvent { enterState(ReceiptState.InputState.EmailInput) })

    val smsState =
      if (input.supportsSms) {
        ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsEnabled(
            receiptScreenDataHelper.getPrefilledSms(input.receipt),
            context.onEvent { enterState(ReceiptState.InputState.SmsInput) })
      } else {
        ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsDisabled
      }

    val paperState =
      if (receiptScreenDataHelper.supportsPaper()) {
        ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled(context.onEvent {
          // The print stream is subscribed and not awaited, and the state changes right away. The
          // outcome of printing does not affect the PAPER completion.
          buyerFlowReceiptManager.maybePrintReceipt(
              input.receipt, ReceiptPayload.RenderType.RECEIPT).subscribe()
          enterState(
              ReceiptState.ReceiptComplete(ReceiptResult.ReceiptSelectionType.PAPER),
              ReceiptResult.ReceiptSelectionMade(ReceiptResult.ReceiptSelectionType.PAPER)
          )
        })
      } else {
        ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperDisabled
      }
    val formalPaperState =
      if (receiptScreenDataHelper.supportsFormalPaper(input.receipt)) {
        ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperEnabled(context.onEvent {
          // A formal receipt reports the same PAPER type as a plain one, so the parent cannot tell
          // the two apart from ReceiptSelectionMade alone.
          buyerFlowReceiptManager.maybePrintReceipt(
              input.receipt, ReceiptPayload.RenderType.FORMAL_RECEIPT).subscribe()
          enterState(
              ReceiptState.ReceiptComplete(ReceiptResult.ReceiptSelectionType.PAPER),
              ReceiptResult.ReceiptSelectionMade(ReceiptResult.ReceiptSelectionType.PAPER)
          )
        })
      } else {
        ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperDisabled
      }
    return ReceiptSelectionScreen.ReceiptOptionsState(emailState, smsState, paperState, formalPaperState)
  }

  private fun getAddCardState(
    payment: Payment,
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): ReceiptSelectionScreen.AddCardState {
    // Both the selection and complete screens use this. A tap emits AddCardClicked and leaves the
    // state unchanged.
    return if (receiptScreenDataHelper.shouldShowAddCardButton(payment)) {
      ReceiptSelectionScreen.AddCardState.Showing(context.onEvent {
        emitOutput(ReceiptResult.AddCardClicked)
      })
    } else {
      ReceiptSelectionScreen.AddCardState.Hidden
    }
  }

  // The default email is returned only for payments that auto-send, for example so that
  // ReceiptState.start can use it as the destination. Otherwise the result is null.
  private fun getDesintationIfAutoSendReceipt(input: ReceiptInput): String? {
    return if (input.receipt.payment.shouldAutoSendReceipt()) {
      receiptScreenDataHelper.getDefaultEmail(input.receipt)
    } else {
      null
    }
  }
}
