package com.squareup.http;

import dagger.Provides;

import shadow.okhttp3.OkHttpClient;

/** The HTTP bindings of release builds. */
@dagger.Module(includes = HttpModule.class)
public abstract class HttpReleaseModule {
  /**
   * The server's base URL comes from the system property "paymentsdk.base_url"; by default the
   * server on this machine.
   */
  @Provides static Server provideServer() {
    return new Server(System.getProperty("paymentsdk.base_url", "http://127.0.0.1:8090/"));
  }

  /** A fresh builder at each injection, as each client adds its own interceptors to it. */
  @Provides static OkHttpClient.Builder provideOkHttpClientBuilder() {
    return new OkHttpClient.Builder();
  }
}
