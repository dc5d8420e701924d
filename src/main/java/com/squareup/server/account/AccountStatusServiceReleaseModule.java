package com.squareup.server.account;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.server.accountstatus.AccountStatusService;

import dagger.Provides;

/** The real account status service, over the authenticated client. */
@dagger.Module
public abstract class AccountStatusServiceReleaseModule {
  @Provides static AccountStatusService provideAccountStatusService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(AccountStatusService.class);
  }
}
