package com.squareup.ui.crm.flow;

import android.os.Bundle;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.ui.main.RegisterTreeKey;
import javax.inject.Inject;
import rx.Observable;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * Shows a bill of the customer from a CRM flow: either a bill already loaded or one to look up by
 * its id and tender token. The request is kept (and saved with the scope) for the bill-history
 * card, which reads it from {@link #billRequests}.
 */
public class BillHistoryWorkflow implements Bundler {
  private static final String KEY_BILL_ID = "billId";
  private static final String KEY_TENDER_TOKEN = "tenderToken";
  private static final String KEY_SHOW_REFUND = "showRefund";

  private final BehaviorRelay<BillRequest> billRequests = BehaviorRelay.create();

  @Inject public BillHistoryWorkflow() {
  }

  public void showFirstScreen(RegisterTreeKey parentKey, boolean showRefund,
      BillHistory billHistory) {
    billRequests.call(new BillRequest(parentKey, showRefund, billHistory, null, null));
  }

  public void showFirstScreen(RegisterTreeKey parentKey, boolean showRefund, String billId,
      String tenderToken) {
    billRequests.call(new BillRequest(parentKey, showRefund, null, billId, tenderToken));
  }

  public Observable<BillRequest> billRequests() {
    return billRequests;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  /** Only a bill asked for by id is restored; a loaded bill is not kept across process death. */
  @Override public void onLoad(Bundle bundle) {
    if (bundle != null && bundle.containsKey(KEY_BILL_ID) && !billRequests.hasValue()) {
      billRequests.call(new BillRequest(null, bundle.getBoolean(KEY_SHOW_REFUND), null,
          bundle.getString(KEY_BILL_ID), bundle.getString(KEY_TENDER_TOKEN)));
    }
  }

  @Override public void onSave(Bundle bundle) {
    BillRequest request = billRequests.getValue();
    if (request != null && request.billId != null) {
      bundle.putString(KEY_BILL_ID, request.billId);
      bundle.putString(KEY_TENDER_TOKEN, request.tenderToken);
      bundle.putBoolean(KEY_SHOW_REFUND, request.showRefund);
    }
  }

  @Override public void onExitScope() {
  }

  /** A bill to show: loaded ({@link #billHistory}) or by id and tender token. */
  public static final class BillRequest {
    public final RegisterTreeKey parentKey;
    public final boolean showRefund;
    public final BillHistory billHistory;
    public final String billId;
    public final String tenderToken;

    BillRequest(RegisterTreeKey parentKey, boolean showRefund, BillHistory billHistory,
        String billId, String tenderToken) {
      this.parentKey = parentKey;
      this.showRefund = showRefund;
      this.billHistory = billHistory;
      this.billId = billId;
      this.tenderToken = tenderToken;
    }
  }
}
