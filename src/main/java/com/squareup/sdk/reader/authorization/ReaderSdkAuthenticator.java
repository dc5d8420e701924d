package com.squareup.sdk.reader.authorization;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.UserSettings;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Signs Reader SDK in with a mobile authorization code. The code is the credential the account
 * status call is made with; an accepted status logs the device in with the code as its session
 * and the callback gets the location built from that status. One login runs at a time, and a
 * device that is logged in must deauthorize first. A failure that can be retried (no network, a
 * server error) reports NO_NETWORK; a rejected code reports INVALID_AUTHORIZATION_CODE.
 */
public class ReaderSdkAuthenticator {
  private final AccountStatusProvider accountStatusProvider;
  private final LegacyAuthenticator legacyAuthenticator;
  private final AccountStatusSettings accountStatusSettings;
  private final Res res;

  private boolean authenticationInProgress;

  @Inject public ReaderSdkAuthenticator(AccountStatusProvider accountStatusProvider,
      LegacyAuthenticator legacyAuthenticator, AccountStatusSettings accountStatusSettings,
      Res res) {
    this.accountStatusProvider = accountStatusProvider;
    this.legacyAuthenticator = legacyAuthenticator;
    this.accountStatusSettings = accountStatusSettings;
    this.res = res;
  }

  public boolean isAuthenticationInProgress() {
    return authenticationInProgress;
  }

  public void login(final String authorizationCode,
      final Callback<Result<Location, ResultError<AuthorizeErrorCode>>> callback) {
    if (authenticationInProgress) {
      callback.onResult(AuthorizeErrorResult.AUTHORIZATION_IN_PROGRESS.toResultError(res));
      return;
    }
    if (legacyAuthenticator.isLoggedIn()) {
      callback.onResult(AuthorizeErrorResult.ALREADY_AUTHORIZED.toResultError(res));
      return;
    }
    if (authorizationCode == null || authorizationCode.trim().isEmpty()) {
      callback.onResult(AuthorizeErrorResult.INVALID_AUTHORIZATION_CODE.toResultError(res));
      return;
    }

    authenticationInProgress = true;
    accountStatusProvider.fetch(authorizationCode).subscribe(
        result -> onAccountStatus(authorizationCode, result, callback),
        error -> {
          authenticationInProgress = false;
          callback.onResult(AuthorizeErrorResult.NO_NETWORK.toResultError(res));
        });
  }

  private void onAccountStatus(String authorizationCode,
      SuccessOrFailure<AccountStatusResponse> result,
      Callback<Result<Location, ResultError<AuthorizeErrorCode>>> callback) {
    authenticationInProgress = false;
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      AccountStatusResponse status = ((SuccessOrFailure.HandleSuccess<AccountStatusResponse>) result)
          .getResponse();
      legacyAuthenticator.loggedIn(authorizationCode, status);
      callback.onResult(Result.successResult(buildLocation()));
      return;
    }
    ReceivedResponse<AccountStatusResponse> received =
        ((SuccessOrFailure.ShowFailure<AccountStatusResponse>) result).getReceived();
    boolean retryable = received instanceof ReceivedResponse.Error
        && ((ReceivedResponse.Error<AccountStatusResponse>) received).getRetryable();
    callback.onResult((retryable ? AuthorizeErrorResult.NO_NETWORK
        : AuthorizeErrorResult.INVALID_AUTHORIZATION_CODE).toResultError(res));
  }

  /** The location of the logged-in account, from its current account status. */
  public Location buildLocation() {
    UserSettings user = accountStatusSettings.getUserSettings();
    return new Location(user.getToken(), user.getName(), user.getBusinessName(),
        ReaderSdkConversionUtils.from(user.getCurrency()));
  }
}
