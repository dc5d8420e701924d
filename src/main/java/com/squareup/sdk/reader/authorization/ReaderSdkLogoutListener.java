/*
 * Turns both a local logout and an expired session into a USER_NOT_LOGGED_IN error for whichever
 * API request is in progress. On entering its Mortar scope it subscribes to the authenticator's
 * logging-out stream and ties that subscription's disposal to the scope's exit, so onExitScope has
 * nothing to do. Session expiry first logs out locally and then reports through the same shared
 * path.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.SessionExpiredListener;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiErrorResult;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionState;
import com.squareup.util.DisposablesKt;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Listens to {@link #onSessionExpired} and to logouts, and communicates both to the
 * various API controllers.
 */
public class ReaderSdkLogoutListener implements Scoped, SessionExpiredListener {

  private final LegacyAuthenticator authenticator;

  /**
   * These three controllers are both queried and notified; apiTransactionState only decides
   * whether a transaction request is active.
   */
  private final ApiTransactionController apiTransactionController;
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final ApiAddCardOnFileController apiAddCardOnFileController;
  private final ApiTransactionState apiTransactionState;

  @Inject public ReaderSdkLogoutListener(LegacyAuthenticator authenticator, ApiTransactionController apiTransactionController, ApiReaderSettingsController apiReaderSettingsController, ApiAddCardOnFileController apiAddCardOnFileController, ApiTransactionState apiTransactionState) {
    this.authenticator = authenticator;
    this.apiTransactionController = apiTransactionController;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.apiAddCardOnFileController = apiAddCardOnFileController;
    this.apiTransactionState = apiTransactionState;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // disposeOnExit releases the subscription when the scope exits, so events after exit no longer
    // reach onDeauthorized.
    DisposablesKt.disposeOnExit(authenticator.onLoggingOut().subscribe(unit -> onDeauthorized()), scope);
  }

  @Override public void onExitScope() {
    //do nothing
  }

  @Override public void onSessionExpired() {
    // Logs out before reporting, so the controllers receive the error once local state is already
    // logged out.
    authenticator.logOutLocally("expired");
    onDeauthorized();
  }

  private void onDeauthorized() {
    // The checks run in order and stop at the first match: a transaction request wins over a
    // reader settings request, which wins over add-card. When none of them is active, nothing is
    // reported.
    if (apiTransactionState.isApiTransactionRequest()) {
      apiTransactionController.handleApiTransactionCanceled(null, ApiErrorResult.USER_NOT_LOGGED_IN);
    } else if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      apiReaderSettingsController.handleReaderSettingsError(ApiErrorResult.USER_NOT_LOGGED_IN);
    } else if (apiAddCardOnFileController.isApiAddCustomerCardRequest()) {
      apiAddCardOnFileController.handleAddCardOnFileError(ApiErrorResult.USER_NOT_LOGGED_IN);
    }
  }
}
