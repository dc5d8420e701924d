package com.squareup.cardreader;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The step timings of one reader payment, in the order the reader reported them. */
public class PaymentTimings implements Iterable<PaymentTiming> {
  private final List<PaymentTiming> timings;

  public PaymentTimings(PaymentTiming[] timings) {
    this.timings = timings == null ? Collections.<PaymentTiming>emptyList()
        : Collections.unmodifiableList(Arrays.asList(timings.clone()));
  }

  @Override public Iterator<PaymentTiming> iterator() {
    return timings.iterator();
  }

  /** Sum of every step. */
  public long totalMs() {
    long total = 0;
    for (PaymentTiming timing : timings) {
      total += timing.deltaMS;
    }
    return total;
  }
}
