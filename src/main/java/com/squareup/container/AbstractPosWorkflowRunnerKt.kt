@file:JvmName("AbstractPosWorkflowRunnerKt")

package com.squareup.container

import io.reactivex.Flowable
import io.reactivex.Observable
import shadow.com.squareup.workflow.RenderingAndSnapshot
import shadow.com.squareup.workflow.rx2.RxWorkflowHost

/**
 * Returns a wrapper around an [RxWorkflowHost] whose renderings and snapshots
 * elide all consecutive values that are considered duplicates by [equals].
 */
internal fun <O, R> RxWorkflowHost<O, R>.dedupForLegacyWorkflows(): RxWorkflowHost<O, R> {
  return object : RxWorkflowHost<O, R> {
    /**
     * Only consecutive equal pairs of rendering and snapshot are dropped. A value equal to an
     * earlier, non-adjacent one is still emitted.
     */
    override val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>> =
      this@dedupForLegacyWorkflows.renderingsAndSnapshots
          .distinctUntilChanged()
    /**
     * Outputs and cancel are delegated unchanged. Only renderings and snapshots are deduplicated.
     */
    override val outputs: Flowable<out O> get() = this@dedupForLegacyWorkflows.outputs
    override fun cancel() = this@dedupForLegacyWorkflows.cancel()
  }
}
