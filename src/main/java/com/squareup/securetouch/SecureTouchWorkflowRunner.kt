/*
 * Declares the secure touch runner contract and a lookup that returns the runner registered in a
 * Mortar scope under the interface's JVM class name. When no runner is registered there, the
 * lookup returns an inert fallback.
 */
package com.squareup.securetouch

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner

import io.reactivex.Observable

import kotlin.reflect.jvm.jvmName

import shadow.mortar.MortarScope

/**
 * Runs the secure touch workflow. [get] falls back to [NoSecureTouchWorkflowRunner]
 * when the scope has no runner registered.
 */
interface SecureTouchWorkflowRunner : PosWorkflowRunner<SecureTouchResult> {
  /**
   * Its streams never emit, so subscribers receive no screens or result, and it registers no
   * services.
   */
  object NoSecureTouchWorkflowRunner : SecureTouchWorkflowRunner {
    override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.never()
    override fun onResult(): Observable<out SecureTouchResult> = Observable.never()
    override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
  }

  companion object {
    val NAME: String = SecureTouchWorkflowRunner::class.jvmName

    fun get(scope: MortarScope): SecureTouchWorkflowRunner {
      return if (scope.hasService(NAME)) {
        scope.getWorkflowRunner(NAME)
      } else {
        NoSecureTouchWorkflowRunner
      }
    }
  }
}
