package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.payment.ReceiptService;
import javax.inject.Inject;

/** Emails a payment's receipt to an address: first sent after the sale, or sent again later. */
public class EmailReceipt implements RetrofitTask, LoggedInTask<TransactionTasksComponent> {
  private final String paymentId;
  private final String email;
  private final boolean resend;

  @Inject transient ReceiptService receiptService;

  private EmailReceipt(String paymentId, String email, boolean resend) {
    this.paymentId = paymentId;
    this.email = email;
    this.resend = resend;
  }

  public static EmailReceipt taskToSend(String paymentId, String email) {
    return new EmailReceipt(paymentId, email, false);
  }

  /** Sends the receipt of a past payment (from the sales history) again. */
  public static EmailReceipt taskToResend(String paymentId, String email) {
    return new EmailReceipt(paymentId, email, true);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    receiptService.email(new ReceiptService.EmailBody(paymentId, email, resend))
        .successOrFailure()
        .subscribe(callback::accept);
  }

  @Override public void inject(TransactionTasksComponent component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "EmailReceipt{paymentId='" + paymentId + "', resend=" + resend + "}";
  }
}
