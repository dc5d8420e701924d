package com.squareup.invoicesappletapi;

/** Edits an invoice from the tender screen. */
public interface EditInvoiceInTenderRunner {
  /** For builds without the invoices applet. */
  EditInvoiceInTenderRunner NOT_SUPPORTED = new EditInvoiceInTenderRunner() {
  };
}
