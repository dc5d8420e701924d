package com.squareup.accountstatus;

import com.squareup.server.account.protos.AccountStatusResponse;

import dagger.Binds;
import dagger.Provides;

/**
 * The account status: PersistentAccountStatusService provides it, and the current status is
 * injectable as AccountStatusResponse (read anew at each injection).
 */
@dagger.Module
public abstract class AccountStatusModule {
  @Binds abstract AccountStatusProvider bindAccountStatusProvider(
      PersistentAccountStatusService service);

  @Provides static AccountStatusResponse provideAccountStatusResponse(
      PersistentAccountStatusService service) {
    return service.getStatus();
  }
}
