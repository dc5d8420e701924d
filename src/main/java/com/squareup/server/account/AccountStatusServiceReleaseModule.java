package com.squareup.server.account;

import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.server.accountstatus.AccountStatusService;

import dagger.Provides;

/**
 * The real account status service, over the unauthenticated client: each call names the session it
 * asks about in its own Authorization header (a sign-in names the code it signs in with).
 */
@dagger.Module
public abstract class AccountStatusServiceReleaseModule {
  @Provides static AccountStatusService provideAccountStatusService(
      @RetrofitUnauthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(AccountStatusService.class);
  }
}
