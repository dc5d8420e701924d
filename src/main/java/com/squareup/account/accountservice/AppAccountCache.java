package com.squareup.account.accountservice;

/** The app's cache of the logged-in account (session and account status). */
public interface AppAccountCache {

  /** Forgets the session and the cached account status. */
  void clearCache();
}
