package com.squareup.activity;

import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Main;
import com.squareup.util.Res;
import io.reactivex.Scheduler;
import javax.inject.Inject;

/** The unfiltered sales history: every bill, newest first, a page at a time. */
public class AllSalesHistoryLoader extends AbstractSalesHistoryLoader {
  public static final int PAGE_SIZE = 50;

  @Inject AllSalesHistoryLoader(
      Res res,
      BillListServiceHelper billListServiceHelper,
      BillsList billsList,
      Scheduler ioScheduler,
      @Main Scheduler mainScheduler,
      String currencyCode,
      TenderStatusCache tenderStatusCache,
      Features features,
      VoidCompSettings voidCompSettings) {
    super(res, billListServiceHelper, billsList, ioScheduler, mainScheduler, currencyCode,
        tenderStatusCache, voidCompSettings, features);
  }

  /** No filter. */
  @Override public GetBillFamiliesRequest.Query getQuery() {
    return null;
  }

  /** No filter. */
  @Override protected GetBillsRequest.QueryParams getBillListQuery() {
    return null;
  }

  /** A page and one more bill, which tells whether another page follows. */
  @Override protected int getSearchLimit() {
    return PAGE_SIZE + 1;
  }
}
