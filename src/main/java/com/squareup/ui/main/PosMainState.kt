/*
 * Models the main workflow's top-level state: idle (Starting) or running a checkout workflow. Each
 * state wraps a workflow whose screen-state snapshots are prefixed with the state's own snapshot,
 * so saved bytes hold the active state's class name followed by the child workflow's snapshot. The
 * nested Factory builds states either fresh from a checkout config or by reading that prefix back
 * and handing the remaining bytes to the checkout starter to resume.
 */
package com.squareup.ui.main

import com.squareup.checkoutflow.CheckoutResult
import com.squareup.checkoutflow.CheckoutflowStarter
import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig
import com.squareup.container.ContainerLayering
import com.squareup.container.NullWorkflow
import com.squareup.dagger.getValue
import dagger.Lazy
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.mapState
import shadow.okio.Buffer
import shadow.okio.BufferedSource

sealed class PosMainState<out O : Any>(
  workflow: Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, O>
) {

  // Prefixes each screen state's snapshot with the snapshot of this state.
  val subWorkflow: Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, O> = workflow.mapState {
    it.withSnapshot(
        fromSnapshots(
            if (this is Starting) Snapshot.EMPTY else this.snapshot(),
            it.snapshot
        )
    )
  }

  /**
   * Length-prefixed JVM class name of the concrete state, for example the nested name ending in
   * "PosMainState$InCheckoutWorkflow", which startFromSnapshot matches against.
   */
  fun snapshot(): Snapshot {
    return Snapshot.write {
      sink -> sink.writeUtf8WithLength(this::class.jvmName)
    }
  }

  object Starting: PosMainState<Nothing>(
      NullWorkflow<Any, Nothing>()
  )

  class InCheckoutWorkflow(
    workflow: Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, CheckoutResult>
  ): PosMainState<CheckoutResult>(workflow)

  class Factory @Inject internal constructor(
    checkoutflowStarter: Lazy<CheckoutflowStarter>
  ) {
    private val checkoutflowStarter by checkoutflowStarter

    fun startCheckout(config: CheckoutflowConfig): InCheckoutWorkflow {
      return InCheckoutWorkflow(checkoutflowStarter.start(config))
    }

    /**
     * Expects the layout built by subWorkflow: a length-prefixed class name, then the child
     * snapshot as all remaining bytes.
     */
    fun startFromSnapshot(snapshot: Snapshot): PosMainState<*> {
      val source: BufferedSource = Buffer().write(snapshot.bytes())
      val startingStateType = source.readUtf8WithLength()
      val snap = Snapshot.of(source.readByteString())

      // Only InCheckoutWorkflow's name is recognised; any other name throws
      // IllegalArgumentException.
      return when (startingStateType) {
        InCheckoutWorkflow::class.jvmName -> InCheckoutWorkflow(checkoutflowStarter.start(snap))
        else -> throw IllegalArgumentException()
      }
    }
  }
}

/**
 * Concatenates raw bytes with no separators or lengths, so readers must rely on the first part
 * carrying its own length prefix.
 */
private fun fromSnapshots(vararg snapshots: Snapshot): Snapshot {
  return Snapshot.write {
    sink ->
    snapshots.forEach {
      sink.write(it.bytes())
    }
  }
}
