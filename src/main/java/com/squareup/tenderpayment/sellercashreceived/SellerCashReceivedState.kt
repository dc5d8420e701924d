/*
 * Holds the tender amount and the cash received, and round-trips them through a workflow Snapshot.
 * Each Money is written as a length-prefixed proto, with the tender amount first.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.okio.Buffer

/**
 * Tender amount and cash received, snapshotted as length-prefixed protos.
 */
data class SellerCashReceivedState(
  val tenderAmount: Money,
  val cashReceived: Money
) {
  fun toSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeProtoWithLength(tenderAmount)
    sink.writeProtoWithLength(cashReceived)
  }

  companion object {
    /**
     * Reads the protos in the order toSnapshot wrote them. Swapping either order would exchange
     * the two amounts.
     */
    fun start(snapshot: Snapshot): SellerCashReceivedState {
      val source = Buffer().write(snapshot.bytes())
      return SellerCashReceivedState(
          tenderAmount = source.readProtoWithLength(Money.ADAPTER),
          cashReceived = source.readProtoWithLength(Money.ADAPTER)
      )
    }
  }
}
