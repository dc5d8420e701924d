/*
 * Keeps an in-memory count of payments started for each reader id. Updates take the instance lock.
 */
package com.squareup.cardreader;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Counts the payments started on each attached reader. */
@Singleton
public class PaymentCounter {
  private final Map<CardReader.Id, Integer> paymentsStarted = new HashMap<>();

  @Inject public PaymentCounter() {
  }

  public synchronized void onPaymentStarted(CardReader.Id cardReaderId) {
    Integer count = paymentsStarted.get(cardReaderId);
    // A reader id seen for the first time gets 1, and each later call adds one, so three calls
    // leave 3.
    paymentsStarted.put(cardReaderId, count == null ? 1 : count + 1);
  }
}
