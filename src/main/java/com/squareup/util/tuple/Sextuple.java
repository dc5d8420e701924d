/*
 * Bundles six values in final public fields, the shape the six-way zip in Singles returns; equals,
 * hashCode and toString each use all six, first to sixth.
 */
package com.squareup.util.tuple;

import java.util.Objects;

/** 6 values as one, compared by value. */
public final class Sextuple<A, B, C, D, E, F> {
  public final A first;
  public final B second;
  public final C third;
  public final D fourth;
  public final E fifth;
  public final F sixth;

  /**
   * Takes the six values in the order the fields and component methods expose them; nulls are
   * accepted.
   */
  public Sextuple(A first, B second, C third, D fourth, E fifth, F sixth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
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

  /** For Kotlin destructuring. */
  public F component6() {
    return sixth;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof Sextuple)) return false;
    Sextuple<?, ?, ?, ?, ?, ?> other = (Sextuple<?, ?, ?, ?, ?, ?>) o;
    // Compares field by field with Objects.equals, so nulls compare without throwing; type
    // arguments are erased, so only the six values decide.
    return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third) && Objects.equals(fourth, other.fourth) && Objects.equals(fifth, other.fifth) && Objects.equals(sixth, other.sixth);
  }

  @Override public int hashCode() {
    return Objects.hash(first, second, third, fourth, fifth, sixth);
  }

  @Override public String toString() {
    // Renders like a Kotlin tuple, for example (1, 2, 3, 4, 5, null).
    return "(" + first + ", " + second + ", " + third + ", " + fourth + ", " + fifth + ", " + sixth + ")";
  }
}
