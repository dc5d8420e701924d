package com.squareup.debitcard

import com.squareup.container.ContainerLayering
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The flow that links a debit card for instant deposits, started at the step the
 * [LinkDebitCardWorkflowStartArg] names; it renders the container's layers and ends with [Unit].
 */
interface LinkDebitCardWorkflow :
    Workflow<LinkDebitCardWorkflowStartArg, Unit, Map<ContainerLayering, Screen<*, *>>>
