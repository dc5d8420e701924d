/*
 * Completes a single-value emitter with whichever job the spooler first reports as enqueued, with
 * no check on job id or target; attempt callbacks are ignored.
 */
package com.squareup.print

import com.squareup.print.PrintSpooler.PrintJobStatusListener
import rx.SingleEmitter
import shadow.timber.log.Timber

internal class EnqueuedPrintJobStatusListener constructor(
  private val emitter: SingleEmitter<PrintJob>
) : PrintJobStatusListener {

  override fun onPrintJobEnqueued(printJob: PrintJob) {
    Timber.d("Print job ${printJob.jobId} enqueued to target ${printJob.targetId}")
    emitter.onSuccess(printJob)
  }

  override fun onPrintJobAttempted(printJob: PrintJob) = Unit
}
