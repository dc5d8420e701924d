package com.squareup.checkoutflow;

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType;

/** Told when a payment starts processing, and when it completes or is canceled. */
public interface PaymentProcessingEventSink {
  void paymentStarted();

  void paymentCompleted();

  void paymentCanceled(CancelBillType reason);
}
