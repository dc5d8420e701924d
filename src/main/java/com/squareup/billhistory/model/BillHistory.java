package com.squareup.billhistory.model;

import com.squareup.payment.Order;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
  /** For a refund, the id of the sale it refunds; null for a sale. */
  public final IdPair sourceBillId;
  /** The bill's tip, all tenders together; null when it has none. */
  public final Money tip;
  /** What was sold, as the register built it; null when the history has no order for it. */
  public final Order order;
  /** The cart as the bills service keeps it; null when not read. */
  public final Cart cart;
  public final List<TenderHistory> tenders;
  /** LOST when the payment failed after it was recorded; else null. */
  public final Tender.State paymentState;
  /** Why the payment failed (a stored payment the server refused), or null. */
  public final String errorTitle;
  public final String errorMessage;
  /** The server's records of the refunds of this bill. */
  private final List<RelatedBillHistory> relatedRefundBills;
  /** The other bills of this bill's family (its sale, its refunds), never this bill itself. */
  private final List<BillHistory> relatedBills;

  private BillHistory(Builder builder) {
    if (builder.id == null) throw new NullPointerException("id");
    this.id = builder.id;
    this.time = builder.time;
    this.pending = builder.pending;
    this.storeAndForward = builder.storeAndForward;
    this.total = builder.total;
    this.sourceBillId = builder.sourceBillId;
    this.tip = builder.tip;
    this.order = builder.order;
    this.cart = builder.cart;
    this.paymentState = builder.paymentState;
    this.errorTitle = builder.errorTitle;
    this.errorMessage = builder.errorMessage;
    this.relatedRefundBills =
        Collections.unmodifiableList(new ArrayList<>(builder.relatedRefundBills));
    this.tenders = Collections.unmodifiableList(new ArrayList<>(builder.tenders));
    List<BillHistory> related = new ArrayList<>();
    for (BillHistory bill : builder.relatedBills) {
      if (!bill.id.getId().equals(id.getId())) related.add(bill);
    }
    this.relatedBills = Collections.unmodifiableList(related);
  }

  /** Whether this bill refunds another. */
  public boolean isRefund() {
    return sourceBillId != null;
  }

  /** Whether one of the bill's tenders went through. */
  public boolean hasNonLostTender() {
    for (TenderHistory tender : tenders) {
      if (!tender.isLost()) return true;
    }
    return false;
  }

  /** Whether more than one tender paid the bill. */
  public boolean isSplitTender() {
    return tenders.size() > 1;
  }

  /** Whether one of the bill's tenders still waits for the seller to add the tip. */
  public boolean isAwaitingMerchantTip() {
    for (TenderHistory tender : tenders) {
      if (tender.isAwaitingMerchantTip()) return true;
    }
    return false;
  }

  /** The open ticket's name the bill was paid from, or null. */
  public String getTicketName() {
    if (cart != null && cart.feature_details != null && cart.feature_details.open_ticket != null) {
      return cart.feature_details.open_ticket.name;
    }
    return null;
  }

  /** Whether a refund of this bill went through or is still under way. */
  public boolean hasSuccessfulOrPendingRefund() {
    for (RelatedBillHistory refund : relatedRefundBills) {
      if (!refund.isFailedOrRejected()) return true;
    }
    for (BillHistory bill : relatedBills) {
      if (bill.isRefund()) return true;
    }
    return false;
  }

  public List<RelatedBillHistory> getRelatedRefundBills() {
    return relatedRefundBills;
  }

  public List<TenderHistory> getTenders() {
    return tenders;
  }

  /** This bill's tender with the given id, or null. */
  public TenderHistory getTender(String tenderId) {
    for (TenderHistory tender : tenders) {
      if (tenderId.equals(tender.id)) return tender;
    }
    return null;
  }

  public boolean hasCardTender() {
    for (TenderHistory tender : tenders) {
      if (tender.type == TenderHistory.Type.CARD) return true;
    }
    return false;
  }

  /** Every bill of the family: this one first, then its sale and refunds. */
  public List<BillHistory> getAllRelatedBills() {
    List<BillHistory> all = new ArrayList<>(relatedBills.size() + 1);
    all.add(this);
    all.addAll(relatedBills);
    return all;
  }

  /** The tenders of every bill of the family. */
  public List<TenderHistory> getAllRelatedTenders() {
    List<TenderHistory> all = new ArrayList<>();
    for (BillHistory bill : getAllRelatedBills()) {
      all.addAll(bill.tenders);
    }
    return all;
  }

  /** Whether this bill or one of its family has the given bill id. */
  public boolean containsBillWithId(String billId) {
    if (billId == null) return false;
    for (BillHistory bill : getAllRelatedBills()) {
      if (billId.equals(bill.id.getId())) return true;
    }
    return false;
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
        + ", storeAndForward=" + storeAndForward + ", total=" + total
        + ", sourceBillId=" + sourceBillId + ", tenders=" + tenders.size() + "}";
  }

  public static final class Builder {
    private BillHistoryId id;
    private Date time;
    private boolean pending;
    private StoreAndForwardState storeAndForward;
    private Money total;
    private IdPair sourceBillId;
    private Money tip;
    private Order order;
    private Cart cart;
    private Tender.State paymentState;
    private String errorTitle;
    private String errorMessage;
    private List<RelatedBillHistory> relatedRefundBills = Collections.emptyList();
    private List<TenderHistory> tenders = Collections.emptyList();
    private List<BillHistory> relatedBills = Collections.emptyList();

    public Builder() {
    }

    /** Starts from a copy of {@code bill}. */
    public Builder(BillHistory bill) {
      this.id = bill.id;
      this.time = bill.time;
      this.pending = bill.pending;
      this.storeAndForward = bill.storeAndForward;
      this.total = bill.total;
      this.sourceBillId = bill.sourceBillId;
      this.tip = bill.tip;
      this.order = bill.order;
      this.cart = bill.cart;
      this.paymentState = bill.paymentState;
      this.errorTitle = bill.errorTitle;
      this.errorMessage = bill.errorMessage;
      this.relatedRefundBills = bill.relatedRefundBills;
      this.tenders = bill.tenders;
      this.relatedBills = bill.relatedBills;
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

    public Builder setSourceBillId(IdPair sourceBillId) {
      this.sourceBillId = sourceBillId;
      return this;
    }

    public Builder setTip(Money tip) {
      this.tip = tip;
      return this;
    }

    public Builder setOrder(Order order) {
      this.order = order;
      return this;
    }

    public Builder setPaymentState(Tender.State paymentState) {
      this.paymentState = paymentState;
      return this;
    }

    public Builder setError(String errorTitle, String errorMessage) {
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
      return this;
    }

    public Builder setCart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder setRelatedRefundBills(List<RelatedBillHistory> relatedRefundBills) {
      this.relatedRefundBills = relatedRefundBills;
      return this;
    }

    public Builder setTenders(List<TenderHistory> tenders) {
      this.tenders = tenders;
      return this;
    }

    /** The bill's family; the bill itself, if among them, is left out. */
    public Builder setRelatedBills(List<BillHistory> relatedBills) {
      this.relatedBills = relatedBills;
      return this;
    }

    public BillHistory build() {
      return new BillHistory(this);
    }
  }
}
