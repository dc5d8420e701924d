package com.squareup.invoices.ui;

import com.squareup.datafetch.Rx1AbstractLoader.Progress;
import com.squareup.datafetch.Rx1AbstractLoader.Results;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.util.Optional;
import rx.Observable;

/** What a customer's list of invoices asks its runner for: the pages, and opening one invoice. */
public interface CrmInvoiceListRunner {
  Observable<Results<String, InvoiceDisplayDetails>> invoiceResults();

  /** Present while a page is loading. */
  Observable<Optional<Progress<String>>> loadingInvoices();

  void loadMoreInvoices(Integer pageSize);

  /** Shows the invoice with this token, read only. */
  void showInvoiceReadOnlyScreen(String invoiceToken);
}
