package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.invoice.GetMetricsRequest.MetricQuery;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.rolodex.Contact;
import java.util.List;
import rx.Observable;

/** What the invoices section of the customer profile asks its runner to do. */
public interface InvoicesSectionRunner {
  /** Opens the list of this customer's invoices. */
  void showCustomerInvoiceScreen();

  /** The totals of the customer's invoices, for the queries of {@link #getMetricQueries}. */
  Observable<GetMetricsResponse> getInvoiceMetrics(Contact contact);

  /** Points the customer's invoice list at the customer of this token. */
  void setInvoiceLoaderToken(String contactToken);

  List<MetricQuery> getMetricQueries();
}
