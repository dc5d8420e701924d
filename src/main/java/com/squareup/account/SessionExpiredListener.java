package com.squareup.account;

/** Told when the server says the session has expired, so that the user is logged out. */
public interface SessionExpiredListener {

  void onSessionExpired();
}
