package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.util.Res;
import java.util.List;
import rx.Observable;

/** Watches the queue of payments taken on this device and not yet sent to the server. */
public interface LocalPaymentsMonitor {
  Observable<Integer> localPaymentsCount();

  /** Local payments old enough that they should have been sent by now. */
  Observable<Integer> ripenedLocalPaymentsCount();

  Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res);
}
