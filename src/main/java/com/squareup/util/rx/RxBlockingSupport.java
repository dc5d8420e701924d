package com.squareup.util.rx;

import rx.Observable;

/** Blocking reads of RxJava 1 streams, for callers that can't be reactive. */
public final class RxBlockingSupport {
  private RxBlockingSupport() {
  }

  /** Blocks until the first item; {@code defaultValue} when the stream completes empty. */
  public static <T> T getValueOrDefault(Observable<T> observable, T defaultValue) {
    return observable.toBlocking().firstOrDefault(defaultValue);
  }
}
