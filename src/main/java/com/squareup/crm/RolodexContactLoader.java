package com.squareup.crm;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.datafetch.LoaderError;
import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.ThreadEnforcer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Pair;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;

import shadow.com.squareup.wire.Wire;
import shadow.mortar.MortarScope;

/**
 * Rolodex's loader for all contacts owned by a given group.
 */
public class RolodexContactLoader extends Rx1AbstractLoader<RolodexContactLoader.Input, Contact> {
  private static final List<Contact> EMPTY_CONTACTS = Collections.emptyList();

  private final BehaviorRelay<String> groupToken = BehaviorRelay.create((String) null);
  private final BehaviorRelay<SearchTerm> searchTerm = BehaviorRelay.create((SearchTerm) null);
  private final BehaviorRelay<List<Filter>> filterList = BehaviorRelay.create((List<Filter>) null);
  private final BehaviorRelay<ListContactsSortType> sortType =
      BehaviorRelay.create((ListContactsSortType) null);
  private final ThreadEnforcer threadEnforcer;
  private final RolodexServiceHelper rolodex;

  private long searchDelayMs;
  private boolean restrictToSearchingOnly;

  @Inject public RolodexContactLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    super(connectivityMonitor, mainScheduler);
    this.threadEnforcer = threadEnforcer;
    this.rolodex = rolodex;
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // Any add or remove reported by the service triggers a reload; the subscription ends when the
    // scope exits.
    MortarScopes.unsubscribeOnExit(scope, rolodex.onContactsAddedOrRemoved()
        .subscribe(unit -> refresh()));
  }

  /**
   * The time to wait after a debounced search request before issuing a fetch for the search
   * query. Submitting a new request before the previous one has executed will cancel the
   * previous one. This allows searches to interrupt each other.
   *
   * The delay must be positive.
   */
  public void setSearchDelayMs(long searchDelayMs) {
    // Zero or negative delays throw IllegalStateException. If this is never called the delay stays
    // 0.
    Preconditions.checkState(searchDelayMs > 0);
    this.searchDelayMs = searchDelayMs;
  }

  /**
   * If {@code true}, only fetch results when a search query is present. Otherwise, returns
   * zero results. Defaults to {@code false}: fetch contacts even when no search term is specified.
   */
  public void setRestrictToSearchingOnly(boolean restrictToSearchingOnly) {
    this.restrictToSearchingOnly = restrictToSearchingOnly;
  }

  /**
   * Sets the group on the loader. Call with null to load all contacts (the default), or call with
   * a group's token to load only members of that group.
   */
  public void setGroupToken(String groupToken) {
    // Null means all contacts; an empty or blank token is rejected with IllegalStateException.
    Preconditions.checkState(groupToken == null || !Strings.isBlank(groupToken));
    // The relays are read and written only on the thread checked by the main ThreadEnforcer.
    threadEnforcer.confine();
    this.groupToken.call(groupToken);
  }

  String getGroupToken() {
    threadEnforcer.confine();
    return groupToken.getValue();
  }

  /** What the list shows for this loader, following the group it is set to. */
  public Observable<RolodexContactLoaderHelper.VisualState> getVisualState() {
    return groupToken.switchMap(token -> RolodexContactLoaderHelper.visualStateOf(this, token));
  }

  /**
   * Each result, paired with whether the page after it failed to load: the list then ends with an
   * error row instead of a loading row. A failure of the first page is the visual state's to show.
   */
  public Observable<Pair<Results<Input, Contact>, Boolean>> mergedLoadResultsAndErrorAtEnd() {
    return Observable.combineLatest(results(), failure(),
        (results, failure) -> new Pair<>(results,
            failure.isPresent() && !failure.getValue().isFirstPage));
  }

  /**
   * Sets the search term on the loader. Call with null to not search, or with blank/empty string to
   * not search. See {@link #setRestrictToSearchingOnly} for how blank strings are treated.
   */
  public void setSearchTerm(SearchTerm searchTerm) {
    threadEnforcer.confine();
    this.searchTerm.call(searchTerm);
  }

  String getSearchTerm() {
    threadEnforcer.confine();
    return searchTerm.getValue() != null ? searchTerm.getValue().term : null;
  }

  /**
   * Sets the filter list on the loader. If no filters are required, call with null.
   */
  public void setFilterList(List<Filter> filterList) {
    threadEnforcer.confine();
    this.filterList.call(filterList);
  }

  List<Filter> getFilterList() {
    threadEnforcer.confine();
    return filterList.getValue();
  }

  /**
   * Set the sort to use on server-side when we query the backend for contacts results.
   */
  public void setSortType(ListContactsSortType sortType) {
    threadEnforcer.confine();
    this.sortType.call(sortType);
  }

  ListContactsSortType getSortType() {
    threadEnforcer.confine();
    return sortType.getValue();
  }

  /**
   * Every relay starts with null, so combineLatest emits a first Input at once, and later a change
   * to any one input gives a new Input.
   */
  @Override protected Observable<Input> input() {
    return Observable.combineLatest( //
        groupToken.distinctUntilChanged(), //
        // Debounce only emits the latest search query, and only if there is no subsequent search
        // inside a given window. Terms that don't ask for debouncing are emitted right away.
        searchTerm.distinctUntilChanged() //
            .debounce(term -> {
              // An observable that emits at once lets terms that don't ask for debouncing pass
              // straight through.
              if (term == null || !term.debounce) {
                return Observable.just(null); // No need to debounce.
              }
              // A newer term arriving before this delay ends on the main scheduler drops this one.
              // Blank terms become null after this, and the final distinctUntilChanged stops null
              // versus "" or a changed debounce flag alone from causing a new fetch.
              return Observable.just((Void) null)
                  .delay(searchDelayMs, TimeUnit.MILLISECONDS, mainScheduler);
            })
            .map(term -> term == null ? null : term.term)
            .map(q -> Strings.isBlank(q) ? null : q)
            .distinctUntilChanged(),
        filterList.distinctUntilChanged(),
        sortType.distinctUntilChanged(),
        Input::new);
  }

  @Override protected Observable<Response<Input, Contact>> fetch(Input input, PagingParams params,
      Action0 doOnSubscribe) {

    // With searching-only on and no term, an empty response is returned with no paging key and no
    // network call.
    if (restrictToSearchingOnly && Strings.isBlank(input.searchTerm)) {
      return Observable.just(new Response<>(input, params, EMPTY_CONTACTS, null));
    }

    // A missing status, or success false once Wire.get applies its default, becomes a first-class
    // error response instead of contacts.
    return rolodex.listContacts(input.groupToken, input.searchTerm, input.filterList,
        input.sortType, params.pagingKey, params.pageSize)
        .doOnSubscribe(doOnSubscribe)
        .map(r -> r.status != null && Wire.get(r.status.success, Status.DEFAULT_SUCCESS)
            ? new Response<>(input, params, r.contact, r.paging_key)
            : new Response<>(input, params,
                new LoaderError.ThrowableError(new Throwable("Request failed."))));
  }

  /**
   * The last emitted inputs to a search.
   * On the first page, if multiple search terms are received quickly (i.e. in the debounce
   * interval), only the latest triggers an actual result.
   */
  public static final class Input {
    /**
     * The token of the group whose members we are requesting.
     * Will be null for the "All contacts" group.
     */
    public final String groupToken;

    /**
     * The term to search for. Will be null if no search was requested.
     */
    public final String searchTerm;

    /**
     * Filters that we apply if specified as we list contact objects
     * This could be null
     */
    public final List<Filter> filterList;

    /**
     * The sort to use on server-side when loading the contacts
     * This could be null
     */
    public final ListContactsSortType sortType;

    public Input(String groupToken, String searchTerm, List<Filter> filterList,
        ListContactsSortType sortType) {
      this.groupToken = groupToken;
      this.searchTerm = searchTerm;
      this.filterList = filterList;
      this.sortType = sortType;
    }

    /**
     * All four fields take part, so two Inputs with equal values are the same request. hashCode
     * uses the same fields.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Input input = (Input) o;

      return Objects.equal(groupToken, input.groupToken) &&
          Objects.equal(searchTerm, input.searchTerm) &&
          Objects.equal(filterList, input.filterList) &&
          Objects.equal(sortType, input.sortType);
    }

    @Override public String toString() {
      return "Inputs{" +
          "groupToken='" + groupToken + '\'' +
          ", searchTerm='" + searchTerm + '\'' +
          ", filterList='" + filterList + '\'' +
          ", sortType='" + sortType + '\'' +
          '}';
    }

    @Override public int hashCode() {
      return Objects.hashCode(groupToken, searchTerm, filterList, sortType);
    }
  }

  public static final class SearchTerm {
    public final String term;
    public final boolean debounce;

    public SearchTerm(String term, boolean debounce) {
      this.term = term;
      this.debounce = debounce;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      SearchTerm that = (SearchTerm) o;

      // The debounce flag is part of equality, so the same text with a different flag passes the
      // first distinctUntilChanged.
      return Objects.equal(term, that.term) && debounce == that.debounce;
    }

    @Override public int hashCode() {
      return Objects.hashCode(term, debounce);
    }
  }

  @Scope
  public @interface SharedScope {
  }
}
