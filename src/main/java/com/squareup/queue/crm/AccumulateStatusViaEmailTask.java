package com.squareup.queue.crm;

import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.loyalty.LoyaltyService;
import java.io.IOException;
import javax.inject.Inject;

/**
 * Earns the loyalty points of a sale for the buyer known by email address (rather than phone):
 * sends the accumulate request the checkout built, which names the email address and the sale.
 * The request is queued as its encoded bytes.
 */
public class AccumulateStatusViaEmailTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final byte[] request;

  @Inject transient LoyaltyService loyaltyService;

  public AccumulateStatusViaEmailTask(AccumulateLoyaltyStatusRequest request) {
    if (request.email_address == null && request.email_address_token == null) {
      throw new IllegalArgumentException("Request names no email address");
    }
    this.request = AccumulateLoyaltyStatusRequest.ADAPTER.encode(request);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    AccumulateLoyaltyStatusRequest decoded;
    try {
      decoded = AccumulateLoyaltyStatusRequest.ADAPTER.decode(request);
    } catch (IOException e) {
      callback.unexpectedError(e);
      return;
    }
    loyaltyService.accumulateLoyaltyStatus(decoded)
        .successOrFailure()
        .subscribe(result -> callback.accept(
            result.map(response -> new SimpleResponse(true, null, null))));
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "AccumulateStatusViaEmailTask{" + request.length + " bytes}";
  }
}
