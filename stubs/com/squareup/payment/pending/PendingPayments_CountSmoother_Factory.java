// Stands in for the factory Dagger generates for PendingPayments.CountSmoother (the build runs no Dagger code generation).
package com.squareup.payment.pending;

import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;

import rx.Scheduler;

public final class PendingPayments_CountSmoother_Factory {
  private PendingPayments_CountSmoother_Factory() {
  }

  /** The CountSmoother, typed Object as it is package-private. */
  public static Object newInstance(Scheduler mainScheduler,
      ForwardedPaymentManager forwardedPaymentManager, StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor, LocalPaymentsMonitor localPaymentsMonitor) {
    return new PendingPayments.CountSmoother(mainScheduler, forwardedPaymentManager,
        storedPaymentsMonitor, pendingCapturesMonitor, localPaymentsMonitor);
  }
}
