package com.squareup.util;

import java.lang.reflect.Array;
import java.util.AbstractList;

/**
 * Simple array-backed ring buffer that supports a fixed maximum size.
 *
 * <p>{@link #size()} will always be no greater than whatever value the buffer was
 * constructed with.
 *
 * <p>This class is in no way thread safe.
 */
public class RingBuffer<T> extends AbstractList<T> {
  private final T[] items;

  /** Physical index in {@link #items} where the next item should be added. */
  private int tail = 0;

  /** Number of items currently in the buffer. */
  private int size;

  /**
   * Array.newInstance gives the array the real component type T.
   */
  public RingBuffer(Class<T> clazz, int maxItems) {
    //noinspection unchecked
    this.items = (T[]) Array.newInstance(clazz, maxItems); // safe
  }

  @Override public boolean add(T item) {
    // Once full, this overwrites the oldest item.
    items[tail++] = item;
    if (tail == items.length) tail = 0;
    if (size < items.length) size++;
    return true;
  }

  /**
   * Adds a new item to the buffer and returns the item that was overwritten,
   * or null if the buffer was not yet full.
   */
  public T addAndReturnDeleted(T item) {
    // When full, tail points at the oldest item, which add is about to overwrite.
    T deleted = size == items.length ? items[tail] : null;
    add(item);
    return deleted;
  }

  @Override public int size() {
    return size;
  }

  @Override public T get(int index) {
    // Once full, the oldest item sits at tail. For example, with capacity 3 after adding a, b, c,
    // d, items holds [d, b, c] with tail 1, so get(0) is b.
    return size < items.length ? items[index] : items[(tail + index) % size];
  }
}
