package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import kotlin.reflect.jvm.jvmName
import shadow.flow.path.Path
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler

/**
 * Displays the UI for things like PaymentFlow.
 *
 * The way to use this workflow runner is to create the appropriate start arg and call
 * [start].  The parent scope is resolved through the [ParentScopeFinder] at [start] time.
 */
interface PosMainWorkflowRunner : PosWorkflowRunner<PosMainWorkflowResult> {

  @Deprecated(
      message = "shameful hook solely for use by the first payment tutorial v1 "
  )
  fun isSelectMethodScreen(screen: ContainerTreeKey?): Boolean

  companion object {
    /**
     * The same name registers the runner in a scope, finds it again and keys its bundler.
     */
    val NAME = PosMainWorkflowRunner::class.jvmName

    fun get(scope: MortarScope): PosMainWorkflowRunner {
      // The cast throws ClassCastException if the runner registered under NAME has another type.
      return scope.getWorkflowRunner(NAME) as PosMainWorkflowRunner
    }
  }

  fun start(startArg: PosMainWorkflowStartArg)

  fun isPaymentWorkflowScreen(key: Path): Boolean

  val bundler: Bundler

  interface ParentComponent {
    fun moneyFormatter(): Formatter<Money>
    fun posMainWorkflowRunner(): PosMainWorkflowRunner
  }

  interface ParentScopeFinder {
    /**
     * This is called on each start. The returned key becomes the scope the runner's screens are
     * reparented to.
     */
    fun getParentScope(arg: PosMainWorkflowStartArg): RegisterTreeKey
  }
}
