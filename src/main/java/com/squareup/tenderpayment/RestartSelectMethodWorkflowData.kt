package com.squareup.tenderpayment

/**
 * Encapsulates the data needed to re-start the [SelectMethodWorkflow].
 */
data class RestartSelectMethodWorkflowData constructor(
  val showSecondaryMethods: Boolean
)
