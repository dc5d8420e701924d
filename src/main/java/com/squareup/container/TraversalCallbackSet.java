package com.squareup.container;

import shadow.flow.TraversalCallback;

/**
 * Hands out one callback per layer and calls the wrapped callback once, when every callback
 * handed out has been called and {@link #release} has been called.
 */
final class TraversalCallbackSet {
  private final TraversalCallback callback;
  private int pending;
  private boolean released;
  private boolean done;

  TraversalCallbackSet(TraversalCallback callback) {
    this.callback = callback;
  }

  TraversalCallback add() {
    if (released) throw new IllegalStateException("Already released");
    pending++;
    return new TraversalCallback() {
      private boolean called;

      @Override public void onTraversalCompleted() {
        if (called) throw new IllegalStateException("Callback called twice");
        called = true;
        pending--;
        maybeFinish();
      }
    };
  }

  /** No more callbacks will be added. */
  void release() {
    released = true;
    maybeFinish();
  }

  private void maybeFinish() {
    if (released && pending == 0 && !done) {
      done = true;
      callback.onTraversalCompleted();
    }
  }
}
