package com.squareup.activity.refund

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.bills.Tender

/**
 * Lookups in a bill's family (its sale and refunds) that the refund flow makes.
 */
object BillHistoryUtils {

  /**
   * The id of the bill that took [tender], a tender of [bill]'s family offered for refund: the
   * family's first sale with a tender of the same type, else its first sale, else [bill] itself.
   * Refund bills never take the tenders a refund goes back to.
   */
  @JvmStatic
  fun getSourceBillIdForTender(
    bill: BillHistory,
    tender: Tender
  ): String {
    val type = historyType(tender.type ?: Tender.DEFAULT_TYPE)
    val sales = bill.allRelatedBills.filter { !it.isRefund }
    val source = sales.firstOrNull { sale -> sale.tenders.any { it.type == type } }
        ?: sales.firstOrNull()
        ?: bill
    return source.id.id
  }

  private fun historyType(type: Tender.Type): TenderHistory.Type = when (type) {
    Tender.Type.CASH -> TenderHistory.Type.CASH
    Tender.Type.CARD -> TenderHistory.Type.CARD
    else -> TenderHistory.Type.UNKNOWN
  }
}
