/*
 * Adapts a Retrofit 1 RestAdapter to ServiceCreator. Every create call delegates to the one
 * adapter, so all services share its settings.
 */
package com.squareup.server;

import com.squareup.api.ServiceCreator;

import shadow.retrofit.RestAdapter;

/** Creates Retrofit 1 services from one rest adapter. */
public class RestServiceCreator implements ServiceCreator {
  private final RestAdapter restAdapter;

  public RestServiceCreator(RestAdapter restAdapter) {
    this.restAdapter = restAdapter;
  }

  @Override public <T> T create(Class<T> service) {
    return restAdapter.create(service);
  }
}
