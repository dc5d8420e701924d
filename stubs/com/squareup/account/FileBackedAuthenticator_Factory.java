// Stands in for the factory Dagger generates for FileBackedAuthenticator (the build runs no Dagger code generation).
package com.squareup.account;

import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.log.OhSnapLogger;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.server.account.LogoutService;

public final class FileBackedAuthenticator_Factory {
  private FileBackedAuthenticator_Factory() {
  }

  public static LegacyAuthenticator newInstance(PersistentAccountService accountService,
      PersistentAccountStatusService accountStatusService, Analytics analytics,
      OhSnapLogger snapLogger, LogoutService logoutService,
      CorruptQueueRecorder corruptQueueRecorder) {
    return new FileBackedAuthenticator(accountService, accountStatusService, analytics, snapLogger,
        logoutService, corruptQueueRecorder);
  }
}
