/*
 * Holds a receipt's successful refunds as a read-only list of RefundSection values, each a date, a
 * negative amount and a reason already formatted as strings. Two RefundsSection values are equal
 * when their lists hold equal refunds in the same order.
 */
package com.squareup.print.sections;

import java.util.Collections;
import java.util.List;

/** The refunds of a receipt's tender that went through, one {@link RefundSection} each. */
public final class RefundsSection {
  public final List<RefundSection> successfulRefunds;

  public RefundsSection(List<RefundSection> successfulRefunds) {
    // A read-only view of the caller's list, not a copy.
    this.successfulRefunds = Collections.unmodifiableList(successfulRefunds);
  }

  @Override public boolean equals(Object o) {
    return o instanceof RefundsSection
        && successfulRefunds.equals(((RefundsSection) o).successfulRefunds);
  }

  @Override public int hashCode() {
    return successfulRefunds.hashCode();
  }

  /** One refund as printed: its date, its amount (negative) and its reason, all formatted. */
  public static final class RefundSection {
    public final String date;
    public final String amount;
    public final String reason;

    public RefundSection(String date, String amount, String reason) {
      this.date = date;
      this.amount = amount;
      this.reason = reason;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof RefundSection)) return false;
      RefundSection that = (RefundSection) o;
      // Any field may be null; two nulls count as equal.
      return same(date, that.date) && same(amount, that.amount) && same(reason, that.reason);
    }

    @Override public int hashCode() {
      // Null fields hash as 0, in step with equals.
      int result = date == null ? 0 : date.hashCode();
      result = 31 * result + (amount == null ? 0 : amount.hashCode());
      return 31 * result + (reason == null ? 0 : reason.hashCode());
    }

    private static boolean same(String a, String b) {
      return a == null ? b == null : a.equals(b);
    }
  }
}
