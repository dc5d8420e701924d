/*
 * Keeps the merchant's customer group list, the total customer count, the last failure and a
 * loading flag in behavior relays, so late subscribers get the latest values. Loads start from the
 * refresh relay, combined with a repeating timer. They also start when the connection returns
 * after a failure, or when the Rolodex helper reports added or removed contacts or groups. All
 * pipelines are built in onEnterScope and removed when the scope exits, so refreshes before
 * entering a scope do nothing.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.InternetState;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.GetMerchantResponse;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.ListGroupsResponse;
import com.squareup.receiving.StandardReceiver;
import com.squareup.settings.server.Features;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.ThreadEnforcer;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;
import rx.exceptions.OnErrorNotImplementedException;

import shadow.mortar.MortarScope;
import shadow.retrofit.RetrofitError;

public class RealRolodexGroupLoader implements RolodexGroupLoader {

  /**
   * Window after an emitted refresh during which further refreshes are dropped by throttleFirst.
   */
  final static long REFRESH_THROTTLE_MS = 200;
  /**
   * Period of the timer combined with refresh requests.
   */
  final static long REFRESH_INTERVAL_MINUTES = 2;

  /**
   * Total customer count, taken from the get-merchant response.
   */
  private final BehaviorRelay<Integer> allCustomersCount = BehaviorRelay.create();
  private final BehaviorRelay<List<Group>> success = BehaviorRelay.create();
  private final BehaviorRelay<Throwable> failure = BehaviorRelay.create();
  private final BehaviorRelay<Boolean> progress = BehaviorRelay.create();
  /**
   * A PublishRelay keeps nothing, so refresh signals sent before onEnterScope subscribes are lost.
   */
  private final PublishRelay<Unit> refresh = PublishRelay.create();

  private final RolodexServiceHelper rolodex;
  private final Observable<InternetState> internetState;
  private final Scheduler mainScheduler;
  private final ThreadEnforcer threadEnforcer;
  private final Features features;

  /**
   * Read when each request is built and used to filter the get-merchant pipeline, so counts are
   * fetched only while this is true.
   */
  private boolean includeCounts = false;

  @Inject RealRolodexGroupLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodexServiceHelper, Features features) {
    this.mainScheduler = mainScheduler;
    this.threadEnforcer = threadEnforcer;
    this.internetState = connectivityMonitor.internetState();
    this.rolodex = rolodexServiceHelper;
    this.features = features;
  }

  /**
   * combineLatest emits only after both refresh and the timer have emitted, so no load happens
   * until the first refresh(). After that, each two-minute tick and each refresh triggers one, and
   * repeats within 200 ms are dropped. switchMap and switchMapSingle drop an in-flight request
   * when a newer one starts.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // If there's a failure and the internet connection returns, try again.
    MortarScopes.unsubscribeOnExit(scope,
        internetState.filter(state -> state == InternetState.CONNECTED)
            .subscribe(state -> retryIfLastError()));

    // Combine refresh requests with a timer, and drop those that come in a rush.
    Observable<Unit> timedRefresh = Observable.combineLatest(refresh,
        Observable.interval(0, REFRESH_INTERVAL_MINUTES, TimeUnit.MINUTES, mainScheduler),
        (unit, value) -> Unit.INSTANCE)
        .throttleFirst(REFRESH_THROTTLE_MS, TimeUnit.MILLISECONDS, mainScheduler);

    // Issue new requests on refresh, and push the result to observers.
    MortarScopes.unsubscribeOnExit(scope, timedRefresh.switchMap(unit -> doRolodexRequest())
        .subscribe(response -> {
          threadEnforcer.confine();
          // Calls the ListGroupsResponse overload, which skips the null emitted for a
          // RetrofitError.
          onRolodexResponse(response);
        }));

    // Issue new get merchant requests on refresh while include counts is set.
    MortarScopes.disposeOnExit(scope, RxJavaInterop.toV2Observable(timedRefresh)
        .filter(unit -> includeCounts)
        .switchMapSingle(unit -> {
          threadEnforcer.confine();
          // This second subscription to timedRefresh builds its own timer and throttle, driven by
          // the same refresh relay as the group list.
          return doGetMerchantRequest();
        })
        .subscribe(failureOrSuccess -> {
          // Success goes to the GetMerchantResponse overload to update the count.
          threadEnforcer.confine();
          // in case of failure, just ignore
          failureOrSuccess.handle(this::onRolodexResponse, x -> {
          });
        }));

    // When Rolodex reports new Contacts or Groups, refresh.
    MortarScopes.unsubscribeOnExit(scope,
        Observable.merge(rolodex.onContactsAddedOrRemoved(), rolodex.onGroupsAddedOrRemoved())
            .subscribe(refresh));

  }

  @Override public void setIncludeCounts(boolean includeCounts) {
    // Does not trigger a load; the new value applies from the next refresh.
    this.includeCounts = includeCounts;
  }

  @Override public Observable<Integer> allCustomersCount() {
    // Repeated equal counts are not re-emitted, and nothing is emitted before the first count
    // arrives.
    return allCustomersCount.distinctUntilChanged();
  }

  @Override public Observable<List<Group>> success() {
    // The relay itself, which replays the latest group list to each new subscriber.
    return success;
  }

  @Override public Observable<Group> success(final String groupToken) {
    // takeWhile completes the stream the first time the token is absent from a list, so an
    // observer stops once the group disappears.
    return groupOrNull(groupToken).takeWhile(group -> group != null);
  }

  @Override public Observable<Group> group(String groupToken) {
    // Unlike the takeWhile variant, this stays subscribed and simply skips lists that lack the
    // group.
    return groupOrNull(groupToken).filter(group -> group != null);
  }

  @Override public Observable<Group> groupOrNull(String groupToken) {
    // Linear search by token, which must be non-null because equals is called on it.
    // distinctUntilChanged suppresses re-emitting an equal group, so only actual changes reach
    // observers.
    return success.map(groups -> {
      for (Group group : groups) {
        if (groupToken.equals(group.group_token)) {
          return group;
        }
      }
      return null;
    }).distinctUntilChanged();
  }

  @Override public Observable<Group> success(final AudienceType audienceType) {
    // Picks the first group with the given audience type and completes when a list has none.
    return success.map(groups -> {
      for (Group group : groups) {
        if (audienceType.equals(group.audience_type)) {
          return group;
        }
      }
      return null;
    }).takeWhile(group -> group != null);
  }

  @Override public Observable<Throwable> failure() {
    // Emits null after a successful load clears the failure, so observers must accept null.
    return failure.distinctUntilChanged();
  }

  @Override public Observable<Boolean> progress() {
    return progress.distinctUntilChanged();
  }

  @Override public void refresh() {
    threadEnforcer.confine();
    // Feeds both request pipelines through their throttles.
    refresh.call(Unit.INSTANCE);
  }

  @Override public void onExitScope() {
  }

  private void retryIfLastError() {
    threadEnforcer.confine();
    // A success clears the failure, so this retries only while the last load failed.
    if (failure.getValue() != null) {
      refresh.call(Unit.INSTANCE);
    }
  }

  private Single<StandardReceiver.SuccessOrFailure<GetMerchantResponse>> doGetMerchantRequest() {
    // Reads includeCounts at the moment the request starts.
    return rolodex.getMerchant(includeCounts);
  }

  private Observable<ListGroupsResponse> doRolodexRequest() {
    // A RetrofitError becomes a null item, so the stream stays alive for later refreshes.
    return rolodex.listGroups(includeCounts)
        .onErrorReturn(this::onRolodexFailure)
        .doOnSubscribe(() -> {
          threadEnforcer.confine();
          // progress goes true when the request starts and false when it terminates.
          progress.call(true);
        })
        .doOnTerminate(() -> {
          threadEnforcer.confine();
          progress.call(false);
        });
  }

  private ListGroupsResponse onRolodexFailure(Throwable failure) {
    // A RetrofitError is reported to observers; any other error is rethrown.
    if (failure instanceof RetrofitError) {
      // The failure is stored for observers and for retry on reconnect; the returned null is then
      // ignored downstream.
      this.failure.call(failure);
    } else {
      throw new OnErrorNotImplementedException(failure);
    }
    return null;
  }

  private void onRolodexResponse(GetMerchantResponse getMerchantResponse) {
    if (getMerchantResponse != null && getMerchantResponse.merchant != null) {
      // num_customers is used when either feature is on and the value is present; otherwise
      // manual_customer_count is published. For example, with both features off the manual count
      // is published even if num_customers is set.
      if ((features.isEnabled(Features.Feature.CRM_BULK_ACTIONS)
          || features.isEnabled(Features.Feature.GIFT_CARDS_ON_FILE))
          && getMerchantResponse.merchant.num_customers != null) {
        allCustomersCount.call(getMerchantResponse.merchant.num_customers);
      } else {
        allCustomersCount.call(getMerchantResponse.merchant.manual_customer_count);
      }
    }
  }

  private void onRolodexResponse(ListGroupsResponse response) {
    if (response != null) {
      // Clearing the failure first stops reconnect retries and tells failure observers that
      // loading recovered.
      failure.call(null);
      success.call(response.group);
    }
  }
}
