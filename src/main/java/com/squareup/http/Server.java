package com.squareup.http;

import shadow.retrofit.Endpoint;

/**
 * The server the SDK's services talk to: its base URL, as a Retrofit 1 {@link Endpoint} and as the
 * base URL Retrofit 2 takes ({@link #getUrl()}).
 */
public class Server implements Endpoint {
  private final String url;

  public Server(String url) {
    this.url = url;
  }

  @Override public String getUrl() {
    return url;
  }

  @Override public String getName() {
    return url;
  }
}
