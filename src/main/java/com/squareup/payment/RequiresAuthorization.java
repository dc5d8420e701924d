package com.squareup.payment;

import com.squareup.protos.client.bills.CancelBillRequest;

/** A payment whose card tenders are authorized with the server before they are captured. */
public interface RequiresAuthorization {
  /** Whether authorization was asked for and not cancelled since. */
  boolean hasRequestedAuthorization();

  /** Cancels the requested authorization, giving the reason the bill is cancelled. */
  void cancel(CancelBillRequest.CancelBillType cancelBillType);
}
