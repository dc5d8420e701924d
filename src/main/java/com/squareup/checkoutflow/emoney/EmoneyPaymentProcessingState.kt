package com.squareup.checkoutflow.emoney

import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.dipper.events.TmnEvent
import com.squareup.protos.common.Money
import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeOptionalProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

/**
 * State machine states for e-money payment processing.
 * Some states hold onto a thin UI state so that the UI can render the latest thing that was displayed (error messages, success balance, etc)
 */
sealed class EmoneyPaymentProcessingState {
  object ReaderNotReady : EmoneyPaymentProcessingState()
  object WaitingForTap : EmoneyPaymentProcessingState()

  sealed class WaitingForRetap : EmoneyPaymentProcessingState() {
    object NoAuthResponse : WaitingForRetap()
    object SuccessfulAuthResponse : WaitingForRetap()
  }

  sealed class ProcessingPayment : EmoneyPaymentProcessingState() {
    /**
     * Neither the server nor the reader has responded yet. Rendering the TMN UI.
     */
    data class NoAuthOrReaderResponse(val tmnDisplayRequest: TmnEvent.OnTmnDisplayRequestEvent?) : ProcessingPayment()

    /**
     * Server has responded, but the reader hasn't. Rendering the TMN UI.
     */
    data class SuccessfulAuthResponseOnly(val tmnDisplayRequest: TmnEvent.OnTmnDisplayRequestEvent?) : ProcessingPayment()

    /**
     * Reader has responded, but the server hasn't. Rendering the TMN UI received
     * from the reader.
     */
    data class SuccessfulReaderResponseOnly(val result: TmnEvent.OnTmnDisplayRequestEvent) : ProcessingPayment()

    /**
     * A retryable error has occurred while processing the payment.
     *
     * @param errorMessage Error message data to render.
     */
    data class ReceivedRetryableErrorMessage(val errorMessage: ErrorMessage) : ProcessingPayment()
  }

  /**
   * State to hold the balance that should be displayed in the UI
   */
  data class PaymentComplete(val balance: Money?) : EmoneyPaymentProcessingState()

  /**
   * State to trigger the error screen with a recoverable error.
   */
  data class RetryablePaymentError(val errorMessage: ErrorMessage): EmoneyPaymentProcessingState()

  /**
   * State to trigger the error screen with a fatal error.
   */
  data class FatalPaymentError(val errorMessage: ErrorMessage): EmoneyPaymentProcessingState()

  /**
   * Possible error messages for the retryable and fatal states above.
   * The error either is a UI message coming from the reader or a message from the server.
   */
  sealed class ErrorMessage {
    data class ReaderMessage(val tmnUIMessage: CrsTmnMessage) : ErrorMessage()
    data class ServerMessage(val genericMessage: String) : ErrorMessage()

    fun toSnapshot(): Buffer {
      return Buffer().apply {
        // The class name comes first so fromBuffer can pick the subclass before reading its
        // payload.
        writeUtf8WithLength(this@ErrorMessage.javaClass.name)

        when (this@ErrorMessage) {
          is ReaderMessage -> writeInt(this@ErrorMessage.tmnUIMessage.swigValue())
          is ServerMessage -> writeUtf8WithLength(this@ErrorMessage.genericMessage)
        }
      }
    }

    companion object {
      fun fromBuffer(buffer: Buffer): ErrorMessage = buffer.run {
        return when (val errorMessageClass = Class.forName(readUtf8WithLength()).kotlin) {
          ReaderMessage::class -> ReaderMessage(CrsTmnMessage.swigToEnum(buffer.readInt()))
          ServerMessage::class -> ServerMessage(readUtf8WithLength())
          else -> error("Invalid EmoneyPaymentProcessingState ErrorMessage class: $errorMessageClass")
        }
      }
    }
  }



  /**
   * Write state to a [Snapshot].
   */
  fun toSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this@EmoneyPaymentProcessingState.javaClass.name)
    // Only error and PaymentComplete states write a payload; other states write just their class
    // name, and restoring a ProcessingPayment subclass ends in the invalid-class error.
    when (this@EmoneyPaymentProcessingState) {
      is RetryablePaymentError -> {
        // The error message goes in with a Long byte count first, so restore can copy exactly that
        // many bytes into its own buffer before decoding.
        this@EmoneyPaymentProcessingState.errorMessage.toSnapshot().run {
          // Size is taken before readByteArray, which drains the buffer.
          sink.writeLong(size)
          sink.write(readByteArray())
        }
      }
      is FatalPaymentError -> {
        this@EmoneyPaymentProcessingState.errorMessage.toSnapshot().run {
          sink.writeLong(size)
          sink.write(readByteArray())
        }
      }
      is PaymentComplete -> {
        // Writes a presence flag before the proto, so a null balance restores as null.
        sink.writeOptionalProtoWithLength(this@EmoneyPaymentProcessingState.balance)
      }
      else -> { // noop
      }
    }
  }

  companion object {
    /** Restore a state from a [Snapshot]. */
    fun start(snapshot: Snapshot): EmoneyPaymentProcessingState =
      fromByteStringSnapshot(snapshot.bytes())

    fun fromByteStringSnapshot(byteString: ByteString): EmoneyPaymentProcessingState {
      val buffer = Buffer().write(byteString)
      // The class name is read back with Class.forName, so renaming or moving a state class makes
      // earlier snapshots unreadable.
      val stateClass = Class.forName(buffer.readUtf8WithLength()).kotlin

      // Every tap or retap waiting state restores as ReaderNotReady, so a restored flow never
      // resumes waiting on a tap it no longer has.
      return when (stateClass) {
        ReaderNotReady::class ->  ReaderNotReady
        WaitingForTap::class -> ReaderNotReady
        WaitingForRetap.NoAuthResponse::class -> ReaderNotReady
        WaitingForRetap.SuccessfulAuthResponse::class -> ReaderNotReady
        ProcessingPayment::class -> error("Restoring from Processing state is not allowed")
        PaymentComplete::class -> {
          PaymentComplete(
            if (buffer.readBooleanFromInt()) {
              buffer.readProtoWithLength(ProtoAdapter.get(Money::class.java))
            } else {
              null
            }
          )
        }
        RetryablePaymentError::class -> {
          RetryablePaymentError(
            buffer.run {
              readLong().run {
                Buffer().also {
                  // Moves exactly the counted bytes, leaving the outer buffer positioned after the
                  // error message.
                  read(it, this)
                }.let { ErrorMessage.fromBuffer(it) }
              }
            }
          )
        }
        FatalPaymentError::class -> {
          FatalPaymentError(
            buffer.run {
              readLong().run {
                Buffer().also {
                  read(it, this)
                }.let { ErrorMessage.fromBuffer(it) }
              }
            }
          )
        }
        else -> error("Invalid EmoneyPaymentProcessingState class: $stateClass")
      }
    }
  }
}
