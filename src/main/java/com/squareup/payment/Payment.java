package com.squareup.payment;

import com.squareup.money.MoneyMath;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import java.security.InvalidKeyException;
import java.util.UUID;
import javax.annotation.Nullable;

/**
 * A payment in flight for an order: a bill paid with tenders, or an invoice. Its client id names
 * the bill; the delegate is the merchant the payment is taken for, if not the signed-in one.
 */
public abstract class Payment {
  protected final Order order;
  @Nullable protected final String delegateTo;
  private String uniqueClientId = UUID.randomUUID().toString();
  @Nullable private Money tip;
  @Nullable private Percentage tipPercentage;
  private boolean captured;
  @Nullable private Coupon availableCoupon;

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
