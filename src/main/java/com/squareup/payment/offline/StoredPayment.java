package com.squareup.payment.offline;

import com.squareup.queue.CaptureTask;

/**
 * A card payment taken while offline, kept on this device until it can be forwarded to the
 * server. It holds the capture that completes the payment once the server has it, which also
 * tells when the payment was taken.
 */
public class StoredPayment {
  private final CaptureTask captureTask;

  public StoredPayment(CaptureTask captureTask) {
    if (captureTask == null) throw new NullPointerException("captureTask");
    this.captureTask = captureTask;
  }

  public CaptureTask asCaptureTask() {
    return captureTask;
  }
}
