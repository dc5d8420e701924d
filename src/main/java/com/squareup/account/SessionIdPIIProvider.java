package com.squareup.account;

/**
 * Gives the session token of the logged-in user. It is personal data (PII): never log it.
 */
public interface SessionIdPIIProvider {

  /** The session token, blank when no one is logged in. */
  String getSessionIdPII();
}
