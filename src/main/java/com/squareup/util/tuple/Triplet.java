/*
 * Bundles three values in final public fields; equals, hashCode and toString each use all three,
 * first to third.
 */
package com.squareup.util.tuple;

import java.util.Objects;

/** 3 values as one, compared by value. */
public final class Triplet<A, B, C> {
  public final A first;
  public final B second;
  public final C third;

  public Triplet(A first, B second, C third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /** For Kotlin destructuring. */
  public A component1() {
    return first;
  }

  /** For Kotlin destructuring. */
  public B component2() {
    return second;
  }

  /** For Kotlin destructuring. */
  public C component3() {
    return third;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof Triplet)) return false;
    Triplet<?, ?, ?> other = (Triplet<?, ?, ?>) o;
    // Objects.equals handles nulls, so (null, 1, 2) equals another (null, 1, 2) and never throws.
    return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
  }

  @Override public int hashCode() {
    return Objects.hash(first, second, third);
  }

  @Override public String toString() {
    // Prints (a, b, c); a null field shows as null, for example (1, null, x).
    return "(" + first + ", " + second + ", " + third + ")";
  }
}
