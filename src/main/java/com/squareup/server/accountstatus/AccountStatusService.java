package com.squareup.server.accountstatus;

import com.squareup.server.StandardResponse;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.Preferences;
import com.squareup.server.account.protos.PreferencesRequest;

import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.GET;
import shadow.retrofit2.http.Header;
import shadow.retrofit2.http.POST;

/**
 * The account status of a session (who is logged in, their features, settings and preferences),
 * and the saving of preferences.
 */
public interface AccountStatusService {
  /** The status of no one: no user, default preferences. */
  AccountStatusResponse EMPTY_ACCOUNT_STATUS_RESPONSE = new AccountStatusResponse.Builder()
      .preferences(new Preferences.Builder().build())
      .build();

  /**
   * The status of the session named by the Authorization header; a null header uses the session
   * of the authenticated client.
   */
  @GET("/1.0/account/status")
  AccountStatusStandardResponse getAccountStatus(@Header("Authorization") String authorization);

  @POST("/1.0/account/preferences")
  PreferencesStandardResponse setPreferences(@Body PreferencesRequest request);

  /** Accepted only when the server says success. */
  class AccountStatusStandardResponse extends StandardResponse<AccountStatusResponse> {
    public AccountStatusStandardResponse(Factory<AccountStatusResponse> factory) {
      super(factory);
    }

    @Override public boolean isSuccessful(AccountStatusResponse response) {
      return Boolean.TRUE.equals(response.success);
    }
  }

  class PreferencesStandardResponse extends StandardResponse<Preferences> {
    public PreferencesStandardResponse(Factory<Preferences> factory) {
      super(factory);
    }
  }
}
