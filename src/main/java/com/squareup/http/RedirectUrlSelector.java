package com.squareup.http;

import shadow.okhttp3.HttpUrl;

/** Chooses the server base URL, moving on to another when a host can't be resolved. */
public interface RedirectUrlSelector {
  HttpUrl getBaseUrl();

  void onUnknownHostError(HttpUrl url);
}
