package com.squareup.invoices.workflow.edit

import com.squareup.container.getWorkflowRunner
import shadow.mortar.MortarScope
import kotlin.reflect.jvm.jvmName

/**
 * Retrieves the [EditInvoiceWorkflowRunner] from [scope].
 */
fun getEditInvoiceWorkflowRunner(scope: MortarScope): EditInvoiceWorkflowRunner =
  scope.getWorkflowRunner(EditInvoiceWorkflowRunner::class.jvmName) as EditInvoiceWorkflowRunner
