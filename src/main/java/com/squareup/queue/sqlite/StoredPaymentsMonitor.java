package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import java.util.List;
import rx.Observable;

/**
 * Watches the payments stored while offline (store and forward). A payment may be stored more
 * than once; the distinct counts and ids count it once.
 */
public interface StoredPaymentsMonitor {
  Observable<Integer> distinctStoredPaymentsCount();

  Observable<Optional<StoredPayment>> oldestStoredPayment();

  Observable<List<String>> allDistinctStoredPaymentIds();

  Observable<List<BillHistory>> allDistinctStoredPaymentsAsBillHistory(Res res);
}
