/*
 * Wraps the steps that follow a receipt result: logging a missed loyalty opportunity with the
 * reason that applies, ending transaction metrics for complete payments, and finishing checkout.
 * Each public method is independent and reads its settings at call time. finish marks the email
 * and loyalty runner as finishing before it logs checkout completion and, if adding customers to
 * sales is enabled, queues the contact-attach task.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.activity.refund.CreatorDetailsHelper
import com.squareup.crm.CustomerManagementSettings
import com.squareup.log.CheckoutInformationEventLogger
import com.squareup.loyalty.LoyaltyDeviceSettings
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentReceipt
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.bills.Tender
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailAndLoyaltyScopeRunner
import com.squareup.ui.main.TransactionMetrics
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Handles missed loyalty logging, transaction metrics and checkout completion for receipt results.
 */
class ReceiptResultHelper @Inject constructor(
  private val offlineMode: OfflineModeMonitor,
  private val loyaltyDeviceSettings: LoyaltyDeviceSettings,
  private val employeeManagement: EmployeeManagement,
  private val emailAndLoyaltyRunner: ReceiptEmailAndLoyaltyScopeRunner,
  private val res: Res,
  private val transactionMetrics: TransactionMetrics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val customerManagementSettings: CustomerManagementSettings
) {

  fun checkAndEnqueueMissedOpportunity() {
    // Offline mode is checked first, so an offline device is logged as OFFLINE_MODE even when
    // loyalty screens are disabled.
    if (offlineMode.isInOfflineMode) {
      enqueueMissedLoyaltyOpportunity(
          Tender.LoyaltyDetails.ReasonForNoStars.OFFLINE_MODE
      )
    } else if (!loyaltyDeviceSettings.isLoyaltyScreensEnabled) {
      enqueueMissedLoyaltyOpportunity(
          Tender.LoyaltyDetails.ReasonForNoStars.CLIENT_DISABLED_LOYALTY
      )
    } else {
      enqueueMissedLoyaltyOpportunity(
          Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_RECEIPT_SCREEN
      )
    }
  }

  /**
   * Attributes the missed opportunity to the employee currently signed in, as creator details
   * built from their token.
   */
  private fun enqueueMissedLoyaltyOpportunity(reason: Tender.LoyaltyDetails.ReasonForNoStars) {
    val currentEmployeeToken = employeeManagement.currentEmployeeToken
    emailAndLoyaltyRunner
        .logMissedLoyalty(
            reason,
            CreatorDetailsHelper.forEmployeeToken(
                currentEmployeeToken,
                employeeManagement,
                res
            )
        )
  }

  fun endTransaction(
    isPaymentComplete: Boolean,
    uniqueKey: String
  ) {
    // Incomplete payments leave the transaction metrics open.
    if (isPaymentComplete) transactionMetrics.endTransaction(uniqueKey)
  }

  fun finish(receipt: PaymentReceipt) {
    // Mark the email and loyalty runner as finishing.
    emailAndLoyaltyRunner.setIsFinishing()

    val payment = receipt.payment
    if (payment.isComplete) {
      checkoutInformationEventLogger.finishCheckout(
          payment.tenderTypeForLogging,
          payment.billId.server_id,
          false
      )
    }
    // Uses receipt.payment again, the same payment read above; the attach task is queued whether
    // or not the payment is complete.
    if (customerManagementSettings.isAddCustomerToSaleEnabled) {
      receipt.payment.enqueueAttachContactTask()
    }
  }
}
