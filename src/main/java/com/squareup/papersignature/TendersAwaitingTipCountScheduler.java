package com.squareup.papersignature;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.util.Main;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * While its scope lives, counts the tenders awaiting a tip (from the tender status cache) at once
 * and then every minute, as entries expire; {@link #awaitingTipCount()} gives the latest count.
 */
public class TendersAwaitingTipCountScheduler implements Scoped {
  static final long PERIOD_MINUTES = 1;

  private final TenderStatusCache cache;
  private final Scheduler mainScheduler;
  private final BehaviorRelay<Integer> count = BehaviorRelay.create();
  private Disposable counting;

  @Inject public TendersAwaitingTipCountScheduler(TenderStatusCache cache,
      @Main Scheduler mainScheduler) {
    this.cache = cache;
    this.mainScheduler = mainScheduler;
  }

  @Override public void onEnterScope(MortarScope scope) {
    counting = Observable.interval(0, PERIOD_MINUTES, TimeUnit.MINUTES, mainScheduler)
        .map(tick -> cache.getAwaitingTipCount())
        .distinctUntilChanged()
        .subscribe(count);
  }

  @Override public void onExitScope() {
    if (counting != null) counting.dispose();
  }

  public Observable<Integer> awaitingTipCount() {
    return count;
  }
}
