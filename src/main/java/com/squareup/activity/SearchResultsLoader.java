/*
 * Supplies the filtered search behind the sales history, holding one query at a time in three
 * fields: free text, a swiped card plus the instrument search derived from it, or an instrument
 * search alone. Each setter calls reset first, and reset clears all three fields, so a new query
 * always replaces the previous one. When building requests, non-blank text takes priority over the
 * instrument search, and with neither, both query builders return null. Results are capped at
 * SEARCH_LIMIT and hasMore is always false, so there is no paging.
 */
package com.squareup.activity;

import com.squareup.analytics.Analytics;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.text.CardBrandResources;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Main;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Scheduler;

import java.util.Locale;

import javax.inject.Inject;

import shadow.com.squareup.Card;

public class SearchResultsLoader extends AbstractSalesHistoryLoader {
  static final String EVENT_HISTORY_SEARCH = "History search";
  static final String PARAM_SEARCH_TYPE = "search type";

  public static final int SEARCH_LIMIT = 15;

  private final Analytics analytics;
  private final ActivitySearchInstrumentConverter cardConverter;

  private  String textQuery;
  private GetBillsRequest.InstrumentSearch instrumentSearch;
  private Card cardQuery;

  @Inject SearchResultsLoader(
      Res res,
      BillListServiceHelper billListServiceHelper,
      BillsList billsList,
      Analytics analytics,
      Scheduler ioScheduler,
      @Main Scheduler mainScheduler,
      String currencyCode,
      TenderStatusCache tenderStatusCache,
      Features features,
      VoidCompSettings voidCompSettings,
      ActivitySearchInstrumentConverter cardConverter) {
    super(res, billListServiceHelper, billsList, ioScheduler, mainScheduler, currencyCode,
        tenderStatusCache, voidCompSettings, features);
    this.analytics = analytics;
    this.cardConverter = cardConverter;
  }

  /** Set a query by some arbitrary text: typically, the merchant typed it in a search box. */
  public void setQuery(String query) {
    // Resetting first drops any earlier card or instrument search, so a later request is built
    // from this text alone.
    reset();
    this.textQuery = query;
  }

  /**
   * Set a card query from a previous real-world card swipe, along with an
   * instrument search derived from that card.
   */
  public void setQuery(Card card) {
    reset();
    this.cardQuery = card;
    // The derived instrument search drives the request; cardQuery is kept only to describe the
    // search in getQueryForDisplay.
    this.instrumentSearch = cardConverter.instrumentSearchForCard(card);
  }

  /**
   * Set a query that resembles a previous card swipe, but without the actual card.
   */
  public void setQueryInstrumentSearch(GetBillsRequest.InstrumentSearch instrumentSearch) {
    reset();
    this.instrumentSearch = instrumentSearch;
  }

  @Override protected void reset() {
    // Base loader state is reset before the three query fields are cleared.
    super.reset();
    instrumentSearch = null;
    cardQuery = null;
    textQuery = null;
  }

  /**
   * Returns true if the search was based on text rather than on a card.
   */
  public boolean hasTextQuery() {
    // Any non-null text counts, including blank text, although the request builders ignore blank
    // text and fall back to the instrument search.
    return textQuery != null;
  }

  public String getQueryForDisplay() {

    if (hasTextQuery()) return this.textQuery;

    if (cardQuery == null && instrumentSearch == null) return null;
    // An instrument search without its card can only be shown with the generic card label.
    if (cardQuery == null && instrumentSearch != null) return res.getString(R.string.card);

    // Logs an analytics event on each call that reaches a card query, with the card's input type
    // name in lowercase as the search type.
    analytics.log(EVENT_HISTORY_SEARCH, PARAM_SEARCH_TYPE,
        cardQuery.getInputType().name().toLowerCase(Locale.US));

    // without unmasked digits, describe the card by its brand
    if (Strings.isBlank(cardQuery.getUnmaskedDigits())) {
      // Without unmasked digits, the card's brand phrase is shown instead of card_info.
      CardBrandResources resources = CardBrandResources.forBrand(cardQuery.getBrand());
      return res.getString(resources.buyerCardPhrase);
    }

    return res.phrase(R.string.card_info)
        .put("unmasked_digits", cardQuery.getUnmaskedDigits())
        .format()
        .toString();
  }

  @Override public GetBillFamiliesRequest.Query getQuery() {
    // Only the entry method and payment instrument are copied into the bill-families instrument
    // search.
    if (!Strings.isBlank(textQuery)) return new GetBillFamiliesRequest.Query.Builder().query_string(textQuery).build();
    if (instrumentSearch == null) return null;
    return new GetBillFamiliesRequest.Query.Builder()
        .instrument_search(new GetBillFamiliesRequest.InstrumentSearch.Builder()
        .entry_method(instrumentSearch.entry_method)
        .payment_instrument(instrumentSearch.payment_instrument)
        .build()).build();
  }

  @Override protected GetBillsRequest.QueryParams getBillListQuery()  {
    if (!Strings.isBlank(textQuery)) return new GetBillsRequest.QueryParams.Builder().query_string(textQuery).build();
    if (instrumentSearch == null) return null;
    return new GetBillsRequest.QueryParams.Builder()
        .instrument_search(instrumentSearch)
        .build();
  }

  @Override protected int getSearchLimit() {
    return SEARCH_LIMIT;
  }

  /**
   * Search results are a single capped page, so there is never more to load.
   */
  @Override public boolean hasMore() { return false; }
}
