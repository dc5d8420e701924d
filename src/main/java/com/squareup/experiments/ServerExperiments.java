/*
 * Fetches experiment configurations from the server, keeps the latest merged map in memory and in
 * a local setting, and assigns the current user or installation to a bucket of each experiment.
 * The constructor seeds the in-memory map from the cache, so lookups work before any fetch.
 * onEnterScope registers each profile with the scope and starts the refresh, which polls
 * immediately and then every four hours until the scope exits. A bucket is the server's winner if
 * one is set, else the control bucket when the experiment is not running, else a stable hash-based
 * pick weighted by bucket weight.
 */
package com.squareup.experiments;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.AssignmentEvent;
import com.squareup.server.ExperimentsRequest;
import com.squareup.server.ExperimentsResponse;
import com.squareup.server.ExperimentsResponse.Bucket;
import com.squareup.server.ExperimentsResponse.ExperimentConfig;
import com.squareup.server.PublicApiService;
import com.squareup.settings.LocalSetting;
import com.squareup.user.UserToken;
import com.squareup.util.InstallationId;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

import static com.squareup.util.Objects.equal;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Strings.createSHA1Hash;
import static com.squareup.util.Strings.getBytes;

public class ServerExperiments implements ExperimentStorage, Scoped {

  public static final String RUNNING = "RUNNING";
  static final int REFRESH_HOURS = 4;

  /**
   * Holds a value from construction onward, which getValue() in determineLastUpdated and
   * getLatestConfiguration relies on.
   */
  final BehaviorSubject<ExperimentMap> lastResponse = BehaviorSubject.create();

  private final Observable<ExperimentsResponse> refreshObservable;
  /**
   * Runs on the main scheduler; it merges each response into the stored map (an empty map when
   * nothing is stored yet), publishes the result, then persists it.
   */
  private final Action1<ExperimentsResponse> responseHandler = new Action1<ExperimentsResponse>() {
    @Override public void call(ExperimentsResponse experimentsResponse) {
      ExperimentMap map = cachedResponse.get(new ExperimentMap());
      map.updateFrom(experimentsResponse);
      lastResponse.onNext(map);
      cachedResponse.set(map);
    }
  };
  private final Provider<String> userTokenProvider;
  private final Provider<String> installationIdProvider;
  private final Analytics analytics;
  private final LegacyAuthenticator authenticator;
  private final List<String> experimentNames;
  private final List<ExperimentProfile> allExperiments;
  private final LocalSetting<ExperimentMap> cachedResponse;

  @Inject ServerExperiments(
      List<ExperimentProfile> allExperiments,
      Analytics analytics,
      LegacyAuthenticator authenticator,
      LocalSetting<ExperimentMap> experimentsCache,
      PublicApiService experimentApi,
      @Main Scheduler mainScheduler,
      @UserToken Provider<String> userTokenProvider,
      @InstallationId Provider<String> installationIdProvider,
      Scheduler refreshScheduler) {
    this.analytics = analytics;
    this.authenticator = authenticator;
    this.allExperiments = allExperiments;
    this.cachedResponse = experimentsCache;
    this.userTokenProvider = userTokenProvider;
    this.installationIdProvider = installationIdProvider;

    // Built once, so the request always asks for the same names.
    experimentNames = new ArrayList<>(allExperiments.size());
    for (ExperimentProfile experiment : allExperiments) {
      experimentNames.add(experiment.name());
    }

    lastResponse.onNext(experimentsCache.get(new ExperimentMap()));

    // The zero initial delay makes the first fetch happen as soon as onEnterScope subscribes.
    // determineLastUpdated is evaluated on each tick, not once. Because onErrorReturn is applied
    // inside flatMap, a failed fetch turns into ExperimentsResponse.EMPTY and the interval keeps
    // running.
    refreshObservable = Observable
        .interval(0, REFRESH_HOURS, TimeUnit.HOURS, refreshScheduler)
            .flatMap(interval ->
                experimentApi.retrieveExperiments(new ExperimentsRequest(experimentNames,
                    determineLastUpdated()))
                    .onErrorReturn(e -> ExperimentsResponse.EMPTY))
            .observeOn(mainScheduler);
  }

  @Override public void onEnterScope(MortarScope scope) {
    for (ExperimentProfile experiment : allExperiments) {
      scope.register(experiment);
    }

    MortarScopes.unsubscribeOnExit(scope, refreshObservable.subscribe(responseHandler));
  }

  /**
   * Recomputes the bucket for each new map, and distinctUntilChanged drops repeats so subscribers
   * only see changes.
   */
  @Override public Observable<Bucket> assignedBucket(ExperimentProfile experiment) {
    return lastResponse
        .map(map -> getAssignedBucket(getLatestConfiguration(map, experiment),
            experiment.controlBucketName()))
        .distinctUntilChanged();
  }

  /**
   * Returns the newest updated_at across the cached configs, or 0 when the map is empty, for use
   * in the next request.
   */
  private long determineLastUpdated() {
    long lastUpdated = 0L;
    for (ExperimentConfig config : lastResponse.getValue().values()) {
      if (config.updated_at.instant_usec > lastUpdated) {
        lastUpdated = config.updated_at.instant_usec;
      }
    }
    return lastUpdated;
  }

  public Bucket getAssignedBucket(ExperimentProfile experiment) {
    ExperimentConfig config = getLatestConfiguration(experiment);
    return getAssignedBucket(config, experiment.controlBucketName());
  }

  public ExperimentConfig getLatestConfiguration(ExperimentProfile experiment) {
    return getLatestConfiguration(lastResponse.getValue(), experiment);
  }

  private ExperimentConfig getLatestConfiguration(ExperimentMap map,
      ExperimentProfile experiment) {
    final ExperimentConfig config = map.get(experiment.name());
    // Experiments the server has not reported fall back to the profile's own default
    // configuration.
    return config == null ? experiment.defaultConfiguration() : config;
  }

  /**
   * The order matters: a winner overrides everything, and a non-running experiment never reaches
   * the hashing below.
   */
  Bucket getAssignedBucket(ExperimentConfig config, String controlBucketName) {
    if (config.winner != null) {
      return config.winner;
    }

    if (!equal(config.status, RUNNING)) {
      // Without a winner from the server, fall back to the named control bucket
      // (or fail if the name is wrong).
      return findBucket(config, controlBucketName);
    }

    String localIdentifier = getLocalIdentifier();
    List<Bucket> bucket = config.bucket;

    // An empty bucket list would leave no range to land in.
    checkState(!bucket.isEmpty(), "There must be at least one bucket");

    int totalWeight = 0;
    for (Bucket aBucket : bucket) {
      totalWeight += aBucket.weight;
    }

    // We use modulo to get a random-ish distribution
    int assignment = ByteBuffer.wrap(getBytes(createSHA1Hash(
        localIdentifier + config.name + config.version))).getInt();
    // A total weight of zero throws ArithmeticException here. Example: weights 20, 30 and 50 give
    // 100, and a hash int of -130 gives -30 here.
    assignment %= totalWeight;

    // Fix the negatives
    assignment = (assignment + totalWeight) % totalWeight;

    // Buckets own consecutive ranges of the running weight sum. For 70 with weights 20, 30, 50,
    // the sums are 20, 50 and 100, and 100 is the first above 70, so the third bucket wins. A
    // zero-weight bucket is never picked. The same identifier, name and version always give the
    // same bucket, and an AssignmentEvent is logged on every computation.
    int min = 0;
    for (Bucket aBucket : bucket) {
      min += aBucket.weight;
      if (min > assignment) {
        analytics.logEvent(
            new AssignmentEvent(localIdentifier, config.name, aBucket.name, config.id, aBucket.id));
        return aBucket;
      }
    }

    throw new RuntimeException(
        "Found no assignment. experiment " + config.id + "/" + config.name
    );
  }

  /**
   * Returns the first bucket whose name matches exactly.
   */
  private static Bucket findBucket(ExperimentConfig config, String bucketName) {
    for (Bucket bucket : config.bucket) {
      if (bucket.name.equals(bucketName)) {
        return bucket;
      }
    }

    throw new IllegalArgumentException(
        "Could not find bucket " + bucketName + " in experiment " + config.id + "/" + config.name);
  }

  @Override public void onExitScope() {

  }

  /**
   * The identifier changes when login state changes, so the hashed bucket can differ before and
   * after login.
   */
  String getLocalIdentifier() {
    return authenticator.isLoggedIn() ? userTokenProvider.get() : installationIdProvider.get();
  }
}
