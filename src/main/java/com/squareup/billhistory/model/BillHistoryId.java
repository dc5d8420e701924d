package com.squareup.billhistory.model;

import com.squareup.util.Objects;

/**
 * Identifies a bill in the sales history: its payment id, and optionally one of its tenders (the
 * one the user has selected). Kept in bundles as JSON.
 */
public final class BillHistoryId {
  private final String id;
  private final String tenderId;

  private BillHistoryId(String id, String tenderId) {
    if (id == null) throw new NullPointerException("id");
    this.id = id;
    this.tenderId = tenderId;
  }

  /** The id of the bill with the given payment id, no tender selected. */
  public static BillHistoryId forPayment(String paymentId) {
    return new BillHistoryId(paymentId, null);
  }

  /** The bill's own id, whatever tender is selected. */
  public String getId() {
    return id;
  }

  /**
   * The id of the payment this names: the selected tender's id if {@code preferTender} and one is
   * selected, else the bill's id.
   */
  public String getPaymentId(boolean preferTender) {
    return preferTender && tenderId != null ? tenderId : id;
  }

  /** The selected tender's id, or null. */
  public String getTenderId() {
    return tenderId;
  }

  public BillHistoryId forTenderId(String tenderId) {
    return new BillHistoryId(id, tenderId);
  }

  public BillHistoryId withoutTender() {
    return tenderId == null ? this : new BillHistoryId(id, null);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BillHistoryId)) return false;
    BillHistoryId other = (BillHistoryId) o;
    return id.equals(other.id) && Objects.equal(tenderId, other.tenderId);
  }

  @Override public int hashCode() {
    return 31 * id.hashCode() + (tenderId == null ? 0 : tenderId.hashCode());
  }

  @Override public String toString() {
    return tenderId == null ? id : id + "/" + tenderId;
  }
}
