/*
 * Dagger module that provides the catalog service by having the authenticated service creator
 * build an implementation of the CatalogConnectV2Service interface.
 */
package com.squareup.cogs;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.server.catalog.CatalogConnectV2Service;

import dagger.Provides;

/** The real catalog service the catalog (cogs) talks to. */
@dagger.Module
public abstract class CogsServiceReleaseModule {
  @Provides static CatalogConnectV2Service provideCatalogConnectV2Service(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(CatalogConnectV2Service.class);
  }
}
