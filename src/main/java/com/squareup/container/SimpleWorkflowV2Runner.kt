package com.squareup.container

import com.squareup.util.BuckProofAndroidCoroutineDispatcher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.flow.History

/**
 * An [AbstractPosWorkflowRunner] that uses a single [ScreenViewFactory]
 * to provide keys to views.
 */
abstract class SimpleWorkflowV2Runner<I : Any, O : Any>(
  name: String,
  container: Observable<History>,
  protected final override val viewFactory: ScreenViewFactory,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractPosWorkflowRunner<I, O>(name, container, mainDispatcher)
