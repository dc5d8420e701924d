package com.squareup.ui.buyer.receiptlegacy

import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.payment.PaymentReceipt
import com.squareup.print.payload.ReceiptPayload
import com.squareup.separatedprintouts.api.SeparatedPrintoutsStartArgs
import rx.Observable

/**
 * This object organizes logic surrounding newer Buyer Flow transaction receipts.
 */
interface BuyerFlowReceiptManager {
  /**
   * Prints [originalReceipt] for the given [renderType] if printing applies.
   */
  fun maybePrintReceipt(
    originalReceipt: PaymentReceipt,
    renderType: ReceiptPayload.RenderType,
  ): Observable<Boolean>

  /**
   * Checks if [originalReceipt] should be printed automatically and, if so, sets it to print.
   */
  fun maybeAutoPrintReceipt(originalReceipt: PaymentReceipt): Observable<Boolean>

  /** Returns true if the receipt screen should skip receipt selection. */
  fun shouldReceiptScreenSkipSelection(): Boolean

  /**
   * Determines if the receipt screen should be skipped.
   */
  fun shouldSkipReceiptScreen(isAnyBuyerFacingScreenShown: Boolean): Boolean

  /**
   * Indicates whether separated printouts is launching due to this receipt selection type.
   * @param receiptSelectionType the selected receipt type
   */
  fun willSeparatedPrintoutsLaunchForReceiptSelection(receiptSelectionType: ReceiptResult.ReceiptSelectionType): Boolean

  /** Indicates whether separated printouts is launching due to no paper receipt printing. */
  fun willSeparatedPrintoutsLaunchWithNoPaperReceipt(): Boolean

  /** Indicates whether separated printouts is launching due to paper receipt printing. */
  fun willSeparatedPrintoutsLaunchWithPaperReceipt(): Boolean

  /** Returns the separated printouts start args for the specified receipt selection. */
  fun getSeparatedPrintoutsStartArgsForReceiptSelection(
    receiptSelectionType: ReceiptResult.ReceiptSelectionType,
    payloadDisplayDetailUniqueKey: String?,
  ): SeparatedPrintoutsStartArgs

  /**
   * Prints the order stub and order ticket.
   */
  fun printOrderStubAndTicket()
}
