package com.squareup.sdk.reader.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the callbacks registered with one SDK manager and hands each result to all of them. A
 * callback is held until its CallbackReference is cleared. Results are sent on the caller's
 * thread; the managers call sendResult on the main thread only.
 */
public final class CallbackHolder<T> {

  private final Set<Callback<T>> callbacks = new LinkedHashSet<>();

  public CallbackReference add(final Callback<? super T> callback) {
    if (callback == null) {
      throw new NullPointerException("callback == null");
    }
    @SuppressWarnings("unchecked") final Callback<T> typed = (Callback<T>) callback;
    synchronized (callbacks) {
      callbacks.add(typed);
    }
    return new CallbackReference() {
      @Override public void clear() {
        synchronized (callbacks) {
          callbacks.remove(typed);
        }
      }
    };
  }

  public void sendResult(T result) {
    // A copy, so a callback may clear its reference (or add another) while results are sent.
    List<Callback<T>> copy;
    synchronized (callbacks) {
      copy = new ArrayList<>(callbacks);
    }
    for (Callback<T> callback : copy) {
      callback.onResult(result);
    }
  }

  public boolean isEmpty() {
    synchronized (callbacks) {
      return callbacks.isEmpty();
    }
  }
}
