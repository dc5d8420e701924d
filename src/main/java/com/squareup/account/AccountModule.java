/*
 * Dagger bindings that route the account interfaces to their file-backed implementations.
 * FileBackedAuthenticator serves as both LegacyAuthenticator and LoggedInStatusProvider, and the
 * Prod submodule exposes the current session token as a named String.
 */
package com.squareup.account;

import com.squareup.account.accountservice.AppAccountCache;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public abstract class AccountModule {

  @Binds abstract LegacyAuthenticator provideAuthenticator(FileBackedAuthenticator fileBackedAuthenticator);

  @Binds abstract LoggedInStatusProvider bindLoggedInStatusProvider(
      FileBackedAuthenticator fileBackedAuthenticator);

  @Binds abstract AppAccountCache providePersistentAccountCache(
      PersistentAccountService accountService);

  @Binds abstract SessionIdPIIProvider provideSessionIdPIIProvider(
      LegacyAuthenticator authenticator);

  @Module public static class Prod {
    /**
     * Reads the token each time it is injected, so the value reflects that moment.
     */
    @Provides @Named("sessionToken") static String provideSessionId(SessionIdPIIProvider provider) {
      return provider.getSessionIdPII();
    }
  }
}
