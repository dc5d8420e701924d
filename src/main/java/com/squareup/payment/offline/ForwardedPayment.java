package com.squareup.payment.offline;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;
import java.util.Date;

/**
 * A payment taken offline that has been forwarded to the server, which has not finished
 * processing it yet.
 */
public class ForwardedPayment {
  private final String paymentId;
  private final long timeMillis;
  private final Money total;

  public ForwardedPayment(String paymentId, long timeMillis, Money total) {
    if (paymentId == null) throw new NullPointerException("paymentId");
    this.paymentId = paymentId;
    this.timeMillis = timeMillis;
    this.total = total;
  }

  public String getPaymentId() {
    return paymentId;
  }

  /**
   * The payment as a pending, forwarded bill of the sales history. {@code res} is taken like the
   * other pending-payment converters take it; a forwarded payment has no text of its own.
   */
  public BillHistory asBill(Res res) {
    return new BillHistory.Builder()
        .setId(BillHistoryId.forPayment(paymentId))
        .setTime(new Date(timeMillis))
        .setPending(true)
        .setStoreAndForward(BillHistory.StoreAndForwardState.FORWARDED)
        .setTotal(total)
        .build();
  }
}
