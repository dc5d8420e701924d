/*
 * Converts the configuration for starting the tender payment flow to an okio Buffer and back. The
 * buffer holds the buyer-checkout flag as an int, then the start step's ordinal, then a long byte
 * count followed by the tender options' own snapshot bytes. fromBuffer must read these fields in
 * this same order.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeEnumByOrdinal
import shadow.okio.Buffer

/**
 * The data required to start any given TenderPaymentWorkflow.
 */
data class TenderPaymentConfig(
  val defaultToBuyerCheckout: Boolean,
  val tenderOptions: TenderOptionLists,
  val startAtStep: StartAtStep = StartAtStep.DEFAULT
) {

  enum class StartAtStep {
    DEFAULT,
    PROCESSING_PAYMENT,
    PAYMENT_PROMPT
  }

  fun toSnapshot(): Buffer {
    val buffer = Buffer()

    buffer.writeBooleanAsInt(defaultToBuyerCheckout)
    // The step is stored by ordinal, so reordering StartAtStep constants changes what older
    // snapshots decode to.
    buffer.writeEnumByOrdinal(startAtStep)

    val tenderOptionsSnapshot = tenderOptions.toSnapshot()
    // The length prefix lets fromBuffer cut out exactly the tender options' bytes.
    buffer.writeLong(tenderOptionsSnapshot.size)
    buffer.write(tenderOptionsSnapshot.readByteArray())

    return buffer
  }

  companion object {
    fun fromBuffer(buffer: Buffer): TenderPaymentConfig {
      val defaultToBuyerCheckout = buffer.readBooleanFromInt()
      val startAtStep = StartAtStep::class.java.enumConstants[buffer.readInt()]

      // The tender options are stored length-prefixed after the fixed fields.
      val numBytes = buffer.readLong()
      // The options get a separate buffer of numBytes bytes, so their parser sees only their own
      // section.
      val tenderOptionsBuffer = Buffer().apply { buffer.read(this, numBytes) }
      val tenderOptions = TenderOptionLists.fromBuffer(tenderOptionsBuffer)

      return TenderPaymentConfig(defaultToBuyerCheckout, tenderOptions, startAtStep)
    }
  }
}
