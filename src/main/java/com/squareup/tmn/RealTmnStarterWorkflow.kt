/*
 * Runs a transit card payment by rendering the transaction child workflow and turning its results
 * into TmnOutput values. The first state comes from the input action: StartPayment renders the
 * child, and NoOp stays Idle. A completed child goes back to Idle with the result. A failure after
 * write notify on the Suica brand instead waits for a card reader and then reruns the child as a
 * Miryo transaction. Input changes can restart payment or ask the card reader helper to cancel.
 */
package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_SUICA
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState.Idle
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState.StartingMiryo
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState.StartingPayment
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState.WaitingForCardReaderForMiryo
import com.squareup.tmn.TmnOutput.MiryoOutput.WaitingForAnyCardReaderMiryo
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Observable
import kotlinx.coroutines.reactive.flow.asFlow
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.TypedWorker
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RealTmnStarterWorkflow @Inject constructor(
  private val tmnTransactionWorkflow: TmnTransactionWorkflow,
  private val cardReaderHelper: CardReaderHelper
) : StatefulWorkflow<TmnInput, TmnState, TmnOutput, Unit>(), TmnStarterWorkflow {

  /**
   * Idle renders nothing; each other state renders exactly one child workflow or worker.
   */
  sealed class TmnState {
    object Idle : TmnState()
    object StartingPayment : TmnState()
    object WaitingForCardReaderForMiryo : TmnState()
    object StartingMiryo : TmnState()
  }

  override fun initialState(
    input: TmnInput,
    snapshot: Snapshot?
  ): TmnState {
    // Only StartPayment and NoOp are accepted at start; any other action, such as
    // CancelPaymentRequest, throws, and the snapshot is not read.
    return when (input.action) {
      StartPayment -> StartingPayment
      NoOp -> Idle
      else -> throw IllegalStateException("Invalid illegal state ${input.action}")
    }
  }

  override fun render(
    input: TmnInput,
    state: TmnState,
    context: RenderContext<TmnState, in TmnOutput>
  ) {
    when (state) {
      is Idle -> return
      is StartingPayment -> {
        // The child gets the caller's type, brand and amount, but its action is always
        // StartPayment, so a parent CancelPaymentRequest never reaches the child through its
        // input.
        context.renderChild(
            tmnTransactionWorkflow, TmnInput(
                input.tmnTransactionType, input.brandId, input.amountAuthorized, StartPayment
            )
        ) { output ->
          when (output) {
            is TmnTransactionOutput.Completed -> {
              enterState(Idle, TmnOutput.Completed(output.tmnTransactionResult))
            }
            is TmnTransactionOutput.Failed -> {
              // A failure here can move to the Miryo wait instead of ending in Idle; see
              // handleStartingPaymentFailure.
              handleStartingPaymentFailure(input.brandId, output)
            }
          }
        }
      }
      is WaitingForCardReaderForMiryo -> {
        // A CardReaderTimedOut result ends in Idle with CardReaderError; any other emission means
        // a reader is present and Miryo starts.
        context.onWorkerOutput(cardReaderMiryoWorker()) { output ->
          if (output === CardReaderTimedOut) {
            enterState(Idle, TmnOutput.Failed.CardReaderError)
          } else {
            enterState(StartingMiryo)
          }
        }
      }
      is StartingMiryo -> {
        // Same child as for payment, but the transaction type is forced to Miryo; any failure here
        // goes straight to Idle, so Miryo is tried once.
        context.renderChild(
            tmnTransactionWorkflow, TmnInput(
                TmnTransactionType.Miryo,
                input.brandId,
                input.amountAuthorized,
                StartPayment
            )
        ) { output ->
          when (output) {
            is TmnTransactionOutput.Completed -> {
              enterState(Idle, TmnOutput.Completed(output.tmnTransactionResult))
            }
            is TmnTransactionOutput.Failed -> {
              enterState(
                  Idle, mapFailureTmnTransactionOutput(output)
              )
            }
          }
        }
      }
    }
  }

  override fun onInputChanged(
    old: TmnInput,
    new: TmnInput,
    state: TmnState
  ): TmnState {
    // Only the action is compared, so a change to brand, amount or type alone keeps the state;
    // render reads the new values directly.
    if (old.action == new.action) return state
    return when (new.action) {
      NoOp -> state
      StartPayment -> StartingPayment
      // Cancelling goes through the card reader helper and leaves the state unchanged.
      Action.CancelPaymentRequest -> {
        cardReaderHelper.cancelTmnRequest()
        state
      }
    }
  }

  override fun snapshotState(state: TmnState): Snapshot {
    // Nothing is saved, so a restored workflow gets its state again from the input in
    // initialState.
    return Snapshot.EMPTY
  }

  private fun timer() {
    Observable.timer(30L, TimeUnit.SECONDS)
  }

  // Emits once a card reader is available, or CardReaderTimedOut if none shows up within a second.
  private fun cardReaderMiryoWorker(): Worker<Any> {
    // defer runs hasCardReader when the worker subscribes rather than when it is built, so a
    // reader that connects in between still counts.
    val observable = Observable.defer<Any> {
      if (cardReaderHelper.hasCardReader()) {
        Observable.just(Unit)
      } else {
        cardReaderHelper.anyCardReaderConnectedEvents()
      }
    }.timeout(1, TimeUnit.SECONDS)
        .onErrorReturnItem(CardReaderTimedOut)
    // The BUFFER Flowable bridge turns the Rx stream into the Flow that TypedWorker needs.
    return TypedWorker(Any::class, "", observable.toFlowable(BUFFER).asFlow())
  }

  /**
   * Emitted in place of the timeout error, and render checks for it by identity.
   */
  private object CardReaderTimedOut

  private fun shouldEnterMiryoState(
    brandId: CrsTmnBrandId,
    isAfterWriteNotify: Boolean
  ): Boolean {
    // Suica with isAfterWriteNotify true gives true; Suica without write notify, or any other
    // brand, gives false.
    return isAfterWriteNotify && brandId == TMN_BRAND_ID_SUICA
  }

  private fun handleStartingPaymentFailure(
    brandId: CrsTmnBrandId,
    output: TmnTransactionOutput.Failed
  ): WorkflowAction<TmnState, TmnOutput> {
    return if (shouldEnterMiryoState(
            brandId, output.isAfterWriteNotify
        )
    ) {
      // Emits WaitingForAnyCardReaderMiryo instead of a failure, so the parent learns that a Miryo
      // retry is pending.
      enterState(
          WaitingForCardReaderForMiryo, WaitingForAnyCardReaderMiryo
      )
    } else {
      enterState(
          Idle, mapFailureTmnTransactionOutput(output)
      )
    }
  }

  /**
   * The network error keeps the child's message, and the card reader error carries no data.
   */
  private fun mapFailureTmnTransactionOutput(output: TmnTransactionOutput.Failed): TmnOutput {
    return when (output) {
      is TmnTransactionOutput.Failed.NetworkError -> {
        TmnOutput.Failed.NetworkError(output.errorMessage)
      }
      is TmnTransactionOutput.Failed.CardReaderError -> {
        TmnOutput.Failed.CardReaderError
      }
    }
  }
}
