package com.squareup.api;

import com.squareup.server.PublicApiService;
import com.squareup.server.TicketIdentifierService;
import com.squareup.server.crm.RolodexServiceRetrofit1;

import dagger.Provides;

import shadow.retrofit.RestAdapter;

/**
 * The Retrofit 1 services of every build, made by the build's rest adapter (release and debug
 * builds differ only in the adapter they bind).
 */
@dagger.Module
public abstract class ServicesCommonModule {
  @Provides static PublicApiService providePublicApiService(RestAdapter restAdapter) {
    return restAdapter.create(PublicApiService.class);
  }

  @Provides static TicketIdentifierService provideTicketIdentifierService(
      RestAdapter restAdapter) {
    return restAdapter.create(TicketIdentifierService.class);
  }

  @Provides static RolodexServiceRetrofit1 provideRolodexServiceRetrofit1(
      RestAdapter restAdapter) {
    return restAdapter.create(RolodexServiceRetrofit1.class);
  }
}
