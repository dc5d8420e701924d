/*
 * Supplies the activity badge count as a stream of pending payment counts. The source switches on
 * connectivity and offline processing. When the device is not connected, or offline payments are
 * being processed, the smoothed count of all pending payments is used; otherwise the smoothed
 * count of ripened pending payments is used.
 */
package com.squareup.ui.activity;

import com.squareup.InternetState;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.payment.pending.PendingPayments;

import javax.inject.Inject;

import rx.Observable;

/** Maintains number displayed in {@link ActivityApplet}. */
public class ActivityBadge {

  private final CountSelector countSelector;

  @Inject ActivityBadge(CountSelector countSelector) {
    this.countSelector = countSelector;
  }

  public Observable<Integer> count() {
    return countSelector.count();
  }

  static class CountSelector {
    private enum CountType {
      RIPENED, RAW
    }

    private final Observable<Integer> currentlySelectedCount;

    @Inject CountSelector(final ConnectivityMonitor connectivityMonitor,
        final PendingPayments pendingPayments) {
      currentlySelectedCount = Observable.combineLatest(
          connectivityMonitor.internetState(),
          pendingPayments.processingOfflinePayments(),
          (internetState, processingOffline) -> {
            if (internetState == InternetState.NOT_CONNECTED) {
              return CountType.RAW;
            }
            return processingOffline ? CountType.RAW : CountType.RIPENED;
          })
          .switchMap(countType -> {
            switch (countType) {
              case RIPENED:
                return pendingPayments.smoothedRipenedAllPendingPaymentsCount();
              case RAW:
                return pendingPayments.smoothedAllPendingPaymentsCount();
              default:
                throw new IllegalStateException("Unrecognized count type: " + countType);
            }
          })
          .distinctUntilChanged();
    }

    Observable<Integer> count() {
      return currentlySelectedCount;
    }
  }
}
