/*
 * Runs a V1 workflow from starter by adapting it to V2 and rendering it as the child of a
 * stateless parent. Each read of workflow makes a fresh unbounded channel, and a worker over it
 * forwards every event to the child's input. Child outputs become the parent's outputs, and the
 * child's screen map is the rendering.
 */
package com.squareup.container

import com.squareup.util.BuckProofAndroidCoroutineDispatcher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.asWorker
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.pos.asV2Workflow
import shadow.com.squareup.workflow.renderChild
import shadow.com.squareup.workflow.stateless
import shadow.com.squareup.workflow.withPersistence
import shadow.flow.History

/**
 * [AbstractPosWorkflowRunner] for V1 workflows, which are adapted to V2 and fed events
 * through [sendEvent].
 */
abstract class AbstractV1PosWorkflowRunner<E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  mainDispatcher: CoroutineDispatcher = BuckProofAndroidCoroutineDispatcher.MainImmediate
) : AbstractPosWorkflowRunner<Unit, O>(
  serviceName,
  nextHistory,
  mainDispatcher
) {

  abstract val starter: PosWorkflowStarter<E, O>

  private var eventsChannel: Channel<E>? = null

  /**
   * Lazy, so every workflow instance built by the getter shares one adapter.
   */
  private val workflowAdapter by lazy { starter.asV2Workflow() }

  /**
   * The parent ignores its input, so a single Unit is enough.
   */
  override val inputs: Observable<Unit> get() {
    return Observable.just(Unit)
  }

  override val workflow: Workflow<Unit, O, Map<ContainerLayering, Screen<*, *>>> get() {
    // A new channel for each workflow instance; sendEvent writes into the latest one.
    val channel = Channel<E>(Channel.UNLIMITED)
    eventsChannel = channel
    val eventsWorker = channel.asWorker<Any>(closeOnCancel = true)

    return Workflow.stateless<Unit, O, Map<ContainerLayering, Screen<*, *>>> { _ ->
      val rendering = renderChild(
          workflowAdapter,
          handler = { WorkflowAction.emitOutput(it) }
      )
      // Events reach only the child; the parent's own state and output stay unchanged.
      onWorkerOutput(eventsWorker) { event ->
        @Suppress("UNCHECKED_CAST")
        rendering.input.sendEvent(event as E)
        WorkflowAction.noAction()
      }

      // A null child rendering gives an empty map, and persistence is on only when the child's
      // snapshot is non-empty.
      rendering.rendering?.screen.orEmpty()
          .withPersistence(isSnapshotAvailable = !rendering.isSnapshotEmpty())
    }
  }

  protected fun sendEvent(event: E) {
    // Fails before reaching the channel, which is null until workflow has been read.
    if (!isRunning()) throw IllegalStateException("Workflow must be running to receive events.")
    val eventsChannel = checkNotNull(this.eventsChannel) { "Expected eventsChannel to be set." }
    // With unlimited capacity, offer accepts the event unless the channel is closed.
    eventsChannel.offer(event)
  }
}
