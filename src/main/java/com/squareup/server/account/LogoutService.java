/*
 * Sends a logout POST with the caller's Authorization header and a String body. The answer is
 * judged by the SimpleResponse success flag in LogoutResponse.
 */
package com.squareup.server.account;

import com.squareup.server.SimpleResponse;
import com.squareup.server.StandardResponse;

import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.Header;
import shadow.retrofit2.http.POST;

/** Ends a session on the server. */
public interface LogoutService {
  @POST("/1.0/logout")
  LogoutResponse logOut(@Header("Authorization") String authorization, @Body String emptyBody);

  class LogoutResponse extends StandardResponse<SimpleResponse> {
    /**
     * The call adapter builds the response through this one-argument constructor.
     */
    public LogoutResponse(Factory<SimpleResponse> factory) {
      super(factory);
    }

    @Override public boolean isSuccessful(SimpleResponse response) {
      return response.isSuccessful();
    }
  }
}
