package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import javax.annotation.Nullable;

/**
 * What the receipt of a payment's last tender needs: the payment, the tender just paid (none for
 * payments without tenders), what is still due on the bill, the balance left on the card paid
 * with (gift cards), the order's name, and the customer's email and phone number to offer for the
 * receipt. Made by the payment when a tender ends ({@code endCurrentTenderAndCreateReceipt}).
 */
public class PaymentReceipt {
  private final Payment payment;
  @Nullable private final BaseTender tender;
  private final Money remainingAmountDue;
  @Nullable private final Money remainingBalance;
  @Nullable private final String orderDisplayName;
  @Nullable private final String defaultEmail;
  @Nullable private final String defaultSms;
  private final Formatter<Money> moneyFormatter;

  public PaymentReceipt(Payment payment, @Nullable BaseTender tender, Money remainingAmountDue,
      @Nullable Money remainingBalance, @Nullable String orderDisplayName,
      @Nullable String defaultEmail, @Nullable String defaultSms,
      Formatter<Money> moneyFormatter) {
    if (payment == null) throw new NullPointerException("payment");
    if (remainingAmountDue == null) throw new NullPointerException("remainingAmountDue");
    this.payment = payment;
    this.tender = tender;
    this.remainingAmountDue = remainingAmountDue;
    this.remainingBalance = remainingBalance;
    this.orderDisplayName = orderDisplayName;
    this.defaultEmail = defaultEmail;
    this.defaultSms = defaultSms;
    this.moneyFormatter = moneyFormatter;
  }

  public Payment getPayment() {
    return payment;
  }

  /** The id of the tender this receipt is for; throws for a payment without tenders. */
  public IdPair getTenderIdPair() {
    if (tender == null) throw new IllegalStateException("This receipt has no tender.");
    return tender.getIdPair();
  }

  /** The amount of the tender this receipt is for, or null without a tender. */
  @Nullable public Money getTenderAmount() {
    return tender == null ? null : tender.getAmount();
  }

  /** Whether the bill is paid in full: nothing remains due. */
  public boolean paymentComplete() {
    return payment.isComplete();
  }

  /** What is still due on a split bill after this tender; zero once it is paid. */
  public Money getRemainingAmountDue() {
    return remainingAmountDue;
  }

  /** The tender as cash with change, or null when it gives none. */
  @Nullable public BaseTender.ReturnsChange asReturnsChange() {
    return tender instanceof BaseTender.ReturnsChange ? (BaseTender.ReturnsChange) tender : null;
  }

  /** The balance left on the card paid with (a gift card), or null when it has none to tell. */
  @Nullable public Money getRemainingBalance() {
    return remainingBalance;
  }

  /** "12.50 remaining" of the card paid with, or null when it has no balance to tell. */
  @Nullable public CharSequence getRemainingBalanceText(Res res) {
    if (remainingBalance == null) return null;
    return res.phrase(R.string.buyer_remaining_payment_due)
        .put("amount", moneyFormatter.format(remainingBalance))
        .format();
  }

  /** The card's remaining balance for the seller's toast, or null. */
  @Nullable public String getRemainingBalanceTextForHud() {
    if (remainingBalance == null) return null;
    return moneyFormatter.format(remainingBalance).toString();
  }

  @Nullable public String getOrderDisplayName() {
    return orderDisplayName;
  }

  public boolean hasDefaultEmail() {
    return defaultEmail != null && !defaultEmail.isEmpty();
  }

  /** The email the buyer's receipts last went to, or null when there is none. */
  @Nullable public SavedDestination getDefaultEmail() {
    return hasDefaultEmail() ? new SavedDestination(defaultEmail) : null;
  }

  /** The phone number the buyer's receipts last went to, or null when there is none. */
  @Nullable public SavedDestination getDefaultSms() {
    return defaultSms == null || defaultSms.isEmpty() ? null : new SavedDestination(defaultSms);
  }

  /** A receipt destination the buyer used before, kept apart from the customer's contact. */
  public static final class SavedDestination {
    private final String value;

    SavedDestination(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override public String toString() {
      return "SavedDestination";
    }
  }
}
