/*
 * Forwards every list call, including close, to the one list it was built with, so a subclass
 * overrides only the calls it changes and inherits the rest.
 */
package com.squareup.util;

import java.util.Iterator;

/** Passes every call to the wrapped list; subclasses add to it. */
public abstract class ReadOnlyCursorListWrapper<T> implements ReadOnlyCursorList<T> {
  private final ReadOnlyCursorList<T> wrapped;

  protected ReadOnlyCursorListWrapper(ReadOnlyCursorList<T> wrapped) {
    this.wrapped = wrapped;
  }

  @Override public int size() {
    return wrapped.size();
  }

  @Override public boolean isEmpty() {
    return wrapped.isEmpty();
  }

  @Override public T get(int position) {
    return wrapped.get(position);
  }

  @Override public Iterator<T> iterator() {
    return wrapped.iterator();
  }

  /**
   * Closing the wrapper closes the wrapped list as well.
   */
  @Override public void close() {
    wrapped.close();
  }
}
