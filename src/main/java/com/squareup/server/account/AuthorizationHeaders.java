package com.squareup.server.account;

/** Builds the Authorization header value that carries a session token to the server. */
public final class AuthorizationHeaders {
  private static final String SESSION_SCHEME = "Session ";

  private AuthorizationHeaders() {
  }

  /** "Session " followed by the token; null for a null or blank token (no header is sent). */
  public static String authorizationHeaderValueFrom(String sessionToken) {
    if (sessionToken == null || sessionToken.trim().isEmpty()) {
      return null;
    }
    return SESSION_SCHEME + sessionToken;
  }
}
