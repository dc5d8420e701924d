/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.core; the SDK is not
 * served): receives the result of an SDK operation, on the main thread.
 */
package com.squareup.sdk.reader.core;

public interface Callback<T> {

    void onResult(T result);
}
