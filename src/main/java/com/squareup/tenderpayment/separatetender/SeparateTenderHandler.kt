package com.squareup.tenderpayment.separatetender

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderPaymentResult.SeparateTenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResult.SeparateTenderPaymentResult.CancelSeparateTender
import com.squareup.tenderpayment.TenderPaymentResult.SeparateTenderPaymentResult.CustomSplitAmountEntered
import com.squareup.tenderpayment.TenderPaymentResult.SeparateTenderPaymentResult.SeparateEvenSplitSelected
import com.squareup.x2.MaybeX2SellerScreenRunner

import javax.inject.Inject

/**
 * Handles results of a [SeparateTender] workflow.
 */
class SeparateTenderHandler @Inject constructor(
  val transaction: Transaction,
  val tenderFactory: TenderFactory,
  val tenderInEdit: TenderInEdit,
  val x2SellerScreenRunner: MaybeX2SellerScreenRunner
) {

  /**
   * Handle the result by changing state as instructed.
   */
  fun pushToTransaction(result: SeparateTenderPaymentResult) {
    // Cancelled tenders are dropped before anything else, so the captured tender count and
    // remaining amount below exclude them. With an empty list, no bill payment is required.
    removeTenders(result.cancelledTenders)
    when (result) {
      is CustomSplitAmountEntered -> {
        createSplitTender(result.amount)
        val completedTenders = getCompletedTenders()
        val billAmount = if (transaction.hasSplitTenderBillPayment()) {
          transaction.requireBillPayment().remainingAmountDue
        } else {
          getBillAmount()
        }
        // Example: with 2 captured tenders, a split covering the rest gives 3 total, and a partial
        // split gives 4 (this split plus at least one more).
        val numTotalSplits =
          if (MoneyMath.isZero(MoneyMath.subtract(billAmount, result.amount))) {
            completedTenders.size + 1L // this split covers the whole remaining amount
          } else {
            // the app still needs to pick some additional tenders to pay the remaining amount due
            completedTenders.size + 2L
          }
        transaction.numSplitsTotal = numTotalSplits
      }

      is SeparateEvenSplitSelected -> {
        splitEven(result.numberOfSplits)
      }

      is CancelSeparateTender -> {
        // nothing to do
      }

      else -> throw RuntimeException("Unknown result $result")
    }
  }

  /**
   * Add a smart card tender for the custom amount.
   */
  fun createSplitTender(splitTenderAmount: Money) {
    // The split tender bill payment must exist before the tender is edited, so the split is
    // recorded against it.
    if (!transaction.hasSplitTenderBillPayment()) {
      transaction.startSplitTenderBillPayment()
    }
    // A non-smart-card tender in edit is cleared first so the next check creates a smart card
    // tender. An existing smart card tender is reused and only its amount is overwritten.
    if (tenderInEdit.isEditingTender && !tenderInEdit.isSmartCardTender) {
      tenderInEdit.clearBaseTender() // abandon any other type of tender
    }
    if (!tenderInEdit.isEditingTender) {
      tenderInEdit.editTender(tenderFactory.createSmartCard())
    }
    val builder = tenderInEdit.requireSmartCardTender()
    builder.amount = splitTenderAmount
  }

  /**
   * Split the remaining amount even the specified number of times and place the first of those
   * splits in the current screen.
   */
  fun splitEven(numSplits: Long): Money {
    val remainingAmount: Money = if (transaction.hasSplitTenderBillPayment()) {
      transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }
    // Integer division truncates: 1000 split 3 ways gives 333 each, and the remainder is left for
    // later tenders. numSplits must be nonzero, because Long division by zero throws.
    val splitAmount = remainingAmount.amount / numSplits
    val splitTenderAmount = MoneyBuilder.of(splitAmount, remainingAmount.currency_code)
    createSplitTender(splitTenderAmount)
    val completedTenders = getCompletedTenders()
    // Example: 1 captured tender plus 3 even splits gives 4 total.
    val totalSplits = completedTenders.size + numSplits
    transaction.numSplitsTotal = totalSplits
    return splitTenderAmount
  }

  private fun removeTenders(canceledTenders: List<BaseTender>) {
    canceledTenders.forEach {
      transaction.requireBillPayment().dropCapturedTender(it)
    }
  }

  private fun getCompletedTenders(): List<BaseTender> {
    return if (transaction.hasBillPayment()) {
      transaction.requireBillPayment().capturedTenders
    } else {
      listOf()
    }
  }

  private fun getBillAmount(): Money {
    return transaction.amountDue
  }
}
