package com.squareup.receiving;

import com.squareup.account.AccountEvents;
import com.squareup.badbus.BadBus;
import com.squareup.util.Main;
import com.squareup.util.ThreadEnforcer;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the {@link StandardReceiver}: an expired session found in any response is posted on
 * the {@link BadBus} as {@link AccountEvents.SessionExpired}, where the session's owner logs out.
 */
@Module
public abstract class SessionExpiredHandlerModule {

  @Provides static StandardReceiver.SessionExpiredHandler provideSessionExpiredHandler(
      BadBus badBus) {
    return () -> badBus.post(new AccountEvents.SessionExpired());
  }

  @Provides static StandardReceiver provideStandardReceiver(@Main ThreadEnforcer mainThreadEnforcer,
      StandardReceiver.SessionExpiredHandler sessionExpiredHandler) {
    return new StandardReceiver(mainThreadEnforcer, sessionExpiredHandler);
  }
}
