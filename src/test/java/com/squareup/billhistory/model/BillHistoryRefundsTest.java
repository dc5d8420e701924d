package com.squareup.billhistory.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.protos.client.IdPair;
import com.squareup.server.payment.RelatedBillHistory;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/**
 * A sale counts as refunded (or being refunded) when one of its refund records did not fail or
 * get rejected, or when its family holds a refund bill; a failed refund or a sibling sale does
 * not count.
 */
public class BillHistoryRefundsTest {
  private static RelatedBillHistory refund(boolean failedOrRejected) {
    return new RelatedBillHistory(null, "reason", "2026-12-17T10:00:00Z",
        Collections.emptyMap(), failedOrRejected);
  }

  private static BillHistory.Builder bill(String id) {
    return new BillHistory.Builder().setId(BillHistoryId.forPayment(id));
  }

  @Test public void successfulOrPendingRefund() {
    assertFalse(bill("sale").build().hasSuccessfulOrPendingRefund());
    assertFalse(bill("sale")
        .setRelatedRefundBills(Collections.singletonList(refund(true)))
        .build().hasSuccessfulOrPendingRefund());
    assertTrue(bill("sale")
        .setRelatedRefundBills(Arrays.asList(refund(true), refund(false)))
        .build().hasSuccessfulOrPendingRefund());

    BillHistory otherSale = bill("other-sale").build();
    assertFalse(bill("sale")
        .setRelatedBills(Collections.singletonList(otherSale))
        .build().hasSuccessfulOrPendingRefund());
    BillHistory refundBill = bill("refund").setSourceBillId(new IdPair("sale", null)).build();
    assertTrue(bill("sale")
        .setRelatedBills(Arrays.asList(otherSale, refundBill))
        .build().hasSuccessfulOrPendingRefund());
  }
}
