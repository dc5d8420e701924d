package com.squareup.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;

/**
 * Manages the lifecycle of async tasks.
 * This is particularly useful in an evented system
 * where processing needs to occur asynchronously.
 *
 * A common use case would be to offload expensive
 * processing to a background thread.
 * When the processing completes,
 * the completion can be observed with {@link #completion()}.
 */
public class RxCallbacks {
  private static final Runnable DO_NOTHING = () -> { };
  private final Scheduler computationScheduler;
  private final List<Observable<Unit>> tasks = new ArrayList<>();

  @Inject public RxCallbacks(Scheduler computationScheduler) {
    this.computationScheduler = computationScheduler;
  }

  /**
   * Creates a new {@link Runnable},
   * which should be called when a task submitted for the caller has completed.
   */
  public Runnable createCallback() {
    // The FutureTask produces Unit only after the returned Runnable has been run.
    Runnable command = new FutureTask<>(DO_NOTHING, Unit.INSTANCE);
    // Observable.from(Future) blocks in get() until the task runs. subscribeOn moves that wait
    // onto the computation scheduler, off the subscriber's thread.
    Observable<Unit> observable = Observable.from((FutureTask) command)
        .subscribeOn(computationScheduler);
    tasks.add(observable);
    return command;
  }

  /** Completes once all created callbacks have run. */
  public Observable<Unit> completion() {
    // Emits nothing and only completes. With no callbacks created, it completes right away.
    return Observable.merge(tasks)
        .ignoreElements();
  }
}
