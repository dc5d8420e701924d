package com.squareup.util;

import com.jakewharton.rxrelay.PublishRelay;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * A restartable timer: {@link #timeout()} emits the value given to the latest
 * {@link #restart} once its delay has passed without another restart or a stop.
 */
public class RxWatchdog<T> {
  private final Scheduler scheduler;
  private final PublishRelay<T> timeouts = PublishRelay.create();
  private final SerialSubscription timer = new SerialSubscription();

  public RxWatchdog(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  /** Arms the timer, replacing any timer still pending. */
  public void restart(final T value, long delay, TimeUnit unit) {
    timer.set(Observable.timer(delay, unit, scheduler).subscribe(ignored -> timeouts.call(value)));
  }

  public void stop() {
    timer.set(Subscriptions.empty());
  }

  public Observable<T> timeout() {
    return timeouts;
  }
}
