/*
 * Implements authorize, deauthorize and authorization-state queries for the SDK, and also serves
 * as the currency code cache. Results reach listeners through two callback holders rather than
 * return values. Calls made off the main thread are rejected by posting an error result to the
 * main thread. Logged-in state is a volatile holder that is rebuilt each time the account status
 * stream yields a value after mapIfPresentObservable, and is cleared when the Mortar scope exits.
 * Deauthorize and the state query both read this holder, and deauthorization is refused while
 * payments are pending.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.AppDelegate;
import com.squareup.account.LegacyAuthenticator;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.payment.pending.PendingPayments;
import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.core.CallbackHolder;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.util.Main;
import com.squareup.util.MainThread;
import com.squareup.util.MortarScopes;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.rx.RxBlockingSupport;

import javax.inject.Inject;
import javax.inject.Singleton;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

@Singleton
public class RealAuthorizationManager implements AuthorizationManager, Scoped, CurrencyCodeMemoryCache {
  private final ReaderSdkAuthenticator readerSdkAuthenticator;
  private final LegacyAuthenticator legacyAuthenticator;
  private final AppDelegate appDelegate;
  private final Res res;
  private final MainThread mainThread;
  private final AccountStatusProvider accountStatusProvider;

  /**
   * Authorize success carries the authorized Location; deauthorize success carries no value. Both
   * failure cases carry an error code.
   */
  private final CallbackHolder<Result<Location, ResultError<AuthorizeErrorCode>>> authorizeCallbacks;
  private final CallbackHolder<Result<Void, ResultError<DeauthorizeErrorCode>>> deauthorizeCallbacks;

  @Main private final ThreadEnforcer mainThreadEnforcer;

  /**
   * Both fields are read without locking, including by methods that make no thread check. volatile
   * makes each write visible to any thread that reads afterwards.
   */
  private volatile CurrencyCode currencyCodeCache;

  private volatile LoggedInHolder loggedInHolder;

  @Inject public RealAuthorizationManager(ReaderSdkAuthenticator readerSdkAuthenticator, LegacyAuthenticator legacyAuthenticator, AppDelegate appDelegate, Res res, MainThread mainThread, AccountStatusProvider accountStatusProvider, @Main ThreadEnforcer mainThreadEnforcer) {
    this.readerSdkAuthenticator = readerSdkAuthenticator;
    this.legacyAuthenticator = legacyAuthenticator;
    this.appDelegate = appDelegate;
    this.res = res;
    this.mainThread = mainThread;
    this.accountStatusProvider = accountStatusProvider;
    this.authorizeCallbacks = new CallbackHolder<>();
    this.deauthorizeCallbacks = new CallbackHolder<>();
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public void authorize(String authCode) {
    if (!mainThreadEnforcer.isTargetThread()) {
      // The error is posted rather than delivered inline, so callbacks run on the main thread even
      // when the caller is on another thread.
      mainThread.execute(() -> authorizeCallbacks.sendResult(AuthorizeErrorResult.NOT_ON_MAIN_THREAD.toResultError(res)));
      return;
    }

    // sendResult is passed as the completion, so whatever the authenticator reports goes to the
    // registered authorize callbacks.
    readerSdkAuthenticator.login(authCode, authorizeCallbacks::sendResult);
  }

  @Override public CallbackReference addAuthorizeCallback(AuthorizeCallback callback) {
    return authorizeCallbacks.add(callback);
  }

  @Override public void deauthorize() {
    if (!mainThreadEnforcer.isTargetThread()) {
      mainThread.execute(() -> deauthorizeCallbacks.sendResult(DeauthorizeErrorResult.NOT_ON_MAIN_THREAD.toResultError(res)));
      return;
    }

    // Checks run in a fixed order: thread, login in progress, not logged in, then pending
    // payments. For example, with no holder set, the caller gets success at once and logOut is
    // never called.
    if (readerSdkAuthenticator.isAuthenticationInProgress()) {
      deauthorizeCallbacks.sendResult(DeauthorizeErrorResult.AUTHORIZE_IN_PROGRESS.toResultError(res));
      return;
    }

    if (loggedInHolder == null) {
      deauthorizeCallbacks.sendResult(Result.newSuccess());
      return;
    }

    if (hasPendingWork(loggedInHolder)) {
      deauthorizeCallbacks.sendResult(DeauthorizeErrorResult.PENDING_UPLOADS.toResultError(res));
      return;
    }

    // Logs out first, then clears the cached currency, and only then reports success.
    legacyAuthenticator.logOut();
    currencyCodeCache = null;
    deauthorizeCallbacks.sendResult(Result.newSuccess());
  }

  @Override public CallbackReference addDeauthorizeCallback(DeauthorizeCallback callback) {
    return deauthorizeCallbacks.add(callback);
  }

  @Override public AuthorizationState getAuthorizationState() {
    // An in-progress login is reported ahead of any existing holder, so a re-login shows as in
    // progress.
    if (readerSdkAuthenticator.isAuthenticationInProgress()) {
      return AuthorizationState.newInProgressState();
    }

    // Reads the volatile field once, so a concurrent onExitScope setting it to null cannot cause a
    // null between the check and the use.
    LoggedInHolder holder = loggedInHolder;
    if (holder != null) {
      boolean canDeauthorize = !hasPendingWork(holder);

      return AuthorizationState.newAuthorizedState(holder.authorizedLocation, canDeauthorize);
    }

    return AuthorizationState.newUnauthorizedState();
  }

  private boolean hasPendingWork(LoggedInHolder holder) {
    // Blocks to read the pending-payments stream and falls back to false, so an absent value
    // counts as no pending work and permits deauthorization.
    return RxBlockingSupport.getValueOrDefault(holder.loggedInComponent.pendingPayments().hasPendingPayments(), false);
  }

  @Override public CurrencyCode getCurrencyCode() {
    return currencyCodeCache;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Each value that passes mapIfPresentObservable rebuilds the logged-in state. The subscription
    // is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope,
        accountStatusProvider.latest()
            .compose(OptionalExtensionsKt.mapIfPresentObservable())
            .subscribe(response -> updateLoggedInState()));
  }

  private void updateLoggedInState() {
    // The app delegate's logged-in component must implement ParentComponent. It is captured
    // together with the location, so later pending-payment checks use the component from this
    // emission.
    ParentComponent primaryComponent = appDelegate.getLoggedInComponent(ParentComponent.class);
    Location authorizedLocation = readerSdkAuthenticator.buildLocation();
    loggedInHolder = new LoggedInHolder(primaryComponent, authorizedLocation);
    // The currency comes from the location just built, so the cache follows every account status
    // update.
    currencyCodeCache = authorizedLocation.getCurrencyCode();
  }

  @Override public void onExitScope() {
    // Only the holder is cleared here; currencyCodeCache keeps its last value.
    loggedInHolder = null;
  }

  /**
   * Pairs the logged-in component with its location so a single volatile write replaces both
   * together.
   */
  private static class LoggedInHolder {

    final ParentComponent loggedInComponent;
    final Location authorizedLocation;

    private LoggedInHolder(ParentComponent loggedInComponent, Location authorizedLocation) {
      this.loggedInComponent = loggedInComponent;
      this.authorizedLocation = authorizedLocation;
    }
  }

  /** Logged-in component dependencies needed to check for pending payments. */
  public interface ParentComponent {
    /**
     * The only dependency needed from the logged-in scope, used by hasPendingWork.
     */
    PendingPayments pendingPayments();
  }
}
