/*
 * Short-circuiting comparison built from three shared instances. start returns ACTIVE, which
 * compares and hands back LESS, GREATER or itself; the two Decided instances ignore every later
 * call and report their fixed sign. Callers chain compare calls from start and finish with result.
 * No instance holds mutable state, so one object serves every chain.
 */
package com.squareup.util;

/**
 * Compares field by field: the first comparison that is not equal decides, later ones are
 * skipped.
 */
public abstract class ComparisonChain {
  /**
   * The private constructor keeps the nested instances as the only subclasses.
   */
  private ComparisonChain() {
  }

  public static ComparisonChain start() {
    return ACTIVE;
  }

  public abstract ComparisonChain compare(long left, long right);

  public abstract <T extends Comparable<? super T>> ComparisonChain compare(T left, T right);

  /** As {@link #compare(Comparable, Comparable)}, with null ordered before any value. */
  public abstract <T extends Comparable<? super T>> ComparisonChain compareWithNull(T left,
      T right);

  /** Negative, zero or positive, as the first unequal comparison found. */
  public abstract int result();

  /**
   * No difference found yet, so its result is 0.
   */
  private static final ComparisonChain ACTIVE = new ComparisonChain() {
    @Override public ComparisonChain compare(long left, long right) {
      return classify(Long.compare(left, right));
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compare(T left, T right) {
      return classify(left.compareTo(right));
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compareWithNull(T left,
        T right) {
      if (left == null || right == null) {
        // If left is null and right is "a", this gives -1 and LESS. If both are null, it gives 0
        // and the chain stays ACTIVE.
        return classify(left == right ? 0 : left == null ? -1 : 1);
      }
      return classify(left.compareTo(right));
    }

    @Override public int result() {
      return 0;
    }

    // Any sign maps to a singleton. For example, Long.compare(3, 7) is -1, which gives LESS, so
    // every later compare is skipped.
    private ComparisonChain classify(int result) {
      return result < 0 ? LESS : result > 0 ? GREATER : ACTIVE;
    }
  };

  private static final ComparisonChain LESS = new Decided(-1);
  private static final ComparisonChain GREATER = new Decided(1);

  private static final class Decided extends ComparisonChain {
    private final int result;

    Decided(int result) {
      this.result = result;
    }

    /**
     * Once decided, the arguments are never compared, so a later compare(T, T) with a null left
     * value does not throw.
     */
    @Override public ComparisonChain compare(long left, long right) {
      return this;
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compare(T left, T right) {
      return this;
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compareWithNull(T left,
        T right) {
      return this;
    }

    @Override public int result() {
      return result;
    }
  }
}
