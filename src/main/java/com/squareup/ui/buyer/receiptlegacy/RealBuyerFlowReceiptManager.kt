package com.squareup.ui.buyer.receiptlegacy

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.Transaction
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.print.payload.ReceiptPayload
import com.squareup.separatedprintouts.api.SeparatedPrintoutsStartArgs
import com.squareup.settings.LocalSetting
import com.squareup.settings.SkipReceiptScreen
import rx.Observable
import javax.inject.Inject

/**
 * Prints the buyer's receipt on the enabled receipt stations. Separated printouts are not part of
 * this build, so none ever launch.
 */
class RealBuyerFlowReceiptManager @Inject constructor(
  private val transaction: Transaction,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val printerStations: PrinterStations,
  @SkipReceiptScreen private val skipReceiptScreen: LocalSetting<Boolean>
) : BuyerFlowReceiptManager {

  /** Emits true when a receipt station took the receipt. */
  override fun maybePrintReceipt(
    originalReceipt: PaymentReceipt,
    renderType: ReceiptPayload.RenderType
  ): Observable<Boolean> = Observable.fromCallable {
    orderPrintingDispatcher.printReceipt(
        originalReceipt, renderType, printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS)
    )
  }

  /** A skipped receipt screen lets nobody ask for paper, so the receipt prints by itself. */
  override fun maybeAutoPrintReceipt(originalReceipt: PaymentReceipt): Observable<Boolean> =
    if (skipReceiptScreen.get(false)) {
      maybePrintReceipt(originalReceipt, ReceiptPayload.RenderType.RECEIPT)
    } else {
      Observable.just(false)
    }

  override fun shouldReceiptScreenSkipSelection(): Boolean = false

  /**
   * The transaction may skip it outright; the merchant's setting skips it only when the buyer saw
   * no screen of the payment.
   */
  override fun shouldSkipReceiptScreen(isAnyBuyerFacingScreenShown: Boolean): Boolean =
    transaction.shouldSkipReceipt() || (skipReceiptScreen.get(false) && !isAnyBuyerFacingScreenShown)

  override fun willSeparatedPrintoutsLaunchForReceiptSelection(
    receiptSelectionType: ReceiptSelectionType
  ): Boolean = false

  override fun willSeparatedPrintoutsLaunchWithNoPaperReceipt(): Boolean = false

  override fun willSeparatedPrintoutsLaunchWithPaperReceipt(): Boolean = false

  override fun getSeparatedPrintoutsStartArgsForReceiptSelection(
    receiptSelectionType: ReceiptSelectionType,
    payloadDisplayDetailUniqueKey: String?
  ): SeparatedPrintoutsStartArgs = SeparatedPrintoutsStartArgs(
      transaction.requireReceiptForLastPayment().orderDisplayName,
      payloadDisplayDetailUniqueKey ?: transaction.uniqueKey,
      printPaperReceipt = receiptSelectionType == ReceiptSelectionType.PAPER
  )

  /** The stub and the ticket of the order just paid, each on the stations of its role. */
  override fun printOrderStubAndTicket() {
    val receipt = transaction.requireReceiptForLastPayment()
    val order = receipt.payment.order
    val name = receipt.orderDisplayName ?: transaction.defaultOrderName
    orderPrintingDispatcher.printTicketStub(
        order, name, printerStations.getEnabledStationsFor(PrinterStation.Role.STUBS)
    )
    orderPrintingDispatcher.printTicket(
        order, name, printerStations.getEnabledStationsFor(PrinterStation.Role.TICKETS)
    )
  }
}
