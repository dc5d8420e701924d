package com.squareup.payment;

import android.os.Bundle;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * An order sent to the buyer as an invoice: nothing is tendered on this device, so it is never
 * local and has no tender on its receipt. Its client id survives a save and restore.
 */
public class InvoicePayment extends Payment {
  private static final String CLIENT_ID_KEY = "INVOICE_PAYMENT_CLIENT_ID";

  private final Formatter<Money> moneyFormatter;

  InvoicePayment(Order order, @Nullable String delegateTo, Formatter<Money> moneyFormatter) {
    super(order, delegateTo);
    this.moneyFormatter = moneyFormatter;
  }

  public void save(Bundle bundle) {
    bundle.putString(CLIENT_ID_KEY, getUniqueClientId());
  }

  public void restore(Bundle bundle) {
    String clientId = bundle.getString(CLIENT_ID_KEY);
    if (clientId != null) setUniqueClientId(clientId);
  }

  /** Sent invoices are paid later by the buyer: nothing is due here once captured. */
  @Override public boolean isComplete() {
    return isCaptured();
  }

  @Override public boolean isLocalPayment() {
    return false;
  }

  @Override public boolean shouldSkipReceipt() {
    return true;
  }

  @Override public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    Money due = order.getAmountDue();
    Money remaining = isCaptured() ? MoneyBuilder.of(0L, due.currency_code) : due;
    return new PaymentReceipt(this, null, remaining, null, order.getDisplayName(), null, null,
        moneyFormatter);
  }

  public static class Factory {
    private final Formatter<Money> moneyFormatter;

    @Inject public Factory(Formatter<Money> moneyFormatter) {
      this.moneyFormatter = moneyFormatter;
    }

    public InvoicePayment create(Order order, @Nullable String delegateTo) {
      return new InvoicePayment(order, delegateTo, moneyFormatter);
    }
  }
}
