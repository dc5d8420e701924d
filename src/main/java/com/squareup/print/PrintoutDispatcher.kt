package com.squareup.print

import com.squareup.print.PrintJob.PrintAttempt
import rx.Single

/**
 * Sends one [Printout] to the given printer stations; each returned Single gives the printer's
 * status once the enqueued job has been attempted.
 */
interface PrintoutDispatcher {
  fun dispatchOrderTicket(
    printout: TicketStubPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result>

  fun dispatchVoidTicket(
    printout: VoidTicketPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result>

  fun dispatchReceipt(
    printout: ReceiptPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result>

  fun dispatchAuthSlip(
    printout: AuthSlipPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result>
}
