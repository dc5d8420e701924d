package com.squareup.payment;

import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;

/** A payment whose card tenders are authorized with the server before they are captured. */
public interface RequiresAuthorization {
  /** Whether authorization was asked for and not cancelled since. */
  boolean hasRequestedAuthorization();

  /** Cancels the requested authorization, giving the reason the bill is cancelled. */
  void cancel(CancelBillRequest.CancelBillType cancelBillType);

  /** What the buyer is charged: the amount due plus tips. */
  Money getTotal();

  /**
   * Whether the payment may be captured without the buyer, once its auto-capture time is up: it
   * was authorized and asks for no signature. Otherwise it is voided.
   */
  boolean canAutoCapture();
}
