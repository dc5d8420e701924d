/*
 * Dagger factory for the named session token. get() pulls a SessionIdPIIProvider from its provider
 * and passes it to AccountModule.Prod.provideSessionId, so each call reads the token afresh with
 * no caching.
 */
package com.squareup.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModule_Prod_ProvideSessionIdFactory implements Factory<String> {
  private final Provider<SessionIdPIIProvider> sessionIdPIIProvider;

  public AccountModule_Prod_ProvideSessionIdFactory(
      Provider<SessionIdPIIProvider> sessionIdPIIProvider) {
    this.sessionIdPIIProvider = sessionIdPIIProvider;
  }

  @Override
  public String get() {
    return provideSessionId(sessionIdPIIProvider.get());
  }

  public static AccountModule_Prod_ProvideSessionIdFactory create(
      Provider<SessionIdPIIProvider> sessionIdPIIProvider) {
    return new AccountModule_Prod_ProvideSessionIdFactory(sessionIdPIIProvider);
  }

  /**
   * Static entry point that delegates straight to the module method.
   */
  public static String provideSessionId(SessionIdPIIProvider sessionIdPIIProvider) {
    return AccountModule.Prod.provideSessionId(sessionIdPIIProvider);
  }
}
