package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.Card;

/**
 * A list of all of a seller's sales activity that includes any refunds associated with
 * those sales.
 *
 * <p>The class maintains two {@linkplain AbstractSalesHistoryLoader sub-loaders}. One
 * is the list of all {@link BillHistory}s, and the other is
 * a list of search results filtered by a query submitted by the
 * merchant.
 *
 *
 * <p>By delegating all the list-building to its sub-loaders, {@code
 * SalesHistory} is able to add refunds to the main list
 * when they happen.</p>
 */
public class SalesHistory {

  private final AllSalesHistoryLoader mainLoader;
  private final SearchResultsLoader searchResultsLoader;

  private final PublishRelay<Unit> onChanged = PublishRelay.create();
  private AbstractSalesHistoryLoader currentLoader;

  @Inject
  public SalesHistory(AllSalesHistoryLoader mainLoader, SearchResultsLoader searchResultsLoader) {
    this.mainLoader = mainLoader;
    this.searchResultsLoader = searchResultsLoader;
    // Sets mainLoader as current, so there is always a loader to delegate to.
    reset();
  }

  public Observable<Unit> onChanged() {
    // Each loader's events pass only while that loader is the one shown. hasQuery() is checked at
    // emission time, so a switch affects later events right away.
    return Observable.merge(
        onChanged,
        mainLoader.onChanged().filter(unused -> !hasQuery()),
        searchResultsLoader.onChanged().filter(unused -> hasQuery()));
  }

  public void load() {
    currentLoader.load();
  }

  public void loadMore() {
    currentLoader.loadMore();
  }

  public void reset() {
    currentLoader = mainLoader;
    mainLoader.reset();
    searchResultsLoader.reset();
  }

  public boolean hasMore() {
    return currentLoader.hasMore();
  }

  public BillHistory getBill(BillHistoryId id) {
    // Search results are checked first, then the main list, so a bill in both is returned from the
    // search results.
    BillHistory result = searchResultsLoader.getBill(id);
    if (result == null) {
      result = mainLoader.getBill(id);
    }
    return result;
  }

  public boolean hasBillWithId(BillHistoryId id) {
    return getBill(id) != null;
  }

  public List<BillHistory> getBills() {
    return currentLoader.getBills();
  }

  public TenderHistory getTender(BillHistoryId id) {
    BillHistory bill = getBill(id);
    if (bill == null) {
      // Throws when the bill is not loaded, but returns null for a loaded bill whose id has no
      // tender ID.
      throw new IllegalArgumentException("No bill with id " + id + " has been loaded.");
    }
    String tenderId = id.getTenderId();

    // Bill-level id, with no tender information.
    if (tenderId == null) return null;

    return bill.getTender(tenderId);
  }

  public LoaderState getState() {
    return currentLoader.getState();
  }

  public LoaderError getLastError() {
    return currentLoader.getLastError();
  }

  public boolean hasQuery() {
    return currentLoader == searchResultsLoader;
  }

  /** True if we are currently filtered, and the filter was set with a text search. */
  public boolean hasTextQuery() {
    return hasQuery() && searchResultsLoader.hasTextQuery();
  }

  /**
   * Returns the query to display, or null if {@link #hasQuery}
   * returns false.
   */
  public String getQuery() {
    return currentLoader != searchResultsLoader ? null : searchResultsLoader.getQueryForDisplay();
  }

  public void setQuery(String query) {
    // An empty or null string clears the search rather than searching for nothing.
    if (Strings.isEmpty(query)) {
      clearQuery();
    } else {
      // When search is already current, setCurrentLoader fires nothing, so any change event comes
      // from the loader's own onChanged.
      searchResultsLoader.setQuery(query);
      setCurrentLoader(searchResultsLoader);
    }
  }

  public void setQueryWithInstrumentSearch(GetBillsRequest.InstrumentSearch instrumentSearch) {
    if (instrumentSearch == null) {
      clearQuery();
    } else {
      searchResultsLoader.setQueryInstrumentSearch(instrumentSearch);
      setCurrentLoader(searchResultsLoader);
    }
  }

  public void setQuery(Card card) {
    if (card == null) {
      clearQuery();
    } else {
      searchResultsLoader.setQuery(card);
      setCurrentLoader(searchResultsLoader);
    }
  }

  public void clearQuery() {
    setCurrentLoader(mainLoader);
    searchResultsLoader.reset();
  }

  /* Refund updating. */

  public void addRefundBill(BillHistory refundBill) {
    addRefundBill(mainLoader, refundBill);
    // The search loader is reset whenever no query is active, so it is updated only while it holds
    // results.
    if (hasQuery()) {
      addRefundBill(searchResultsLoader, refundBill);
    }
    fireChanged();
  }

  public void replaceIfPresent(BillHistory bill) {
    mainLoader.replaceIfPresent(bill);
    searchResultsLoader.replaceIfPresent(bill);
    fireChanged();
  }

  private void addRefundBill(AbstractSalesHistoryLoader loader, BillHistory refundBill) {
    for (BillHistory sale : loader.getBills()) {
      // Since the refunded sale is present, add the refund bill to the sale's list of related
      // bills.
      if (sale.containsBillWithId(refundBill.sourceBillId.server_id)) {

        loader.replaceIfPresent(new BillHistory.Builder(sale)
            .setRelatedBills(refundBill.getAllRelatedBills())
            .build());
      }
    }

    // Add the refund.
    loader.addOrReplace(refundBill);
  }

  private void setCurrentLoader(AbstractSalesHistoryLoader newLoader) {
    if (newLoader != currentLoader) {
      currentLoader = newLoader;
      fireChanged();
    }
  }

  private void fireChanged() {
    onChanged.accept(Unit.INSTANCE);
  }
}
