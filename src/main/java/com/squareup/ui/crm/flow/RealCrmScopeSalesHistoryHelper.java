/*
 * Turns a refund response into a refund bill history and publishes it to the shared
 * RefundBillHistoryWrapper before returning it.
 */
package com.squareup.ui.crm.flow;

import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.ui.activity.SalesHistoryRefundHelper;
import com.squareup.util.Res;

import javax.inject.Inject;

public class RealCrmScopeSalesHistoryHelper extends SalesHistoryRefundHelper {
  private final RefundBillHistoryWrapper billWrapper;
  private final Res res;

  @Inject public RealCrmScopeSalesHistoryHelper(RefundBillHistoryWrapper billWrapper, Res res) {
    this.billWrapper = billWrapper;
    this.res = res;
  }

  @Override public BillHistory ingestRefundsResponse(BillHistory billHistory,
      IssueRefundsResponse response) {
    BillHistory refundBill = Bills.toRefundBill(billHistory, response.bill, res);
    // Pushes the new bill before returning it, so the wrapper's subscribers get it ahead of the
    // caller.
    billWrapper.call(refundBill);
    return refundBill;
  }
}
