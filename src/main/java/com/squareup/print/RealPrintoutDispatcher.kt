/*
 * Turns each kind of printout into a print request plus a Single reporting how the resulting job
 * went. Each method registers spooler listeners before printing. The chain waits for a job to be
 * enqueued, then for that same job to be attempted. It then finds the hardware printer named in
 * the job's latest attempt among the available printers and asks that printer for its status.
 */
package com.squareup.print

import com.squareup.print.HardwarePrinter.HardwareInfo
import com.squareup.print.PrintJob.PrintAttempt
import com.squareup.print.PrintoutType.MERCHANT_AUTH_SLIP_COPY
import com.squareup.print.PrintoutType.ORDER_TICKET
import com.squareup.print.PrintoutType.ORDER_TICKET_STUB
import com.squareup.print.payload.PaymentReceiptPayloadFactory
import com.squareup.receipt.ReceiptSender
import javax.inject.Inject
import rx.Single
import rx.SingleEmitter

internal class RealPrintoutDispatcher @Inject constructor(
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val receiptSender: ReceiptSender,
  internal val printSpooler: PrintSpooler,
  private val hardwarePrinterTracker: HardwarePrinterTracker
) : PrintoutDispatcher {
  override fun dispatchOrderTicket(
    printout: TicketStubPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result> {
    // Subscribing here adds the enqueue listener before the print call below, so an enqueue
    // callback raised during that call is not missed.
    return Single.fromEmitter<PrintAttempt.Result> { emitter ->
      val subscription = waitForEnqueuedJobResult().subscribe { emitter.onSuccess(it) }
      emitter.setCancellation { subscription.unsubscribe() }

      // Only the two ticket types are accepted; any other type throws before a print is requested.
      when (printout.type) {
        ORDER_TICKET_STUB -> {
          orderPrintingDispatcher.printTicketStub(
              printout.orderSnapshot,
              printout.orderDisplayName,
              target
          )
        }
        ORDER_TICKET -> {
          orderPrintingDispatcher.printTicket(
              printout.orderSnapshot,
              printout.orderDisplayName,
              target
          )
        }
        else -> throw IllegalStateException("Unexpected printoutType: ${printout.type}")
      }
    }
  }

  override fun dispatchVoidTicket(
    printout: VoidTicketPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result> {
    return Single.fromEmitter<PrintAttempt.Result> { emitter ->
      val subscription = waitForEnqueuedJobResult().subscribe { emitter.onSuccess(it) }
      emitter.setCancellation { subscription.unsubscribe() }

      orderPrintingDispatcher.printVoidTicket(
          printout.orderSnapshot,
          printout.openTicket,
          printout.voidedItems,
          target
      )
    }
  }

  override fun dispatchReceipt(
    printout: ReceiptPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result> {
    // This Single starts no print of its own; it completes only after some job is enqueued and
    // then attempted on the spooler.
    val headModelResult = Single.fromEmitter<PrintAttempt.Result> { emitter ->
      val subscription = waitForEnqueuedJobResult().subscribe { emitter.onSuccess(it) }
      emitter.setCancellation { subscription.unsubscribe() }
    }
    val paperPrintResult = receiptSender.onMaybePrintReceipt(
        printout.receipt,
        printout.receiptRenderType,
        target
    ).toSingle()

    // Both Singles must succeed; the attempt result is kept and the receipt sender's value is
    // dropped.
    return Single.zip(headModelResult, paperPrintResult) { left, _ -> left }
  }

  override fun dispatchAuthSlip(
    printout: AuthSlipPrintout,
    target: Collection<PrinterStation>
  ): Single<PrintAttempt.Result> {
    return Single.fromEmitter<PrintAttempt.Result> { emitter ->
      val subscription = waitForEnqueuedJobResult().subscribe { emitter.onSuccess(it) }
      emitter.setCancellation { subscription.unsubscribe() }

      val tender = PaymentReceiptPayloadFactory.getTenderForPrinting(printout.receipt)
      // A merchant copy always passes true for the third argument; otherwise expectSlipCopy
      // decides, e.g. a non-merchant slip with expectSlipCopy false passes false, false.
      val isMerchantCopy = printout.type == MERCHANT_AUTH_SLIP_COPY
      orderPrintingDispatcher.printAuthSlip(
          printout.receipt,
          tender,
          isMerchantCopy || printout.expectSlipCopy,
          isMerchantCopy,
          target
      )
    }
  }

  /**
   * The chain takes the first job enqueued on the spooler, waits for that job's attempt, then
   * resets its printer and reads the status. A null from resetPrinterAndGetStatus fails the Single
   * with IllegalStateException.
   */
  private fun waitForEnqueuedJobResult(): Single<PrintAttempt.Result> {
    return listenForEnqueuedPrintJob()
        .flatMap { listenForAttemptedPrintJob(it) }
        .flatMap {
          getPrinter(it).resetPrinterAndGetStatus()
              ?: throw IllegalStateException("Didn't find a HardwarePrinter for PrintJob ${it.jobId}")
        }
  }

  private fun listenForEnqueuedPrintJob(): Single<PrintJob> {
    return Single.fromEmitter<PrintJob>(ListenForEnqueuedPrintJob(this))
  }

  private fun listenForAttemptedPrintJob(targetPrintJob: PrintJob): Single<PrintJob> {
    return Single.fromEmitter<PrintJob>(ListenForAttemptedPrintJob(this, targetPrintJob))
  }

  /**
   * Needs a latest attempt that carries hardware info, or it throws a NullPointerException. The
   * result is the first available printer whose hardware id matches.
   */
  private fun getPrinter(forPrintJob: PrintJob): HardwarePrinter {
    val info = forPrintJob.latestPrintAttempt!!.hardwareInfo!!

    return hardwarePrinterTracker.allAvailableHardwarePrinters
        .firstOrNull { it.hardwareInfo.id == info.id }
        ?: throwForPrinterNotFound(info)
  }

  /**
   * The message lists every available printer id, e.g. ids p1 and p2 give "[p1, p2]".
   */
  private fun throwForPrinterNotFound(info: HardwareInfo): Nothing {
    val availablePrinterIdsString = hardwarePrinterTracker.allAvailableHardwarePrinters
        .joinToString(prefix = "[", postfix = "]") { it.hardwareInfo.id }
    throw IllegalStateException(
        "Didn't find printer ${info.id} in available printers: $availablePrinterIdsString"
    )
  }

  /**
   * A job with no latest attempt throws here; otherwise any result except NOT_YET_ATTEMPTED counts
   * as attempted.
   */
  internal fun isAttempted(printJob: PrintJob): Boolean {
    return printJob.latestPrintAttempt!!.result != PrintAttempt.Result.NOT_YET_ATTEMPTED
  }
}

/**
 * Emitter body run once per subscription, adding a fresh attempt listener for one job to the
 * shared spooler.
 */
private class ListenForAttemptedPrintJob(
  private val dispatcher: RealPrintoutDispatcher,
  private val targetPrintJob: PrintJob
) : (SingleEmitter<PrintJob>) -> Unit {
  override fun invoke(emitter: SingleEmitter<PrintJob>) {
    val listener = AttemptedPrintJobStatusListener(dispatcher, targetPrintJob, emitter)

    // The cancellation is set before the listener is added, so unsubscribing removes this exact
    // listener.
    emitter.setCancellation {
      dispatcher.printSpooler.removeJobStatusListener(listener)
    }
    dispatcher.printSpooler.addJobStatusListener(listener)
  }
}

/** Listens for a job to be enqueued onto the print spooler. */
private class ListenForEnqueuedPrintJob(
  private val dispatcher: RealPrintoutDispatcher
) : (SingleEmitter<PrintJob>) -> Unit {
  override fun invoke(emitter: SingleEmitter<PrintJob>) {
    val listener = EnqueuedPrintJobStatusListener(emitter)

    emitter.setCancellation {
      dispatcher.printSpooler.removeJobStatusListener(listener)
    }
    dispatcher.printSpooler.addJobStatusListener(listener)
  }
}
