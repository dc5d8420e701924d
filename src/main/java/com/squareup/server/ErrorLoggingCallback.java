package com.squareup.server;

import shadow.timber.log.Timber;

/**
 * A Retrofit 1 callback for calls whose failures need no handling beyond a log line: every error
 * is logged with the description, and a success is passed to {@link #call}, which by default does
 * nothing.
 */
@Deprecated
public class ErrorLoggingCallback<T> extends SquareCallback<T> {
  private final String description;

  public ErrorLoggingCallback(String description) {
    this.description = description;
  }

  @Override public void call(T body) {
  }

  @Override public void serverError(int statusCode) {
    Timber.w("%s: server error %d", description, statusCode);
  }

  @Override public void clientError(T body, int statusCode) {
    Timber.w("%s: client error %d: %s", description, statusCode, body);
  }

  @Override public void sessionExpired() {
    Timber.w("%s: session expired", description);
  }

  @Override public void networkError() {
    Timber.w("%s: network error", description);
  }

  @Override public void unexpectedError(Throwable e) {
    Timber.w(e, "%s: unexpected error", description);
  }
}
