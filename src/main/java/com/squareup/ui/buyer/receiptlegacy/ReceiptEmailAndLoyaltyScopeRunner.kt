package com.squareup.ui.buyer.receiptlegacy

import com.squareup.analytics.Analytics
import com.squareup.payment.Transaction
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import javax.inject.Inject

/**
 * Runs the email and loyalty part of the legacy receipt: when the buyer leaves the receipt without
 * the loyalty program having seen the sale, the missed opportunity is logged for the
 * receipt's payment, with why and who took the payment. Once finishing, nothing more is logged.
 */
class ReceiptEmailAndLoyaltyScopeRunner @Inject constructor(
  private val transaction: Transaction,
  private val analytics: Analytics
) {
  private var isFinishing = false

  fun logMissedLoyalty(reason: ReasonForNoStars, creatorDetails: CreatorDetails?) {
    if (isFinishing) return
    val payment = transaction.requireReceiptForLastPayment().payment
    analytics.log(
        "Loyalty: Missed Opportunity",
        "reason", reason.name,
        "bill_client_id", payment.billId.client_id ?: "",
        "employee_token", creatorDetails?.employee?.employee_token ?: ""
    )
  }

  /** The receipt is being left: the sale is done. */
  fun setIsFinishing() {
    isFinishing = true
  }
}
