package com.squareup.billhistory.model;

import com.squareup.protos.common.Money;
import java.util.Date;

/**
 * A bill as the sales history shows it: a completed payment from the server, or one still pending
 * on this device (stored offline, forwarded, or waiting to be captured).
 *
 * <p>Immutable; {@link Builder} makes a changed copy.
 */
public final class BillHistory {

  /**
   * Where a payment taken offline stands: stored on this device, or forwarded to the server and
   * not yet processed. Bills that never were offline have no state (null).
   */
  public enum StoreAndForwardState {
    STORED,
    FORWARDED
  }

  public final BillHistoryId id;
  /** When the payment was taken. */
  public final Date time;
  /** True until the server has processed the payment. */
  public final boolean pending;
  /** Null unless the payment was taken offline. */
  public final StoreAndForwardState storeAndForward;
  public final Money total;

  private BillHistory(Builder builder) {
    if (builder.id == null) throw new NullPointerException("id");
    this.id = builder.id;
    this.time = builder.time;
    this.pending = builder.pending;
    this.storeAndForward = builder.storeAndForward;
    this.total = builder.total;
  }

  public StoreAndForwardState getStoreAndForwardState() {
    return storeAndForward;
  }

  /** Whether the payment was taken offline, whether or not it has been forwarded since. */
  public boolean isStoreAndForward() {
    return storeAndForward != null;
  }

  @Override public String toString() {
    return "BillHistory{id=" + id + ", time=" + time + ", pending=" + pending
        + ", storeAndForward=" + storeAndForward + ", total=" + total + "}";
  }

  public static final class Builder {
    private BillHistoryId id;
    private Date time;
    private boolean pending;
    private StoreAndForwardState storeAndForward;
    private Money total;

    public Builder() {
    }

    /** Starts from a copy of {@code bill}. */
    public Builder(BillHistory bill) {
      this.id = bill.id;
      this.time = bill.time;
      this.pending = bill.pending;
      this.storeAndForward = bill.storeAndForward;
      this.total = bill.total;
    }

    public Builder setId(BillHistoryId id) {
      this.id = id;
      return this;
    }

    public Builder setTime(Date time) {
      this.time = time;
      return this;
    }

    public Builder setPending(boolean pending) {
      this.pending = pending;
      return this;
    }

    public Builder setStoreAndForward(StoreAndForwardState storeAndForward) {
      this.storeAndForward = storeAndForward;
      return this;
    }

    public Builder setTotal(Money total) {
      this.total = total;
      return this;
    }

    public BillHistory build() {
      return new BillHistory(this);
    }
  }
}
