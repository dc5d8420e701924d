package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.payment.ReceiptService;
import javax.inject.Inject;

/** Texts a payment's receipt to a phone number: first sent after the sale, or sent again later. */
public class SmsReceipt implements RetrofitTask, LoggedInTask<TransactionTasksComponent> {
  private final String paymentId;
  private final String phoneNumber;
  private final boolean resend;

  @Inject transient ReceiptService receiptService;

  private SmsReceipt(String paymentId, String phoneNumber, boolean resend) {
    this.paymentId = paymentId;
    this.phoneNumber = phoneNumber;
    this.resend = resend;
  }

  public static SmsReceipt taskToSend(String paymentId, String phoneNumber) {
    return new SmsReceipt(paymentId, phoneNumber, false);
  }

  /** Sends the receipt of a past payment (from the sales history) again. */
  public static SmsReceipt taskToResend(String paymentId, String phoneNumber) {
    return new SmsReceipt(paymentId, phoneNumber, true);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    receiptService.sms(new ReceiptService.SmsBody(paymentId, phoneNumber, resend))
        .successOrFailure()
        .subscribe(callback::accept);
  }

  @Override public void inject(TransactionTasksComponent component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "SmsReceipt{paymentId='" + paymentId + "', resend=" + resend + "}";
  }
}
