package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.List;
import kotlin.Unit;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * One list of the sales history, loaded page by page: all of the seller's bills, or the results
 * of a search. Subclasses say what to ask for ({@link #getQuery()}, {@link #getBillListQuery()})
 * and how many bills a page holds.
 *
 * <p>The bills are kept in a {@link BillsList}, so that bills known on this device (pending
 * payments, refunds just issued) are never lost to a load. The server's lists are read through
 * {@link BillListServiceHelper}; this tree's helper carries no list call, so a load ends with the
 * bills known here and no further page.
 */
public abstract class AbstractSalesHistoryLoader implements Scoped {
  protected final Res res;
  protected final BillListServiceHelper billListServiceHelper;
  protected final BillsList billsList;
  protected final Scheduler ioScheduler;
  protected final Scheduler mainScheduler;
  protected final String currencyCode;
  protected final TenderStatusCache tenderStatusCache;
  protected final VoidCompSettings voidCompSettings;
  protected final Features features;

  private final PublishRelay<Unit> onChanged = PublishRelay.create();
  private LoaderState state = LoaderState.NOT_LOADED;
  private LoaderError lastError;
  private boolean hasMore;

  protected AbstractSalesHistoryLoader(Res res, BillListServiceHelper billListServiceHelper,
      BillsList billsList, Scheduler ioScheduler, Scheduler mainScheduler, String currencyCode,
      TenderStatusCache tenderStatusCache, VoidCompSettings voidCompSettings, Features features) {
    this.res = res;
    this.billListServiceHelper = billListServiceHelper;
    this.billsList = billsList;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.currencyCode = currencyCode;
    this.tenderStatusCache = tenderStatusCache;
    this.voidCompSettings = voidCompSettings;
    this.features = features;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  /** A load cut short by leaving the scope starts over when next asked. */
  @Override public void onExitScope() {
    if (state == LoaderState.LOADING) state = LoaderState.NOT_LOADED;
  }

  /** Fires when the bills, the state or the last error change. */
  public Observable<Unit> onChanged() {
    return onChanged;
  }

  /** Loads the first page; does nothing while a load is out or once loaded. */
  public void load() {
    if (state == LoaderState.LOADING || state == LoaderState.LOADED) return;
    fetchPage();
  }

  /** Loads the next page, when there is one and no load is out. */
  public void loadMore() {
    if (state == LoaderState.LOADING || !hasMore()) return;
    fetchPage();
  }

  /** Forgets the loaded bills and any error; the next {@link #load()} starts from the top. */
  protected void reset() {
    billsList.clear();
    state = LoaderState.NOT_LOADED;
    lastError = null;
    hasMore = false;
  }

  public boolean hasMore() {
    return hasMore;
  }

  public BillHistory getBill(BillHistoryId id) {
    return billsList.getBill(id);
  }

  public List<BillHistory> getBills() {
    return billsList.getBills();
  }

  public LoaderState getState() {
    return state;
  }

  /** Why the last load failed, or null when it didn't. */
  public LoaderError getLastError() {
    return lastError;
  }

  /** Replaces the bill with the same id, if loaded; a forwarded bill is never replaced by a stored one. */
  public void replaceIfPresent(BillHistory bill) {
    if (billsList.safelyReplaceIfPresent(bill)) fireChanged();
  }

  public void addOrReplace(BillHistory bill) {
    billsList.addOrSafelyReplace(bill);
    fireChanged();
  }

  /** What the bill families request asks for; null for the unfiltered history. */
  public abstract GetBillFamiliesRequest.Query getQuery();

  /** What the bills list request asks for; null for the unfiltered history. */
  protected abstract GetBillsRequest.QueryParams getBillListQuery();

  /** How many bills one page asks for. */
  protected abstract int getSearchLimit();

  private void fetchPage() {
    state = LoaderState.LOADING;
    lastError = null;
    fireChanged();
    // No list call to make (see the class comment): the page is what this device holds.
    hasMore = false;
    state = LoaderState.LOADED;
    fireChanged();
  }

  private void fireChanged() {
    onChanged.accept(Unit.INSTANCE);
  }
}
