/*
 * Tracks whether a user is logged in and publishes it through loggedInStatus. The first call to
 * loggedInStatus runs load, which initializes both account services and emits LoggedIn or
 * LoggedOut from the stored token and user. loggedIn and logOutLocally then push new states into
 * the same relay, so they need it to exist. While a Mortar scope is active, status updates feed
 * analytics and the corrupt-queue recorder with the current user, and logOut requests flow through
 * a relay that clears local state and calls the logout service.
 */
package com.squareup.account;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.CountryCode;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.log.OhSnapLogger;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.receiving.StandardReceiver;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.SimpleResponse;
import com.squareup.server.account.AuthorizationHeaders;
import com.squareup.server.account.LogoutService;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.User;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.MortarScopes;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

/**
 * Basic implementation of {@link LegacyAuthenticator}. Simply returns {@link AccountStatusResponse}
 * objects when requested, or caches them after they are returned from the server.
 */
@Singleton
class FileBackedAuthenticator implements LegacyAuthenticator {
  /**
   * Fires at the start of each network logout, before local state is cleared.
   */
  private final PublishRelay<Unit> onLoggingOut = PublishRelay.create();

  private final PersistentAccountService accountService;
  private final PersistentAccountStatusService accountStatusService;

  private final Analytics analytics;
  private final OhSnapLogger snapLogger;

  private final LogoutService logoutService;
  private final CorruptQueueRecorder corruptQueueRecorder;

  /**
   * Carries the session token from logOut into the pipeline set up in onEnterScope. Emissions made
   * before that are lost, because a PublishRelay keeps nothing.
   */
  private final PublishRelay<String> logoutRelay = PublishRelay.create();

  /**
   * Null until load runs. It is a BehaviorRelay so that new subscribers get the latest state at
   * once.
   */
  private BehaviorRelay<LoggedInStatus> loggedInStatusRelay;

  @Inject
  FileBackedAuthenticator(
      PersistentAccountService accountService,
      PersistentAccountStatusService accountStatusService,
      Analytics analytics,
      OhSnapLogger snapLogger,
      LogoutService logoutService,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.accountService = accountService;
    this.accountStatusService = accountStatusService;
    this.analytics = analytics;
    this.snapLogger = snapLogger;
    this.logoutService = logoutService;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, accountStatusService.accountStatusResponse()
        .subscribe(this::onStatusResponse));

    // flatMapSingle subscribes to each returned network call, so the network call is subscribed
    // only after logOutLocally has already cleared local state.
    MortarScopes.disposeOnExit(scope, logoutRelay.flatMapSingle(sessionToken -> {
      onLoggingOut.accept(Unit.INSTANCE);

      Single<StandardReceiver.SuccessOrFailure<SimpleResponse>> networkLogOut =
          logoutService.logOut(AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken), "")
              .successOrFailure()
              .doOnSuccess(successOrFailure ->
                  SuccessOrFailureLogger.logFailure(successOrFailure, "Remote Logout"));

      logOutLocally("Normal logout");

      return networkLogOut;
    })
        .subscribe(successOrFailure -> Timber.d("Network logOut call finished")));
  }

  @Override public void onExitScope() {
  }

  @Override public boolean isLoggedIn() {
    // Logged in means a non-blank token plus a user in the current status.
    return !Strings.isBlank(getSessionIdPII()) && getUser() != null;
  }

  @Override public Observable<Unit> onLoggingOut() {
    return onLoggingOut;
  }

  /** Returns the session token held by the account service. */
  @Override public String getSessionIdPII() {
    return accountService.getSessionToken();
  }

  private void load() {
    // A second load fails here, since it would re-init the services and replace the relay.
    if (loggedInStatusRelay != null) {
      throw new IllegalStateException("load() should only be called once per process.");
    }
    loggedInStatusRelay = BehaviorRelay.create();

    accountService.init();
    accountStatusService.init();

    String sessionToken = getSessionIdPII();
    // Same test as isLoggedIn. When it passes, the stored status also updates analytics and the
    // queue recorder.
    if (!Strings.isBlank(sessionToken) && getUser() != null) {
      AccountStatusResponse statusResponse = accountStatusService.getStatus();
      onStatusResponse(statusResponse);
      LoggedInStatus status = new LoggedInStatus.LoggedIn(sessionToken, statusResponse);
      loggedInStatusRelay.accept(status);
    } else {
      loggedInStatusRelay.accept(LoggedInStatus.LoggedOut.INSTANCE);
    }
  }

  @Override public Observable<LoggedInStatus> loggedInStatus() {
    if (loggedInStatusRelay == null) {
      load();
    }
    return loggedInStatusRelay;
  }

  @Override public LoggedInStatus lastLoggedInStatus() {
    // Goes through loggedInStatus so load runs if needed; after load the BehaviorRelay always
    // holds a value.
    return Rx2BlockingSupport.getValueOrThrow(loggedInStatus());
  }

  @Override public void loggedIn(String sessionToken, AccountStatusResponse response) {
    // Must run on the main thread. The account service is updated before the relay emits LoggedIn.
    AndroidMainThreadEnforcer.checkMainThread();
    accountService.onLoginResponseReceived(sessionToken, response);
    onLoginResponse(sessionToken, response);
  }

  @Override public void logOutLocally(String reason) {
    // The user is read before the caches are cleared, so the log records whether one was present.
    User user = getUser();
    analytics.log(EVENT_LOG_OUT, PARAM_REASON, reason,
        PARAM_HAD_USER, String.valueOf(user != null && user.id != null));
    snapLogger.log(OhSnapLogger.EventType.LOG_OUT, "logged out due to " + reason);

    accountService.clearCache();
    analytics.clearUser();
    corruptQueueRecorder.setLoggedInUser(null);

    loggedInStatusRelay.accept(LoggedInStatus.LoggedOut.INSTANCE);
  }

  @Override public void logOut() {
    String sessionToken = getSessionIdPII();
    // Only a null token is skipped; a blank one is still sent to the logout pipeline.
    if (sessionToken != null) {
      logoutRelay.accept(sessionToken);
    }
  }

  private User getUser() {
    return accountStatusService.getStatus().user;
  }

  private void onLoginResponse(String sessionToken, AccountStatusResponse statusResponse) {
    onStatusResponse(statusResponse);
    LoggedInStatus status = new LoggedInStatus.LoggedIn(sessionToken, statusResponse);
    loggedInStatusRelay.accept(status);
    // The status service is told of the login only after subscribers have seen the new LoggedIn
    // state.
    accountStatusService.onLoggedIn();
  }

  private void onStatusResponse(AccountStatusResponse statusResponse) {
    // A status without a user is ignored.
    if (statusResponse.user == null) {
      return;
    }
    analytics.setUser(statusResponse.user.token, statusResponse.user.merchant_token,
        getCountryAsString(statusResponse.user));
    corruptQueueRecorder.setLoggedInUser(statusResponse.user.id);
  }

  private String getCountryAsString(User user) {
    CountryCode countryCode = UserUtils.getCountryCodeOrNull(user);
    // A user with no resolvable country is sent to analytics as null.
    return countryCode != null ? countryCode.name() : null;
  }

  static final String EVENT_LOG_OUT = "Log out";
  static final String PARAM_REASON = "reason";
  static final String PARAM_HAD_USER = "had user";
}
