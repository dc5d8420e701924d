package com.squareup.payment;

import rx.Observable;

/**
 * Counts the payments taken on this device that the server doesn't have yet: stored offline
 * payments, pending captures and local payments.
 */
public interface NonForwardedPendingPaymentsCounter {
  Observable<Integer> nonForwardedPendingPaymentsCount();
}
