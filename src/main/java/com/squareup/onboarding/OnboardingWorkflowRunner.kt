/*
 * Defines the runner that starts an onboarding workflow from an OnboardingFlow and reports its
 * results, plus a NoOp implementation and a lookup by name in a Mortar scope. NoOp forwards calls
 * to a delegate built by allMethodsThrowUnsupportedOperation, except registerServices.
 */
package com.squareup.onboarding

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.util.allMethodsThrowUnsupportedOperation
import io.reactivex.Observable
import kotlin.reflect.jvm.jvmName
import shadow.mortar.MortarScope

/**
 * A component that can [startWorkflow].
 */
interface OnboardingWorkflowRunner : PosWorkflowRunner<OnboardingWorkflowResult> {
  fun startWorkflow(flow: OnboardingFlow)

  interface ParentComponent {
    fun onboardingWorkflowRunner(): OnboardingWorkflowRunner
  }

  class NoOp : OnboardingWorkflowRunner {
    private val delegate: OnboardingWorkflowRunner = allMethodsThrowUnsupportedOperation(
        OnboardingWorkflowRunner::class.java, null
    )

    override fun startWorkflow(flow: OnboardingFlow) {
      delegate.startWorkflow(flow)
    }

    override fun onResult(): Observable<out OnboardingWorkflowResult> {
      return delegate.onResult()
    }

    override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
      return delegate.onUpdateScreens()
    }

    /**
     * Not forwarded to the delegate, so this call does nothing.
     */
    override fun registerServices(scopeBuilder: MortarScope.Builder) {}
  }

  companion object {
    /**
     * The interface's JVM class name is the key that get uses to find the runner.
     */
    val NAME = OnboardingWorkflowRunner::class.jvmName

    fun get(scope: MortarScope): OnboardingWorkflowRunner =
        getWorkflowRunner(scope, NAME)
  }
}
