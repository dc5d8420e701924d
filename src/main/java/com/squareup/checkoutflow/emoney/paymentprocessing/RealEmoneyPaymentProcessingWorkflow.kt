/*
 * Runs one e-money tap payment as a state machine and renders a screen for each state. On each
 * render, runWorkersAndChildren subscribes only to the streams that matter for the current state
 * and renders the TMN child workflow. Those streams are reader display messages, reader auth data
 * and the server's add-tender response. When the reader sends auth data, the processor is asked to
 * add the tender, and the flow then waits for two things: the reader's settle message and a
 * successful server response. Whichever arrives first selects an intermediate state, and the
 * second one leads to PaymentComplete. Every transition goes through performEnterState, which logs
 * it and sends it to analytics.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.analytics.Analytics
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_ID
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_SUICA
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMMON_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_SETTLE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_DIFFERENT_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_EXCEEDED_LIMIT_AMOUNT
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_EXPIRED_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INVALID_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_LOCKED_MOBILE_SERVICE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_POLLING_TIMEOUT
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_READ_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_SEVERAL_SUICA_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WRITE_ERROR
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingInput
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingResult
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingResult.EmoneyFailure
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingResult.EmoneySuccess
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.ErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.FatalPaymentError
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.PaymentComplete
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.ProcessingPayment
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.ReaderNotReady
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.RetryablePaymentError
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.WaitingForRetap
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.WaitingForTap
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Id
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Quicpay
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Suica
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.register.widgets.GlassSpinner
import com.squareup.tmn.Action
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType.Payment
import com.squareup.util.Main
import com.squareup.util.Strings

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.WorkflowAction.Companion.noAction
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey
import shadow.com.squareup.workflow.rx2.asWorker
import shadow.timber.log.Timber

class RealEmoneyPaymentProcessingWorkflow @Inject constructor(
  private val tmnWorkflow: TmnStarterWorkflow,
  tmnObservablesHelper: TmnObservablesHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val emoneyAddTenderProcessor: EmoneyAddTenderProcessor,
  @Main private val mainScheduler: Scheduler,
  private val analytics: Analytics
) : StatefulWorkflow<
    EmoneyPaymentProcessingInput,
    EmoneyPaymentProcessingState,
    EmoneyPaymentProcessingResult,
    Screen<*, *>>(), EmoneyPaymentProcessingWorkflow {

  /**
   * Reader display messages. The handlers for several different states all listen to this single
   * worker, and keeping it in a field means consecutive renders pass the same worker object.
   */
  private val displayRequestWorker = tmnObservablesHelper.displayRequestObservable.asWorker()

  /**
   * Auth data the reader produces after a tap. Only the WaitingForTap state listens to it, and its
   * output is what triggers the add-tender request.
   */
  private val authRequestWorker = tmnObservablesHelper.tmnAuthRequest.asWorker()

  /**
   * Server replies to the add-tender request started in handleAuthDataFromReader. These are
   * consumed only in states that have not yet recorded a successful server response.
   */
  private val authResponseWorker = emoneyAddTenderProcessor.getServerResponse().asWorker()

  // Keeps the completed screen up briefly before the success is emitted.
  private val delayWorker = Single.just(Unit)
      .delay(GlassSpinner.MIN_SPINNER_TIME, GlassSpinner.MIN_SPINNER_TIME_UNIT, mainScheduler)
      .asWorker()

  /**
   * A saved snapshot restores its state. Without one, the flow begins in ReaderNotReady, the only
   * state that passes StartPayment to the TMN child.
   */
  override fun initialState(
    input: EmoneyPaymentProcessingInput,
    snapshot: Snapshot?
  ): EmoneyPaymentProcessingState = snapshot?.let {
    EmoneyPaymentProcessingState.start(it)
  } ?: EmoneyPaymentProcessingState.ReaderNotReady

  /**
   * Must stay readable by EmoneyPaymentProcessingState.start, which initialState uses to restore.
   */
  override fun snapshotState(state: EmoneyPaymentProcessingState): Snapshot =
    state.toSnapshot()

  /**
   * Registers workers and the child first, then maps the state to a ScreenState. Every cancel
   * callback ends the workflow by emitting EmoneyFailure.
   */
  override fun render(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>
  ): Screen<*, *> {
    // Runs on every render, so a repeated state shows up once per render in the log.
    Timber.i("EmoneyPaymentProcessingWorkflow rendering: $state")

    runWorkersAndChildren(input, state, context)

    val screenState = when (state) {
      is ReaderNotReady -> StartingReader(context.onEvent {
        emitOutput(EmoneyFailure)
      })
      is WaitingForTap -> ReadyForTap(context.onEvent {
        emitOutput(EmoneyFailure)
      })
      is WaitingForRetap -> ScreenState.Retap
      is ProcessingPayment.NoAuthOrReaderResponse -> {
        // The state carries the last display message. TMN_MSG_ONLINE_PROCESSING selects Online,
        // and any other message, or null as set right after auth data arrives, selects Generic.
        state.tmnDisplayRequest?.let {
          if (it.displayRequest == TMN_MSG_ONLINE_PROCESSING) {
            ScreenState.Processing.Online
          } else {
            ScreenState.Processing.Generic
          }
        } ?: ScreenState.Processing.Generic // TODO: Customize the message when we send to the server
      }
      is ProcessingPayment.SuccessfulAuthResponseOnly -> {
        // Same mapping as the state above. The display request carried over from
        // NoAuthOrReaderResponse keeps the screen text unchanged when the server succeeds.
        state.tmnDisplayRequest?.let {
          if (it.displayRequest == TMN_MSG_ONLINE_PROCESSING) {
            ScreenState.Processing.Online
          } else {
            ScreenState.Processing.Generic
          }
        } ?: ScreenState.Processing.Generic // TODO: Customize the message when we wait for the server response
      }
      is ProcessingPayment.SuccessfulReaderResponseOnly -> {
        // The reader has settled but the server has not answered yet.
        ScreenState.Processing.Authorizing
      }
      is ProcessingPayment.ReceivedRetryableErrorMessage -> {
        // Shown until the TMN child emits an output, which then moves the flow to
        // RetryablePaymentError.
        ScreenState.Processing.ReceivingError
      }
      is PaymentComplete -> {
        // Shown briefly so the user has visual confirmation of success.
        ScreenState.Complete(state.balance)
      }
      is RetryablePaymentError -> {
        // Retry goes back to ReaderNotReady, so the next render passes StartPayment to the TMN
        // child again. Cancel ends the workflow with a failure.
        ScreenState.RetryableError(
            state.errorMessage,
            context.onEvent {
              performEnterState(ReaderNotReady, "User clicked Retry")
            },
            context.onEvent {
              emitOutput(EmoneyFailure)
            }
        )
      }
      is FatalPaymentError -> {
        // A fatal error offers no retry; the only way out is the failure output.
        ScreenState.FatalError(state.errorMessage, context.onEvent {
          emitOutput(EmoneyFailure)
        })
      }
    }

    // Amount and brand come from the input, so they stay the same across every state.
    val screen = EmoneyPaymentProcessingScreen(screenState, input.money, input.brand)
    // User events reach the workflow through the onEvent callbacks above, not through legacy
    // workflow input.
    return Screen(screen.asLegacyScreenKey(), screen, WorkflowInput.disabled())
  }

  /**
   * Chooses the workers for the current state and renders the TMN child with an action. The action
   * stays NoOp in every state except ReaderNotReady.
   */
  private fun runWorkersAndChildren(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>
  ) {
    var action: Action = NoOp

    when (state) {
      is ReaderNotReady -> {
        // The listener is registered in the same render that sends StartPayment, so the reader's
        // first message is handled in this state.
        handleDisplayRequestForReaderNotReady(context)
        action = StartPayment
        renderTmnWorkflow(context, input, action)
      }
      is WaitingForTap -> {
        // A tap can produce either auth data or a display message. Whichever arrives decides the
        // next state.
        handleAuthDataFromReader(context, input)
        handleDisplayRequestForWaitingForTap(context)
        // no action by tmnWorkflow in this state
        renderTmnWorkflow(context, input, action)
      }
      is WaitingForRetap.NoAuthResponse -> {
        // A server success here moves to WaitingForRetap.SuccessfulAuthResponse, keeping the user
        // on the retap screen while recording that the server has accepted.
        handleDisplayRequestForProcessing(context, input)
        handleAuthResponse(context, input) {
          WaitingForRetap.SuccessfulAuthResponse
        }
        renderTmnWorkflow(context, input, action)
      }
      is WaitingForRetap.SuccessfulAuthResponse -> {
        // The server has already accepted, so only reader messages are left to wait for.
        handleDisplayRequestWithAuthResponse(context, input)
        renderTmnWorkflow(context, input, action)
      }
      is ProcessingPayment.NoAuthOrReaderResponse -> {
        handleDisplayRequestForProcessing(context, input)
        // A server success keeps the current display request, so the Online or Generic text does
        // not change.
        handleAuthResponse(context, input) {
          ProcessingPayment.SuccessfulAuthResponseOnly(state.tmnDisplayRequest)
        }
        renderTmnWorkflow(context, input, action)
      }
      is ProcessingPayment.SuccessfulReaderResponseOnly -> {
        // Only the server reply is awaited here; reader display messages are not listened to in
        // this state.
        handleAuthResponseWithSuccessfulReaderResponse(context, state, input)
        renderTmnWorkflow(context, input, action)
      }
      is ProcessingPayment.SuccessfulAuthResponseOnly -> {
        handleDisplayRequestWithAuthResponse(context, input)
        renderTmnWorkflow(context, input, action)
      }
      is ProcessingPayment.ReceivedRetryableErrorMessage -> {
        // Any output from the TMN child, whatever its kind, moves to RetryablePaymentError
        // carrying the error held in this state.
        context.renderChild(tmnWorkflow, getTmnInput(input, action)) {
          performEnterState(RetryablePaymentError(state.errorMessage), "TMN Workflow Finished")
        }
      }
      is PaymentComplete -> {
        // Success is emitted only after the GlassSpinner minimum time has passed on the main
        // scheduler.
        context.onWorkerOutput(delayWorker) {
          emitOutput(EmoneySuccess)
        }
        renderTmnWorkflow(context, input, action)
      }
      is RetryablePaymentError -> {
        // The child is still rendered in error states, so a network error from it is still
        // handled.
        renderTmnWorkflow(context, input, action)
      }
      is FatalPaymentError -> {
        renderTmnWorkflow(context, input, action)
      }
    }
  }

  /**
   * The addTender request only starts here; its result arrives later through authResponseWorker.
   * The next state starts with a null display request, which renders as the Generic processing
   * screen.
   */
  private fun handleAuthDataFromReader(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput
  ) {
    // When the TMN returns authorization data from the reader, we send the Bill Server a request to
    // add tender, and we enter a new state, regardless of whether the server responds with success
    // or failure.
    context.onWorkerOutput(authRequestWorker) { authRequest ->
      emoneyAddTenderProcessor.addTender(
          input.billPayment,
          authRequest.cardData,
          input.money,
          input.brand
      )
      performEnterState(
          ProcessingPayment.NoAuthOrReaderResponse(null),
          "Received auth data from reader"
      )
    }
  }

  /**
   * Only two messages count as retryable here. For example, TMN_MSG_INVALID_CARD is fatal in this
   * state but retryable once the flow reaches WaitingForTap.
   */
  private fun handleDisplayRequestForReaderNotReady(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>
  ) {
    // While the reader is not ready, TMN_MSG_WAITING progresses us to WaitingForTap,
    // TMN_MSG_POLLING_TIMEOUT and TMN_MSG_COMMON_ERROR are retryable errors,
    // and any other message is fatal.
    context.onWorkerOutput(displayRequestWorker) { displayRequest ->
      val message = displayRequest.displayRequest
      val newState = when (message) {
        TMN_MSG_WAITING -> WaitingForTap
        TMN_MSG_POLLING_TIMEOUT, TMN_MSG_COMMON_ERROR -> {
          // No tender has been added yet, so there is nothing to drop or reset.
          ProcessingPayment.ReceivedRetryableErrorMessage(ErrorMessage.ReaderMessage(message))
        }
        else -> {
          FatalPaymentError(ErrorMessage.ServerMessage("Impossible state"))
        }
      }
      // Uses the CrsTmnMessage overload, so the reason reads "Received TMN message: " followed by
      // the message.
      performEnterState(newState, message)
    }
  }

  private fun handleDisplayRequestForWaitingForTap(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>
  ) {
    // While waiting for a tap, TMN_MSG_WAITING keeps us in WaitingForTap,
    // retryable reader errors are retryable, and any other message is fatal.
    context.onWorkerOutput(displayRequestWorker) { displayRequest ->
      val message = displayRequest.displayRequest
      // A repeated TMN_MSG_WAITING enters the same state again, so the flow keeps waiting.
      val newState = when {
        message == TMN_MSG_WAITING -> WaitingForTap
        // No tender has been added in this state, so unlike the processing handlers this branch
        // touches no tender.
        isTMNDisplayMessageRetryableError(message) -> {
          ProcessingPayment.ReceivedRetryableErrorMessage(ErrorMessage.ReaderMessage(message))
        }
        else -> {
          FatalPaymentError(ErrorMessage.ServerMessage("Impossible state"))
        }
      }
      performEnterState(newState, message)
    }
  }

  /**
   * Handles reader messages after the tender request has been sent but before the server has
   * succeeded.
   */
  private fun handleDisplayRequestForProcessing(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput
  ) {
    context.onWorkerOutput(displayRequestWorker) { displayRequest ->
      val message = displayRequest.displayRequest
      val newState = when {
        // A retap request moves to the retap screen while the server reply is still awaited.
        message == TMN_MSG_RETAP_WAITING -> WaitingForRetap.NoAuthResponse
        message == TMN_MSG_PROCESSING_TRANSACTION
            || message == TMN_MSG_ONLINE_PROCESSING -> {
          // The display request is stored so render can choose Online or Generic text.
          ProcessingPayment.NoAuthOrReaderResponse(displayRequest)
        }
        message == TMN_MSG_COMPLETE_NORMAL_SETTLE -> {
          // The reader settled before the server answered. The request is kept because its balance
          // is read once the server succeeds.
          ProcessingPayment.SuccessfulReaderResponseOnly(displayRequest)
        }
        // The tender is dropped and then reset to the input amount, so that a later tap can add a
        // new one.
        isTMNDisplayMessageRetryableError(message) -> {
          emoneyAddTenderProcessor.dropTender(input.billPayment)
          emoneyAddTenderProcessor.resetTender(input.money)
          ProcessingPayment.ReceivedRetryableErrorMessage(ErrorMessage.ReaderMessage(message))
        }
        else -> {
          // A fatal message drops the tender without resetting it, since no retry will follow.
          emoneyAddTenderProcessor.dropTender(input.billPayment)
          FatalPaymentError(ErrorMessage.ServerMessage("Impossible state"))
        }
      }
      performEnterState(newState, message)
    }
  }

  /**
   * Reader messages after the server has already succeeded, so a settle message completes the
   * payment directly.
   */
  private fun handleDisplayRequestWithAuthResponse(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput
  ) {
    context.onWorkerOutput(displayRequestWorker) { displayRequest ->
      val message = displayRequest.displayRequest
      val newState = when {
        message == TMN_MSG_RETAP_WAITING -> {
          WaitingForRetap.SuccessfulAuthResponse
        }
        message == TMN_MSG_PROCESSING_TRANSACTION
            || message == TMN_MSG_ONLINE_PROCESSING -> {
          ProcessingPayment.SuccessfulAuthResponseOnly(
              displayRequest
          )
        }
        message == TMN_MSG_COMPLETE_NORMAL_SETTLE -> {
          // The reader's balance text is reduced to digits and parsed, so "1,200" becomes 1200 in
          // the input's currency. Text with no digits, or a value too big for Long, gives a null
          // balance.
          PaymentComplete(
              Strings.removeNonDigits(displayRequest.balance)
                  .toLongOrNull()
                  ?.let { newBalance ->
                    MoneyBuilder.of(newBalance, input.money.currency_code)
                  }
          )
        }
        // Same cleanup as handleDisplayRequestForProcessing: drop the tender first, then reset it.
        isTMNDisplayMessageRetryableError(message) -> {
          emoneyAddTenderProcessor.dropTender(input.billPayment)
          emoneyAddTenderProcessor.resetTender(input.money)
          ProcessingPayment.ReceivedRetryableErrorMessage(ErrorMessage.ReaderMessage(message))
        }
        else -> {
          emoneyAddTenderProcessor.dropTender(input.billPayment)
          FatalPaymentError(ErrorMessage.ServerMessage("Impossible state"))
        }
      }
      performEnterState(newState, message)
    }
  }

  /**
   * The caller supplies the success state, so the same handling serves both the retap and
   * processing paths. A retryable failure only resets the tender, while a non-retryable one is
   * fatal.
   */
  private fun handleAuthResponse(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    userInputRequestedState: (AddTendersResponse) -> EmoneyPaymentProcessingState
  ) {
    context.onWorkerOutput(authResponseWorker) { authResult ->
      val newState = when (authResult) {
        is HandleSuccess<AddTendersResponse> -> {
          userInputRequestedState(authResult.response)
        }
        is ShowFailure<AddTendersResponse> -> {
          if (authResult.retryable) {
            // Prepares a fresh tender for the input amount before the user retries.
            emoneyAddTenderProcessor.resetTender(input.money)
            ProcessingPayment.ReceivedRetryableErrorMessage(ErrorMessage.ServerMessage(getAuthFailureMessage(authResult)))
          } else {
            FatalPaymentError(ErrorMessage.ServerMessage(getAuthFailureMessage(authResult)))
          }
        }
      }
      performEnterState(newState, authResult)
    }
  }

  /**
   * Waits for the server after the reader has already settled. Success completes the payment using
   * the balance saved in the state.
   */
  private fun handleAuthResponseWithSuccessfulReaderResponse(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    state: ProcessingPayment.SuccessfulReaderResponseOnly,
    input: EmoneyPaymentProcessingInput
  ) {
    // When the Bill Server asynchronously responds successfully to our adding the tender, we
    // conclude the process with a Complete state.
    context.onWorkerOutput(authResponseWorker) { authResult ->
      val newState = when (authResult) {
        is HandleSuccess<AddTendersResponse> -> {
          // The balance comes from the display request stored when the reader settled, not from
          // the server reply.
          PaymentComplete(
              Strings.removeNonDigits(state.result.balance)
                  .toLongOrNull()
                  ?.let { newBalance ->
                    MoneyBuilder.of(newBalance, input.money.currency_code)
                  }
          )
        }
        is ShowFailure<AddTendersResponse> -> {
          if (authResult.retryable) {
            // By now the reader has already settled the payment, so we cannot reset the reader,
            // let the user tap again, or drop the tender.
            // A retryable server failure therefore has to end in a fatal state.
            FatalPaymentError(ErrorMessage.ServerMessage("This state transition is not complete"))
          } else {
            FatalPaymentError(ErrorMessage.ServerMessage(getAuthFailureMessage(authResult)))
          }
        }
      }
      performEnterState(newState, authResult)
    }
  }

  /**
   * Lists eleven reader messages. The WaitingForTap handler and both processing handlers use this
   * list; the ReaderNotReady handler uses its own shorter one.
   */
  private fun isTMNDisplayMessageRetryableError(tmnMessage: CrsTmnMessage): Boolean {
    return when (tmnMessage) {
      TMN_MSG_INSUFFICIENT_BALANCE,
      TMN_MSG_SEVERAL_SUICA_CARD,
      TMN_MSG_READ_ERROR,
      TMN_MSG_WRITE_ERROR,
      TMN_MSG_INVALID_CARD,
      TMN_MSG_DIFFERENT_CARD,
      TMN_MSG_COMMON_ERROR,
      TMN_MSG_EXCEEDED_LIMIT_AMOUNT,
      TMN_MSG_EXPIRED_CARD,
      TMN_MSG_LOCKED_MOBILE_SERVICE,
      TMN_MSG_POLLING_TIMEOUT -> true
      else -> false
    }
  }

  // TODO: Remove dependency on analytics from this feature

  private fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    transitionReason: String
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    // Builds one text for both the log and analytics. For example, Retry produces "EMoney Workflow
    // State Transition: ReaderNotReady Reason: User clicked Retry".
    val message = "EMoney Workflow State Transition: ${newState::class.java.simpleName} Reason: $transitionReason"
    Timber.i(message)
    analytics.logEvent(EmoneyStateTransitionEvent(message))
    return enterState(newState)
  }

  /**
   * Reduces a server result to the reason "Auth Success" or "Auth Failure".
   */
  private fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    authResult: SuccessOrFailure<AddTendersResponse>
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = performEnterState(
      newState, if (authResult is HandleSuccess<AddTendersResponse>) "Auth Success" else "Auth Failure")

  private fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    displayRequest: CrsTmnMessage
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = performEnterState(
      newState, "Received TMN message: $displayRequest"
  )

  /**
   * Takes the message body from the failure factory, built from the response status. The SDK's
   * error_default string is used as the default.
   */
  private fun getAuthFailureMessage(response: ShowFailure<AddTendersResponse>): String =
    failureMessageFactory.get(response,
        com.squareup.sdk.reader.api.R.string.error_default
    ) { FailureMessage.Parts(it.status) }.body

  /**
   * A network error from the child is fatal. A card reader error or completion leaves the state as
   * it is, because transitions come from the worker streams instead.
   */
  private fun renderTmnWorkflow(
    context: RenderContext<EmoneyPaymentProcessingState, in EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    action: Action
  ) {
    context.renderChild(tmnWorkflow, getTmnInput(input, action)) { output ->
      when (output) {
        is TmnOutput.Failed.NetworkError -> {
          performEnterState(
              FatalPaymentError(ErrorMessage.ServerMessage(output.errorMessage)),
              "TMN Workflow Network Error"
          )
        }
        is TmnOutput.Failed.CardReaderError -> {
          // The state is left unchanged; reader problems reach this workflow through display
          // messages.
          noAction()
        }
        is TmnOutput.Completed -> {
          // The tender is added from the reader's auth data, so this output is ignored.
          noAction()
        }
        TmnOutput.MiryoOutput.WaitingForAnyCardReaderMiryo -> TODO()
        TmnOutput.MiryoOutput.StartingMiryo -> TODO()
      }
    }
  }

  /**
   * The transaction type is always Payment, and the amount is the input money's amount.
   */
  private fun getTmnInput(
    input: EmoneyPaymentProcessingInput,
    action: Action
  ): TmnInput = TmnInput(
      Payment,
      getTmnBrandId(input.brand),
      input.money.amount,
      action
  )

  /**
   * Maps the three EmoneyBrand cases one-to-one to reader brand ids.
   */
  private fun getTmnBrandId(brand: EmoneyBrand): CrsTmnBrandId {
    return when (brand) {
      Suica -> TMN_BRAND_ID_SUICA
      Id -> TMN_BRAND_ID_ID
      Quicpay -> TMN_BRAND_ID_QUICPAY
    }
  }
}
