/*
 * Holds the tender, amount and display name for an in-progress other-tender payment, and converts
 * them to and from a workflow Snapshot. Each field is written length-prefixed in a fixed order.
 */
package com.squareup.tenderpayment

import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

/**
 *  A saved state object to persist enough information for rehydrating tender flow.
 */
data class PayOtherState(
  val tender: TenderSettings.Tender,
  val amount: Money,
  /** The display name of the tender. */
  val displayName: String
) {
  /**
   * Write order (tender, amount, name) must match the read order in fromByteStringSnapshot, or
   * restoring misreads fields.
   */
  fun toSnapshot(): Snapshot = Snapshot.write {
    it.writeProtoWithLength(tender)
    it.writeProtoWithLength(amount)
    it.writeUtf8WithLength(displayName)
  }

  companion object {
    fun start(snapshot: Snapshot? = null): PayOtherState {
      // The read result is non-null, so a non-null snapshot returns its state or propagates a read
      // error. The throw below is reached only for a null snapshot.
      snapshot?.let {
        fromByteStringSnapshot(it.bytes())?.let { state -> return state }
      }
      throw RuntimeException("Unable to start PayOtherReactor from snapshot")
    }

    private fun fromByteStringSnapshot(bytes: ByteString): PayOtherState {
      // Fields are consumed sequentially from this buffer in argument order.
      val buffer = Buffer().write(bytes)
      return PayOtherState(
          buffer.readProtoWithLength<TenderSettings.Tender>(),
          buffer.readProtoWithLength<Money>(),
          buffer.readUtf8WithLength()
      )
    }
  }
}
