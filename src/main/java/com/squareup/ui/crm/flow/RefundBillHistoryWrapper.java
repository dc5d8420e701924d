package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.billhistory.model.BillHistory;
import javax.inject.Inject;

/**
 * Holds the latest refund bill issued from the CRM scope; {@link #call} publishes a new one.
 */
public class RefundBillHistoryWrapper {
  private final BehaviorRelay<BillHistory> refundBill = BehaviorRelay.create();

  @Inject public RefundBillHistoryWrapper() {
  }

  public void call(BillHistory billHistory) {
    refundBill.accept(billHistory);
  }
}
