package com.squareup.crm;

import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.util.Objects;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class RolodexContactLoaderHelper {
  /** What the UI should show while the associated loader is in a certain state. */
  public enum VisualState {
    SHOWING_PROGRESS_SPINNER, //
    SHOWING_FAILED_TO_LOAD, //
    SHOWING_NO_CUSTOMERS_AT_ALL, //
    SHOWING_NO_CUSTOMERS_FOUND, //
    SHOWING_CUSTOMERS_ALL, //
    SHOWING_CUSTOMERS_FOUND //
  }

  public static final int TOTAL_COUNT_UNDEFINED = -1;

  /**
   * Returns the visual state that the UI should be in, when paired with the specified loader.
   *
   * @param loader the loader whose progress, failures and results are observed.
   *
   * @param groupToken {@code null} for "All contacts".
   */
  public static Observable<RolodexContactLoaderHelper.VisualState> visualStateOf(
      final RolodexContactLoader loader, final String groupToken) {
    // Results for other groups are ignored. The leading null lets combineLatest emit before the
    // first result arrives.
    Observable<Rx1AbstractLoader.Results<RolodexContactLoader.Input, Contact>> contactResults =
        loader.results()
            .filter(results -> Objects.equal(groupToken, results.input.groupToken))
            .startWith((Rx1AbstractLoader.Results<RolodexContactLoader.Input, Contact>) null);

    Observable<RolodexContactLoaderHelper.VisualState> newState =
        Observable.combineLatest(loader.progress(), loader.failure(), contactResults, //
            (progress, failure, results) -> {
              // First-page progress wins over failure, and failure wins over results. Progress or
              // failure on later pages leaves the current state unchanged.
              if (progress.isPresent() && progress.getValue().isFirstPage) {
                return RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER;
              }

              if (failure.isPresent() && failure.getValue().isFirstPage) {
                return RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD;
              }

              // Null results with no first-page progress or failure produce no state, so nothing
              // is shown until results arrive.
              if (results != null) {
                // With no search and no filters, an empty result means the group has no customers
                // at all, not that nothing matched.
                boolean noFiltersOrSearchTerm =
                    Strings.isBlank(results.input.searchTerm)
                        && SquareCollections.isNullOrEmpty(results.input.filterList);
                if (results.items.isEmpty()) {
                  return noFiltersOrSearchTerm //
                      ? RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_AT_ALL
                      : RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_FOUND;
                } else {
                  return noFiltersOrSearchTerm //
                      ? RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_ALL
                      : RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_FOUND;
                }
              }

              // Will be filtered out below.
              return null;
            }) //
            .filter(visual -> visual != null)
            .distinctUntilChanged();
    return newState;
  }

  /**
   * A total is only defined when the results cover the whole group, with no search term and no
   * filters.
   */
  public static boolean canDetermineTotalContactCount(RolodexContactLoader.Input input) {
    return Strings.isBlank(input.searchTerm) && SquareCollections.isNullOrEmpty(input.filterList);
  }

  /**
   * @return the total count of customers that would be shown for a given group,
   *   or {@link RolodexContactLoaderHelper#TOTAL_COUNT_UNDEFINED} otherwise.
   * <p>The total count of any group is only defined when the combination of search terms and
   * filters returns all the n contacts in the group.
   * Examples of when the total count is undefined
   * - When a Rolodex contact loader emits a searchTerm.
   * - When a Rolodex contact loader emits a non-empty list of filters with the search terms.
   *
   * @param contactLoader a {@link RolodexContactLoader}, used to know the latest inputs.
   * @param groupLoader a {@link RolodexGroupLoader} to poll for group info.
   * @param groupToken pass in {@code null} to specify the "All contacts" group.
   * @param doOnSubscribe receives the subscription once the shared result is connected.
   */
  public static Observable<Integer> getTotalCountFound(final RolodexContactLoader contactLoader,
      final RolodexGroupLoader groupLoader, final String groupToken,
      Action1<? super Subscription> doOnSubscribe) {

    // switchMap drops the count stream of earlier results when new results arrive. replay(1) gives
    // late subscribers the last count. autoConnect connects on the first subscriber and passes the
    // connection's Subscription to doOnSubscribe; it doesn't disconnect when subscribers leave.
    return contactLoader.results()
        .filter(results -> Objects.equal(results.input.groupToken, groupToken))
        .switchMap(results -> {
          if (!canDetermineTotalContactCount(results.input)) {
            return Observable.just(TOTAL_COUNT_UNDEFINED);
          } else if (groupToken == null) {
            return groupLoader.allCustomersCount();
          } else {
            // num_customers is used when present, otherwise num_manual_contacts.
            return groupLoader //
                .success(groupToken) //
                .map(group -> group == null ? TOTAL_COUNT_UNDEFINED
                    : group.num_customers != null ? group.num_customers.intValue()
                    : group.num_manual_contacts.intValue());
          }
        })
        .distinctUntilChanged()
        .replay(1)
        .autoConnect(1, doOnSubscribe);
  }
}
