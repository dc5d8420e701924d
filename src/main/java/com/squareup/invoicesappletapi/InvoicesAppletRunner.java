package com.squareup.invoicesappletapi;

/** Told by the buyer flow how the payment of an invoice ended. */
public interface InvoicesAppletRunner {
  /** For builds without the invoices applet: no invoice payment can start, so none can end. */
  InvoicesAppletRunner NOT_SUPPORTED = new InvoicesAppletRunner() {
    @Override public void invoicePaymentSucceeded() {
      throw new UnsupportedOperationException("Invoices are not supported");
    }

    @Override public void invoicePaymentCanceled(String invoiceId) {
      throw new UnsupportedOperationException("Invoices are not supported");
    }
  };

  void invoicePaymentSucceeded();

  void invoicePaymentCanceled(String invoiceId);
}
