/*
 * Supplies the ConnectService that the ServiceCreator qualified as RetrofitAuthenticated builds
 * from the interface's Retrofit annotations.
 */
package com.squareup.server.api;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;

import dagger.Provides;

/** The real API-client settings service. */
@dagger.Module
public abstract class ConnectServiceReleaseModule {
  @Provides static ConnectService provideConnectService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(ConnectService.class);
  }
}
