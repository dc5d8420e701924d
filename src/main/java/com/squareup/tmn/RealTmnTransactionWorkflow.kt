/*
 * Drives one TMN card payment as a workflow state machine. A StartPayment input moves Idle to
 * StartingPayment, and the reader is then started. Encrypted packets are relayed between the card
 * reader and the Felica server, and a final transaction status is reported before the workflow
 * returns to Idle with an output. render picks workers from the current state, and each worker's
 * handler returns an action that enters the next state, sometimes emitting a TmnTransactionOutput.
 * The transaction id is made once when the reader starts and is carried through every later state,
 * while the connection id comes from the server's proxy responses. An audio worker is registered
 * in every state, so reader audio requests keep playing across transitions.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_RESULT_SUCCESS
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnCardReaderError
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import com.squareup.dipper.events.TmnEvent.TmnCardReaderConnectionEvent.OnCardReaderDisconnected
import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.Status
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.server.felica.FelicaService
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.Idle
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.SendingProxyMessageToServer
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.SendingTransactionStatusToServer
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.StartingPayment
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.WaitingForInitialTmnDataFromLcr
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.WaitingForTmnDataFromLcr
import com.squareup.tmn.TmnTransactionOutput.Completed
import com.squareup.tmn.TmnTransactionOutput.Failed
import com.squareup.tmn.TmnTransactionOutput.Failed.CardReaderError
import com.squareup.tmn.TmnTransactionOutput.Failed.NetworkError
import com.squareup.tmn.audio.TmnAudioPlayer
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.reactive.flow.asFlow
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.WorkflowAction.Companion.noAction
import shadow.com.squareup.workflow.asWorker
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.rx2.asWorker
import shadow.okio.ByteString
import shadow.timber.log.Timber

/**
 * State machine to handle a TMN application make a payment using this library. It will handle the
 * connection to the card reader and keep track of the current connection id and transaction id
 * used during the payment flow. See the [TmnTransactionOutput] class for the different output
 * updates returned by this class.
 */
internal class RealTmnTransactionWorkflow @Inject internal constructor(
  private val felicaService: FelicaService,
  private val cardReaderHelper: CardReaderHelper,
  private val tmnAudioPlayer: TmnAudioPlayer,
  private val tmnObservablesHelper: TmnObservablesHelper
) : StatefulWorkflow<TmnInput, TmnTransactionState, TmnTransactionOutput, Unit>(),
  TmnTransactionWorkflow {
  /**
   * Built once per workflow instance. The audio player is initialized when the worker is
   * subscribed, fed every audio request in doOnNext, and shut down on dispose, so the player lives
   * exactly as long as the subscription.
   */
  private val audioWorker: Worker<TmnEvent.OnTmnAudioRequestEvent>

  init {
    audioWorker = tmnObservablesHelper.audioRequestObservable
        .doOnSubscribe {
          tmnAudioPlayer.initialize()
        }
        .doOnNext { event: TmnEvent.OnTmnAudioRequestEvent ->
          tmnAudioPlayer.enqueueTmnAudioMessage(event.audioRequest)
        }
        .doOnDispose {
          tmnAudioPlayer.shutDown()
        }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
  }

  /**
   * Only StartPayment and NoOp are accepted as the first action; any other action throws via
   * error. StartPayment copies type, brand and amount from the input into PaymentInfo.
   */
  override fun initialState(
    input: TmnInput,
    snapshot: Snapshot?
  ): TmnTransactionState {
    val action = input.action
    return when (action) {
      is StartPayment -> StartingPayment(PaymentInfo(
          input.tmnTransactionType,
          input.brandId,
          input.amountAuthorized
      ))
      is NoOp -> Idle
      else -> error("Unsupported initial input action " + input.action)
    }
  }

  override fun render(
    input: TmnInput,
    state: TmnTransactionState,
    context: RenderContext<TmnTransactionState, TmnTransactionOutput>
  ) {
    // Registered on every render regardless of state, so audio keeps flowing through all
    // transitions. Its output is dropped with noAction because the real work happens in the
    // doOnNext side effect.
    context.onWorkerOutput(audioWorker) { noAction() }
    when (state) {
      is Idle -> {
        // Runs on every render pass while Idle, not only on entry, so resetCardReader is called
        // each time the parent re-renders this state.
        cardReaderHelper.resetCardReader()
      }
      is StartingPayment -> {
        // A null reader from the starter worker means the reader could not be started, which leads
        // to Idle with CardReaderError(false). The flag is false because no write notify can have
        // happened yet.
        context.onWorkerOutput(getPaymentStarterWorker(
            state.paymentInfo.brandId,
            state.paymentInfo.transactionType,
            state.paymentInfo.amountAuthorized
        )) { output ->
          if (output.cardReader != null) {
            enterState(WaitingForInitialTmnDataFromLcr(
                output.transactionId,
                output.cardReader
            ))
          } else {
            enterState(Idle, CardReaderError(false))
          }
        }
      }
      is WaitingForInitialTmnDataFromLcr -> {
        // Waits for the reader's first packet. No connection id exists yet, so
        // SendingProxyMessageToServer gets the default null connId and isAfterWriteNotify false.
        // Completion or write-notify events here throw through error.
        context.onWorkerOutput(getTmnWorker(state.cardReader)) { event ->
          when (event) {
            is OnTmnDataToTmnEvent -> return@onWorkerOutput enterState(
                SendingProxyMessageToServer(
                    event.tmnData,
                    state.transactionId,
                    state.cardReader,
                    false
                )
            )
            is OnCardReaderError -> return@onWorkerOutput enterState(
                Idle,
                CardReaderError(false)
            )
            is OnCardReaderDisconnected -> return@onWorkerOutput enterState(
                Idle,
                CardReaderError(false)
            )
            else -> error(getIllegalStateMessage(state, event))
          }
        }
      }
      is WaitingForTmnDataFromLcr -> {
        // Later round trips carry the connId returned by the previous proxy response and keep the
        // current isAfterWriteNotify flag.
        context.onWorkerOutput(getTmnWorker(state.cardReader)) { event ->
          when (event) {
            is OnTmnDataToTmnEvent -> return@onWorkerOutput enterState(
                SendingProxyMessageToServer(
                    event.tmnData,
                    state.transactionId,
                    state.cardReader,
                    state.isAfterWriteNotify,
                    state.connId
                )
            )
            is OnTmnCompletionEvent -> {
              cardReaderHelper.onTmnCompletion()
              // Example: TMN_RESULT_SUCCESS reports Status.SUCCESS, and any other result reports
              // FAILURE. In both cases the emitted output is Completed with the raw result, not
              // Failed.
              val status = if (isSuccess(event.tmnTransactionResult)) Status.SUCCESS
              else Status.FAILURE
              return@onWorkerOutput enterState(
                  SendingTransactionStatusToServer(
                      status,
                      Completed(event.tmnTransactionResult),
                      state.transactionId,
                      state.connId
                  )
              )
            }
            is OnTmnWriteNotify -> {
              // Acknowledges the notify to the reader and stays in this state with
              // isAfterWriteNotify set to true. Every later state copies the flag, so it stays
              // true for the rest of this transaction.
              cardReaderHelper.ackTmnWriteNotify()
              return@onWorkerOutput enterState(
                  WaitingForTmnDataFromLcr(
                      state.connId,
                      state.transactionId,
                      state.cardReader,
                      true
                  )
              )
            }
            is OnCardReaderDisconnected -> return@onWorkerOutput sendFailureTransactionStatusToServer(
                state.transactionId,
                state.connId,
                CardReaderError(state.isAfterWriteNotify)
            )
            else -> error(getIllegalStateMessage(state, event))
          }
        }
      }
      is SendingProxyMessageToServer -> {
        // A stable val so the lambdas below keep the smart-cast SendingProxyMessageToServer type.
        val currentState = state
        // Listens to reader events while the proxy request is in flight. Only a disconnect is
        // handled, and it turns into a FAILURE status report. Data, completion or write-notify
        // events arriving now throw through error.
        context.onWorkerOutput(getTmnWorker(currentState.cardReader)) { event ->
          when (event) {
            is OnCardReaderDisconnected -> return@onWorkerOutput sendFailureTransactionStatusToServer(
                currentState.transactionId,
                currentState.connId,
                CardReaderError(currentState.isAfterWriteNotify)
            )
            else -> error(getIllegalStateMessage(state, event))
          }
        }

        // On success the server packet is forwarded to the reader. On failure the state goes
        // straight to Idle with a NetworkError, and no transaction status is sent to the server.
        context.onWorkerOutput(sendProxyMessageToServer(
            currentState.connId,
            currentState.packetData,
            currentState.transactionId
        )) { result ->
          when (result) {
            is HandleSuccess -> handleSuccessSendProxyMessageToServer(result.response, currentState)
            is ShowFailure -> return@onWorkerOutput enterState(
                Idle,
                getProxyMessageResponseFailure(currentState.isAfterWriteNotify, result.received)
            )
          }
        }
      }
      is SendingTransactionStatusToServer -> {
        val currentState = state
        // When the status call succeeds, the output stored in the state, Completed or Failed, is
        // emitted on the way to Idle. When it fails, the output is replaced by a NetworkError.
        context.onWorkerOutput(sendTransactionStatusToServer(
            currentState.connId,
            currentState.status,
            currentState.transactionId
        )) { success ->
          return@onWorkerOutput if (success) {
            enterState(Idle, currentState.tmnTransactionOutput)
          } else {
            handleNetworkErrorTransactionStatusToServer(currentState)
          }
        }
      }
    }
  }

  /**
   * Actions are compared with equality, so repeating a StartPayment equal to the previous one is
   * ignored and does not restart anything. A new StartPayment is allowed only from Idle and throws
   * in any other state.
   */
  override fun onInputChanged(
    old: TmnInput,
    new: TmnInput,
    state: TmnTransactionState
  ): TmnTransactionState {
    // Ignore two consecutive inputs that have the same action.
    if (old.action == new.action) {
      return state
    }

    return when (val action = new.action) {
      is NoOp -> state
      is StartPayment -> {
        if (state != Idle) {
          throw IllegalStateException("Illegal state: $state - Unable " +
              "to start a payment in any state other than Idle.")
        }

        // The reader is reset before the new StartingPayment state starts it again.
        cardReaderHelper.resetCardReader()
        return StartingPayment(PaymentInfo(
            new.tmnTransactionType,
            new.brandId,
            new.amountAuthorized
        ))
      }
      else -> error("Unsupported action onInputChanged " + new.action)
    }
  }

  /**
   * Nothing is saved, so a restored workflow gets a null or empty snapshot and falls back to
   * initialState with its input.
   */
  override fun snapshotState(state: TmnTransactionState) = Snapshot.EMPTY

  private fun isSuccess(tmnTransactionResult: TmnTransactionResult): Boolean {
    // Compares by reference, so only that exact constant counts as success.
    return tmnTransactionResult === TMN_RESULT_SUCCESS
  }

  /**
   * Example: a stored Failed output with isAfterWriteNotify true becomes NetworkError(true, ...).
   * A Completed output, or a Failed output with the flag false, becomes NetworkError(false, ...).
   */
  private fun handleNetworkErrorTransactionStatusToServer(
    currentState: SendingTransactionStatusToServer
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    return if (currentState.tmnTransactionOutput is Failed &&
        currentState.tmnTransactionOutput.isAfterWriteNotify
    ) {
      enterState(
          Idle,
          NetworkError(
              true,
              "Error setting transaction status to failure after write notify"
          )
      )
    } else {
      enterState(Idle, NetworkError(false, "Error setting transaction status"))
    }
  }

  private fun sendTransactionStatusToServer(
    connId: String?,
    status: Status,
    transactionId: String
  ): Worker<Boolean> {
    // The same transactionId goes into the request body and is also passed as the service call's
    // second argument.
    return SetTransactionStatusRequest.Builder()
        .connection_id(connId)
        .status(status)
        .transaction_id(transactionId)
        .build()
        .let { request ->
          Timber.d(
              "TMN Sending transaction status to server transId: $transactionId connId: " +
                  "$connId status: $status"
          )
          // Collapses the response to a Boolean: HandleSuccess maps to true and ShowFailure maps
          // to false, so callers see no error detail.
          felicaService.setTransactionStatus(request, transactionId)
              .successOrFailure()
              .map {
                return@map when (it) {
                  is HandleSuccess -> {
                    Timber.d("TMN: setTransactionStatus success")
                    true
                  }
                  is ShowFailure -> {
                    Timber.d("TMN: setTransactionStatus failure")
                    false
                  }
                }
              }
              .asWorker()
        }
  }

  private fun sendProxyMessageToServer(
    connId: String?,
    tmnData: ByteArray,
    transactionId: String
  ): Worker<SuccessOrFailure<ProxyMessageResponse>> {
    // Spreads the array into a ByteString, which becomes the request's packet_data and is also
    // hex-logged below.
    val byteString = ByteString.of(*tmnData)
    val proxyMessageRequest = ProxyMessageRequest.Builder()
        .connection_id(connId)
        .transaction_id(transactionId)
        .packet_data(byteString)
        .build()

    Timber.d(
        "TMN: sendProxyMessageToServer starting transId: $transactionId connId: $connId " +
            "\nencrypted bytes: ${byteString.hex()}"
    )

    // The worker emits the SuccessOrFailure itself. render tells the two cases apart and, for
    // failures, passes the received response to getProxyMessageResponseFailure.
    return felicaService.proxyMessage(proxyMessageRequest, transactionId)
        .successOrFailure()
        .asWorker()
  }

  /**
   * The checks run in order. A Rejected response with an error uses that error's text. A Rejected
   * response without packet data gives "Null packet data response". Any other Rejected response
   * gives "Rejected server call". Every non-Rejected response gives "Network failure". The flag
   * passed in is kept in all four cases.
   */
  private fun getProxyMessageResponseFailure(
    isAfterWriteNotify: Boolean,
    receivedResponse: ReceivedResponse<ProxyMessageResponse>
  ): Failed = if (receivedResponse is Okay.Rejected) {
    when {
      receivedResponse.response.error != null -> {
        val error = receivedResponse.response.error.toString()
        Timber.d("TMN: sendProxyMessageToServer failure non-null error - $error")
        NetworkError(isAfterWriteNotify, error)
      }
      receivedResponse.response.packet_data == null -> {
        Timber.d("TMN: sendProxyMessageToServer failure null packet data")
        NetworkError(isAfterWriteNotify, "Null packet data response")
      }
      else -> {
        Timber.d("TMN: sendProxyMessageToServer failure unknown")
        NetworkError(isAfterWriteNotify, "Rejected server call")
      }
    }
  } else {
    Timber.d("TMN: sendProxyMessageToServer failure unknown - Network failure")
    NetworkError(isAfterWriteNotify, "Network failure")
  }

  private fun handleSuccessSendProxyMessageToServer(
    serverResponse: ProxyMessageResponse,
    currentState: SendingProxyMessageToServer
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    // The response's packet bytes are what the reader receives next.
    val lcrPacketData = serverResponse.packet_data.toByteArray()
    Timber.d(
        "TMN: Sending server response to LCR\n encrypted bytes: ${ByteString.of(*lcrPacketData)
            .hex()}"
    )

    // Send the server response to the card reader
    return if (!cardReaderHelper.sendTmnDataToCardReader(lcrPacketData)) {
      // If the reader does not accept the packet, a FAILURE status is reported to the server. That
      // keeps the transaction id and the latest connId, and the emitted output is CardReaderError.
      sendFailureTransactionStatusToServer(
          currentState.transactionId,
          currentState.connId,
          CardReaderError(currentState.isAfterWriteNotify)
      )
    } else {
      // The connection_id from this response replaces the stored one, so the next proxy request
      // uses the id the server last returned.
      enterState(
          WaitingForTmnDataFromLcr(
              serverResponse.connection_id,
              currentState.transactionId,
              currentState.cardReader,
              currentState.isAfterWriteNotify
          )
      )
    }
  }

  /**
   * Merges the three shared TMN event streams with disconnect events for this reader only. Each
   * state handler above accepts a different subset of these events.
   */
  private fun getTmnWorker(currentCardReader: CardReader): Worker<TmnEvent> {
    // Deferred so the merged observables are fetched on each subscription.
    return Observable.defer {
      // Because of defer, mergeArray reads the helper's observables when the worker subscribes,
      // not when it is built.
      Observable.mergeArray(
          tmnObservablesHelper.onTmnDataToTmnObservable,
          tmnObservablesHelper.onTmnCompletionObservable,
          tmnObservablesHelper.onTmnWriteNotifyObservable,
          cardReaderHelper.onCardReaderDisconnectedEvents(currentCardReader)
      )
    }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
  }

  /**
   * Because of defer, the reader start and the id generation happen at subscription time. A
   * restarted worker therefore starts a fresh payment with a new transaction id.
   */
  private fun getPaymentStarterWorker(
    brandId: CrsTmnBrandId,
    transactionType: TmnTransactionType,
    amountAuthorized: Long
  ): Worker<PaymentStarterOutput> {
    // Use a defer so if the worker is restarted, it will start a new payment
    return Observable.defer {
      // A new transaction id is generated for every started transaction.
      val transactionId = generateTransactionId()
      // Can return null, and render treats a null reader as a failed start.
      val reader = cardReaderHelper.startCardReader(
          brandId,
          transactionType,
          transactionId,
          amountAuthorized
      )
      Observable.just(PaymentStarterOutput(reader, transactionId))
    }
        .doOnDispose {
          // Resets the reader if the subscription is disposed.
          cardReaderHelper.resetCardReader()
        }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
  }

  /**
   * Always reports Status.FAILURE. The given output is kept in the new state and emitted once the
   * status call succeeds; if that call fails, handleNetworkErrorTransactionStatusToServer replaces
   * it.
   */
  private fun sendFailureTransactionStatusToServer(
    transactionId: String,
    connId: String?,
    tmnResult: TmnTransactionOutput
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    Timber.d("TMN: Something went wrong. Entering terminal state.")
    return enterState(
        SendingTransactionStatusToServer(
            Status.FAILURE,
            tmnResult,
            transactionId,
            connId
        )
    )
  }

  /**
   * A 36-character UUID string minus its four hyphens, which leaves 32 hexadecimal characters.
   */
  private fun generateTransactionId() = UUID.randomUUID()
      .toString()
      .replace("-", "")

  /**
   * cardReader is null when startCardReader returned no reader.
   */
  data class PaymentStarterOutput(val cardReader: CardReader?, val transactionId: String)

  private fun getIllegalStateMessage(
    state: TmnTransactionState,
    event: TmnEvent
  ) = "Received unsupported event: $event in state: $state"

  /**
   * State for the Tmn transaction workflow.
   */
  internal sealed class TmnTransactionState {
    /**
     * Resting state with no active transaction. render resets the reader while in it.
     */
    object Idle : TmnTransactionState()
    /**
     * The reader is being started. No transaction id exists yet; it is made inside the starter
     * worker.
     */
    data class StartingPayment(val paymentInfo: PaymentInfo) : TmnTransactionState()
    /**
     * The reader has started, and the state waits for its first outbound packet. No connection id
     * is known yet.
     */
    data class WaitingForInitialTmnDataFromLcr(val transactionId: String, val cardReader: CardReader):
        TmnTransactionState()
    /**
     * Waits for the reader's next event between server round trips. connId here is non-null
     * because it comes from a proxy response.
     */
    data class WaitingForTmnDataFromLcr(
      val connId: String,
      val transactionId: String,
      val cardReader: CardReader,
      val isAfterWriteNotify: Boolean
    ) : TmnTransactionState()
    /**
     * A packet from the reader is being proxied to the server. connId is null only on the first
     * round trip.
     */
    data class SendingProxyMessageToServer(
      val packetData: ByteArray,
      val transactionId: String,
      val cardReader: CardReader,
      val isAfterWriteNotify: Boolean,
      val connId: String? = null
    ) : TmnTransactionState()
    /**
     * Terminal reporting step. status is sent to the server, and tmnTransactionOutput is what gets
     * emitted if that send succeeds.
     */
    data class SendingTransactionStatusToServer(
      val status: Status,
      val tmnTransactionOutput: TmnTransactionOutput,
      val transactionId: String,
      val connId: String? = null
    ) :
        TmnTransactionState()
  }

  /**
   * Copied from TmnInput by initialState and onInputChanged, then passed unchanged to
   * startCardReader.
   */
  internal data class PaymentInfo(
    val transactionType: TmnTransactionType,
    val brandId: CrsTmnBrandId,
    val amountAuthorized: Long
  )
}
