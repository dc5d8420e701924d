package com.squareup.payment;

import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType;
import com.squareup.money.MoneyMath;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import java.security.InvalidKeyException;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import kotlin.Unit;
import rx.Observable;
import shadow.com.squareup.Card;

/**
 * A payment in flight for an order: a bill paid with tenders, or an invoice. Its client id names
 * the bill; the delegate is the merchant the payment is taken for, if not the signed-in one.
 */
public abstract class Payment implements HoldsCustomer {
  protected final Order order;
  @Nullable protected final String delegateTo;
  private String uniqueClientId = UUID.randomUUID().toString();
  @Nullable private Money tip;
  @Nullable private Percentage tipPercentage;
  private boolean captured;
  @Nullable private Coupon availableCoupon;
  @Nullable private String billServerId;

  protected Payment(Order order, @Nullable String delegateTo) {
    if (order == null) throw new NullPointerException("order");
    this.order = order;
    this.delegateTo = delegateTo;
  }

  public Order getOrder() {
    return order;
  }

  public String getUniqueClientId() {
    return uniqueClientId;
  }

  protected void setUniqueClientId(String uniqueClientId) {
    this.uniqueClientId = uniqueClientId;
  }

  /** The bill's ids: this device's client id, and the server's once the server has answered. */
  public IdPair getBillId() {
    return new IdPair.Builder().client_id(uniqueClientId).server_id(billServerId).build();
  }

  /** The server answered for the bill with its id. */
  public void setBillServerId(@Nullable String billServerId) {
    this.billServerId = billServerId;
  }

  /** How the checkout log names the way this payment was paid; null when it doesn't tell. */
  @Nullable public TenderType getTenderTypeForLogging() {
    return null;
  }

  @Nullable public Money getTip() {
    return tip;
  }

  /** Sets the tip and the percentage it was chosen as (null if typed in or cleared). */
  public void setTip(@Nullable Money tip, @Nullable Percentage percentage) {
    this.tip = tip;
    this.tipPercentage = percentage;
  }

  /** The order's amount due plus the tip. */
  public Money getTotal() {
    Money due = order.getAmountDue();
    return tip == null ? due : MoneyMath.sum(due, tip);
  }

  /** What the tender being paid covers: the whole amount due, unless a subclass splits it. */
  public Money getTenderAmount() {
    return order.getAmountDue();
  }

  /** The coupon the server offered the buyer with this payment, to claim for a later visit. */
  @Nullable public Coupon getAvailableCoupon() {
    return availableCoupon;
  }

  public void setAvailableCoupon(@Nullable Coupon availableCoupon) {
    this.availableCoupon = availableCoupon;
  }

  /** The card this payment was paid with, if a card paid it. */
  @Nullable public Card getCard() {
    return null;
  }

  /**
   * Whether the receipt goes to the customer's email on file without asking: only when the
   * receipt screen is skipped and a customer is attached.
   */
  public boolean shouldAutoSendReceipt() {
    return shouldSkipReceipt() && hasCustomer();
  }

  // The customer is the order's: a payment holds it through its order.

  @Override public void setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo summary,
      List<Cart.FeatureDetails.InstrumentDetails> instrumentDetails) {
    order.setCustomer(contact, summary, instrumentDetails);
  }

  @Override public Contact getCustomerContact() {
    return order.getCustomerContact();
  }

  @Override public Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return order.getCustomerSummary();
  }

  @Override public List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return order.getCustomerInstrumentDetails();
  }

  @Override public boolean hasCustomer() {
    return order.hasCustomer();
  }

  @Override public String getCustomerId() {
    return order.getCustomerId();
  }

  @Override public Observable<Unit> onCustomerChanged() {
    return order.onCustomerChanged();
  }

  /**
   * Attaches the order's customer, on the server, to the tenders of this payment. A payment with
   * no tenders of its own (an invoice) has none to attach it to.
   */
  public void enqueueAttachContactTask() {
  }

  public boolean isCaptured() {
    return captured;
  }

  /** Captures the payment; subclasses capture their tenders first. */
  public void capture(boolean quickCapture) throws InvalidKeyException {
    captured = true;
  }

  /** Whether the whole amount of the order is paid. */
  public abstract boolean isComplete();

  /** Whether the payment is settled on this device, with no card to authorize. */
  public abstract boolean isLocalPayment();

  /** Whether the payment was taken offline, to be forwarded to the server later. */
  public boolean isStoreAndForward() {
    return false;
  }

  /** Whether the receipt screen is skipped after this payment. */
  public abstract boolean shouldSkipReceipt();

  /** Ends the tender in flight and returns the receipt for it. */
  public abstract PaymentReceipt endCurrentTenderAndCreateReceipt();
}
