package com.squareup.server.invoices;

import com.squareup.protos.client.invoice.GetInvoiceRequest;
import com.squareup.protos.client.invoice.GetInvoiceResponse;
import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.ListInvoicesRequest;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import rx.Observable;
import shadow.retrofit.http.Body;
import shadow.retrofit.http.POST;

/**
 * The server's invoice calls over Retrofit 1: each call is one Observable that emits the
 * response, or the error, once. Provided by {@link ClientInvoiceServiceMainModule}.
 */
public interface ClientInvoiceService {
  @POST("/1.0/invoice/get")
  Observable<GetInvoiceResponse> get(@Body GetInvoiceRequest request);

  @POST("/1.0/invoice/list")
  Observable<ListInvoicesResponse> list(@Body ListInvoicesRequest request);

  @POST("/1.0/invoice/get-metrics")
  Observable<GetMetricsResponse> getMetrics(@Body GetMetricsRequest request);
}
