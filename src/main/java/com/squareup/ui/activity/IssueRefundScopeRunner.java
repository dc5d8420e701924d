package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.activity.refund.CardPresentRefundScreenData;
import com.squareup.activity.refund.IssueRefundsService;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.TenderDetails;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.common.Money;
import com.squareup.securetouch.Cancelled;
import com.squareup.securetouch.Failed;
import com.squareup.securetouch.RealSecureTouchWorkflowRunner;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchWorkflowResultRelay;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.inject.Inject;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.okio.ByteString;

/**
 * Drives a refund in its {@link IssueRefundScope}: the items given back and whether they are
 * restocked, what goes back to each tender, the card of a tender that needs it presented again,
 * then the server's refund call and the done or error screen. Holds the {@link RefundData} being
 * put together.
 */
@SingleIn(IssueRefundScope.class)
public class IssueRefundScopeRunner implements Scoped, RefundPinDialog.Runner {
  private final Flow flow;
  private final Res res;
  private final IssueRefundsService refundsService;
  private final SalesHistoryRefundHelper refundHelper;
  private final SecureTouchWorkflowResultRelay secureTouchResults;

  private final BehaviorRelay<RefundData> refundData = BehaviorRelay.create();
  private final BehaviorRelay<Set<String>> returnedItemizationIds =
      BehaviorRelay.createDefault(Collections.<String>emptySet());
  private final BehaviorRelay<Boolean> restock = BehaviorRelay.createDefault(true);
  private final BehaviorRelay<Boolean> refundInFlight = BehaviorRelay.createDefault(false);
  private final BehaviorRelay<CardPresentRefundScreenData> cardPresenceScreenData =
      BehaviorRelay.create();
  private final BehaviorRelay<String> errorMessage = BehaviorRelay.createDefault("");
  private final BehaviorRelay<BillHistory> refundBill = BehaviorRelay.create();
  private final CompositeDisposable disposables = new CompositeDisposable();

  private IssueRefundScope scope;
  private String reason = "";
  /** One per refund, so a retried call is not refunded twice. */
  private String idempotenceToken;
  private Subscription refundCall;

  @Inject public IssueRefundScopeRunner(Flow flow, Res res, IssueRefundsService refundsService,
      SalesHistoryRefundHelper refundHelper, SecureTouchWorkflowResultRelay secureTouchResults) {
    this.flow = flow;
    this.res = res;
    this.refundsService = refundsService;
    this.refundHelper = refundHelper;
    this.secureTouchResults = secureTouchResults;
  }

  /**
   * Shows the first refund screen of {@code bill} over {@code starter}: the item list when the
   * bill sold items, else the refund of amounts. {@code tenderId}, when given, is the tender the
   * refund goes back to, in full; else every tender still refundable is offered, at zero. The
   * first refund screen goes on top of {@code starter}; a later start replaces the top screen.
   */
  public static void startIssueRefundFlow(BillHistory bill, String tenderId, RegisterTreeKey starter,
      Flow flow, boolean isFirstRefundScreen) {
    IssueRefundScope scope = new IssueRefundScope(starter, bill, null);
    IssueRefundScreen.Step first =
        hasItemizations(bill) ? IssueRefundScreen.Step.ITEMIZATION
            : IssueRefundScreen.Step.ISSUE_REFUND;
    IssueRefundScreen screen = new IssueRefundScreen(scope, first, tenderId);
    if (isFirstRefundScreen) {
      flow.set(screen);
    } else {
      Flows.replaceTop(flow, screen, Direction.REPLACE);
    }
  }

  @Override public void onEnterScope(MortarScope mortarScope) {
    scope = RegisterTreeKey.get(mortarScope);
    idempotenceToken = UUID.randomUUID().toString();
    restock.accept(!scope.skipsRestock);
    if (scope.inProgressRefundData != null) {
      refundData.accept(scope.inProgressRefundData);
    }
    disposables.add(secureTouchResults.onSecureTouchResult().subscribe(result -> {
      // The buyer gave up the PIN, or the reader ended without one: the card is asked for again.
      if (result == Cancelled.INSTANCE || result == Failed.INSTANCE) {
        clearCardData();
        askForCard();
      }
    }));
  }

  @Override public void onExitScope() {
    disposables.clear();
    if (refundCall != null) refundCall.unsubscribe();
  }

  /**
   * Builds the refund's tenders the first time a screen of the flow shows: every tender of the
   * bill with money left to refund, or only {@code tenderId}'s when given.
   */
  public void ensureRefundData(String tenderId) {
    if (refundData.hasValue()) return;
    BillHistory bill = scope.bill;
    List<TenderDetails> details = new ArrayList<>();
    for (TenderHistory tender : bill.tenders) {
      if (tenderId != null && !tenderId.equals(tender.id)) continue;
      Money residual = residualRefundable(bill, tender);
      if (!MoneyMath.isPositive(residual)) continue;
      details.add(tenderDetails(tender, residual, tenderId != null));
    }
    refundData.accept(new RefundData(bill, details, false, null));
  }

  /** What {@code tender} can still give back: what it paid less what its refunds took. */
  static Money residualRefundable(BillHistory bill, TenderHistory tender) {
    Money residual = tender.amount;
    for (RelatedBillHistory refund : bill.getRelatedRefundBills()) {
      if (refund.isFailedOrRejected() || refund.getTendersRefundMoney() == null) continue;
      Money refunded = refund.getTendersRefundMoney().get(tender.id);
      if (refunded != null) residual = MoneyMath.subtract(residual, refunded);
    }
    return residual;
  }

  private TenderDetails tenderDetails(TenderHistory tender, Money residual, boolean whole) {
    String brand = "";
    String lastFour = "";
    CardTender.Card.EntryMethod entryMethod = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;
    boolean presenceRequired = false;
    if (tender instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory card = (CreditCardTenderHistory) tender;
      brand = card.brand.getHumanName();
      lastFour = card.cardSuffix;
      entryMethod = card.entryMethod;
      presenceRequired = card.isRefundCardPresenceRequired();
    }
    Money refund = whole ? residual : new Money(0L, residual.currency_code);
    // A tender refunded in full is fixed; the others are edited on the refund screen.
    return new TenderDetails(tender.id, tender.getBrandedTenderGlyphGlyph(),
        tender.getDescription(res), tender.type, residual, refund, !whole, brand, lastFour,
        entryMethod, CardData.ReaderType.UNKNOWN, ByteString.EMPTY, null, presenceRequired);
  }

  private static boolean hasItemizations(BillHistory bill) {
    return bill.cart != null && bill.cart.line_items != null
        && !bill.cart.line_items.itemization.isEmpty();
  }

  public Observable<RefundData> refundData() {
    return refundData;
  }

  public BillHistory bill() {
    return scope.bill;
  }

  // ---- Items given back

  /** The bill's itemizations that can still be given back. */
  public List<Itemization> returnableItemizations() {
    List<Itemization> returnable = new ArrayList<>();
    if (!hasItemizations(scope.bill)) return returnable;
    Map<String, BigDecimal> max = scope.itemizationMaxReturnableQuantity;
    for (Itemization itemization : scope.bill.cart.line_items.itemization) {
      String id = itemizationId(itemization);
      if (max != null && id != null && max.containsKey(id) && max.get(id).signum() <= 0) continue;
      returnable.add(itemization);
    }
    return returnable;
  }

  public static String itemizationId(Itemization itemization) {
    return itemization.itemization_id_pair == null ? null
        : itemization.itemization_id_pair.server_id;
  }

  public Observable<Set<String>> returnedItemizationIds() {
    return returnedItemizationIds;
  }

  public void toggleItemizationReturned(String itemizationId) {
    Set<String> ids = new LinkedHashSet<>(returnedItemizationIds.getValue());
    if (!ids.remove(itemizationId)) ids.add(itemizationId);
    returnedItemizationIds.accept(Collections.unmodifiableSet(ids));
  }

  /**
   * The items are chosen: their worth is spread over the editable tenders, each up to what it
   * can give back, in the bill's order. Then restock is asked unless the scope skips it.
   */
  public void itemizationsSelected() {
    RefundData data = refundData.getValue();
    Money left = returnedItemizationsTotal(data);
    List<TenderDetails> tenders = new ArrayList<>();
    for (TenderDetails tender : data.getTenderDetails()) {
      if (!tender.getEditable() || left == null) {
        tenders.add(tender);
        continue;
      }
      Money amount = MoneyMath.greaterThan(left, tender.getResidualRefundableMoney())
          ? tender.getResidualRefundableMoney() : left;
      tenders.add(tender.copyWithRefundAmount(amount));
      left = MoneyMath.subtract(left, amount);
    }
    refundData.accept(withTenders(data, tenders));
    boolean askRestock = !scope.skipsRestock && !returnedItemizationIds.getValue().isEmpty();
    flow.set(screen(askRestock ? IssueRefundScreen.Step.RESTOCK
        : IssueRefundScreen.Step.ISSUE_REFUND));
  }

  /** What the returned items sold for; null when none is returned. */
  private Money returnedItemizationsTotal(RefundData data) {
    Money total = null;
    for (Itemization itemization : returnableItemizations()) {
      if (!returnedItemizationIds.getValue().contains(itemizationId(itemization))) continue;
      if (itemization.amounts == null || itemization.amounts.total_money == null) continue;
      total = MoneyMath.sumNullSafe(total, itemization.amounts.total_money);
    }
    return total;
  }

  public Observable<Boolean> restock() {
    return restock;
  }

  public void restockSelected(boolean restockItems) {
    restock.accept(restockItems);
    flow.set(screen(IssueRefundScreen.Step.ISSUE_REFUND));
  }

  // ---- Amounts

  /** Sets what goes back to {@code sourceTenderToken}, kept between zero and what it can give. */
  public void setRefundAmount(String sourceTenderToken, long amount) {
    RefundData data = refundData.getValue();
    List<TenderDetails> tenders = new ArrayList<>();
    for (TenderDetails tender : data.getTenderDetails()) {
      if (tender.getSourceTenderToken().equals(sourceTenderToken) && tender.getEditable()) {
        long max = tender.getResidualRefundableMoney().amount;
        long clamped = Math.max(0L, Math.min(amount, max));
        tender = tender.copyWithRefundAmount(
            new Money(clamped, tender.getResidualRefundableMoney().currency_code));
      }
      tenders.add(tender);
    }
    refundData.accept(withTenders(data, tenders));
  }

  public void setReason(String reason) {
    this.reason = reason == null ? "" : reason;
  }

  /** What the refund gives back, all tenders together; null when nothing is refunded yet. */
  public static Money refundTotal(RefundData data) {
    Money total = null;
    for (TenderDetails tender : data.getTenderDetails()) {
      total = MoneyMath.sumNullSafe(total, tender.getRefundMoney());
    }
    return total;
  }

  public Observable<Boolean> refundInFlight() {
    return refundInFlight;
  }

  /**
   * The amounts are set: a tender whose card must be presented again asks for it first; else the
   * refund is sent.
   */
  public void issueRefund() {
    RefundData data = refundData.getValue();
    Money total = refundTotal(data);
    if (total == null || !MoneyMath.isPositive(total)) return;
    if (needsCardPresence(data)) {
      askForCard();
      flow.set(screen(IssueRefundScreen.Step.CARD_PRESENCE));
      return;
    }
    sendRefund(data);
  }

  /** Whether a tender refunded by this refund still needs its card. */
  private static boolean needsCardPresence(RefundData data) {
    for (TenderDetails tender : data.getTenderDetails()) {
      if (MoneyMath.isPositive(tender.getRefundMoney()) && tender.requiresCardAuthorization()) {
        return true;
      }
    }
    return false;
  }

  private void sendRefund(RefundData data) {
    List<IssueRefundsService.TenderRefund> tenders = new ArrayList<>();
    for (TenderDetails tender : data.getTenderDetails()) {
      if (!MoneyMath.isPositive(tender.getRefundMoney())) continue;
      tenders.add(new IssueRefundsService.TenderRefund(tender.getSourceTenderToken(),
          tender.getRefundMoney().amount, tender.getRefundMoney().currency_code.name(),
          tender.getCardReaderType().name(),
          tender.hasCardAuthorizationData() ? tender.getCardAuthorizationData().base64() : null));
    }
    List<String> returned = new ArrayList<>(returnedItemizationIds.getValue());
    IssueRefundsService.Request request = new IssueRefundsService.Request(idempotenceToken,
        data.getSourceBill().id.getId(), tenders, reason, returned,
        !returned.isEmpty() && restock.getValue(), scope.authorizedEmployeeToken);
    refundInFlight.accept(true);
    refundCall = refundsService.issueRefunds(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRefundIssued, this::onRefundFailed);
  }

  private void onRefundIssued(IssueRefundsResponse response) {
    refundInFlight.accept(false);
    refundBill.accept(refundHelper.ingestRefundsResponse(scope.bill, response));
    // The refund is issued: the steps before it are gone, Back leaves the refund.
    Flows.goBackPastAndAdd(flow, screen(IssueRefundScreen.Step.DONE), IssueRefundScreen.class,
        RefundPinDialog.class);
  }

  private void onRefundFailed(Throwable error) {
    refundInFlight.accept(false);
    String message = error.getMessage();
    errorMessage.accept(message == null ? "" : message);
    // Card data is good for one try only: a retry presents the card again.
    clearCardData();
    flow.set(screen(IssueRefundScreen.Step.ERROR));
  }

  // ---- Card presence

  public Observable<CardPresentRefundScreenData> cardPresenceScreenData() {
    return cardPresenceScreenData;
  }

  /**
   * A card read for the refund: its data goes to the first tender that needs it; when no tender
   * needs one any more, the refund is sent. A failed read shows its message; a fatal one ends the
   * card presence.
   */
  public void onReaderResult(ReaderResult result) {
    CardPresentRefundScreenData screenData = cardPresenceScreenData.getValue();
    if (!result.getSuccess()) {
      CardPresentRefundMessageResources messages = result.getMessageResources();
      cardPresenceScreenData.accept(
          messages.getErrorState() == CardPresentRefundErrorState.FATAL
              ? screenData.copyForFatalError(messages, res)
              : screenData.copyForRetryableError(messages, res));
      return;
    }
    RefundData data = refundData.getValue();
    TenderDetails first = data.getFirstTenderRequiringContact();
    List<TenderDetails> tenders = new ArrayList<>();
    for (TenderDetails tender : data.getTenderDetails()) {
      tenders.add(tender == first
          ? tender.copyWithCardData(result.getReaderType(), result.getAuthorizationBytes())
          : tender);
    }
    RefundData withCard = withTenders(data, tenders);
    refundData.accept(withCard);
    if (needsCardPresence(withCard)) {
      askForCard();
    } else {
      cardPresenceScreenData.accept(screenData.copyForScreenComplete());
      sendRefund(withCard);
    }
  }

  /**
   * The reader asks for the card's PIN: on a secure-touch reader the PIN is entered on this
   * device's secure keypad, else the buyer is told to enter it on the reader.
   */
  public void onPinRequested(SecureTouchPinRequestData pinRequestData, boolean secureTouch) {
    if (secureTouch) {
      flow.set(new RealSecureTouchWorkflowRunner.SecureTouchBootstrapScreen(scope,
          pinRequestData));
    } else {
      flow.set(new RefundPinDialog(scope));
    }
  }

  @Override public void cancelPinEntry() {
    Flows.goBackPast(flow, RefundPinDialog.class);
    clearCardData();
    askForCard();
  }

  /** The card presence screen asks for the card of the first tender that needs one. */
  private void askForCard() {
    RefundData data = refundData.getValue();
    if (data == null || !needsCardPresence(data)) return;
    cardPresenceScreenData.accept(CardPresentRefundScreenData.fromRefundData(
        data, GlyphTypeface.Glyph.CIRCLE_CONTACTLESS, res));
  }

  /** Drops card data read so far: every tender that needs its card asks for it again. */
  private void clearCardData() {
    RefundData data = refundData.getValue();
    if (data == null) return;
    List<TenderDetails> tenders = new ArrayList<>();
    for (TenderDetails tender : data.getTenderDetails()) {
      tenders.add(tender.hasCardAuthorizationData() ? tender.copyClearingCardData() : tender);
    }
    refundData.accept(withTenders(data, tenders));
  }

  /** Back from card presence to the amounts, dropping any card read. */
  public void cancelCardPresence() {
    clearCardData();
    backToAmounts();
  }

  /** Pops the refund's screens down to the amounts screen under them. */
  private void backToAmounts() {
    Flows.goBackWhile(flow, key -> key instanceof RefundPinDialog
        || (key instanceof IssueRefundScreen
        && ((IssueRefundScreen) key).step != IssueRefundScreen.Step.ISSUE_REFUND));
  }

  // ---- Error and done

  public Observable<String> errorMessage() {
    return errorMessage;
  }

  /** Back to the amounts after a failed refund, to send it again. */
  public void retryFromError() {
    backToAmounts();
  }

  public Observable<BillHistory> refundBill() {
    return refundBill;
  }

  /** Leaves the refund after it was issued. */
  public void finishRefund() {
    refundHelper.finishedRefundFlow();
    Flows.goBackPast(flow, IssueRefundScreen.class, RefundPinDialog.class);
  }

  /** Leaves the refund without issuing it. */
  public void cancelRefund() {
    if (refundCall != null) refundCall.unsubscribe();
    refundHelper.canceledRefundFlow();
    Flows.goBackPast(flow, IssueRefundScreen.class, RefundPinDialog.class);
  }

  /** {@code data} with {@code tenders} in place of its tenders. */
  private static RefundData withTenders(RefundData data, List<TenderDetails> tenders) {
    return data.copy(data.getSourceBill(), tenders, data.isExchange(),
        data.getExchangeReturnCredit());
  }

  private IssueRefundScreen screen(IssueRefundScreen.Step step) {
    return new IssueRefundScreen(scope, step, null);
  }
}
