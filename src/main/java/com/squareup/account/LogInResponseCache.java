package com.squareup.account;

import com.squareup.accountstatus.QuietServerPreferences;
import com.squareup.receiving.StandardReceiver;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.Preferences;
import com.squareup.server.account.protos.PreferencesRequest;

import io.reactivex.Single;

/**
 * Keeps the session token and the account status of the logged-in user across process death.
 * init must be called before any other method.
 */
public interface LogInResponseCache {

  void init(QuietServerPreferences service);

  /** The cached account status; the empty status when no one is logged in. */
  @Deprecated AccountStatusResponse getCanonicalStatus();

  /** The cached session token; empty when no one is logged in. */
  String getSessionToken();

  void replaceCache(String sessionToken);

  @Deprecated void replaceCache(String sessionToken, AccountStatusResponse accountStatus);

  void clearCache();

  /** Sends the preferences to the server and overlays them on the cached status at once. */
  @Deprecated Single<StandardReceiver.SuccessOrFailure<Preferences>> setPreferences(
      PreferencesRequest request);

  @Deprecated void onLoggedIn();
}
