/*
 * Models buyer checkout as a closed set of states and converts them to and from workflow
 * snapshots. A snapshot begins with the state's JVM class name as a length-prefixed UTF-8 label,
 * followed by that state's fields, each boolean written as an int. fromSnapshot reads the label
 * first and branches on it, so field order must match snapshotState exactly. A pending cancel
 * permission is saved as its fromState, so restoring resumes the earlier state.
 */
package com.squareup.buyercheckout

import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.ui.buyer.tip.TipResult
import com.squareup.ui.buyer.tip.TipWorkflow
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacyintegration.LegacyState
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readByteStringWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeByteStringWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

sealed class BuyerCheckoutState {
  data class Starting(val skipCart: Boolean) : BuyerCheckoutState()
  data class Stopping(val result: TenderPaymentResult) : BuyerCheckoutState()
  data class InBuyerCart(val inOfflineMode: Boolean) : BuyerCheckoutState()
  data class InPaymentPrompt(val inOfflineMode: Boolean) : BuyerCheckoutState()
  data class StartTipping(val inOfflineMode: Boolean) : BuyerCheckoutState()
  /**
   * Without an explicit handle, a fresh tip workflow handle is created.
   */
  data class InTipping(
    val inOfflineMode: Boolean,
    val tipWorkflowHandle: WorkflowPool.Handle<LegacyState<Unit, Screen<*, *>>, Unit, TipResult> =
      TipWorkflow.legacyHandle()
  ) : BuyerCheckoutState()

  /**
   * Holds a transition that waits for cancel permission between fromState and toState, with an
   * optional event to log.
   */
  data class WaitingForCancelPermission(
    val fromState: BuyerCheckoutState,
    val toState: BuyerCheckoutState,
    val log: EventStreamEvent? = null
  ) : BuyerCheckoutState()

  fun toSnapshot(): Snapshot = snapshotState()

  companion object {
    /**
     * For example, settings with skipCart true yield Starting(true).
     */
    fun startingState(settings: BuyerCheckoutSettings): BuyerCheckoutState =
      Starting(settings.skipCart)

    private fun BuyerCheckoutState.snapshotState(): Snapshot {
      // A pending cancel permission is persisted as the state it started from.
      if (this is WaitingForCancelPermission) return fromState.snapshotState()

      return Snapshot.write { sink ->
        sink.writeUtf8WithLength(this::class.jvmName)

        // Stopping throws IllegalStateException here, and WaitingForCancelPermission never reaches
        // this point because of the early return above.
        when (this) {
          is Starting -> {
            sink.writeBooleanAsInt(skipCart)
          }

          is InBuyerCart -> {
            sink.writeBooleanAsInt(inOfflineMode)
          }
          is InPaymentPrompt -> {
            sink.writeBooleanAsInt(inOfflineMode)
          }
          is StartTipping -> {
            sink.writeBooleanAsInt(inOfflineMode)
          }
          is InTipping -> {
            sink.writeBooleanAsInt(inOfflineMode)
            // The tip workflow's own snapshot is nested with a length prefix so that fromSnapshot
            // can read exactly its bytes back.
            sink.writeByteStringWithLength(tipWorkflowHandle.state.snapshot!!.bytes())
          }

          is Stopping, is WaitingForCancelPermission -> throw IllegalStateException()
        }
      }
    }

    fun fromSnapshot(bytes: ByteString): BuyerCheckoutState {
      // Reads consume the buffer in order, so each read must follow the write order.
      val source = Buffer().write(bytes)
      val label = source.readUtf8WithLength()
      return when (label) {
        Starting::class.jvmName -> Starting(source.readBooleanFromInt())
        InBuyerCart::class.jvmName -> InBuyerCart(source.readBooleanFromInt())
        InPaymentPrompt::class.jvmName -> InPaymentPrompt(source.readBooleanFromInt())
        StartTipping::class.jvmName -> StartTipping(source.readBooleanFromInt())
        // Rebuilds the tip handle from its nested snapshot bytes.
        InTipping::class.jvmName -> InTipping(
            source.readBooleanFromInt(),
            TipWorkflow.legacyHandle(Snapshot.of(source.readByteStringWithLength()))
        )

        // Decodes two nested length-prefixed snapshots recursively and leaves log null.
        WaitingForCancelPermission::class.jvmName -> {
          WaitingForCancelPermission(
              fromState = fromSnapshot(source.readByteStringWithLength()),
              toState = fromSnapshot(source.readByteStringWithLength())
          )
        }
        else -> throw IllegalArgumentException("Invalid class name: $label")
      }
    }
  }
}
