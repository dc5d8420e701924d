/*
 * Holds the amount for e-money brand selection and saves it to, or restores it from, a workflow
 * Snapshot as one length-prefixed Money proto.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.protos.common.Money
import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

data class EmoneyBrandSelectionInput(val money: Money) {

  fun toSnapshot() =
      Snapshot.write { buffer -> buffer.writeProtoWithLength(money) }

  companion object {
    fun start(snapshot: Snapshot): EmoneyBrandSelectionInput =
        fromByteStringSnapshot(snapshot.bytes())

    /**
     * Reads the same length-prefixed framing that toSnapshot writes, decoding one Money with the
     * Wire adapter.
     */
    fun fromByteStringSnapshot(byteString: ByteString): EmoneyBrandSelectionInput =
        Buffer().write(byteString)
            .readProtoWithLength<Money>(ProtoAdapter.get(Money::class.java))
            .let(::EmoneyBrandSelectionInput)
  }
}
