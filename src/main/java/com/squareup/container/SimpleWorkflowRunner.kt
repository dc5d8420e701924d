package com.squareup.container

import com.squareup.util.BuckProofAndroidCoroutineDispatcher

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineDispatcher

import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.flow.History

/**
 * Runs a legacy workflow started by [starter].
 *
 * [viewFactory] - supplies view builders for the screens coming out of the workflow.
 * [mainDispatcher] - defaults to the immediate instance of [BuckProofAndroidCoroutineDispatcher].
 */
@Deprecated("Use this only if you need to run a legacy workflow. "
    + "Use SimpleWorkflowV2Runner for your v2 workflows.")
/**
 * viewFactory and starter are final overrides, so subclasses cannot replace them. The remaining
 * arguments are passed straight to the base runner.
 */
open class SimpleWorkflowRunner<E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  final override val viewFactory: ScreenViewFactory,
  final override val starter: PosWorkflowStarter<E, O>,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractV1PosWorkflowRunner<E, O>(serviceName, nextHistory, mainDispatcher)
