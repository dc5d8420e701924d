package com.squareup.server.account;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.api.ServiceCreator;

import dagger.Provides;

/**
 * The real account services. Logging in and resetting a password happen before there is a
 * session, so they go over the unauthenticated client.
 */
@dagger.Module
public abstract class AccountServiceReleaseModule {
  @Provides static AccountService provideAccountService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(AccountService.class);
  }

  @Provides static LogoutService provideLogoutService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(LogoutService.class);
  }

  @Provides static AuthenticationService provideAuthenticationService(
      @RetrofitUnauthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(AuthenticationService.class);
  }

  @Provides static PasswordService providePasswordService(
      @RetrofitUnauthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(PasswordService.class);
  }
}
