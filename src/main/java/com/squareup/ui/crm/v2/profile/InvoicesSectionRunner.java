package com.squareup.ui.crm.v2.profile;

/** What the invoices section of the customer profile asks its runner to do. */
public interface InvoicesSectionRunner {
  /** Opens the list of this customer's invoices. */
  void showCustomerInvoiceScreen();
}
