package com.squareup.invoices;

import com.squareup.protos.client.invoice.GetInvoiceRequest;
import com.squareup.protos.client.invoice.GetInvoiceResponse;
import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.ListInvoicesRequest;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import com.squareup.server.invoices.ClientInvoiceService;
import java.util.List;
import javax.inject.Inject;
import rx.Observable;

/** Builds the invoice requests the client sends and hands them to {@link ClientInvoiceService}. */
public class ClientInvoiceServiceHelper {
  private final ClientInvoiceService service;

  @Inject public ClientInvoiceServiceHelper(ClientInvoiceService service) {
    this.service = service;
  }

  /** The invoice with this server token. */
  public Observable<GetInvoiceResponse> get(String invoiceToken) {
    return service.get(new GetInvoiceRequest.Builder().invoice_token(invoiceToken).build());
  }

  /** One page of a customer's invoices; a null paging key asks for the first page. */
  public Observable<ListInvoicesResponse> listForContact(String contactToken, String pagingKey,
      Integer pageSize) {
    return service.list(new ListInvoicesRequest.Builder()
        .contact_token(contactToken)
        .paging_key(pagingKey)
        .limit(pageSize)
        .build());
  }

  /** The asked-for metrics over the invoices of one customer. */
  public Observable<GetMetricsResponse> getMetrics(String contactToken,
      List<GetMetricsRequest.MetricQuery> metricQueries) {
    return service.getMetrics(new GetMetricsRequest.Builder()
        .contact_token(contactToken)
        .metric_query(metricQueries)
        .build());
  }
}
