/*
 * Models the receipt step as a sealed set of states and saves and restores them through a workflow
 * Snapshot. toSnapshot writes the state's class name followed by any payload. start either decodes
 * such a snapshot or, when there is none, picks an initial state from the completion flag and the
 * destination.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.DIGITAL
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.NO_RECEIPT
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeEnumByOrdinal
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

sealed class ReceiptState {
  object ReceiptSelection : ReceiptState()

  sealed class InputState : ReceiptState() {
    object EmailInput : InputState()
    object SmsInput : InputState()
  }

  data class InvalidInput(val previousInputState: InputState) : ReceiptState()

  data class ReceiptComplete(
    val receiptSelectionType: ReceiptSelectionType,
    val receiptDestination: String? = null
  ) : ReceiptState()

  /**
   * The layout is a length-prefixed class name, then one of three payloads: nothing for the object
   * states, the nested state's full snapshot bytes for InvalidInput, or the selection type's
   * ordinal plus, for DIGITAL only, the length-prefixed destination.
   */
  fun toSnapshot(): Snapshot =
    Snapshot.write { bufferedSink ->
      bufferedSink.writeUtf8WithLength(this::class.java.name)
      when (this) {
        is InputState.EmailInput, InputState.SmsInput, ReceiptSelection -> {
        } // no-op
        is InvalidInput -> bufferedSink.write(previousInputState.toSnapshot().bytes)
        is ReceiptComplete -> {
          bufferedSink.writeEnumByOrdinal(receiptSelectionType)
          if (receiptSelectionType == DIGITAL) {
            // A DIGITAL state with a null destination throws NullPointerException here, so DIGITAL
            // must always carry a destination.
            bufferedSink.writeUtf8WithLength(receiptDestination!!)
          }
        }
      }
    }

  companion object {
    /**
     * A non-null snapshot always wins over the flags. Without one, receiptComplete false gives
     * ReceiptSelection whatever receiptDestination holds, and true gives DIGITAL with a non-null
     * destination or NO_RECEIPT with a null one.
     */
    fun start(
      snapshot: Snapshot?,
      receiptComplete: Boolean,
      receiptDestination: String?
    ): ReceiptState = snapshot?.let {
      it.bytes.fromByteStringSnapshot()
    } ?: if (receiptComplete) {
      receiptDestination.getReceiptCompleteState()
    } else {
      ReceiptSelection
    }

    private fun String?.getReceiptCompleteState() = this?.let {
      ReceiptComplete(DIGITAL, it)
    } ?: ReceiptComplete(NO_RECEIPT)

    private fun ByteString.fromByteStringSnapshot(): ReceiptState {
      val bufferedSource = Buffer().write(this)
      val savedClassName = bufferedSource.readUtf8WithLength()
      return when (savedClassName) {
        ReceiptComplete::class.jvmName -> {
          val receiptSelectionType =
            ReceiptSelectionType::class.java.enumConstants[bufferedSource.readInt()]
          val receiptDestination =
            if (receiptSelectionType == DIGITAL) bufferedSource.readUtf8WithLength() else null
          return ReceiptComplete(receiptSelectionType, receiptDestination)
        }
        InvalidInput::class.jvmName -> {
          // The nested snapshot was written with no length prefix, so the whole rest of the buffer
          // is read and decoded recursively. The cast throws if that nested state is not an
          // InputState.
          val previousInputState = bufferedSource.readByteString().fromByteStringSnapshot() as
            InputState
          return InvalidInput(previousInputState)
        }
        InputState.EmailInput::class.jvmName -> {
          InputState.EmailInput
        }
        InputState.SmsInput::class.jvmName -> {
          InputState.SmsInput
        }
        ReceiptSelection::class.jvmName -> {
          ReceiptSelection
        }
        else -> throw IllegalArgumentException(
          "Invalid ReceiptState.State class: $savedClassName"
        )
      }
    }
  }
}
