package com.squareup.payment;

import com.squareup.money.MoneyBuilder;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureAsJson;
import com.squareup.text.Formatter;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A bill paid with one tender (single tender) or several (split tender). Tenders are added one
 * at a time; the last added one is in flight until it is captured. What remains due is the
 * order's amount due less every tender added so far.
 */
public class BillPayment extends Payment implements RequiresAuthorization, AcceptsSignature {
  private final boolean singleTenderOnly;
  private final TipSettings tipSettings;
  @Nullable private final String apiClientId;
  private final boolean delayCapture;
  private final Formatter<Money> moneyFormatter;
  private final List<BaseTender> capturedTenders = new ArrayList<>();
  @Nullable private BaseTender tenderInFlight;
  private boolean authorizationRequested;
  @Nullable private SignatureAsJson vectorSignature;

  BillPayment(boolean singleTenderOnly, Order order, @Nullable String delegateTo,
      TipSettings tipSettings, @Nullable String apiClientId, boolean delayCapture,
      Formatter<Money> moneyFormatter) {
    super(order, delegateTo);
    this.singleTenderOnly = singleTenderOnly;
    this.tipSettings = tipSettings;
    this.apiClientId = apiClientId;
    this.delayCapture = delayCapture;
    this.moneyFormatter = moneyFormatter;
  }

  public boolean isSingleTender() {
    return singleTenderOnly;
  }

  public TipSettings getTipSettings() {
    return tipSettings;
  }

  /** Adds a tender; it stays in flight until captured or dropped. */
  void addTender(BaseTender tender) {
    if (tenderInFlight != null) {
      throw new IllegalStateException("A tender is already in flight.");
    }
    if (singleTenderOnly && !capturedTenders.isEmpty()) {
      throw new IllegalStateException("A single tender payment takes one tender.");
    }
    tenderInFlight = tender;
  }

  public List<BaseTender> getCapturedTenders() {
    return Collections.unmodifiableList(capturedTenders);
  }

  public boolean hasTenderInFlight() {
    return tenderInFlight != null;
  }

  /** Whether any tender was added, captured or not. */
  public boolean hasTendered() {
    return tenderInFlight != null || !capturedTenders.isEmpty();
  }

  public boolean hasLastAddedTender() {
    return getLastAddedTender() != null;
  }

  /** The tender in flight, else the last captured one; null before any tender. */
  @Nullable public BaseTender getLastAddedTender() {
    if (tenderInFlight != null) return tenderInFlight;
    return capturedTenders.isEmpty() ? null : capturedTenders.get(capturedTenders.size() - 1);
  }

  public BaseTender requireLastAddedTender() {
    BaseTender tender = getLastAddedTender();
    if (tender == null) throw new IllegalStateException("No tender was added.");
    return tender;
  }

  /**
   * Drops the tender in flight. A released card tender gives up its authorization with it.
   */
  public void dropLastAddedTender(boolean released) {
    if (tenderInFlight == null) {
      throw new IllegalStateException("No tender in flight to drop.");
    }
    if (released && tenderInFlight instanceof BaseCardTender) {
      authorizationRequested = false;
    }
    tenderInFlight = null;
    vectorSignature = null;
  }

  /** The whole payment is dropped: the tender in flight goes with it. */
  public void onPaymentDropped() {
    tenderInFlight = null;
    authorizationRequested = false;
    vectorSignature = null;
  }

  /** A card tender in flight that was authorized for less than its amount due. */
  public boolean hasPartialAuthCardTenderInFlight() {
    return tenderInFlight instanceof BaseCardTender
        && authorizationRequested
        && !isSingleTender()
        && tenderInFlight.getAmount().amount < getAmountDueBefore(tenderInFlight).amount;
  }

  /** The order's amount due less every tender added so far, never below zero. */
  public Money getRemainingAmountDue() {
    Money due = order.getAmountDue();
    long remaining = due.amount - sumOfTenders(true);
    return MoneyBuilder.of(Math.max(0, remaining), due.currency_code);
  }

  /** The amount of the tender in flight, else what remains due. */
  public Money getTenderAmount() {
    return tenderInFlight != null ? tenderInFlight.getAmount() : getRemainingAmountDue();
  }

  private Money getAmountDueBefore(BaseTender tender) {
    Money due = order.getAmountDue();
    return MoneyBuilder.of(Math.max(0, due.amount - sumOfTenders(false)), due.currency_code);
  }

  private long sumOfTenders(boolean withTenderInFlight) {
    long sum = 0;
    for (BaseTender tender : capturedTenders) {
      sum += tender.getAmount().amount;
    }
    if (withTenderInFlight && tenderInFlight != null) {
      sum += tenderInFlight.getAmount().amount;
    }
    return sum;
  }

  /** Asks the server to authorize the card tender in flight. */
  public void authorize() {
    if (!(tenderInFlight instanceof BaseCardTender)) {
      throw new IllegalStateException("Only a card tender is authorized.");
    }
    authorizationRequested = true;
  }

  @Override public boolean hasRequestedAuthorization() {
    return authorizationRequested;
  }

  @Override public void cancel(CancelBillRequest.CancelBillType cancelBillType) {
    authorizationRequested = false;
  }

  @Override public boolean askForSignature() {
    return tenderInFlight != null && tenderInFlight.askForSignature();
  }

  @Override public void setVectorSignature(@Nullable SignatureAsJson signature) {
    this.vectorSignature = signature;
  }

  /** Local when no tender added needs a card authorized. */
  @Override public boolean isLocalPayment() {
    if (tenderInFlight instanceof BaseCardTender) return false;
    for (BaseTender tender : capturedTenders) {
      if (tender instanceof BaseCardTender) return false;
    }
    return true;
  }

  /** Captures the tender in flight; the payment is captured once nothing remains due. */
  @Override public void capture(boolean quickCapture) throws InvalidKeyException {
    if (tenderInFlight != null) {
      capturedTenders.add(tenderInFlight);
      tenderInFlight = null;
      vectorSignature = null;
    }
    if (isComplete()) {
      super.capture(quickCapture);
    }
  }

  @Override public boolean isComplete() {
    return hasTendered() && getRemainingAmountDue().amount == 0;
  }

  @Override public boolean shouldSkipReceipt() {
    return false;
  }

  @Override public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    BaseTender tender = getLastAddedTender();
    return new PaymentReceipt(this, tender, getRemainingAmountDue(), null,
        order.getDisplayName(), null, null, moneyFormatter);
  }

  public static class Factory {
    private final Formatter<Money> moneyFormatter;

    @Inject public Factory(Formatter<Money> moneyFormatter) {
      this.moneyFormatter = moneyFormatter;
    }

    public BillPayment create(boolean singleTenderOnly, Order order, @Nullable String delegateTo,
        TipSettings tipSettings, @Nullable String apiClientId, boolean delayCapture) {
      return new BillPayment(singleTenderOnly, order, delegateTo, tipSettings, apiClientId,
          delayCapture, moneyFormatter);
    }
  }
}
