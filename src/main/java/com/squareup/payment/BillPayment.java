package com.squareup.payment;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.queue.crm.AttachContactTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureAsJson;
import com.squareup.text.Formatter;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import javax.inject.Inject;
import shadow.com.squareup.Card;

import io.reactivex.Observable;
import shadow.okio.ByteString;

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
  private final TenderInEdit tenderInEdit;
  private final RetrofitQueue retrofitQueue;
  private final List<BaseTender> capturedTenders = new ArrayList<>();
  @Nullable private BaseTender tenderInFlight;
  private boolean authorizationRequested;
  /** The server authorized the tender in flight: it holds what its capture needs. */
  private boolean tenderInFlightAuthorized;
  /** The add-tenders answer awaited for the tender in flight; null when none is awaited. */
  @Nullable private BehaviorRelay<SuccessOrFailure<AddTendersResponse>> pendingAuthorization;
  @Nullable private SignatureAsJson vectorSignature;

  BillPayment(boolean singleTenderOnly, Order order, @Nullable String delegateTo,
      TipSettings tipSettings, @Nullable String apiClientId, boolean delayCapture,
      Formatter<Money> moneyFormatter, TenderInEdit tenderInEdit, RetrofitQueue retrofitQueue) {
    super(order, delegateTo);
    this.retrofitQueue = retrofitQueue;
    this.singleTenderOnly = singleTenderOnly;
    this.tipSettings = tipSettings;
    this.apiClientId = apiClientId;
    this.delayCapture = delayCapture;
    this.moneyFormatter = moneyFormatter;
    this.tenderInEdit = tenderInEdit;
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
    tenderInFlightAuthorized = false;
  }

  /** Moves the swiped card being edited onto the bill, as the tender in flight. */
  public MagStripeTender promoteMagStripeCardTender() {
    MagStripeTender tender = tenderInEdit.clearMagStripeTender().build();
    addTender(tender);
    return tender;
  }

  /** Moves the tender being edited (cash, other) onto the bill, as the tender in flight. */
  public BaseTender promoteTenderInEdit() {
    BaseTender tender = tenderInEdit.clearBaseTender().build();
    addTender(tender);
    return tender;
  }

  /** Moves the card on file being edited onto the bill, as the tender in flight. */
  public InstrumentTender promoteInstrumentTender() {
    InstrumentTender.Builder builder = tenderInEdit.requireInstrumentTender();
    tenderInEdit.clearBaseTender();
    InstrumentTender tender = builder.build();
    addTender(tender);
    return tender;
  }

  /**
   * Moves the e-money tender being edited onto the bill, with the card data the reader sent for
   * [amount], the card's FeliCa brand and the string resource of the brand's display name.
   */
  public EmoneyTender promoteEmoneyTender(ByteString cardData, Money amount,
      CardTender.Card.FelicaBrand brand, int brandDisplay) {
    EmoneyTender.Builder builder = (EmoneyTender.Builder) tenderInEdit.clearBaseTender();
    builder.setCardData(cardData);
    builder.setAmount(amount);
    builder.setBrand(brand);
    builder.setBrandDisplay(brandDisplay);
    EmoneyTender tender = builder.build();
    addTender(tender);
    return tender;
  }

  /**
   * Whether the tender, just promoted to the bill, still has to be authorized by the server: a
   * card tender not yet authorized. Offline (store-and-forward) payments are authorized later.
   */
  public boolean shouldCallAuthOnTender(BaseTender tender) {
    return tender == tenderInFlight
        && tender instanceof BaseCardTender
        && !tenderInFlightAuthorized
        && !isStoreAndForward();
  }

  /**
   * The server's answer to the add-tenders request that {@link #authorize()} sends for the card
   * tender in flight: one value, kept until it is read, so it may be subscribed to after
   * authorize().
   */
  public Observable<SuccessOrFailure<AddTendersResponse>> prepareToAuthorize() {
    if (!(tenderInFlight instanceof BaseCardTender)) {
      throw new IllegalStateException("Only a card tender is authorized.");
    }
    BehaviorRelay<SuccessOrFailure<AddTendersResponse>> pending = BehaviorRelay.create();
    pendingAuthorization = pending;
    return pending.take(1);
  }

  /**
   * The bill server answered the add-tenders request for the tender in flight: a success
   * authorizes it. The answer goes to whoever prepared the authorization.
   */
  public void onAddTendersResponse(SuccessOrFailure<AddTendersResponse> response) {
    if (response instanceof SuccessOrFailure.HandleSuccess && tenderInFlight != null) {
      tenderInFlightAuthorized = true;
    }
    BehaviorRelay<SuccessOrFailure<AddTendersResponse>> pending = pendingAuthorization;
    pendingAuthorization = null;
    if (pending != null) {
      pending.accept(response);
    }
  }

  /** Whether the tender in flight is a card on the chip reader. */
  public boolean hasSmartCardTenderInFlight() {
    return tenderInFlight instanceof SmartCardTenderBuilder.SmartCardTender;
  }

  /** Whether the chip card in flight was authorized, so the reader has what its capture needs. */
  public boolean hasSmartCardTenderWithCaptureArgs() {
    return hasSmartCardTenderInFlight() && tenderInFlightAuthorized;
  }

  /** Drops a captured tender of a split bill (its payment was cancelled); its amount is due again. */
  public void dropCapturedTender(BaseTender tender) {
    if (!capturedTenders.remove(tender)) {
      throw new IllegalArgumentException("Not a captured tender of this bill: " + tender);
    }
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
    tenderInFlightAuthorized = false;
    pendingAuthorization = null;
    vectorSignature = null;
  }

  /** The whole payment is dropped: the tender in flight goes with it. */
  public void onPaymentDropped() {
    tenderInFlight = null;
    tenderInFlightAuthorized = false;
    pendingAuthorization = null;
    authorizationRequested = false;
    vectorSignature = null;
  }

  /** A card tender in flight that was authorized for less than its amount due. */
  public boolean hasPartialAuthCardTenderInFlight() {
    return tenderInFlight instanceof BaseCardTender
        && tenderInFlightAuthorized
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
  @Override public Money getTenderAmount() {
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

  @Override public boolean canAutoCapture() {
    return tenderInFlight instanceof BaseCardTender
        && tenderInFlightAuthorized
        && !tenderInFlight.askForSignature();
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
      tenderInFlightAuthorized = false;
      vectorSignature = null;
    }
    if (isComplete()) {
      super.capture(quickCapture);
    }
  }

  /** The card of the last tender added, when a card paid it. */
  @Override @Nullable public Card getCard() {
    BaseTender tender = getLastAddedTender();
    return tender instanceof BaseCardTender ? ((BaseCardTender) tender).getCard() : null;
  }

  /** Whether the tender being paid (in flight, else the last captured one) is a swiped card. */
  public boolean hasMagStripeTenderInFlight() {
    return getLastAddedTender() instanceof MagStripeTender;
  }

  /** Whether the tender being paid (in flight, else the last captured one) is a chip card. */
  public boolean hasEmvTenderInFlight() {
    return getLastAddedTender() instanceof SmartCardTenderBuilder.SmartCardTender;
  }

  /** The kind of the last tender added, as the checkout log names it. */
  @Override @Nullable public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    BaseTender tender = getLastAddedTender();
    return tender == null ? null : tender.getTenderTypeForLogging();
  }

  /** The order's amount due plus the tips on every tender added. */
  @Override public Money getTotal() {
    Money total = order.getAmountDue();
    for (BaseTender tender : capturedTenders) {
      if (tender.getTip() != null) total = MoneyMath.sum(total, tender.getTip());
    }
    if (tenderInFlight != null && tenderInFlight.getTip() != null) {
      total = MoneyMath.sum(total, tenderInFlight.getTip());
    }
    return total;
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

  /**
   * One task for each tender the server has taken (it has a server id): the customer is attached
   * to every tender of the bill paid so far. Nothing without a customer.
   */
  @Override public void enqueueAttachContactTask() {
    if (!hasCustomer()) return;
    List<BaseTender> tenders = new ArrayList<>(capturedTenders);
    if (tenderInFlight != null) tenders.add(tenderInFlight);
    for (BaseTender tender : tenders) {
      if (tender.getServerId() != null) {
        retrofitQueue.add(new AttachContactTask(tender.getServerId(), getCustomerContact()));
      }
    }
  }

  public static class Factory {
    private final Formatter<Money> moneyFormatter;
    private final TenderInEdit tenderInEdit;
    private final RetrofitQueue retrofitQueue;

    @Inject public Factory(Formatter<Money> moneyFormatter, TenderInEdit tenderInEdit,
        RetrofitQueue retrofitQueue) {
      this.moneyFormatter = moneyFormatter;
      this.tenderInEdit = tenderInEdit;
      this.retrofitQueue = retrofitQueue;
    }

    public BillPayment create(boolean singleTenderOnly, Order order, @Nullable String delegateTo,
        TipSettings tipSettings, @Nullable String apiClientId, boolean delayCapture) {
      return new BillPayment(singleTenderOnly, order, delegateTo, tipSettings, apiClientId,
          delayCapture, moneyFormatter, tenderInEdit, retrofitQueue);
    }
  }
}
