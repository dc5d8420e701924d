package com.squareup.invoices;

/** How a payment recorded against an invoice (outside card processing) was made. */
public enum InvoiceRecordPaymentTenderType {
  CASH,
  CHECK,
  OTHER
}
