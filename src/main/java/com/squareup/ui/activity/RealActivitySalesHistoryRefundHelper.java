package com.squareup.ui.activity;

import com.squareup.activity.SalesHistory;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.util.Res;
import javax.inject.Inject;

/**
 * Refund helper of the activity applet: each refund bill is added to the sales history, beside
 * the sale it refunds.
 */
public class RealActivitySalesHistoryRefundHelper extends SalesHistoryRefundHelper {
  private final SalesHistory salesHistory;
  private final Res res;

  @Inject public RealActivitySalesHistoryRefundHelper(SalesHistory salesHistory, Res res) {
    this.salesHistory = salesHistory;
    this.res = res;
  }

  @Override public BillHistory ingestRefundsResponse(BillHistory billHistory,
      IssueRefundsResponse response) {
    BillHistory refundBill = Bills.toRefundBill(billHistory, response.bill, res);
    salesHistory.addRefundBill(refundBill);
    return refundBill;
  }
}
