package com.squareup.receipt;

import com.squareup.payment.PaymentReceipt;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.retrofit.RetrofitQueue;
import java.util.Collection;
import javax.annotation.Nullable;
import javax.inject.Inject;
import rx.Observable;

/**
 * Sends the receipt the buyer chose after paying: an email or text message is queued (the server
 * sends it), to the address given or, when none was and the buyer has one saved, to the saved
 * one. Each choice is logged.
 */
public class ReceiptSender {
  private final RetrofitQueue tasks;
  private final ReceiptAnalytics analytics;
  private final OrderPrintingDispatcher orderPrintingDispatcher;

  @Inject public ReceiptSender(RetrofitQueue tasks, ReceiptAnalytics analytics,
      OrderPrintingDispatcher orderPrintingDispatcher) {
    this.tasks = tasks;
    this.analytics = analytics;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
  }

  /**
   * Prints the paper receipt of the tender just taken on the {@code target} stations, drawn as
   * {@code renderType}. Emits once: whether it was queued for printing (false with no station).
   */
  public Observable<Boolean> onMaybePrintReceipt(PaymentReceipt receipt,
      ReceiptPayload.RenderType renderType, Collection<PrinterStation> target) {
    boolean printed = orderPrintingDispatcher.printReceipt(receipt, renderType, target);
    if (printed) analytics.logPrint(false);
    return Observable.just(printed);
  }

  /** The buyer wants no receipt: nothing is sent. */
  public void receiptDeclined(PaymentReceipt receipt) {
    analytics.logDeclined();
  }

  /**
   * Queues the receipt email to {@code email}, or, when that is null and
   * {@code useSavedDestination}, to the buyer's saved email. False when there is nowhere to send
   * it.
   */
  public boolean trySendEmailReceipt(PaymentReceipt receipt, @Nullable String email,
      boolean useSavedDestination) {
    String destination = email != null ? email
        : useSavedDestination && receipt.getDefaultEmail() != null
            ? receipt.getDefaultEmail().getValue() : null;
    if (destination == null) return false;
    tasks.add(EmailReceipt.taskToSend(receipt.getPayment().getUniqueClientId(), destination));
    analytics.logEmail(false, email == null);
    return true;
  }

  /** Like {@link #trySendEmailReceipt}, by text message. */
  public boolean trySendSmsReceipt(PaymentReceipt receipt, @Nullable String phoneNumber,
      boolean useSavedDestination) {
    String destination = phoneNumber != null ? phoneNumber
        : useSavedDestination && receipt.getDefaultSms() != null
            ? receipt.getDefaultSms().getValue() : null;
    if (destination == null) return false;
    tasks.add(SmsReceipt.taskToSend(receipt.getPayment().getUniqueClientId(), destination));
    analytics.logSms(false, phoneNumber == null);
    return true;
  }
}
