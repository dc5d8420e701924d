package com.squareup.api;

import rx.Observable;
import rx.functions.Func1;
import shadow.retrofit.RetrofitError;

/**
 * Turns a failed server call into an {@link ApiValidationException}, for use with
 * {@code onErrorResumeNext}: a network failure, an HTTP status, another HTTP failure, or an
 * error that did not come from the network each map to the result the subclass names.
 */
public abstract class ErrorMapper<T> implements Func1<Throwable, Observable<T>> {

  @Override public Observable<T> call(Throwable error) {
    return Observable.error(new ApiValidationException(resultFor(error)));
  }

  private ApiErrorResult resultFor(Throwable error) {
    if (!(error instanceof RetrofitError)) {
      return notANetworkError();
    }
    RetrofitError retrofitError = (RetrofitError) error;
    switch (retrofitError.getKind()) {
      case NETWORK:
        return noNetwork();
      case HTTP:
        if (retrofitError.getResponse() != null) {
          return fromStatus(retrofitError.getResponse().getStatus());
        }
        return unexpectedHttpError();
      default:
        return unexpectedHttpError();
    }
  }

  protected abstract ApiErrorResult notANetworkError();

  protected abstract ApiErrorResult noNetwork();

  protected abstract ApiErrorResult unexpectedHttpError();

  protected abstract ApiErrorResult fromStatus(int statusCode);
}
