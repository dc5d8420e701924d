/*
 * Holds the charge amount, split-tender flag and cart for a tender option and saves them to an
 * okio Buffer; toSnapshot writes them and fromBuffer reads them back in that same order.
 */
package com.squareup.checkoutflow.selecttender.tenderoption

import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.okio.Buffer
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money

data class TenderOptionInput(
  val amount: Money,
  val isSplitTender: Boolean,
  val cart: Cart
) {
  companion object {
    fun fromBuffer(buffer: Buffer): TenderOptionInput {
      // Fields are read by position, so this order must match the writes in toSnapshot, or the
      // protos and flag are misread.
      return TenderOptionInput(
          buffer.readProtoWithLength(),
          buffer.readBooleanFromInt(),
          buffer.readProtoWithLength()
      )
    }
  }

  fun toSnapshot(): Buffer {
    return Buffer().apply {
      writeProtoWithLength(amount)
      writeBooleanAsInt(isSplitTender)
      writeProtoWithLength(cart)
    }
  }
}
