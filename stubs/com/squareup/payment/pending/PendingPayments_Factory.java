// Stands in for the factory Dagger generates for PendingPayments' @Inject constructor (the build runs no Dagger code generation).
package com.squareup.payment.pending;

import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.util.Res;

import rx.Scheduler;

public final class PendingPayments_Factory {
  private PendingPayments_Factory() {
  }

  /** countSmoother comes from PendingPayments_CountSmoother_Factory. */
  public static PendingPayments newInstance(Scheduler mainScheduler, Res res,
      ConnectivityMonitor connectivityMonitor, ForwardedPaymentManager forwardedPaymentManager,
      StoredPaymentsMonitor storedPaymentsMonitor, PendingCapturesMonitor pendingCapturesMonitor,
      LocalPaymentsMonitor localPaymentsMonitor, Object countSmoother) {
    return new PendingPayments(mainScheduler, res, connectivityMonitor, forwardedPaymentManager,
        storedPaymentsMonitor, pendingCapturesMonitor, localPaymentsMonitor,
        (PendingPayments.CountSmoother) countSmoother);
  }
}
