package com.squareup.invoices.ui;

import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/** One invoice of a customer, shown read only inside the customer flow. */
public class InvoiceDetailReadOnlyScreen extends InCrmScope {
  public final String invoiceToken;

  public InvoiceDetailReadOnlyScreen(String invoiceToken, RegisterTreeKey crmPath) {
    super(crmPath);
    this.invoiceToken = invoiceToken;
  }
}
