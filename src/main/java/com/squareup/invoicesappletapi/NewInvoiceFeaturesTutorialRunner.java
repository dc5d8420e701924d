package com.squareup.invoicesappletapi;

/** Shows the tutorial of the invoices applet's new features. */
public interface NewInvoiceFeaturesTutorialRunner {
  /** For builds without the invoices applet. */
  NewInvoiceFeaturesTutorialRunner NOT_SUPPORTED = new NewInvoiceFeaturesTutorialRunner() {
  };
}
