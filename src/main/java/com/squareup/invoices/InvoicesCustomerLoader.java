/*
 * Pages through one customer's invoices by feeding a contact token into the Rx1 loader base class.
 * setContactToken pushes the token into a behavior relay, which replays the latest value to
 * input(). input() drops blank tokens and repeats, so the loader sees only new customers. fetch
 * asks ClientInvoiceServiceHelper for one page and wraps the invoices and next paging key in a
 * Response.
 */
package com.squareup.invoices;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.util.Main;
import com.squareup.util.Strings;
import javax.inject.Inject;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;

/**
 * Loads the invoices of one customer, a page at a time. Nothing loads until
 * {@link #setContactToken} names the customer; a new customer starts over from the first page.
 */
public class InvoicesCustomerLoader extends Rx1AbstractLoader<String, InvoiceDisplayDetails> {
  private final BehaviorRelay<String> contactToken = BehaviorRelay.create();
  private final ClientInvoiceServiceHelper invoiceService;

  @Inject public InvoicesCustomerLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, ClientInvoiceServiceHelper invoiceService) {
    super(connectivityMonitor, mainScheduler);
    this.invoiceService = invoiceService;
  }

  public void setContactToken(String contactToken) {
    this.contactToken.call(contactToken);
  }

  @Override protected Observable<String> input() {
    // Blank tokens are filtered before distinctUntilChanged compares, so the tokens "a", "", "a",
    // "b" reach the loader as "a", "b".
    return contactToken.filter(token -> !Strings.isBlank(token)).distinctUntilChanged();
  }

  @Override protected Observable<Response<String, InvoiceDisplayDetails>> fetch(String input,
      PagingParams params, Action0 doOnSubscribe) {
    // doOnSubscribe runs the base class's hook once the request is subscribed.
    return invoiceService.listForContact(input, params.pagingKey, params.pageSize)
        .doOnSubscribe(doOnSubscribe)
        .map(r -> new Response<>(input, params, r.invoice, r.paging_key));
  }
}
