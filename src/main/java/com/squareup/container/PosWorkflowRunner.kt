package com.squareup.container

import io.reactivex.Observable
import shadow.mortar.MortarScope

/**
 * Runs a workflow inside the container: its screens become [WorkflowTreeKey]s pushed onto the
 * flow, and its result is published when it ends. Registered in a mortar scope under its name.
 */
interface PosWorkflowRunner<out O : Any> {
  /** The keys of the workflow's current screens, each time they change. */
  fun onUpdateScreens(): Observable<List<WorkflowTreeKey>>

  /** The workflow's result, once it ends. */
  fun onResult(): Observable<out O>

  /** Registers the runner (and what it needs) in the scope that will hold it. */
  fun registerServices(scopeBuilder: MortarScope.Builder)
}
