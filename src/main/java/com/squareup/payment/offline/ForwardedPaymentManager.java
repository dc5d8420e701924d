package com.squareup.payment.offline;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;
import rx.Observable;

/**
 * Keeps the payments forwarded to the server that it hasn't finished processing. A forwarded
 * payment stays until the server reports it processed; then it is dropped and announced once
 * through {@link #onProcessedForwardedPayments()}.
 */
@Singleton
public class ForwardedPaymentManager {
  private final Map<String, ForwardedPayment> forwardedById = new LinkedHashMap<>();
  private final BehaviorRelay<List<ForwardedPayment>> forwardedPayments =
      BehaviorRelay.create(Collections.<ForwardedPayment>emptyList());
  private final PublishRelay<List<ForwardedPayment>> processedPayments = PublishRelay.create();

  @Inject public ForwardedPaymentManager() {
  }

  /** Records payments the server has accepted for processing; a known id is replaced. */
  public synchronized void onForwarded(Collection<ForwardedPayment> payments) {
    for (ForwardedPayment payment : payments) {
      forwardedById.put(payment.getPaymentId(), payment);
    }
    forwardedPayments.call(new ArrayList<>(forwardedById.values()));
  }

  /** Drops the payments the server has processed and announces them. Unknown ids are ignored. */
  public synchronized void onProcessed(Collection<String> paymentIds) {
    List<ForwardedPayment> processed = new ArrayList<>();
    for (String paymentId : paymentIds) {
      ForwardedPayment payment = forwardedById.remove(paymentId);
      if (payment != null) processed.add(payment);
    }
    if (processed.isEmpty()) return;
    forwardedPayments.call(new ArrayList<>(forwardedById.values()));
    processedPayments.call(processed);
  }

  /** The current forwarded payments, oldest forwarded first; replays the latest list. */
  public Observable<List<ForwardedPayment>> allForwardedPayments() {
    return forwardedPayments;
  }

  public Observable<Integer> forwardedPaymentsCount() {
    return forwardedPayments.map(List::size);
  }

  public Observable<List<String>> allForwardedPaymentIds() {
    return forwardedPayments.map(ForwardedPaymentManager::ids);
  }

  /** Each batch of processed payments, once; not replayed. */
  public Observable<List<ForwardedPayment>> onProcessedForwardedPayments() {
    return processedPayments;
  }

  public Observable<List<String>> onProcessedForwardedPaymentIds() {
    return processedPayments.map(ForwardedPaymentManager::ids);
  }

  private static List<String> ids(List<ForwardedPayment> payments) {
    List<String> ids = new ArrayList<>(payments.size());
    for (ForwardedPayment payment : payments) {
      ids.add(payment.getPaymentId());
    }
    return ids;
  }
}
