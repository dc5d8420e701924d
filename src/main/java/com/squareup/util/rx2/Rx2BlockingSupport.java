package com.squareup.util.rx2;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** Blocking reads of RxJava 2 streams, for callers that can't be reactive. */
public final class Rx2BlockingSupport {
  private Rx2BlockingSupport() {
  }

  /** Blocks until the first item; {@code defaultValue} when the stream completes empty. */
  public static <T> T getValueOrDefault(Observable<T> observable, T defaultValue) {
    return observable.blockingFirst(defaultValue);
  }

  /** Blocks until the item; {@code defaultValue} when the Maybe completes empty. */
  public static <T> T getValueOrDefault(Maybe<T> maybe, T defaultValue) {
    return maybe.blockingGet(defaultValue);
  }

  /** Blocks until the first item; throws NoSuchElementException when there is none. */
  public static <T> T getValueOrThrow(Observable<T> observable) {
    return observable.blockingFirst();
  }
}
