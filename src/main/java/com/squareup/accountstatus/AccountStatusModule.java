package com.squareup.accountstatus;

import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.user.UserToken;
import com.squareup.util.Preconditions;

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

  /**
   * App-level so that app-scoped code can read it while logged in (ServerExperiments); the
   * logged-in scope sees the same binding.
   */
  @Provides @UserToken static String provideUserToken(AccountStatusResponse status) {
    return Preconditions.nonNull(status.user.token, "userToken");
  }
}
