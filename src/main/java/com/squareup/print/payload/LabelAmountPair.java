package com.squareup.print.payload;

/** One row of a printed report: a label and the amount printed beside it, both as text. */
public final class LabelAmountPair {
  public final String label;
  public final String amount;

  public LabelAmountPair(String label, String amount) {
    this.label = label;
    this.amount = amount;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LabelAmountPair)) return false;
    LabelAmountPair that = (LabelAmountPair) o;
    return (label == null ? that.label == null : label.equals(that.label))
        && (amount == null ? that.amount == null : amount.equals(that.amount));
  }

  @Override public int hashCode() {
    return 31 * (label == null ? 0 : label.hashCode()) + (amount == null ? 0 : amount.hashCode());
  }

  @Override public String toString() {
    return "LabelAmountPair{label=" + label + ", amount=" + amount + "}";
  }
}
