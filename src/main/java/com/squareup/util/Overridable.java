package com.squareup.util;

/** Holds a value that tests may replace; readers see whatever is set when they read. */
public final class Overridable<T> {
  private volatile T value;

  public Overridable(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void override(T value) {
    this.value = value;
  }
}
