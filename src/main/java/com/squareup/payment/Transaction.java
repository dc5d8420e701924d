package com.squareup.payment;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Surcharge;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.log.CheckoutActionEvent;
import com.squareup.log.OhSnapLogger;
import com.squareup.log.tickets.ConvertToCustomTicket;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.pauses.PausesAndResumes;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesUpdate;
import com.squareup.settings.server.TipSettings;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.BigDecimals;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

@SingleIn(LoggedInScope.class)
public class Transaction implements BadBusRegistrant, HoldsCustomer {

  /**
   * Decides how shouldSkipReceipt answers: the two explicit values force the result, while
   * READ_FROM_PAYMENT defers to the payment. The bundler stores it by ordinal, so reordering or
   * inserting constants changes what a saved bundle restores to.
   */
  public enum ReceiptScreenStrategy {
    SHOW_RECEIPT_SCREEN,
    SKIP_RECEIPT_SCREEN,
    READ_FROM_PAYMENT
  }

  /**
   * Keys for the plain values the bundler writes with Bundle put and get calls; each must match
   * between onSave and onLoad.
   */
  private static final String API_CLIENT_ID_BUNDLE_KEY = "API_CLIENT_ID";
  private static final String RECEIPT_STRATEGY_BUNDLE_KEY = "SKIP_RECEIPT_SCREEN_STRATEGY";
  private static final String SKIP_SIGNATURE_BUNDLE_KEY = "SKIP_SIGNATURE";
  private static final String TICKET_PROTO_KEY = "TICKET_PROTO_KEY";
  private static final String HAS_INVOICE_PAYMENT = "HAS_INVOICE_PAYMENT";
  private static final String HAD_PAYMENT = "HAD_PAYMENT";
  /**
   * Typed bundle keys used only by TransactionBundler to persist the order, the tip override and
   * the cached next catalog taxes, tax rules and discounts.
   */
  private final BundleKey<Order> orderKey;
  private final BundleKey<TipSettings> tipSettingsKey;
  private final BundleKey<Map<String, Tax>> nextTaxesKey;
  private final BundleKey<List<OrderTaxRule>> nextTaxRulesKey;
  private final BundleKey<Map<String, Discount>> nextDiscountsKey;
  private final CurrencyCode currency;
  private final BadEventSink bus;
  private final AccountStatusSettings settings;
  private final TransactionMetrics transactionMetrics;
  private final String userId;
  private final BillPayment.Factory billPaymentFactory;
  private final InvoicePayment.Factory invoicePaymentFactory;
  private final Tickets tickets;
  private final Res res;
  private final OpenTicketsLogger ticketsLogger;
  private final OhSnapLogger ohSnapLogger;
  private final DiningOptionCache diningOptionCache;
  private final Analytics analytics;
  private final TenderInEdit tenderInEdit;
  private final EmployeeManagement employeeManagement;
  private final VoidCompSettings voidCompSettings;
  private final boolean isReaderSdk;

  /**
   * Number of parts the sale is split into; getTenderAmountDue divides the remaining balance by
   * the parts not yet captured. reset sets it back to zero.
   */
  private long numSplitsTotal = 0;
  /**
   * Set on bundle restore when the saved state had a payment but none exists in memory;
   * prepareForReset clears it.
   */
  private boolean lostPayment;
  /**
   * Set by startRegisterApiTransaction and handed to each new bill payment; reset replaces it with
   * the "NO_CLIENT_ID" marker.
   */
  private String apiClientId;
  /**
   * The one payment being taken, bill or invoice; null when there is none. clearPaymentInFlight
   * nulls it and resets tenderInEdit together.
   */
  private Payment paymentInFlight;
  /**
   * Written by endCurrentTenderAndCreateReceipt and read by shouldSkipReceipt; reset does not
   * clear it, so it can outlive the order it came from.
   */
  private PaymentReceipt receiptForLastPayment;
  private Order order;
  /**
   * Non-null while the cart came from an open ticket; that blocks the catalog-driven resets in
   * checkFees and checkDiscounts and the tax relationship handler.
   */
  private OpenTicket currentTicket;
  private ReceiptScreenStrategy receiptScreenStrategy = ReceiptScreenStrategy.READ_FROM_PAYMENT;
  private boolean skipSignature;
  private boolean delayCapture;
  /**
   * Per-transaction tip settings; getTipSettings prefers them over the account settings but ranks
   * them below an in-flight bill payment's own settings. Null after reset.
   */
  private TipSettings tipSettingsOverride;
  private final RetrofitQueue retrofitQueue;

  /**
   * Holds the current order's customer-change stream; onCustomerChanged switches to whichever
   * stream was emitted last, so listeners keep following the customer across order replacements.
   */
  private final BehaviorRelay<Observable<Unit>> orderCustomerChanged =
      BehaviorRelay.create();

  /**
   * Catalog taxes, tax rules and discounts from the last FeesUpdate. reset and buildOrderForTicket
   * build new orders from these, and checkFees and checkDiscounts compare them with the current
   * order. They stay empty until the first update or bundle restore.
   */
  private Map<String, Tax> nextAvailableTaxes = Collections.emptyMap();
  private List<OrderTaxRule> nextAvailableTaxRules = Collections.emptyList();
  private Map<String, Discount> nextAvailableDiscounts = Collections.emptyMap();
  /**
   * Cleared through setCanRenameCart and set back to true on each reset.
   */
  private boolean canStillNameCart = true;
  /**
   * One-shot flag: reset copies the customer from the old order when it is set, then clears it
   * either way.
   */
  private boolean shouldPreserveCustomerOnNextReset = false;

  private boolean ignoreTransactionLimits = false;

  /**
   * Snapshot taken by saveGrandTotalToDisplayOnBuyerDisconnect and returned by
   * getAmountToDisplayOnBuyerDisplayDisconnect(true).
   */
  private Money lastCapturedAmount;

  /**
   * Every CartChanged event that postChange sends on the bus is also emitted here; orderCreated
   * emits each order as it becomes current.
   */
  private PublishRelay<OrderEntryEvents.CartChanged> cartChanges = PublishRelay.create();
  private PublishRelay<Order> orderCreated = PublishRelay.create();

  /**
   * Only stores collaborators; the order stays null until the bundler's onLoad or a reset or start
   * method runs, and getOrder throws before then.
   */
  @Inject Transaction(
      BundleKey<Order> orderKey,
      BundleKey<Map<String, Tax>> nextTaxesKey,
      BundleKey<List<OrderTaxRule>> nextTaxRulesKey,
      BundleKey<Map<String, Discount>> nextDiscountsKey,
      BadEventSink bus,
      CurrencyCode currency,
      String userId,
      AccountStatusSettings settings,
      BillPayment.Factory billPaymentFactory,
      InvoicePayment.Factory invoicePaymentFactory,
      TransactionMetrics transactionMetrics,
      Tickets tickets,
      Res res,
      OpenTicketsLogger ticketsLogger,
      OhSnapLogger ohSnapLogger,
      DiningOptionCache diningOptionCache,
      Analytics analytics,
      TenderInEdit tenderInEdit,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      boolean isReaderSdk,
      BundleKey<TipSettings> tipSettingsKey,
      RetrofitQueue retrofitQueue) {
    this.orderKey = orderKey;
    this.tipSettingsKey = tipSettingsKey;
    this.nextTaxesKey = nextTaxesKey;
    this.nextTaxRulesKey = nextTaxRulesKey;
    this.nextDiscountsKey = nextDiscountsKey;
    this.currency = currency;
    this.bus = bus;
    this.settings = settings;
    this.transactionMetrics = transactionMetrics;
    this.userId = userId;
    this.billPaymentFactory = billPaymentFactory;
    this.invoicePaymentFactory = invoicePaymentFactory;
    this.tickets = tickets;
    this.res = res;
    this.ticketsLogger = ticketsLogger;
    this.ohSnapLogger = ohSnapLogger;
    this.diningOptionCache = diningOptionCache;
    this.analytics = analytics;
    this.tenderInEdit = tenderInEdit;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.isReaderSdk = isReaderSdk;
    this.retrofitQueue = retrofitQueue;
  }

  public String getCurrentEmployeeToken() {
    return employeeManagement.getCurrentEmployeeToken();
  }

  /**
   * The order's own amount due; tips are added only in getGrandTotal.
   */
  public Money getAmountDue() {
    return getOrder().getAmountDue();
  }

  /**
   * With a split-tender bill payment, returns the tender being edited if any; otherwise the
   * remaining balance spread evenly over the splits not yet captured, or the whole remainder when
   * one or fewer remain. Without split tender it is the order's amount due.
   */
  public Money getTenderAmountDue() {
    if (hasSplitTenderBillPayment()) {
      if (tenderInEdit.isEditingTender()) {
        return tenderInEdit.getAmount();
      } else {
        Money remaining = requireBillPayment().getRemainingAmountDue();
        long tendersInFlight = hasBillPayment()? requireBillPayment().getCapturedTenders().size() : 0;
        // Example: 1000 remaining, numSplitsTotal 4 and one captured tender leave 3 tenders, and
        // 1000 / 3 gives 333 after integer truncation; the last tender then takes the full
        // remainder. With numSplitsTotal still 0 the difference is zero or negative and the whole
        // remainder is returned.
        long remainingTenders = getNumSplitsTotal() - tendersInFlight;
        return remainingTenders > 1 ?
            MoneyBuilder.of(remaining.amount / remainingTenders, remaining.currency_code) :
            remaining;
      }
    } else {
      return getAmountDue();
    }
  }

  /**
   * Use this only for the "Amount Due" display on the Tender screens
   * For other purposes use either {@link #getAmountDue} or {@link #getTenderAmountDue}
   */
  public Money getRoundedRemainingAmountDue() {
    // Split tender rounds the payment's current tender amount; otherwise the order's amount due is
    // rounded.
    if (hasSplitTenderBillPayment()) {
      return SwedishRounding.apply(requireBillPayment().getTenderAmount());
    } else {
      return SwedishRounding.apply(getAmountDue());
    }
  }

  public boolean isOfflineTransactionLimitExceeded() {
    // No configured offline limit means no limit; an amount equal to the limit passes, only one
    // strictly above it is exceeded.
    Money singleTransactionLimit = settings.getStoreAndForwardSettings().getSingleTransactionLimit();
    if (singleTransactionLimit == null) {
      return false;
    }
    return MoneyMath.COMPARATOR.compare(getAmountDue(), singleTransactionLimit) > 0;
  }

  public boolean shouldShowTaxRow() {
    // When the merchant shows inclusive taxes any available tax counts, otherwise only
    // non-inclusive ones do; either way the cart also needs an interesting item that is not a gift
    // card.
    boolean showInclusiveTaxesInCart = settings.shouldShowInclusiveTaxesInCart();
    Order order = getOrder();
    return (showInclusiveTaxesInCart ? order.hasAvailableTaxes()
        : order.hasAvailableNonInclusiveTaxes()) && hasTaxableItems();
  }

  public boolean shouldShowTaxOff() {
    return getOrder().allItemTaxesDisabled();
  }

  public boolean shouldShowPreTaxAutoGratuityRow() {
    return hasAutoGratuity() && getAutoGratuity().isTaxable();
  }

  public boolean shouldShowPostTaxAutoGratuityRow() {
    return hasAutoGratuity() && !getAutoGratuity().isTaxable();
  }

  public boolean shouldShowDiscountRow() {
    // With comping on, comp discounts are left out of the discount row because shouldShowCompRow
    // shows them on a row of their own.
    return voidCompSettings.isCompEnabled() ? hasNonCompDiscounts() : hasDiscounts();
  }

  public boolean shouldShowCompRow() {
    return voidCompSettings.isCompEnabled() && getOrder().hasCompedItems();
  }

  /**
   * The total of the additional taxes on the order.
   */
  public Money getAdditionalTaxes() {
    return getOrder().getAdditionalTaxes();
  }

  public Money getAmountForDiscount(Discount discount) {
    return getOrder().getAmountForDiscount(discount);
  }

  public Money getAllDiscounts() {
    // With comping on, the comp total is subtracted from the order's combined negative discount
    // figure, so the result covers discounts without comps, which getAllComps reports separately.
    Money allDiscounts = getOrder().getNegativeAllDiscounts();
    if (!voidCompSettings.isCompEnabled()) {
      return allDiscounts;
    }
    return allDiscounts.newBuilder().amount(allDiscounts.amount - getAllComps().amount).build();
  }

  public Money getAllComps() {
    return getOrder().getAllComps();
  }

  public Surcharge.AutoGratuity getAutoGratuity() {
    return getOrder().getAutoGratuity();
  }

  public Money getAutoGratuityAmountDue() {
    return getOrder().getAutoGratuityAmount();
  }

  public boolean hasAutoGratuity() {
    // The account setting gates the auto gratuity; the order's gratuity is ignored while the
    // setting is off.
    return settings.shouldShowAutoGratuity() && getAutoGratuity() != null;
  }

  public Money getAllSurchargeAmountDue() {
    return getOrder().getAllSurchargesAmount();
  }

  public boolean hasInclusiveTaxes() {
    // True only for a positive inclusive tax amount; zero counts as none.
    return getOrder().getInclusiveTaxesAmount() > 0;
  }

  /**
   * All taxes on the order. If you want only the additional taxes, use
   * {@link #getAdditionalTaxes()} instead.
   */
  public Money getAllTaxes() {
    return getOrder().getAllTaxes();
  }

  /**
   * The amount due plus the tip, if any.
   */
  public Money getGrandTotal() {
    // A null tip, from no payment or no tip on it, adds nothing.
    return MoneyMath.sumNullSafe(getAmountDue(), getTip());
  }

  public Money getAmountToDisplayOnBuyerDisplayDisconnect(boolean added) {
    // true returns the saved snapshot, which is null until
    // saveGrandTotalToDisplayOnBuyerDisconnect has run; false computes the current grand total.
    if (added) {
      return lastCapturedAmount;
    } else {
      return getGrandTotal();
    }
  }

  public void saveGrandTotalToDisplayOnBuyerDisconnect() {
    lastCapturedAmount = getGrandTotal();
  }


  public void replaceItem(int position, CartItem newItem) {
    replaceItem(position, newItem, true);
  }

  /**
   * Replaces the item at the given index and broadcasts the correct event: ItemAdded, ItemRemoved,
   * or ItemEdited based on the change in quantity.
   */
  public void replaceItem(int position, CartItem newItem, boolean postChanges) {
    // Events carry the size of the change, not the new quantity. Example: quantity 2 replaced by 5
    // posts ItemAdded with quantity 3, 5 replaced by 2 posts ItemRemoved with 3, and an unchanged
    // quantity posts ItemEdited with the full new item. Callers that replace many rows pass false
    // and post once afterwards, as onTaxItemRelationshipsChanged does.
    CartItem oldItem = getOrder().getItems().get(position);
    BigDecimal quantityDelta = newItem.quantity.subtract(oldItem.quantity);
    getOrder().replaceItem(position, newItem);
    if (postChanges) {
      CartItem changedItem = newItem.buildUpon()
          .quantity(quantityDelta.abs())
          .build();
      if (BigDecimals.greaterThan(quantityDelta, BigDecimal.ZERO)) {
        postAddedItem(false, changedItem);
      } else if (BigDecimals.lessThan(quantityDelta, BigDecimal.ZERO)) {
        postRemovedItem(changedItem);
      } else {
        postEditedItem(newItem);
      }
    }
  }

  public List<CartItem> getItems() {
    return getOrder().getItems();
  }

  public List<CartItem> getNotVoidedItems() {
    return getOrder().getNotVoidedItems();
  }

  public List<CartItem> getUnsavedVoidedItems() {
    // Lists voided cart items whose client id is not among the ticket's saved void itemizations,
    // so only voids made since the ticket was loaded are returned. The list is empty without a
    // ticket, with voiding off, or when the ticket cart has no void list.
    List<CartItem> result = new ArrayList<>();
    if (hasTicket() && voidCompSettings.isVoidEnabled()) {
      Cart.LineItems line_items = currentTicket.getCart().line_items;
      if (line_items != null && line_items.void_itemization != null) {
        Set<String> savedVoided = new LinkedHashSet<>();

        for (Itemization itemization : currentTicket.getCart().line_items.void_itemization) {
          savedVoided.add(itemization.itemization_id_pair.client_id);
        }

        for (CartItem cartItem : getOrder().getItems()) {
          if (cartItem.isVoided() && !savedVoided.contains(cartItem.idPair.client_id)) {
            result.add(cartItem);
          }
        }
      }
    }

    return result;
  }

  public void removeItem(int index) {
    // The removal is recorded against the current employee. When the removed index equals the new
    // size, the removed row was the last one, where the keypad row sits, so a fresh keypad row is
    // pushed to keep one at the end.
    EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();
    CartItem removedItem = getOrder().removeItem(index, true
        , employeeInfo.createEmployeeProto(res)
    );
    if (index == getOrder().getItems().size()) {
      pushItem(buildKeypadItem());
    }
    postRemovedItem(removedItem);
  }

  public void removeItem(String itemizationId) {
    // Removes by itemization id with the current employee attached; unlike the index form it never
    // pushes a replacement keypad row.
    EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();
    CartItem removedItem = getOrder().removeItem(itemizationId, true
        , employeeInfo.createEmployeeProto(res), false);
    postRemovedItem(removedItem);
  }

  public CartItem repeatItem(String itemId) {
    // The repeated item goes through addOrderItem, so it may merge into the last row and posts
    // ItemAdded.
    CartItem repeatedItem = getOrder().repeatItem(itemId, res);
    addOrderItem(repeatedItem);
    return repeatedItem;
  }

  public void compItem(int index, CatalogDiscount discount, CartItem discountedItem,
      Employee authorizingEmployee) {
    // checkState throws IllegalStateException when comping is switched off, before the order is
    // touched; uncompItem and voidItem guard the same way.
    Preconditions.checkState(voidCompSettings.isCompEnabled(), "Comping is disabled.");
    getOrder().compItem(index, authorizingEmployee, discount, discountedItem);
    postItemsChanged(true);
  }

  public void uncompItem(int index) {
    Preconditions.checkState(voidCompSettings.isCompEnabled(), "Uncomping is disabled.");
    EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();
    getOrder().uncompItem(index, employeeInfo.createEmployeeProto(res));
    postItemsChanged(true);
  }

  public void voidItem(int index, String reason, Employee authorizingEmployee) {
    Preconditions.checkState(voidCompSettings.isVoidEnabled(), "Voiding is disabled.");
    getOrder().voidItem(index, authorizingEmployee, reason);
    postItemsChanged(true);
  }

  public boolean hasCompableItems() {
    // True as soon as one non-voided item is not comped; false when every non-voided item is
    // comped or none exist.
    for (CartItem item : getNotVoidedItems()) {
      if (!item.isComped()) {
        return true;
      }
    }
    return false;
  }

  public void setReturnCart(ReturnCart returnCart) {
    // Changes the order's return cart and posts returnChanged; removeReturnCart passes null to
    // clear it.
    order.setReturnCart(returnCart);
    postReturnChanged();
  }

  public void removeReturnCart() {
    order.setReturnCart(null);
    postReturnChanged();
  }

  public boolean hasReturn() {
    return order.hasReturn();
  }

  public int getReturnItemCount() {
    return order.getReturnItemCount();
  }

  public boolean isComped() {
    // An empty cart, or one whose items are all voided, is never reported as comped.
    if (isEmpty()) {
      return false;
    }

    List<CartItem> items = getNotVoidedItems();

    if (items.isEmpty()) {
      return false;
    }

    // Every non-voided item must be comped.
    for (CartItem item : items) {
      if (!item.isComped()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The transaction's tip amount. Will be null if there is no payment or no tip on it.
   */
  public Money getTip() {
    Payment payment = getPayment();

    return payment != null ? payment.getTip() : null;
  }

  /**
   * A zero tip counts as no tip here but as a tip for hasTip, which only checks for null.
   */
  public boolean hasNonZeroTip() {
    Money tip = getTip();
    return tip != null && tip.amount > 0;
  }

  /**
   * Whether this transaction includes a tip amount.
   */
  public boolean hasTip() {
    return getTip() != null;
  }

  public void clearTip() {
    // Both tip arguments are set to null on the payment; without a payment nothing happens.
    Payment payment = getPayment();
    if (payment != null) {
      payment.setTip(null, null);
    }
  }

  public Card getCard() {
    // The card lives in the order's sensitive values rather than on the payment, which is why
    // dropPayment nulls it there.
    return getOrder().getSensitiveValues().card;
  }

  public boolean hasCard() {
    return getCard() != null;
  }

  public boolean hasSplitTenderBillPayment() {
    final BillPayment payment = asBillPayment();
    // Split tender means a bill payment allowing several tenders, or a single-tender one with a
    // partially authorized card tender in flight.
    return payment != null && (!payment.isSingleTender() || payment.hasPartialAuthCardTenderInFlight());
  }

  public boolean hasSplitTenderBillPaymentWithAtLeastOneTender() {
    // Needs a split payment plus some tender activity: a tender being edited, one in flight, or
    // one already tendered.
    return hasSplitTenderBillPayment() &&
        (tenderInEdit.isEditingTender()
            || requireBillPayment().hasTenderInFlight()
            || requireBillPayment().hasTendered());
  }

  public long getNumSplitsTotal() {
    return numSplitsTotal;
  }

  public void setNumSplitsTotal(long numSplits) {
    this.numSplitsTotal = numSplits;
  }

  public boolean hasUncapturedAuth() {
    // True when an authorization was requested and the payment in flight is not yet captured.
    final RequiresAuthorization payment = asAuthPayment();
    return payment != null && payment.hasRequestedAuthorization() && !paymentInFlight.isCaptured();
  }

  public boolean hasItems() {
    Order order = getOrder();
    // Relies on the order holding at least one row: with several rows the answer is true without
    // inspecting them, with one row only an interesting (non-empty keypad) row counts.
    return order.getItems().size() > 1 || order.getItems().get(0).isInteresting();
  }

  private boolean hasTaxableItems() {
    // Gift cards are not counted as taxable, so a cart holding only gift cards hides the tax row.
    for (CartItem cartItem : getOrder().getItems()) {
      if (cartItem.isInteresting() && !cartItem.isGiftCard()) {
        return true;
      }
    }
    return false;
  }

  public boolean isEmpty() {
    // A cart holding only its empty keypad row, with no return and no discounts, is empty;
    // beginTransactionIfCartEmpty and the reset checks in onFeesUpdated and removeUnlockedItems
    // rely on this.
    return !hasItems() && !hasReturn() && !hasDiscounts();
  }

  public void setCard(Card card) {
    // Only a different card posts cardChanged; setting the same card again posts nothing.
    if (!Objects.equal(getOrder().getSensitiveValues().card, card)) {
      getOrder().getSensitiveValues().card = card;
      postChange(OrderEntryEvents.CartChanged.cardChanged());
    }
  }

  /** The price of the item being configured on the keypad. */
  public Money getKeypadPrice() {
    // The price is the last row's unit price, expressed in the session currency.
    long amountCents = getKeypadPriceAmount();
    return MoneyBuilder.of(amountCents, currency);
  }

  private long getKeypadPriceAmount() {
    return peekItem().unitPriceOrNull().amount;
  }

  public void startRegisterApiTransaction(TransactionConfig config) {
    // With isReaderSdk set, the cached taxes are cleared before reset so the new order and its
    // keypad row are built with no available taxes.
    if (isReaderSdk) {
      nextAvailableTaxes = Collections.emptyMap();
    }
    // reset runs first because it rebuilds the order and clears the tip override and client id;
    // the config values are applied on top. reset does not touch receiptScreenStrategy,
    // skipSignature or delayCapture, so this method sets each of them.
    reset();
    setTipSettings(config.getTipSettings());
    apiClientId = config.getApiClientId();
    receiptScreenStrategy = config.getReceiptScreenStrategy();
    skipSignature = config.getSkipSignature();
    delayCapture = config.getDelayCapture();

    // The amount and optional note go onto the keypad row, which commitKeypadItem then turns into
    // a regular row with a fresh keypad row after it.
    setKeypadPrice(config.getAmount());
    String note = config.getNote();
    if (!Strings.isEmpty(note)) {
      setKeypadNote(note);
    }
    commitKeypadItem();
  }

  public void resetReceiptScreenStrategy() {
    this.receiptScreenStrategy = ReceiptScreenStrategy.READ_FROM_PAYMENT;
  }

  public boolean shouldSkipReceipt() {
    // requireReceiptForLastPayment throws when no receipt exists, so this is only valid after
    // endCurrentTenderAndCreateReceipt.
    Payment payment = requireReceiptForLastPayment().getPayment();
    if (receiptScreenStrategy == ReceiptScreenStrategy.READ_FROM_PAYMENT) {
      return payment.shouldSkipReceipt();
    } else {
      return receiptScreenStrategy == ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN;
    }
  }

  public boolean merchantAlwaysSkipSignature() {
    // With isReaderSdk set, the transaction's own skipSignature flag answers both this and the
    // opt-in check; otherwise the account signature settings decide.
    return isReaderSdk
        ? skipSignature
        : settings.getSignatureSettings().merchantAlwaysSkipSignature();
  }

  public boolean merchantIsAllowedToSkipSignaturesForSmallPayments() {
    return settings.getSignatureSettings().merchantIsAllowedToSkipSignaturesForSmallPayments();
  }

  public boolean merchantOptedInToSkipSignaturesForSmallPayments() {
    return isReaderSdk
        ? skipSignature
        : settings.getSignatureSettings().merchantOptedInToSkipSignaturesForSmallPayments();
  }

  public TipSettings getTipSettings() {
    // Precedence: bill payment in flight, then the per-transaction override, then account
    // settings. The bill payment received getTipSettings() when it was created, so later override
    // changes do not reach it.
    if (hasBillPayment()) {
      // always use the in-flight payment's settings
      return requireBillPayment().getTipSettings();
    }

    if (hasTipSettingsOverride()) {
      return tipSettingsOverride;
    }

    return settings.getTipSettings();
  }

  private boolean hasTipSettingsOverride() {
    return tipSettingsOverride != null;
  }

  /**
   * Allows a transaction to use alternative tip settings without changing the merchant's settings.
   */
  void setTipSettings(TipSettings tipSettings) {
    this.tipSettingsOverride = tipSettings;
  }

  public void startInvoiceTransaction(InvoiceDisplayDetails invoiceDisplayDetails, Contact contact) {
    // Replaces the order with one built from the invoice's cart, passing two new empty maps rather
    // than the cached catalog data, then attaches the customer and invoice. concludeReset adds the
    // keypad row and posts everythingChanged; unlike reset, the tip override, client id and split
    // count are left as they were.
    prepareForReset();
    order =
        Order.makeOrderFromCartProto(invoiceDisplayDetails.invoice.cart,
            settings.getPaymentSettings().getRoundingType(), res, false, false, userId,
            new LinkedHashMap<>(), new LinkedHashMap<>());
    orderCreated.call(order);
    order.setCustomer(contact, null, null);
    order.setInvoice(invoiceDisplayDetails);
    concludeReset();
  }

  public void startAppointmentsTransaction(
      String appointmentId,
      Cart cart,
      Contact contact
  ) {
    // Same steps as startInvoiceTransaction, but the order is tagged with the appointment id
    // instead of an invoice.
    prepareForReset();
    order =
        Order.makeOrderFromCartProto(cart,
            settings.getPaymentSettings().getRoundingType(), res, false, false, userId,
            new LinkedHashMap<>(), new LinkedHashMap<>());
    orderCreated.call(order);
    order.setCustomer(contact, null, null);
    order.setAppointmentId(appointmentId);
    concludeReset();
  }

  public String requireInvoiceId() {
    return order.requireInvoiceId();
  }

  public boolean isTakingPaymentFromInvoice() {
    return order.hasInvoice();
  }

  public void setKeypadPrice(long amount) {
    // Called before the change so that a first price on an empty cart starts the transaction
    // timer.
    beginTransactionIfCartEmpty();

    // An unchanged price does nothing; otherwise the keypad row is replaced by one carrying the
    // variable price and a creation event for the current employee. Example: 0 to 500 posts
    // ItemAdded, 500 to 700 posts ItemEdited, through postAddedOrEditedItem.
    if (getKeypadPriceAmount() != amount) {
      CartItem oldItem = popItem();
      Money unitPrice = MoneyBuilder.of(amount, currency);
      EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();
      CartItem newItem = oldItem.buildUpon()
          .variablePrice(unitPrice)
          .events(Collections.singletonList(
              ItemizationEvents.creationEvent(employeeInfo.createEmployeeProto(res))))
          .build();
      pushItem(newItem);
      postAddedOrEditedItem(oldItem, newItem, true);
    }
  }

  public String getKeypadNote() {
    return Strings.nullToEmpty(peekItem().notes);
  }

  public void setKeypadNote(String note) {
    // Notes are compared with hasTextDifference and a missing note reads as the empty string, so
    // setting an equal note posts nothing and leaves the timer alone.
    if (Strings.hasTextDifference(note, getKeypadNote())) {
      beginTransactionIfCartEmpty();
      CartItem oldItem = popItem();
      CartItem newItem = oldItem.buildUpon().notes(note).build();
      pushItem(newItem);
      postAddedOrEditedItem(oldItem, newItem, false);
    }
  }

  private void beginTransactionIfCartEmpty() {
    // Must be checked before the mutation: afterwards the cart is no longer empty and the timer
    // would never start.
    if (isEmpty()) {
      // start the transaction time only when moving empty to non-empty
      transactionMetrics.beginTransaction();
    }
  }

  public boolean commitKeypadItem() {
    // keypadCommitted is posted only when a row was actually committed.
    boolean result = doCommitKeypadItem();
    if (result) {
      postChange(OrderEntryEvents.CartChanged.keypadCommitted());
    }
    return result;
  }

  private boolean doCommitKeypadItem() {
    // Committing pushes a fresh zero-priced keypad row on top, so the current non-empty keypad row
    // becomes a regular cart row; an empty keypad row is left in place.
    if (hasEmptyKeypadItem()) {
      return false;
    }

    pushItem(buildKeypadItem());
    return true;
  }

  public boolean hasEmptyKeypadItem() {
    return !peekItem().isInteresting();
  }

  private boolean canAddToLastItem(CartItem item) {
    // Merging is allowed only when a row exists and the new item is neither a gift card nor unit
    // priced.
    return (!getOrder().getItems().isEmpty() && !item.isGiftCard() && !item.selectedVariation.isUnitPriced());
  }

  public void addOrderItem(CartItem newItem) {
    // Steps: commit any non-empty keypad row, pop the now empty keypad row, merge the item into
    // matching trailing rows, push the result, then push the keypad row back so it stays last. Tax
    // discrepancies are resolved against the new item's applied taxes before the keypad row
    // returns.
    beginTransactionIfCartEmpty();
    doCommitKeypadItem();
    CartItem keypadItem = popItem();

    CartItem eventItem = newItem.buildUpon().build();
    CartItem finalItem = recursivelyCoalesce(newItem);
    // Equality means no merge happened. After a merge the event item is the merged row with only
    // the quantity just added; e.g. 2 lattes plus 1 leaves one row of 3 and posts ItemAdded with
    // quantity 1.
    if (finalItem.equals(newItem)) {
      pushItem(newItem);
    } else {
      pushItem(finalItem);
      eventItem = finalItem.buildUpon()
          .quantity(newItem.quantity)
          .build();
    }

    if (newItem.isGiftCard()) {
      analytics.logAction(RegisterActionName.CHECKOUT_ADD_GIFT_CARD);
    }

    getOrder().resolveTaxDiscrepancies(newItem.appliedTaxes);

    pushItem(keypadItem);

    analytics.logTap(RegisterTapName.ITEMS_CHECKOUT_ADD_ITEM_TO_CART);
    OrderVariation variation = newItem.selectedVariation;
    analytics.logEvent(
        new CheckoutActionEvent(variation.isUnitPriced(), variation.isVariablePriced()));

    postAddedItem(true, eventItem);
  }

  /**
   * Pops the last row; when it is the same library item the quantities are summed into that row
   * with a new creation event, and the merged row is tried against the next last row, so a run of
   * matching rows collapses into one. A non-matching row is pushed back and the candidate returned
   * as is.
   */
  private CartItem recursivelyCoalesce(CartItem candidate) {
    if (canAddToLastItem(candidate)) {
      CartItem copy = popItem();
      if (candidate.isSameLibraryItem(copy)) {
        EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();
        copy = copy.buildUpon()
            .quantity(candidate.quantity.add(copy.quantity))
            .events(Collections.singletonList(
                ItemizationEvents.creationEvent(employeeInfo.createEmployeeProto(res))))
            .build();
        return recursivelyCoalesce(copy);
      } else {
        pushItem(copy);
      }
    }
    return candidate;
  }

  public void clearKeypadItem() {
    // Replaces whatever the keypad row holds with a fresh one and reports the old row as removed.
    CartItem oldItem = popItem();
    pushItem(buildKeypadItem());
    postRemovedItem(oldItem);
  }

  public Money getKeypadInclusiveTaxes() {
    // Reads the inclusive tax from the order's adjusted version of the keypad row, so order-level
    // adjustments are taken into account.
    return MoneyBuilder.of(getOrder().getAdjustedItemFor(peekItem()).getTotalCollectedForInclusiveTaxes(),
        currency);
  }

  public int getCartItemCount() {
    // Unit-priced rows count as one whatever their quantity; other rows add their quantity, with
    // fractions dropped by intValue. One is subtracted when the keypad row is empty.
    int cartItems = 0;
    for (CartItem item : getOrder().getItems()) {
      cartItems += item.selectedVariation.isUnitPriced() ? 1 : item.quantity.intValue();
    }

    return hasEmptyKeypadItem() ? cartItems - 1 : cartItems;
  }

  /**
   * Gets total number of cart items plus the number of addedCartScopeDiscounts.
   */
  public int getCartTotalCount() {
    // Each added cart-scope discount counts as one on top of the item count.
    return getCartItemCount() + getAddedCartScopeDiscounts().size();
  }

  public List<Tax> getAvailableTaxes() {
    return getOrder().getAvailableTaxesAsList();
  }

  public List<OrderTaxRule> getAvailableTaxRules() {
    return getOrder().getAvailableTaxRules();
  }

  public Map<String, Discount> getAvailableFixedPercentageDiscountsById() {
    return getOrder().getAvailableFixedPercentageDiscountsById();
  }

  public Map<String, Discount> getAddedCartScopeDiscounts() {
    return getOrder().getAddedCartScopeDiscounts();
  }

  public Map<String, Discount> getAppliedDiscounts() {
    return getOrder().getAllAppliedDiscountsInDisplayOrder();
  }

  public void addCouponToAllItems(Coupon coupon) {
    getOrder().addCouponToAllItems(Preconditions.nonNull(coupon, "coupon"));
    postChange(OrderEntryEvents.CartChanged.discountsChanged(true));
  }

  public void applyPricingRuleBlocks(
      Map<String, Discount> discounts,
      Map<ClientServerIds, List<ApplicationBlock>> applicationBlocksByItem) {
    // The result counts pick the events: any split posts itemsChanged; added and removed together
    // post EDIT, only added posts ADD, only removed posts DELETE, all tagged PRICING_RULE. With
    // all counts at zero nothing is posted.
    beginTransactionIfCartEmpty();

    Order.ApplyAutomaticDiscountsResult result =
        getOrder().applyPricingRuleBlocks(discounts, applicationBlocksByItem);

    if (result.split > 0) {
      postChange(OrderEntryEvents.CartChanged.itemsChanged(true,
          OrderEntryEvents.ChangeSource.PRICING_RULE));
    }

    if (result.added > 0 && result.removed > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.EDIT, OrderEntryEvents.ChangeSource.PRICING_RULE));
    } else if (result.added > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.ADD, OrderEntryEvents.ChangeSource.PRICING_RULE));
    } else if (result.removed > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(false,
          OrderEntryEvents.ItemChangeType.DELETE, OrderEntryEvents.ChangeSource.PRICING_RULE));
    }
  }

  public void applyAutomaticDiscounts(Map<String, Discount> discounts,
      Map<ClientServerIds, Map<String, BigDecimal>> applicableItemsByDiscount) {
    // Same event rules as applyPricingRuleBlocks; only the order method that computes the result
    // differs.
    beginTransactionIfCartEmpty();

    Order.ApplyAutomaticDiscountsResult result =
        getOrder().applyAutomaticDiscounts(discounts, applicableItemsByDiscount);

    if (result.split > 0) {
      postChange(OrderEntryEvents.CartChanged.itemsChanged(true,
          OrderEntryEvents.ChangeSource.PRICING_RULE));
    }

    if (result.added > 0 && result.removed > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.EDIT, OrderEntryEvents.ChangeSource.PRICING_RULE));
    } else if (result.added > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.ADD, OrderEntryEvents.ChangeSource.PRICING_RULE));
    } else if (result.removed > 0) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(false,
          OrderEntryEvents.ItemChangeType.DELETE, OrderEntryEvents.ChangeSource.PRICING_RULE));
    }
  }

  public void addDiscountToAllItems(Discount discount) {
    beginTransactionIfCartEmpty();

    getOrder().addDiscountToAllItems(discount);

    // The first discount creates the discount row with ADD and later ones edit it; with comping
    // on, comp discounts do not count toward exactly one.
    if (hasExactlyOneDiscount()) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.ADD));
    } else {
      // modifies the existing discount row
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.EDIT));
    }
  }

  public void removeDiscountsFromAllItems(Iterable<String> discounts,
      OrderEntryEvents.ChangeSource source) {
    // Loyalty coupons are queued for return before removal, because the lookup reads the applied
    // discounts, which no longer hold the id afterwards. Pricing-rule and manual removals use
    // different order methods, and removed records whether any id was actually taken off.
    boolean removed = false;
    for (String discount : discounts) {
      returnCouponIfEligible(discount);
      boolean tempRemoved;
      if (source == OrderEntryEvents.ChangeSource.PRICING_RULE) {
        tempRemoved = getOrder().pricingEngineRemoveDiscountFromAllItems(discount);
      } else {
        tempRemoved = getOrder().manuallyRemoveDiscountFromAllItems(discount);
      }
      removed |= tempRemoved;
    }
    if (!removed && getOrder().hasDiscounts()) return; // If removal was denied, don't send event.

    // DELETE when no displayed discounts remain (comps excluded while comping is on), otherwise
    // EDIT.
    if (voidCompSettings.isCompEnabled() ? !hasNonCompDiscounts() : !hasDiscounts()) {
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.DELETE, source));
    } else {
      // modifies the existing discount row
      postChange(OrderEntryEvents.CartChanged.discountsChanged(true,
          OrderEntryEvents.ItemChangeType.EDIT, source));
    }
  }

  public boolean hasExactlyOneDiscount() {
    return voidCompSettings.isCompEnabled()
        ? getOrder().hasExactlyOneNonCompDiscount()
        : getOrder().hasExactlyOneDiscount();
  }

  public boolean hasDiscountAppliedToAllItems(String discountId) {
    return getOrder().hasDiscountAppliedToAllItems(discountId);
  }

  public boolean discountMayApplyAtCartScope(String discountId) {
    return getOrder().discountMayApplyAtCartScope(discountId);
  }

  public boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    return getOrder().hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  public boolean hasDiscounts() {
    return getOrder().hasDiscounts();
  }

  public boolean hasNonCompDiscounts() {
    return getOrder().hasNonCompDiscounts();
  }

  public boolean hasAtLeastOneModifier() {
    return getOrder().hasAtLeastOneModifier();
  }

  public int getCartRowCount() {
    // Row count without the empty keypad row.
    int count = getOrder().getItems().size();
    return hasEmptyKeypadItem() ? count - 1 : count;
  }

  public boolean hasInterestingTaxState() {
    // Only real rows are inspected; any applied tax, or a tax set that is not exactly the
    // rule-based one, makes the state interesting.
    int count = getCartRowCount();
    for (int i = 0; i < count; i++) {
      CartItem cartItem = getOrderItem(i);
      if (cartItem.appliedTaxes.size() > 0) {
        return true;
      }
      if (!cartItem.usingExactlyRuleBasedTaxes()) {
        return true;
      }
    }
    return false;
  }

  public void removeTaxFromAllItems(String appliedTaxId) {
    // Looks the id up among the order's available taxes and removes that single tax through
    // removeTaxesFromAllItems.
    Tax adjustment = order.getAvailableTaxes(appliedTaxId);
    removeTaxesFromAllItems(Collections.singletonMap(adjustment.id, adjustment));
  }

  public void removeTaxesFromAllItems(Map<String, Adjustment> adjustmentsById) {
    // An event is posted only when the order reports a removal. EDIT keeps the tax row when it is
    // still shown, the tax state is still interesting and additional tax remains; otherwise
    // DELETE.
    if (order.removeTaxesFromAllItems(adjustmentsById)) {
      postTaxChanged(shouldShowTaxRow() && hasInterestingTaxState()
          && getOrder().getAdditionalTaxesAmount() > 0 ? OrderEntryEvents.ItemChangeType.EDIT
          : OrderEntryEvents.ItemChangeType.DELETE);
    }
  }

  public void reapplyTaxToItems(String availableTaxId) {
    // Posts EDIT unconditionally, whether or not any item changed.
    order.reapplyTaxToItems(availableTaxId);
    postTaxChanged(OrderEntryEvents.ItemChangeType.EDIT);
  }

  /** Gets the {@link CartItem} currently in progress on the keypad. */
  public CartItem getEmptyKeypadItem() {
    // Throws instead of returning a keypad row that already holds a price or note, so callers only
    // ever receive a blank row.
    if (hasEmptyKeypadItem()) {
      return peekItem();
    } else {
      throw new IllegalStateException("Cart has no empty keypad item");
    }
  }

  public CartItem getOrderItem(int index) {
    return getOrder().getItems().get(index);
  }

  /** Gets the adjustment amounts on the given {@link CartItem}, if it's in the cart. */
  public Map<String, Long> getOrderAdjustmentAmountsByIdForItemization(CartItem item) {
    return getOrder().getAdjustmentAmountsByIdForItem(item);
  }

  public String getUniqueKey() {
    // A blank id triggers invalidation of the order, and the id is then read again.
    if (Strings.isBlank(getOrder().getSensitiveValues().uniqueClientId)) {
      resetUniqueKey();
    }
    return getOrder().getSensitiveValues().uniqueClientId;
  }

  public Bundler getBundler() {
    return new TransactionBundler();
  }

  public PausesAndResumes createPauseResumeHandler() {
    return new PausesAndResumes() {
      // On resume the user check runs, which resets the order if the session user no longer
      // matches; pausing does nothing.
      @Override public void onResume() {
        verifyUser();
      }

      @Override public void onPause() {

      }
    };
  }

  public void assertNoCard() {
    if (hasCard()) {
      throw new IllegalStateException("Unexpected card found in cart.");
    }
  }

  public void assertNoPayment() {
    if (getPayment() != null) {
      throw new IllegalStateException("Unexpected payment found in cart.");
    }
  }

  /**
   * Display name for the ticket. Order of preference:
   * Open ticket name, order ticket name, null.
   */
  public String getDisplayName() {
    // The open-ticket name wins whenever a ticket is loaded, even when it is blank;
    // getDisplayNameOrDefault then substitutes the default.
    if (hasTicket()) {
      return getOpenTicketName();
    } else if (hasOrderTicketName()) {
      return getOrderTicketName();
    } else {
      return null;
    }
  }

  /**
   * To be displayed to the user when they are creating a new order.
   */
  public String getDefaultOrderName() {
    return res.getString(R.string.kitchen_printing_order);
  }

  /**
   * @return the order name {@link Order#getOrderTicketName()}
   */
  public String getOrderTicketName() {
    return getOrder().getOrderTicketName();
  }

  public String getDisplayNameOrDefault() {
    String name = getDisplayName();
    // Null, empty and whitespace-only names fall back to the localized default order name.
    if (Strings.isBlank(name)) {
      return getDefaultOrderName();
    }

    return name;
  }

  /**
   * @return true if the current order has an order name.
   */
  public boolean hasOrderTicketName() {
    return !Strings.isBlank(getOrderTicketName());
  }

  /**
   * Sets the name of the order.
   * @param orderTicketName The order name.
   */
  public void setOrderTicketName(String orderTicketName) {
    getOrder().setOrderTicketName(orderTicketName);
  }

  public boolean hasOpenTicketNote() {
    return !Strings.isBlank(getOpenTicketNote());
  }

  public String getOpenTicketNote() {
    return getOrder().getOpenTicketNote();
  }

  public String getOpenTicketName() {
    return getOrder().getOpenTicketName();
  }

  public void setOpenTicketNameAndNote(String openTicketName, String openTicketNote) {
    getOrder().setOpenTicketName(openTicketName);
    getOrder().setOpenTicketNote(openTicketNote);
  }

  public Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    return getOrder().getPredefinedTicket();
  }

  public void setPredefinedTicket(Cart.FeatureDetails.OpenTicket.PredefinedTicket ticket) {
    getOrder().setPredefinedTicket(ticket);
  }

  /**
   * Whether the cart can still be named. Reset to true on {@link #reset()}.
   */
  public boolean canStillNameCart() {
    return canStillNameCart;
  }

  public void setCanRenameCart(boolean canRenameCart) {
    this.canStillNameCart = canRenameCart;
  }

  /**
   * Marks the current customer to be preserved on the next {@link #reset()}.
   */
  public void preserveCustomerOnNextReset() {
    shouldPreserveCustomerOnNextReset = true;
  }

  public boolean ingoreTransactionLimits() {
    return ignoreTransactionLimits;
  }

  public void setIgnoreTransactionLimits(boolean ignoreTransactionLimits) {
    this.ignoreTransactionLimits = ignoreTransactionLimits;
  }

  public void ensurePaymentOrderTicketNameUpToDate() {
    // Copies the current order's name onto the order held by the payment in flight; requirePayment
    // throws when there is none.
    String orderName = order.getOrderTicketName();
    Order paymentOrder = requirePayment().getOrder();
    paymentOrder.setOrderTicketName(orderName);
  }

  private boolean isTaxDisabledForItem(CartItem cartItem, Tax tax) {
    // Custom items are checked only against the tax rules and dining option; catalog items also
    // pass their item id.
    return cartItem.isCustomItem() ? TransactionTaxesKt.isDisabledForCustomItem(tax,
        getAvailableTaxRules(), getCurrentDiningOption())
        : TransactionTaxesKt.isDisabledForNonCustomItem(tax, getAvailableTaxRules(),
            cartItem.itemId, getCurrentDiningOption());
  }

  /**
   * Per-item outcome of a tax relationship event: add the tax, remove it, or leave the item alone.
   */
  enum Change {ADD, DELETE, NO_OP}

  @Override public Disposable registerOnBus(BadBus bus) {
    // The three subscriptions are bundled so disposing the returned value stops all of them.
    return new CompositeDisposable(
        bus.events(OrderEntryEvents.TaxItemRelationshipsChanged.class)
            .subscribe(this::onTaxItemRelationshipsChanged),
        bus.events(FeesUpdate.class).subscribe(this::onFeesUpdated),
        bus.events(DiningOptionCache.Update.class).subscribe(this::onDiningOptionUpdated));
  }

  void onTaxItemRelationshipsChanged(OrderEntryEvents.TaxItemRelationshipsChanged event) {
    // Ignored before any order exists; a tax that is known but disabled changes nothing.
    if (order == null) {
      return;
    }

    if (hasTicket()) {
      // Tax changes are only applied to fresh transactions, not to tickets.
      return;
    }

    Tax tax = order.getAvailableTaxes(event.feeId);
    if (tax == null) {
      // Unknown tax: start over with a fresh order.
      reset();
      return;
    }
    if (!tax.enabled) {
      return;
    }

    // Gift cards are skipped. GLOBAL_ADD adds the tax to every other item; EDITS looks up each
    // item id, where true adds, false removes and a missing entry skips the item. Any other event
    // type throws AssertionError.
    for (int i = 0, size = order.getItems().size(); i < size; i++) {
      CartItem cartItem = order.getItems().get(i);
      if (cartItem.isGiftCard()) {
        continue;
      }
      Change change;
      switch (event.type) {
        case GLOBAL_ADD:
          change = Change.ADD;
          break;
        case EDITS:
          Boolean edit = event.edits.get(cartItem.itemId);
          if (edit == null) {
            change = Change.NO_OP;
          } else if (edit) {
            change = Change.ADD;
          } else {
            change = Change.DELETE;
          }
          break;
        default:
          throw new AssertionError("Unexpected event type " + event.type);
      }

      if (change == Change.NO_OP) {
        continue;
      }

      // Copies are edited so the item's own maps stay unchanged until the rebuilt item replaces
      // it.
      Map<String, Tax> defaultTaxes = new LinkedHashMap<>(cartItem.defaultTaxes);
      Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>(cartItem.ruleBasedTaxes);
      Map<String, Tax> appliedTaxes = new LinkedHashMap<>(cartItem.appliedTaxes);

      // Adding puts the tax into defaultTaxes, into ruleBasedTaxes only when the rules do not
      // disable it for this item and dining option, and into appliedTaxes only when the user never
      // edited this tax on the item. Removing mirrors this, keeping user-edited applied taxes.
      // Items that already have, or already lack, the default tax are rebuilt unchanged.
      if (change == Change.ADD) {
        // This item doesn't have the tax yet.
        if (!cartItem.defaultTaxes.containsKey(tax.id)) {
          defaultTaxes.put(tax.id, tax);

          if (!isTaxDisabledForItem(cartItem, tax)) {
            ruleBasedTaxes.put(tax.id, tax);

            if (!cartItem.userEditedTaxIds.contains(tax.id)) {
              appliedTaxes.put(tax.id, tax);
            }
          }
        }
      } else {
        if (cartItem.defaultTaxes.containsKey(tax.id)) {
          defaultTaxes.remove(tax.id);
          ruleBasedTaxes.remove(tax.id);

          if (!cartItem.userEditedTaxIds.contains(tax.id)) {
            appliedTaxes.remove(tax.id);
          }
        }
      }

      cartItem = cartItem.buildUpon()
          .defaultTaxes(defaultTaxes)
          .ruleBasedTaxes(ruleBasedTaxes)
          .appliedTaxes(appliedTaxes)
          .build();

      // Replacing without events leaves a single itemsChanged post for the whole pass instead of
      // one per item.
      replaceItem(i, cartItem, false);
    }

    postItemsChanged(false);
  }

  void onFeesUpdated(FeesUpdate event) {
    // First, cache the fees, then check what needs resetting, if we have an order.
    nextAvailableTaxes = Tax.mapCatalogTaxes(event.taxes);
    nextAvailableTaxRules = OrderTaxRule.listOf(event.taxRules);
    nextAvailableDiscounts = mapCatalogDiscounts(event.discounts);

    if (order == null) {
      return;
    }

    // A foreground update, or any update while the cart is empty, rechecks taxes; discounts are
    // rechecked only on an empty cart, so a cart in progress keeps its discounts. Either check may
    // reset the order.
    if (event.inForeground || isEmpty()) {
      checkFees();
    }

    if (isEmpty()) {
      checkDiscounts();
    }
  }

  static private Map<String, Discount> mapCatalogDiscounts(Collection<CatalogDiscount> discounts) {
    // A later discount with the same id overwrites an earlier one.
    Map<String, Discount> map = new HashMap<>();
    for (CatalogDiscount catalogDiscount : discounts) {
      map.put(catalogDiscount.getId(), new Discount.Builder(catalogDiscount).build());
    }
    return map;
  }

  void onDiningOptionUpdated(DiningOptionCache.Update event) {
    if (order == null) {
      // We don't have an order yet, so there's no default dining option to set.
      return;
    }

    if (!isEmpty()) {
      // The cart is not empty, so the current dining option is left alone.
      return;
    }

    if (hasDiningOption()) {
      // The cart already has a dining option.
      return;
    }

    // A null default dining option leaves the order without one.
    DiningOption diningOption = diningOptionCache.getDefaultDiningOption();
    if (diningOption != null) {
      setDiningOption(diningOption);
    }
  }

  /**
   * Removes the last added tender in the current payment, if it is split-tender. Otherwise this
   * drops the payment. If the tender in edit is a smart card or mag stripe card, Transaction drops
   * it first, before falling back to dropping the last added tender.
   */
  public void dropPaymentOrTender(boolean released, CancelBillRequest.CancelBillType cancelBillType) {
    // When split tender has no card tender in edit and no added tender, nothing is dropped; the
    // released flag is passed through only to dropLastAddedTender.
    if (asBillPayment() == null || asBillPayment().isSingleTender()) {
      dropPayment(cancelBillType);
    } else {
      if (tenderInEdit.isSmartCardTender()) {
        tenderInEdit.clearSmartCardTender();
      } else if (tenderInEdit.isMagStripeTender()) {
        tenderInEdit.clearMagStripeTender();
      } else if (requireBillPayment().hasLastAddedTender()) {
        requireBillPayment().dropLastAddedTender(released);
      }
    }
  }

  public void dropPayment(CancelBillRequest.CancelBillType cancelBillType) {
    // Order matters: the authorization is cancelled and the bill payment notified while the
    // payment is still reachable, then the reference is cleared, the card removed from the order
    // and paymentChanged posted.
    final RequiresAuthorization authPayment = asAuthPayment();
    if (authPayment != null && authPayment.hasRequestedAuthorization()) {
      authPayment.cancel(cancelBillType);
    }
    final BillPayment billPayment = asBillPayment();
    if (billPayment != null) {
      billPayment.onPaymentDropped();
    }
    clearPaymentInFlight();
    getOrder().getSensitiveValues().card = null;
    postChange(OrderEntryEvents.CartChanged.paymentChanged());
  }

  public void captureLocalPaymentAndCreateReceipt() {
    Payment localPayment = requirePayment();
    if (!localPayment.isLocalPayment()) {
      throw new UnsupportedOperationException(
          "Only local payments can be captured in sellerflow.");
    }

    try {
      // InvalidKeyException is rethrown wrapped in RuntimeException, so callers see an unchecked
      // failure and no receipt is stored; on success the current tender's receipt replaces the
      // previous one.
      localPayment.capture(true);
    } catch (InvalidKeyException e) {
      throw new RuntimeException(e);
    }
    endCurrentTenderAndCreateReceipt();
  }

  public void captureLocalPaymentAndResetInSellerFlow() {
    // The payment is kept in a local before capture because reset clears paymentInFlight. A loaded
    // ticket is closed with the payment's client id, as an offline charge for store-and-forward
    // payments and a normal charge otherwise, before reset.
    Payment localPayment = requirePayment();
    captureLocalPaymentAndCreateReceipt();
    if (hasTicket()) {
      Ticket.CloseEvent.CloseReason reason =
          localPayment.isStoreAndForward() ? Ticket.CloseEvent.CloseReason.OFFLINE_CHARGE
              : Ticket.CloseEvent.CloseReason.CHARGE;
      closeCurrentTicketBeforeReset(new IdPair.Builder()
          .client_id(localPayment.getUniqueClientId())
          .build(), reason);
    }
    reset();
  }

  public void reset() {
    // prepareForReset clears the payment, the lost-payment flag and the ticket first; the new
    // order is built from the cached catalog data and the default dining option, and concludeReset
    // runs last.
    prepareForReset();
    canStillNameCart = true;

    Order.Builder orderBuilder =
        Order.Builder.forPayment(userId, currency, settings.getPaymentSettings().getRoundingType())
            .availableDiscounts(nextAvailableDiscounts)
            .availableTaxes(nextAvailableTaxes)
            .availableTaxRules(nextAvailableTaxRules)
            .diningOption(diningOptionCache.getDefaultDiningOption());

    // The customer carries over only after preserveCustomerOnNextReset; the flag is cleared
    // whether or not an old order existed.
    if (order != null && shouldPreserveCustomerOnNextReset) {
      orderBuilder.customerContact(order.getCustomerContact())
          .customerSummary(order.getCustomerSummary())
          .customerInstruments(order.getCustomerInstrumentDetails());
    }
    shouldPreserveCustomerOnNextReset = false;
    order = orderBuilder.build();

    // Emitted before concludeReset, so orderCreated subscribers see the new order before its
    // keypad row is added.
    orderCreated.call(order);

    tipSettingsOverride = null;
    apiClientId = "NO_CLIENT_ID";
    numSplitsTotal = 0;
    startedFromChargeButton = false;
    ignoreTransactionLimits = false;

    concludeReset();
  }

  private void concludeReset() {
    // Shared tail of reset and the invoice and appointment starters: keypad row,
    // everythingChanged, then the new customer stream.
    order.pushItem(buildKeypadItem());
    postEverythingChanged(false);
    orderCustomerChanged.call(order.onCustomerChanged());
  }

  private void prepareForReset() {
    // Leaves the order in place; every caller installs a new one right after.
    clearPaymentInFlight();
    lostPayment = false;
    currentTicket = null;
  }

  private void clearPaymentInFlight() {
    // Only logs when called off the main thread; it does not stop the change.
    AndroidMainThreadEnforcer.logIfNotMainThread();

    paymentInFlight = null;
    tenderInEdit.reset();
  }

  public void checkFees() {
    // Resets only when an order exists, no ticket is loaded and the cached taxes or tax rules
    // differ from the order's.
    if (!(eligibleForReset() && (!nextAvailableTaxes.equals(order.getAvailableTaxes())
        || !nextAvailableTaxRules.equals(order.getAvailableTaxRules())))) {
      return;
    }

    reset();
  }

  public void checkDiscounts() {
    // Same rule for discounts, compared with the order's full available-discount map.
    if (!(eligibleForReset() && !nextAvailableDiscounts.equals(order.allAvailableDiscountsById))) {
      return;
    }

    reset();
  }

  public boolean shouldShowIncludesTaxes() {
    // True only when some tax exists and it is not all inclusive; no order means false.
    if (order == null) {
      return false;
    }
    long totalTaxesAmount = order.getAllTaxesAmount();

    return totalTaxesAmount > 0 && totalTaxesAmount != order.getInclusiveTaxesAmount();
  }

  private boolean eligibleForReset() {
    return order != null && !hasTicket();
  }

  private void resetUniqueKey() {
    getOrder().invalidate();
  }

  private void verifyUser() {
    // Compares the session user with the order's user and, if a payment exists, the payment's. A
    // payment whose user differs from the order's throws AssertionError; otherwise only the order
    // is stale and reset replaces it.
    final String current = userId;
    final String next = getOrder().getUserId();
    final String payment = paymentInFlight == null ? null : paymentInFlight.getOrder().getUserId();

    if (current.equals(next) && (payment == null || current.equals(payment))) {
      // Everything's in agreement
      return;
    }

    if (payment != null && !payment.equals(next)) {
      throw new AssertionError(
          String.format("Inconsistent next (%s) and in-flight (%s)", next, payment));
    }

    Timber.d("User changed, abandoning this payment. User was %s, is %s", next, current);

    reset();
  }

  public void returnEligibleCoupons() {
    // Queues each applied loyalty coupon for return; no order means nothing to return.
    if (order == null) {
      return;
    }

    for (Discount discount : getAppliedDiscounts().values()) {
      returnCouponIfEligible(discount);
    }
  }

  private void returnCouponIfEligible(Discount discount) {
    // Only discounts with the LOYALTY coupon reason are returned, by adding a task to the retrofit
    // queue; null discounts are skipped.
    if (discount != null && Coupon.Reason.LOYALTY.equals(discount.getCouponReason())) {
      retrofitQueue.add(new ReturnCouponTask(discount));
    }
  }

  private void returnCouponIfEligible(String discountId) {
    Discount discount = getAppliedDiscounts().get(discountId);
    returnCouponIfEligible(discount);
  }

  /**
   * Within a bill payment, multiple tenders adding up the total payment amount.
   */
  public BillPayment startSplitTenderBillPayment() {
    return startBillPayment(false);
  }

  /**
   * Within a bill payment, single tender covering the total payment amount.
   */
  public BillPayment startSingleTenderBillPayment() {
    return startBillPayment(true);
  }

  private BillPayment startBillPayment(boolean singleTenderOnly) {
    // Throws AssertionError when the order belongs to another user. The payment receives the
    // current tip settings, client id and delayCapture flag and becomes the payment in flight.
    assertSameUser();

    TipSettings tipSettings = getTipSettings();
    final BillPayment payment = billPaymentFactory.create(
        singleTenderOnly,
        getOrder(),
        getDelegateTo(),
        tipSettings,
        apiClientId,
        delayCapture);
    paymentInFlight = payment;

    return payment;
  }

  public InvoicePayment startInvoicePayment() {
    assertSameUser();
    // Same user check; an invoice payment is built from just the order and the delegation target.
    final InvoicePayment payment = invoicePaymentFactory.create(getOrder(), getDelegateTo());
    paymentInFlight = payment;
    return payment;
  }

  public boolean requiresSynchronousAuthorization() {
    return getOrder().requiresSynchronousAuthorization();
  }

  public boolean hasGiftCardItem() {
    return getOrder().hasGiftCardItem();
  }

  public boolean hasGiftCardItemWithServerId(String serverId) {
    return getOrder().hasGiftCardItemWithServerId(serverId);
  }

  public Money getGiftCardTotal() {
    return getOrder().getGiftCardTotal();
  }

  public Payment getPayment() {
    return paymentInFlight;
  }

  public boolean paymentIsBelowMinimum() {
    // Compared with the tender amount due, so a split sale checks each part rather than the total.
    return getTenderAmountDue().amount < getTransactionMinimum();
  }

  public boolean paymentIsAboveMaximum() {
    return getTenderAmountDue().amount > getTransactionMaximum();
  }

  public long getTransactionMinimum() {
    return settings.getPaymentSettings().getTransactionMinimum();
  }

  public boolean paymentIsWithinRange() {
    return !(paymentIsBelowMinimum() || paymentIsAboveMaximum());
  }

  public boolean isFullyComped() {
    // Needs comping enabled, a non-zero comp total and nothing left to pay.
    if (!voidCompSettings.isCompEnabled()) {
      return false;
    }
    return getAllComps().amount != 0 && getAmountDue().amount == 0;
  }

  public long getTransactionMaximum() {
    return settings.getPaymentSettings().getTransactionMaximum();
  }

  public boolean cardOptionShouldBeEnabled() {
    return cardOption() == CardOptionEnabled.ShouldBeEnabled.INSTANCE;
  }

  /**
   * When the account does not accept cards the option is enabled regardless of amount; the minimum
   * is checked before the maximum.
   */
  public CardOptionEnabled cardOption() {
    // Cards are accepted, but the payment is outside the range for card acceptance.
    if (settings.getOnboardingSettings().acceptsCards()) {
      if (paymentIsBelowMinimum()) {
        return CardOptionEnabled.ShouldBeDisabled.BelowMin.INSTANCE;

      } else if (paymentIsAboveMaximum()) {
        return CardOptionEnabled.ShouldBeDisabled.AboveMax.INSTANCE;
      }
    }

    return CardOptionEnabled.ShouldBeEnabled.INSTANCE;
  }

  public AcceptsTips requireTippingPayment() {
    // These casts throw ClassCastException when the payment lacks the interface, and
    // requirePayment throws first when there is no payment.
    return (AcceptsTips) requirePayment();
  }

  public AcceptsSignature requireSignedPayment() {
    return (AcceptsSignature) requirePayment();
  }

  public boolean hasLostPayment() {
    return this.lostPayment;
  }

  public Payment requirePayment() {
    // Throws, naming the field, when no payment exists.
    return Preconditions.nonNull(paymentInFlight, "paymentInFlight");
  }

  public void endCurrentTenderAndCreateReceipt() {
    receiptForLastPayment = requirePayment().endCurrentTenderAndCreateReceipt();
  }

  public boolean hasReceiptForLastPayment() {
    return receiptForLastPayment != null;
  }

  public PaymentReceipt requireReceiptForLastPayment() {
    if (!hasReceiptForLastPayment()) {
      throw new IllegalStateException("No receipt in flight!");
    }
    return receiptForLastPayment;
  }

  public RequiresAuthorization asAuthPayment() {
    // instanceof is false for null, so the as- accessors return null without a payment; the
    // require- forms cast without checking.
    return (paymentInFlight instanceof RequiresAuthorization) ? requireAuthPayment() : null;
  }

  public RequiresAuthorization requireAuthPayment() {
    return (RequiresAuthorization) paymentInFlight;
  }

  public BillPayment asBillPayment() {
    return (paymentInFlight instanceof BillPayment) ? requireBillPayment() : null;
  }

  public boolean hasBillPayment() {
    return asBillPayment() != null;
  }

  public boolean hasPayment() {
    return paymentInFlight != null;
  }

  public BillPayment requireBillPayment() {
    return (BillPayment) requirePayment();
  }

  public boolean hasInvoicePayment() {
    return asInvoicePayment() != null;
  }

  public InvoicePayment asInvoicePayment() {
    return (paymentInFlight instanceof InvoicePayment) ? requireInvoicePayment() : null;
  }

  public InvoicePayment requireInvoicePayment() {
    return (InvoicePayment) requirePayment();
  }

  private CartItem buildKeypadItem() {
    // Zero amount in the session currency, using the cached next taxes rather than the order's
    // own, plus the order's tax rules, cart-scope discounts and dining option.
    return CustomAmountItemsKt.buildCustomAmountItem(MoneyBuilder.of(0L, currency),
        nextAvailableTaxes, getAvailableTaxRules(), getOrder().getAddedCartScopeDiscounts(),
        getCurrentDiningOption());
  }

  /**
   * The order's item list is used as a stack whose top is the keypad row.
   */
  private CartItem peekItem() {
    return getOrder().peekItem();
  }

  private CartItem popItem() {
    return getOrder().popItem();
  }

  private void pushItem(CartItem item) {
    getOrder().pushItem(item);
  }

  public Order getOrder() {
    // A null order means neither the bundler nor any reset or start method has run yet.
    if (this.order == null) {
      throw new IllegalStateException(
          String.format("You did not register the %s bundler (see getBundler())", Transaction.class.getName()));
    }
    return this.order;
  }

  private void assertSameUser() {
    final Order order = getOrder();
    // Thrown as AssertionError, an Error, so handlers catching Exception do not intercept it.
    if (!order.getUserId().equals(userId)) {
      throw new AssertionError(
          String.format("Wrong user, expected %s, got %s", order.getUserId(), userId));
    }
  }

  private String getDelegateTo() {
    return settings.getDelegationSettings().getDelegateTo();
  }

  private void postEverythingChanged(boolean checkTutorial) {
    postChange(OrderEntryEvents.CartChanged.everythingChanged(checkTutorial));
  }

  public void postTaxChanged(OrderEntryEvents.ItemChangeType itemChangeType) {
    postChange(OrderEntryEvents.CartChanged.taxesChanged(itemChangeType));
  }

  private void postDiningOptionChanged() {
    postChange(OrderEntryEvents.CartChanged.diningOptionChanged());
  }

  private void postItemsChanged(boolean success) {
    postChange(OrderEntryEvents.CartChanged.itemsChanged(success));
  }

  private void postAddedItem(boolean success, CartItem item) {
    postChange(OrderEntryEvents.CartChanged.itemAdded(success, item));
  }

  private void postEditedItem(CartItem item) {
    postChange(OrderEntryEvents.CartChanged.itemEdited(item));
  }

  private void postRemovedItem(CartItem item) {
    postChange(OrderEntryEvents.CartChanged.itemRemoved(item));
  }

  private void postAddedOrEditedItem(CartItem oldItem, CartItem newItem, boolean success) {
    // Going from uninteresting to interesting counts as adding; every other change is an edit.
    if (!oldItem.isInteresting() && newItem.isInteresting()) {
      postAddedItem(success, newItem);
    } else {
      postEditedItem(newItem);
    }
  }

  private void postReturnChanged() {
    postChange(OrderEntryEvents.CartChanged.returnChanged());
  }

  private void postChange(OrderEntryEvents.CartChanged changed) {
    // Example: an amount due of 3,000,000,000 minor units with no payment logs a warning and
    // resets instead of posting, and reset's own post then goes out for the new order. With a
    // payment in flight the event is posted whatever the amount.
    getOrder().invalidate();

    // Carts above Integer.MAX_VALUE with no payment in flight are reset instead of posted.
    if (getAmountDue().amount > Integer.MAX_VALUE && getPayment() == null) {
      ohSnapLogger.log(OhSnapLogger.EventType.WARNING, "Cart exceeds Integer.MAX_VALUE, resetting");
      reset();
    } else {
      bus.post(changed);
      cartChanges.call(changed);
    }
  }

  /**
   * Clears the cart without resetting, removing all items not loaded from a ticket and updating
   * recalled from ticket reference-type discounts to manual.
   */
  public void removeUnlockedItems() {
    // Works back from the end and stops at the first locked row, so only rows after the last
    // locked one are removed. An empty keypad row is popped first so it neither stops the loop nor
    // gets counted, and a fresh one is pushed afterwards. A cart left empty with no ticket and no
    // customer is reset; otherwise itemsChanged is posted.
    analytics.logAction(RegisterActionName.ORDER_ENTRY_CLEAR_SALE);
    if (hasEmptyKeypadItem()) {
      popItem();
    }
    Order order = getOrder();
    for (int i = order.getItems().size() - 1; i >= 0; i--) {
      CartItem cartItem = order.getItems().get(i);
      if (cartItem.lockConfiguration) break;
      order.removeItem(i);
    }
    order.removeNonRecalledFromTicketDiscounts();
    pushItem(buildKeypadItem());
    if (this.isEmpty() && !hasTicket() && !hasCustomer()) {
      reset();
    } else {
      postItemsChanged(false);
    }
  }

  public boolean hasLockedAndNonLockedItems() {
    // Pops an empty keypad row for the scan so it does not count as unlocked, scans from the end
    // until both kinds are seen, then pushes it back.
    CartItem keyPadItem = null;
    if (hasEmptyKeypadItem()) {
      keyPadItem = popItem();
    }

    int count = getOrder().getItems().size();
    boolean hasLockedItems = false;
    boolean hasUnlockedItems = false;

    for (int i = count - 1; i >= 0; i--) {
      CartItem cartItem = getOrder().getItems().get(i);

      if (cartItem.lockConfiguration) {
        hasLockedItems = true;
      } else {
        hasUnlockedItems = true;
      }

      if (hasLockedItems && hasUnlockedItems) {
        break;
      }
    }

    if (keyPadItem != null) {
      pushItem(keyPadItem);
    }

    return hasLockedItems && hasUnlockedItems;
  }

  public boolean hasNonLockedItems() {
    // Same temporary pop as hasLockedAndNonLockedItems; true when any remaining row is unlocked.
    CartItem keyPadItem = null;
    if (hasEmptyKeypadItem()) {
      keyPadItem = popItem();
    }

    int count = getOrder().getItems().size();
    boolean hasUnlockedItems = false;

    for (int i = count - 1; i >= 0; i--) {
      CartItem cartItem = getOrder().getItems().get(i);

      if (!cartItem.lockConfiguration) {
        hasUnlockedItems |= true;
      }
    }

    if (keyPadItem != null) {
      pushItem(keyPadItem);
    }

    return hasUnlockedItems;
  }

  public int getIndexOfLastLockedItem() {
    // Scans every row, the keypad row included; -1 when none is locked.
    int i = getOrder().getItems().size() - 1;

    for (; i >= 0; i--) {
      CartItem cartItem = getOrder().getItems().get(i);

      if (cartItem.lockConfiguration) {
        return i;
      }
    }

    return -1;
  }

  public int getUnlockedItemCount() {
    // Counts only the trailing unlocked rows after the last locked one; unit-priced rows count
    // one, others their quantity. intValueExact throws ArithmeticException for a fractional or
    // out-of-range quantity.
    int count = getOrder().getItems().size();
    if (hasEmptyKeypadItem()) {
      count--;
    }

    int unlockedItemCount = 0;

    for (int i = count - 1; i >= 0; i--) {
      CartItem cartItem = getOrder().getItems().get(i);

      if (cartItem.lockConfiguration) {
        break;
      }
      unlockedItemCount +=
          cartItem.selectedVariation.isUnitPriced() ? 1 : cartItem.quantity.intValueExact();
    }

    return unlockedItemCount;
  }

  public boolean hasTicket() {
    return currentTicket != null;
  }

  public String getTicketId(){
    return order.getTicketId();
  }

  public void setTicket(OpenTicket ticket) {
    // Builds the ticket's order from the cached catalog data, then installs ticket and order
    // together.
    setTicketFromSplit(ticket, buildOrderForTicket(ticket));
  }

  public void setTicketFromSplit(OpenTicket ticket, Order ticketOrder){
    // A loaded ticket must be cleared first; the check runs before prepareForReset nulls
    // currentTicket.
    if (hasTicket()) {
      throw new IllegalStateException(
          "currentTicket already set, must remove before setting a new one!");
    }

    prepareForReset();

    this.currentTicket = ticket;
    order = ticketOrder;
    orderCreated.call(order);
    // The open-ticket name is copied into the order name and a keypad row pushed before
    // everythingChanged (with checkTutorial true) and the customer stream go out; the logger then
    // switches from the selection timer to the in-cart timer.
    order.setOrderTicketName(order.getOpenTicketName());
    order.pushItem(buildKeypadItem());

    postEverythingChanged(true);

    orderCustomerChanged.call(order.onCustomerChanged());

    ticketsLogger.stopTicketSelectedToCartUi();

    ticketsLogger.startTicketInCartUi();
  }

  @Override
  public void setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo summary,
      List<Cart.FeatureDetails.InstrumentDetails> instrumentDetailsList) {
    order.setCustomer(contact, summary, instrumentDetailsList);
  }

  @Override
  public Contact getCustomerContact() {
    return order.getCustomerContact();
  }

  @Override
  public Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return order.getCustomerSummary();
  }

  @Override
  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return order.getCustomerInstrumentDetails();
  }

  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerGiftCardInstrumentDetails() {
    // Null when the customer has no instruments; otherwise the gift-card-brand instruments,
    // possibly an empty list.
    List<Cart.FeatureDetails.InstrumentDetails> allCustomerInstrumentDetails =
        order.getCustomerInstrumentDetails();

    if (SquareCollections.isNullOrEmpty(allCustomerInstrumentDetails)) {
      return null;
    }

    List<Cart.FeatureDetails.InstrumentDetails> giftCardOnlyList =
        new ArrayList<>(allCustomerInstrumentDetails.size());
    for (Cart.FeatureDetails.InstrumentDetails instrumentDetails : allCustomerInstrumentDetails) {
      if (instrumentDetails.display_details.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) {
        giftCardOnlyList.add(instrumentDetails);
      }
    }
    return giftCardOnlyList;
  }

  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerNonGiftCardInstrumentDetails() {
    // Null when the customer has no instruments; otherwise every instrument not of the gift-card
    // brand, possibly an empty list.
    List<Cart.FeatureDetails.InstrumentDetails> allCustomerInstrumentDetails =
        order.getCustomerInstrumentDetails();

    if (SquareCollections.isNullOrEmpty(allCustomerInstrumentDetails)) {
      return null;
    }

    List<Cart.FeatureDetails.InstrumentDetails> nonGiftCardList = new ArrayList<>();
    for (Cart.FeatureDetails.InstrumentDetails instrumentDetails : allCustomerInstrumentDetails) {
      if (instrumentDetails.display_details.brand != CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) {
        nonGiftCardList.add(instrumentDetails);
      }
    }

    return nonGiftCardList;
  }

  public Cart.FeatureDetails.InstrumentDetails getInstrumentDetails(String instrumentToken) {
    // First instrument whose token equals the argument; null when none matches or the customer has
    // no instruments.
    List<Cart.FeatureDetails.InstrumentDetails> allCustomerInstrumentDetails =
        order.getCustomerInstrumentDetails();

    if (SquareCollections.isNullOrEmpty(allCustomerInstrumentDetails)) {
      return null;
    }

    for (Cart.FeatureDetails.InstrumentDetails instrumentDetails : allCustomerInstrumentDetails) {
      if (instrumentDetails.instrument_token.equals(instrumentToken)) {
        return instrumentDetails;
      }
    }

    return null;
  }

  @Override
  public boolean hasCustomer() {
    return order.hasCustomer();
  }

  @Override
  public String getCustomerId() {
    return order.getCustomerId();
  }

  @Override
  public Observable<Unit> onCustomerChanged() {
    // switchOnNext drops the previous order's stream whenever a new one is emitted, and
    // BehaviorRelay replays the latest stream to new subscribers.
    return Observable.switchOnNext(orderCustomerChanged);
  }

  public String getCustomerDisplayNameOrBlank() {
    // Empty string when there is no summary, no display details or no name.
    Cart.FeatureDetails.BuyerInfo summary = getCustomerSummary();

    if (summary != null && summary.display_details != null
        && summary.display_details.display_name != null) {
      return summary.display_details.display_name;
    }

    return "";
  }

  public void attributeChargeIfPossible() {
    // Ticket orders keep their existing employee; otherwise the current employee is stamped on the
    // order.
    if (hasTicket()){
      return;
    }
    setEmployee(employeeManagement.getCurrentEmployeeInfo());
  }

  public void setEmployee(EmployeeInfo employeeInfo) {
    // An empty employee info leaves the order's employee fields untouched.
    if (!EmployeeInfo.isEmpty(employeeInfo)) {
      Order order = getOrder();
      order.setEmployeeToken(employeeInfo.employeeToken);
      order.setEmployeeFirstName(employeeInfo.firstName);
      order.setEmployeeLastName(employeeInfo.lastName);
    }
  }

  public Order buildOrderForTicket(OpenTicket ticket) {
    // Uses the cached next taxes, rules and discounts rather than the current order's, and the
    // void setting at call time.
    return Order.forTicketFromCartProto(
        ticket,
        userId,
        currency,
        settings.getPaymentSettings().getRoundingType(),
        nextAvailableTaxes,
        nextAvailableTaxRules,
        nextAvailableDiscounts,
        diningOptionCache.getDefaultDiningOption(),
        res,
        voidCompSettings.isVoidEnabled());
  }

  public Cart buildCartProtoForTicket() {
    // The empty keypad row is popped around the call and pushed back, so it is left out of the
    // cart proto; the grand total passed in includes any tip.
    CartItem keypadItem = null;
    if (hasEmptyKeypadItem()) {
      keypadItem = popItem();
    }

    Cart cart = getOrder().getCartProtoForTicket(getGrandTotal());

    if (keypadItem != null) {
      pushItem(keypadItem);
    }

    return cart;
  }

  public void closeCurrentTicketBeforeReset(IdPair paymentIdPair,
      Ticket.CloseEvent.CloseReason closeReason) {
    // Throws NullPointerException without a ticket. The ticket is updated from the order after its
    // empty keypad row is popped, which is not pushed back, then closed and unlocked with the
    // payment id pair and reason.
    if (!hasTicket()) {
      throw new NullPointerException("Can't close current open ticket as it is null!");
    }

    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem());
    tickets.closeTicketAndUnlock(currentTicket, paymentIdPair, closeReason);

    ticketsLogger.stopTicketInCartUi();
  }

  public void deleteCurrentTicketAndReset() {
    // Same update as closing, then the ticket is deleted and unlocked and the order reset, which
    // also restores a keypad row.
    if (!hasTicket()) {
      throw new NullPointerException("Can't delete current open ticket as it is null!");
    }

    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem());
    tickets.deleteTicketAndUnlock(currentTicket);

    ticketsLogger.stopTicketInCartUi();

    reset();
  }

  public void updateCurrentTicketBeforeReset() {
    if (!hasTicket()) {
      throw new NullPointerException("Can't update current open ticket as it is null!");
    }

    // The predefined state is read before the update and compared after it; a change from
    // predefined to custom is logged with the old and new predefined tickets. The ticket stays set
    // and the keypad row stays removed until a later reset.
    boolean wasPredefined = currentTicket.isPredefinedTicket();
    Cart.FeatureDetails.OpenTicket.PredefinedTicket oldPredefinedTicket =
        currentTicket.getPredefinedTicket();
    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem());
    Cart.FeatureDetails.OpenTicket.PredefinedTicket newPredefinedTicket =
        currentTicket.getPredefinedTicket();
    tickets.updateTicketAndUnlock(currentTicket);
    ticketsLogger.stopTicketInCartUi();
    if (wasPredefined && !currentTicket.isPredefinedTicket()) {
      analytics.logEvent(new ConvertToCustomTicket(oldPredefinedTicket, newPredefinedTicket));
    }
  }

  public OpenTicket getCurrentTicket() {
    return currentTicket;
  }

  /**
   * @return true if the current order has a dining option.
   */
  public boolean hasDiningOption() {
    return getOrder().hasDiningOption();
  }

  /**
   * @return the {@link Order}'s dining option name.
   */
  public String getDiningOptionName() {
    return getOrder().getDiningOptionName();
  }

  /**
   * @return the {@link Order}'s {@link DiningOption}.
   */
  public DiningOption getCurrentDiningOption() {
    return getOrder().getDiningOption();
  }

  /**
   * Sets the dining option for the order.
   */
  public void setDiningOption(DiningOption dining_option) {
    // Posts diningOptionChanged even when the same option is set again.
    getOrder().setDiningOption(dining_option);
    postDiningOptionChanged();
  }

  private Order getOrderWithoutKeypadItem() {
    // Changes the order: the empty keypad row is popped and not restored.
    if (hasEmptyKeypadItem()) {
      popItem();
    }
    return getOrder();
  }

  public Observable<OrderEntryEvents.CartChanged> cartChanges() {
    return cartChanges;
  }

  public Observable<Order> orderCreated() {
    return orderCreated;
  }

  /**
   * Saves into and restores from the scope's Bundle.
   */
  class TransactionBundler implements Bundler {
    @Override public String getMortarBundleKey() {
      // The class name is the key, so there is one entry per scope.
      return getClass().getName();
    }

    @Override public void onEnterScope(MortarScope scope) {

    }

    @Override public void onLoad(Bundle bundle) {
      // State is restored only when no order is in memory, so an in-memory order wins; the ticket
      // is reloaded from the bundle either way. A restored order is initialized, and a saved
      // invoice payment is recreated and restored when none is in flight.
      if (bundle != null) {
        if (order == null) {
          order = orderKey.get(bundle);
          orderCreated.call(order);
          tipSettingsOverride = tipSettingsKey.get(bundle);
          int receiptScreenStrategyIndex = bundle.getInt(RECEIPT_STRATEGY_BUNDLE_KEY);
          // Index into values(); the enum order must match the one in use when the bundle was
          // saved.
          receiptScreenStrategy = ReceiptScreenStrategy.values()[receiptScreenStrategyIndex];
          skipSignature = bundle.getBoolean(SKIP_SIGNATURE_BUNDLE_KEY);
          apiClientId = bundle.getString(API_CLIENT_ID_BUNDLE_KEY);

          nextAvailableTaxes = nextTaxesKey.get(bundle);
          nextAvailableTaxRules = nextTaxRulesKey.get(bundle);
          nextAvailableDiscounts = nextDiscountsKey.get(bundle);

          if (order != null) {
            // Initialize the restored order.
            order.init();

            if (paymentInFlight == null &&
                bundle.getBoolean(HAS_INVOICE_PAYMENT, false)) {
              startInvoicePayment().restore(bundle);
            }
          }
        }

        currentTicket = OpenTicket.loadFromBundle(TICKET_PROTO_KEY, bundle);
      }

      // With no bundle or no saved order a fresh order is built.
      if (order == null) {
        reset();
      }

      // Marks a payment that existed at save time but did not come back; only invoice payments are
      // recreated here.
      lostPayment = paymentInFlight == null
          && bundle != null
          && bundle.getBoolean(HAD_PAYMENT, false);
    }

    @Override public void onSave(Bundle bundle) {
      // HAS_INVOICE_PAYMENT is written only when true; onLoad reads a missing key as false.
      orderKey.put(bundle, order);
      tipSettingsKey.put(bundle, tipSettingsOverride);
      nextTaxesKey.put(bundle, nextAvailableTaxes);
      nextTaxRulesKey.put(bundle, nextAvailableTaxRules);
      nextDiscountsKey.put(bundle, nextAvailableDiscounts);
      bundle.putBoolean(HAD_PAYMENT, paymentInFlight != null);
      if (hasTicket()) {
        currentTicket.saveToBundle(TICKET_PROTO_KEY, bundle);
      }

      InvoicePayment payment = asInvoicePayment();
      if (payment != null) {
        payment.save(bundle);
        bundle.putBoolean(HAS_INVOICE_PAYMENT, true);
      }

      bundle.putInt(RECEIPT_STRATEGY_BUNDLE_KEY, receiptScreenStrategy.ordinal());
      bundle.putBoolean(SKIP_SIGNATURE_BUNDLE_KEY, skipSignature);
      bundle.putString(API_CLIENT_ID_BUNDLE_KEY, apiClientId);
    }

    @Override public void onExitScope() {
    }
  }

  /**
   * Set by callers and cleared on reset.
   */
  private boolean startedFromChargeButton;

  public void setStartedWithChargeButton(boolean startedFromChargeButton) {
    this.startedFromChargeButton = startedFromChargeButton;
  }

  public boolean startedWithChargeButton() {
    return startedFromChargeButton;
  }

  public boolean isDelayCapture() {
    return this.delayCapture;
  }

  public IdPair getTenderIdPair() {
    // The last added tender's id pair while a bill payment has a tender in flight; null otherwise.
    if (hasBillPayment() && requireBillPayment().hasTenderInFlight()) {
      return requireBillPayment().requireLastAddedTender().getIdPair();
    } else {
      return null;
    }
  }
}
