package com.squareup.persistent;

/** The result of an asynchronous read or write. */
public interface AsyncCallback<T> {
  void onSuccess(T value);

  void onError(Throwable error);
}
