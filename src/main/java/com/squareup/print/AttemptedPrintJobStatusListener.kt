/*
 * Completes a single-value emitter for one target print job. It emits when the spooler reports an
 * attempt for a job with the same id and the dispatcher says that job is past NOT_YET_ATTEMPTED.
 * Enqueue callbacks do nothing.
 */
package com.squareup.print

import com.squareup.print.PrintSpooler.PrintJobStatusListener
import rx.SingleEmitter
import shadow.timber.log.Timber

internal class AttemptedPrintJobStatusListener constructor(
  private val dispatcher: RealPrintoutDispatcher,
  private val targetPrintJob: PrintJob,
  private val emitter: SingleEmitter<PrintJob>
) : PrintJobStatusListener {

  override fun onPrintJobEnqueued(printJob: PrintJob) = Unit

  override fun onPrintJobAttempted(printJob: PrintJob) {
    // Ignore irrelevant print jobs.
    if (printJob.jobId != targetPrintJob.jobId) return

    // Ignore jobs that have not been attempted yet.
    if (!dispatcher.isAttempted(printJob)) return

    Timber.d("Caught print job attempt for print job ${targetPrintJob.jobId}!")
    emitter.onSuccess(printJob)
  }
}
