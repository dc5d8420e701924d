package com.squareup.settings.server;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.server.account.protos.AccountStatusResponse;

import dagger.Binds;
import dagger.Provides;

/**
 * The server-settings views the app injects: the features of the account (one instance for the
 * app), the user's settings, and the terminal and order hub settings of the current account
 * status (made anew at each injection, so they follow the latest status).
 */
@dagger.Module
public abstract class ServerSettingsModule {
  @Binds @SingleIn(AppScope.class) abstract Features bindFeatures(FeatureFlagFeatures features);

  @Binds abstract UserSettingsProvider bindUserSettingsProvider(RealUserSettingsProvider provider);

  @Provides static TerminalSettings provideTerminalSettings(AccountStatusResponse status) {
    return new TerminalSettings(status);
  }

  @Provides static OrderHubSettings provideOrderHubSettings(AccountStatusResponse status,
      Features features) {
    return new OrderHubSettings(status, features);
  }
}
