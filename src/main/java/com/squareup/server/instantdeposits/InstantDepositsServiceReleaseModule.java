/*
 * Dagger module that binds InstantDepositsService to the implementation the @RetrofitAuthenticated
 * ServiceCreator builds from the interface.
 */
package com.squareup.server.instantdeposits;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;

import dagger.Provides;

/** The real instant deposits service. */
@dagger.Module
public abstract class InstantDepositsServiceReleaseModule {
  /**
   * Unscoped, so Dagger calls this for every injection.
   */
  @Provides static InstantDepositsService provideInstantDepositsService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(InstantDepositsService.class);
  }
}
