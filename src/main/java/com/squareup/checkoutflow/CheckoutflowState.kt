package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig
import com.squareup.container.ContainerLayering
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentScreenWorkflowStarter
import java.io.IOException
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

/**
 * Represents states that the checkoutflow state machine can get into.
 *
 * Checkoutflow is a very simple state machine: it immediately delegates to a child workflow.
 *
 * @param R is the type of result returned by the wrapped [workflow].
 */
sealed class CheckoutflowState<out R : Any>(
  sourceWorkflow: Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, R>
) {

  /**
   * Wraps a [workflow] that implements the tender payment screen.
   */
  class TenderPayment(
    workflow: Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult>
  ) : CheckoutflowState<TenderPaymentResult>(workflow)

  /**
   * Creates instances of [CheckoutflowState]s.
   */
  class StateFactory @Inject constructor(
    private val tenderPaymentStarter: TenderPaymentScreenWorkflowStarter
  ) {
    /**
     * Creates a [TenderPayment] from an arguments object.
     */
    fun createTenderPayment(args: CheckoutflowConfig): TenderPayment {
      // The child starts fresh here; restored checkouts go through fromSnapshot instead.
      val workflow = tenderPaymentStarter.start(args.tenderConfig)
      return TenderPayment(workflow)
    }

    /**
     * Creates a new [CheckoutflowState] from a [Snapshot].
     */
    @Throws(IOException::class)
    fun fromSnapshot(snapshot: Snapshot): CheckoutflowState<*> {
      // Layout: length-prefixed UTF-8 class jvmName, then the child workflow's snapshot bytes, as
      // written by [workflow] through fromSnapshots.
      val bufferedSource: BufferedSource = Buffer().write(snapshot.bytes())
      val name = bufferedSource.readUtf8WithLength()
      // All remaining bytes belong to the child, so the name has to be read first.
      val childSnapshot = Snapshot.of(bufferedSource.readByteString())
      // Unknown names throw IllegalArgumentException, not the declared IOException.
      return when (name) {
        TenderPayment::class.jvmName -> TenderPayment(tenderPaymentStarter.start(childSnapshot))
        else -> throw IllegalArgumentException(
            "Serialization for this type is not supported: " + name
        )
      }
    }
  }

  /**
   * The workflow for this state. Its snapshots are prefixed with this state's [snapshot].
   */
  val workflow: Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, *, R> =
    sourceWorkflow.mapState { state ->
      ScreenState(state.screen.toMap(), fromSnapshots(snapshot(), state.snapshot))
    }

  /**
   * Generates a [Snapshot] that can later be used to recreate the state represented by /this/ state
   * upon being passed to [StateFactory.fromSnapshot].
   *
   * @see StateFactory.fromSnapshot
   */
  fun snapshot(): Snapshot {
    // Only the class name is written, since the state holds no data of its own; [workflow] appends
    // the child's snapshot after it.
    return Snapshot.write { bufferedSink ->
      bufferedSink.writeUtf8WithLength(this::class.jvmName)
    }
  }
}

/**
 * Returns a [Snapshot] whose bytes are the simple concatenation of the bytes in each of the input
 * [snapshots].
 */
private fun fromSnapshots(vararg snapshots: Snapshot): Snapshot {
  // Order matters: the state's name must precede the child bytes so StateFactory.fromSnapshot can
  // strip it off.
  return Snapshot.write { sink ->
    snapshots.forEach { sink.write(it.bytes()) }
  }
}
