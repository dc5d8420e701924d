/*
 * Bundles five values in final public fields; equals, hashCode and toString each combine all five,
 * first to fifth.
 */
package com.squareup.util.tuple;

import java.util.Objects;

/** 5 values as one, compared by value. */
public final class Quintuple<A, B, C, D, E> {
  public final A first;
  public final B second;
  public final C third;
  public final D fourth;
  public final E fifth;

  /**
   * Stores the references as given, with no null checks; any field may be null.
   */
  public Quintuple(A first, B second, C third, D fourth, E fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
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

  /** For Kotlin destructuring. */
  public E component5() {
    return fifth;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof Quintuple)) return false;
    Quintuple<?, ?, ?, ?, ?> other = (Quintuple<?, ?, ?, ?, ?>) o;
    // Stops at the first unequal field; the instanceof test is false for null, so equals(null)
    // returns false.
    return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third) && Objects.equals(fourth, other.fourth) && Objects.equals(fifth, other.fifth);
  }

  @Override public int hashCode() {
    // Two Quintuples that the method above calls equal get the same hash, since both use the same
    // five fields.
    return Objects.hash(first, second, third, fourth, fifth);
  }

  @Override public String toString() {
    return "(" + first + ", " + second + ", " + third + ", " + fourth + ", " + fifth + ")";
  }
}
