/*
 * Static helpers for null-tolerant collection checks, read-only lists, building sets and testing
 * whether two sets overlap.
 */
package com.squareup.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SquareCollections {
  private SquareCollections() {
  }

  public static boolean isNullOrEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static <T> List<T> emptyIfNull(List<T> list) {
    // A null list becomes the shared immutable empty list; any other list is returned as it is,
    // not copied.
    return list == null ? Collections.<T>emptyList() : list;
  }

  /** A read-only list over a copy of {@code items}. */
  @SafeVarargs public static <T> List<T> unmodifiableList(T... items) {
    // Cloning the array first keeps later writes to the caller's array out of the returned list.
    return Collections.unmodifiableList(Arrays.asList(items.clone()));
  }

  /** True when the two sets have at least one element in common. */
  public static <T> boolean setsIntersect(Set<? extends T> a, Set<? extends T> b) {
    // Looping over the smaller set bounds the loop by its size, e.g. at most 3 lookups for sets of
    // 3 and 1000.
    Set<? extends T> smaller = a.size() <= b.size() ? a : b;
    Set<? extends T> larger = smaller == a ? b : a;
    for (T item : smaller) {
      if (larger.contains(item)) return true;
    }
    return false;
  }

  @SafeVarargs public static <T> Set<T> asSet(T... items) {
    // Duplicates are dropped and the first place of each item kept, so asSet(b, a, b) iterates b
    // then a.
    return new LinkedHashSet<>(Arrays.asList(items));
  }
}
