package com.squareup.server.account;

import com.squareup.server.SimpleResponse;

/** The answer to a sign-up: the new session token and the new user's token. */
public class CreateResponse extends SimpleResponse {
  public final String session_token;
  public final String user_token;

  public CreateResponse(boolean success, String title, String message, String sessionToken,
      String userToken) {
    super(success, title, message);
    this.session_token = sessionToken;
    this.user_token = userToken;
  }

  /** This response with absent strings read as empty (JSON leaves missing fields null). */
  public CreateResponse populateDefaultValue() {
    return new CreateResponse(isSuccessful(), orEmpty(getTitle()), orEmpty(getMessage()),
        orEmpty(session_token), orEmpty(user_token));
  }

  private static String orEmpty(String s) {
    return s == null ? "" : s;
  }
}
