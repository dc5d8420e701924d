@file:JvmName("WorkflowRunners")

package com.squareup.container

import shadow.mortar.MortarScope

/** The [PosWorkflowRunner] that [scope] (or a scope above it) registered under [name]. */
@JvmName("getWorkflowRunnerIn")
fun <T : PosWorkflowRunner<*>> getWorkflowRunner(
  scope: MortarScope,
  name: String
): T = scope.getService(name)

/** The [PosWorkflowRunner] this scope (or a scope above it) registered under [name]. */
fun <T : PosWorkflowRunner<*>> MortarScope.getWorkflowRunner(name: String): T = getService(name)
