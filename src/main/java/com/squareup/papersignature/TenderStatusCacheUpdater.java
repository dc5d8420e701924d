package com.squareup.papersignature;

import com.squareup.util.Clock;
import com.squareup.util.Main;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

/**
 * Keeps the tender status cache free of expired entries while the activity applet is open: it
 * evicts at the time the oldest entry expires, then schedules the next, until cancelled.
 */
public class TenderStatusCacheUpdater {
  private final TenderStatusCache cache;
  private final Clock clock;
  private final Scheduler mainScheduler;
  private Disposable scheduled;

  @Inject public TenderStatusCacheUpdater(TenderStatusCache cache, Clock clock,
      @Main Scheduler mainScheduler) {
    this.cache = cache;
    this.clock = clock;
    this.mainScheduler = mainScheduler;
  }

  /** Schedules the next eviction, unless one is scheduled already or the cache is empty. */
  public void scheduleNextUpdateIfNecessary() {
    if (scheduled != null && !scheduled.isDisposed()) return;
    long next = cache.getNextExpiryMillis();
    if (next < 0) return;
    long delay = Math.max(0, next - clock.getCurrentTimeMillis());
    scheduled = mainScheduler.scheduleDirect(() -> {
      scheduled = null;
      cache.evictExpired();
      scheduleNextUpdateIfNecessary();
    }, delay, TimeUnit.MILLISECONDS);
  }

  public void cancel() {
    if (scheduled != null) {
      scheduled.dispose();
      scheduled = null;
    }
  }
}
