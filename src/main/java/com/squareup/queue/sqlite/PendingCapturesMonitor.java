package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import java.util.List;
import rx.Observable;

/** Watches the queue of captures not yet sent to the server. */
public interface PendingCapturesMonitor {
  Observable<Integer> pendingCapturesCount();

  /** Captures old enough that they should have been sent by now. */
  Observable<Integer> ripenedPendingCapturesCount();

  Observable<Optional<RetrofitTask>> oldestPendingCapture();

  Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res);
}
