/*
 * Bundles four values in final public fields, and derives equality, hashing and text from all four
 * in declaration order.
 */
package com.squareup.util.tuple;

import java.util.Objects;

/** 4 values as one, compared by value. */
public final class Quartet<A, B, C, D> {
  public final A first;
  public final B second;
  public final C third;
  public final D fourth;

  public Quartet(A first, B second, C third, D fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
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

  /** For Kotlin destructuring. */
  public D component4() {
    return fourth;
  }

  /**
   * Compares field by field with Objects.equals, so a null field matches only null; erased
   * generics let a Quartet with other type arguments pass the instanceof check.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof Quartet)) return false;
    Quartet<?, ?, ?, ?> other = (Quartet<?, ?, ?, ?>) o;
    return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third) && Objects.equals(fourth, other.fourth);
  }

  /**
   * Matches equals: equal quartets hash alike, and Objects.hash treats null fields as zero.
   */
  @Override public int hashCode() {
    return Objects.hash(first, second, third, fourth);
  }

  @Override public String toString() {
    return "(" + first + ", " + second + ", " + third + ", " + fourth + ")";
  }
}
