package com.squareup.invoices.workflow.edit

import com.squareup.container.PosWorkflowRunner

/**
 * Runs the edit-invoice workflow in the container; registered in its mortar scope under its
 * class name (see [getEditInvoiceWorkflowRunner]).
 */
interface EditInvoiceWorkflowRunner : PosWorkflowRunner<Unit>
